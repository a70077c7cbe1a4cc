package com.zalmevel.authority.api.rest;

import com.zalmevel.authority.api.entity.role.RoleMaintainerCache;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

/**
 * Lookups are per tenant and employee; one employee may have several maintainer cache entries.
 */
@Api(value = "角色维护者RPC")
public interface RemoteRoleMaintainerService {

    /**
     * 获取角色维护者缓存信息
     *
     * @param tenantKey 租户 key
     * @param employeeId 员工ID
     * @return 角色缓存信息
     */
    @ApiOperation(value = "获取角色维护者缓存信息")
    List<RoleMaintainerCache> getRoleMaintainerCache(String tenantKey, Long employeeId);
}
