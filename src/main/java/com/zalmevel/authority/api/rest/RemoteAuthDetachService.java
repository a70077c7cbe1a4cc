package com.zalmevel.authority.api.rest;

import com.zalmevel.authority.api.entity.AuthDetach;
import com.zalmevel.authority.api.entity.EmployeeManager;
import com.zalmevel.authority.api.req.detach.AuthDetachSaveRequest;
import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.common.component.browser.combination.TypesBrowserOption;
import com.zalmevel.common.hrm.entity.BrowserDataDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 分权接口
 **/
@Api(value = "分权管理员rpc")
public interface RemoteAuthDetachService {

    /**
     * 查询管理员信息
     */
    @ApiOperation(value = "查询分权管理员信息")
    EmployeeManager queryDetachManager(String tenantKey);

    /**
     * 判断是否是分权管理员
     */
    @ApiOperation(value = "校验分权管理员登录状态")
    boolean checkEmployeeManager(String tenantKey,Long userId);
    /**
     * 应用分权取用户设置值
     */
    List<BrowserDataDto> getUserSettingAppDetachData(String userKey, String tenantKey,Long userId);
    /**
     * 应用分权保存用户设置值
     */
    void saveUserSettingAppDetachData(String userKey, String tenantKey, Long userId, List<BrowserDataDto> result);
    /**
     * 取应用分权类型
     * @return 应用分离类型entity
     */
    List<TypesBrowserOption> getUserSettingAppDetachType(String userKey);

    /**
     * 是否启动权限分级管理
     * @param tenantKey 租户key
     * @param paramName 参数名
     * @return 是否启动
     */
    boolean isDetachable(String tenantKey, String paramName);

    /**
     * 传入应用code生成where子句
     * @param operateLevel 操作级别
     * @param showInfo 显示非表主键（传paramsName）
     * @param displayFieldName sql中where条件的部门字段名
     * @param subcompanyFieldName sql中where条件的分部字段名
     * @param tenantKey   租户key
     * @param userId  用户id
     * @return where子句
     */
    String genDetachSql(String operateLevel,String showInfo,String displayFieldName,String subcompanyFieldName,String tenantKey,Long userId);


    /**
     * 根据部门判断是否有权限<br/>
     * @param detachKey 传入权限项编码，根据配置的指定部门判断，如果有权限就true
     * @param appCode 应用编码
     * @param departmentIds 部门字符串
     * @param id 对应表数据的ID（可为空）
     * @param tenantKey   租户key
     * @param userId  用户id
     */
    boolean checkPermissionSetByDept(String detachKey,String appCode,String departmentIds,Long id,String tenantKey,Long userId);

    /**
     * 应用分权开关是否开启
     * @param tenantKey 租户key
     * @return boolean true：开启
     *                 false：关闭
     */
    boolean isOpenStan(String tenantKey);


    /**
     * 获取用户的权限缓存
     * @param tenantKey 租户key
     * @param userId  用户id
     * @return 返回version
     */
    Long getCacheVersionNumber(String tenantKey,Long userId);

    /**
     * 添加权限管控
     * 1. 权限及功能编码不可为空，需要在管理员维护页面维护相应的权限及功能编码
     * 2. 自动填充creatorId、modifierId
     * @param authDetachSaveRequest 分权规则
     * @return 分权规则主键
     */
    WeaResult<String> insertAuthDetach(@NotNull AuthDetachSaveRequest authDetachSaveRequest);

    /**
     * 删除权限管控
     * 1. 根据分权规则主键来删除权限管控规则
     * 2. 删除之后要写权限管控日志
     * 3. 统一使用逻辑删除
     *
     * @param id 分权规则主键
     * @return 是否删除
     */
    WeaResult<String> deleteAuthDetach(@NotBlank String id, @NotNull Long trustedEmployeeId);

    /**
     * 获取权限管控
     *
     * @param id 分权规则主键
     * @return 分权规则
     */
    WeaResult<AuthDetach> getAuthDetach(String tenantKey, String id);
}
