package com.zalmevel.authority.api.rest;

import com.zalmevel.authority.api.entity.UserAppDetachShare;
import com.zalmevel.authority.api.entity.appdetach.AuthAppDetachUserItemInfo;
import com.zalmevel.authority.api.req.appdetach.AuthAppDetachDeleteRequest;
import com.zalmevel.authority.api.req.appdetach.AuthAppDetachDetailSaveRequest;
import com.zalmevel.authority.api.req.appdetach.AuthAppDetachQueryRequest;
import com.zalmevel.authority.api.req.appdetach.AuthAppDetachSaveRequest;
import com.zalmevel.authority.api.req.appdetach.AuthAppDetachViewRequest;
import com.zalmevel.authority.api.resp.appdetach.AuthAppDetachResponse;
import com.zalmevel.common.base.entity.result.WeaResult;

import java.util.List;

/**
 * 应用分权
 */
public interface RemoteAppDetachService {

    /**
     * 查询应用分权
     *
     * @param appDetachQuery 应用分权查询req
     * @return 应用分权信息
     */
    WeaResult<AuthAppDetachResponse> query(AuthAppDetachQueryRequest appDetachQuery);

    /**
     * 保存应用分权
     *
     * @param appDetachSave 保存应用分权request
     * @return 应用分权信息
     */
    WeaResult<AuthAppDetachResponse> save(AuthAppDetachSaveRequest appDetachSave);

    /**
     * 批量保存应用分权详细
     *
     * @param appDetachDetailSaveList 应用分权详情保存信息
     */
    WeaResult<Void> saveDetailList(List<AuthAppDetachDetailSaveRequest> appDetachDetailSaveList);


    /**
     * 获取用户应用分权信息
     *
     * @param tenantKey   租户key
     * @param userId  用户id
     * @return 返回用户分权信息
     */
    @Deprecated
    WeaResult<UserAppDetachShare> getUserAppDetachShare(String tenantKey, Long userId);

    /**
     * 获取用户应用分权信息
     *
     * @param tenantKey  租户key
     * @param userId 用户id
     * @return 返回用户分权信息
     */
    WeaResult<AuthAppDetachUserItemInfo> getUserItemInfo(String tenantKey, Long userId);


    /**
     * 应用分权去查看权限
     *
     * @param isViewRequest 判断是否查看 request 对象
     * @return 有没有权限
     */
    WeaResult<Boolean> isView(AuthAppDetachViewRequest isViewRequest);

    /**
     * 删除应用分权
     *
     * @param deleteRequest 删除 request 对象
     */
    WeaResult<Void> delete(AuthAppDetachDeleteRequest deleteRequest);

    /**
     * 根据功能编码判断功能是否被禁用
     *
     * @param tenantKey    租户key
     * @param functionCode 功能编码
     * @return 功能是否被禁用，true or false
     */
    WeaResult<Boolean> checkFunctionDisable(String tenantKey, String functionCode);

}
