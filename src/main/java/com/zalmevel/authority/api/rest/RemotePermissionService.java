package com.zalmevel.authority.api.rest;

import com.zalmevel.authority.api.entity.AuthPermission;
import com.zalmevel.common.authority.entity.BatchCheckPermissionSet;
import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.validation.constraints.NotBlank;

/**
 * 权限相关接口
 */
@Api(value = "权限rpc")
public interface RemotePermissionService {

    /**
     * 初始化租户角色
     * @param tenantKey 租户编码
     * @param employeeId 租户管理员id
     * @return 是否成功
     */
    @ApiOperation(value = "初始化租户角色")
    WeaResult<Boolean> initTenantRole(String tenantKey, Long employeeId);

    /**
     * 新增或更新权限项
     * 1. 权限项-授权-角色，关系表不主动删除
     * 2. 权限项-授权-权限集，关系表不主动删除
     * 3. 内置权限项不可删除
     * 4. 非内置权限项不可批量插入，不可批量更新
     * @param permissions 权限项列表
     * @return key权限项编码，value权限项主键id
     */
    @ApiOperation(value = "新增或更新权限项")
    WeaResult<Map<String, String>> saveOrUpdatePermission(List<AuthPermission> permissions);

    /**
     * 企业微信同步分级权限
     * notice:默认普通成员权限，主账号成员级别，次账号管理员权限
     *
     * @param tenantKey 租户key
     * @param employee 员工
     */
    @ApiOperation(value = "企业微信同步分级权限")
    WeaResult<String> synRoleByWeChat(String tenantKey, SimpleEmployee employee);

    /**
     * 根据权限设置编码获取所有人员id
     * @param tenantKey 租户key
     * @param permCode 权限设置编码
     * @param userId 用户id
     * @return 所有人员id
     **/
    List<Long> getEmployeeIdByPermissionSet(String tenantKey, String permCode, String userId);

    /**
     * 初始化角色权限项id
     */
    void initRolePermissionSetId(@NotBlank String tenantKey);


    /**
     * 查看员工是否绑定了权限项
     */
    boolean checkPermissionSet(String tenantKey, Long employeeId, String appCode, String funcCode);

    /**
     * 批量检测权限项关系
     *
     * @param tenantKey 租户key
     * @param employeeId employee id
     * @param permissionSetList 权限项列表
     * @return 有权限项列表
     */
    List<BatchCheckPermissionSet> batchCheckPermissionSet(String tenantKey, Long employeeId, List<BatchCheckPermissionSet> permissionSetList);

}
