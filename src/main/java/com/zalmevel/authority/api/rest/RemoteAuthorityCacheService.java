package com.zalmevel.authority.api.rest;

import com.zalmevel.authority.api.entity.AuthPermissionSet;
import com.zalmevel.authority.api.entity.AuthRole;
import com.zalmevel.common.authority.cache.UserRoleCache;

import java.util.List;

/**
 * 权限-缓存相关rpc
 */
public interface RemoteAuthorityCacheService {

    /**
     * 获取角色缓存
     * @param tenantKey 租户key
     * @param roleId 角色id
     * @return 角色
     */
    AuthRole getRoleCache(String tenantKey, Long roleId);

    /**
     * 获取角色缓存
     * @param tenantKey 租户key
     * @param userId 用户id
     * @return 用户角色缓存
     */
    @Deprecated
    UserRoleCache getUserRoleListCache(String tenantKey, Long userId);

    /**
     * 获取用户权限资源缓存
     * @param tenantKey 租户key
     * @param userId 用户id
     * @return 用户角色缓存
     */
    UserRoleCache getUserRoleListCacheV2(String tenantKey, Long userId);

    /**
     * 获取用户权限资源缓存
     * 在V2版本基础上增加了《部门分权管理员》信息
     * @param tenantKey 租户key
     * @param userId 用户id
     * @return 用户角色缓存
     */
    UserRoleCache getUserRoleListCacheV3(String tenantKey, Long userId);

    /**
     * 初始化管理员角色
     * @param tenantKey 租户key
     */
    void initAdminRole(String tenantKey);

    /**
     * 是否开启权限配置项
     * @param tenantKey 租户key
     * @param configKey 配置项key
     * @return 是否开启
     */
    Boolean enableConfig(String tenantKey, String configKey);

    /**
     * 根据权限设置id获取角色的权限
     * @param tenantKey 租户key
     * @param permissionsetids 权限设置id
     * @return 权限项列表
     */
    List<AuthPermissionSet> getRolePermissionSet(String tenantKey, List<Long> permissionsetids);

    /**
     * 根据角色集获取权限设置id并获取指定角色下的所有权限
     * @param tenantKey 租户key
     * @param roleId 角色id
     * @return 权限项列表
     */
    List<AuthPermissionSet> getRolePermissionSet(String tenantKey, Long roleId);

}
