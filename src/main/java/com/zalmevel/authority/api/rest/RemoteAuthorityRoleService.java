/*
 * Declares the remote role contract. Callers look up role ids by permission set code, create,
 * update and delete roles and role members one at a time or in batches, switch modules and
 * permission sets on or off, and read a user's roles or the system admin role. The interface holds
 * no state and requires no call order. Four methods return bare values: saveOrDelRoleUser,
 * getAdminRole and the two employee role lookups. Every other method wraps its result in
 * WeaResult.
 */
package com.zalmevel.authority.api.rest;

import com.zalmevel.authority.api.entity.AuthPermissionSet;
import com.zalmevel.authority.api.entity.AuthRole;
import com.zalmevel.authority.api.req.role.AuthGetRoleIdsByPerReq;
import com.zalmevel.authority.api.req.role.AuthRoleGivePermissionListReq;
import com.zalmevel.authority.api.req.role.AuthRoleReq;
import com.zalmevel.authority.api.req.role.AuthUserRoleReq;
import com.zalmevel.authority.api.req.role.BatchAuthRoleReq;
import com.zalmevel.authority.api.req.role.BatchAuthUserRoleReq;
import com.zalmevel.authority.api.resp.role.BatchAuthRoleRes;
import com.zalmevel.authority.api.resp.role.BatchAuthUserRoleRes;
import com.zalmevel.common.base.entity.result.WeaResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * 角色相关rpc
 */
@Api(value = "角色rpc")
public interface RemoteAuthorityRoleService {

    /**
     * 通过权限项编码，查询角色id列表
     * @param req 查询请求
     * @return 角色id列表
     */
    @ApiOperation(value = "通过权限项编码，查询角色id列表")
    WeaResult<List<Long>> getRoleIdsByPermissionSet(AuthGetRoleIdsByPerReq req);


    /**
     * 删除人员所有角色
     */
    @ApiOperation(value = "删除人员所有角色")
    WeaResult removeUserAllRole(String tenantKey, Long userId);

    /**
     * 保存或删除系统管理员
     */
    @ApiOperation(value = "保存或删除系统管理员")
    WeaResult saveOrDelSysadmin(String tenantKey, Long trustedEmployeeId, String userIds);

    /**
     * The active flag chooses enabling or disabling for the listed module codes. The raw WeaResult
     * carries no typed payload.
     */
    @ApiOperation(value = "启用或禁用模块权限")
    WeaResult enableOrDisableModules(String tenantKey, List<String> modules, boolean active);

    /**
     * Same switch as enableOrDisableModules, but it targets AuthPermissionSet entries instead of
     * module codes.
     */
    @ApiOperation(value = "启用或禁用权限项")
    WeaResult enableOrDisablePermissionSet(String tenantKey, List<AuthPermissionSet> permissionSetList, boolean active);

    /**
     * 新增/删除角色成员
     */
    @ApiOperation(value = "新增/删除角色成员")
    boolean saveOrDelRoleUser(String tenantKey, Long roleId, Long userId, boolean del);

    /**
     * createRole, updateRole and deleteRole all take the same AuthRoleReq type. Create and update
     * return a Long payload, and delete returns a Boolean.
     */
    @ApiOperation(value = "创建角色")
    WeaResult<Long> createRole(AuthRoleReq authRoleReq);

    @ApiOperation(value = "更新角色")
    WeaResult<Long> updateRole(AuthRoleReq authRoleReq);

    @ApiOperation(value = "删除角色")
    WeaResult<Boolean> deleteRole(AuthRoleReq authRoleReq);

    @ApiOperation(value = "保存角色成员")
    WeaResult<Long> saveUserRole(AuthUserRoleReq authUserRoleReq);

    @ApiOperation(value = "删除成员角色")
    WeaResult<Boolean> deleteUserRole(AuthUserRoleReq authUserRoleReq);

    @ApiOperation(value = "批量赋予角色权限项")
    WeaResult<Boolean> givePermissionSetList(AuthRoleGivePermissionListReq authRoleGivePermissionListReq);

    @ApiOperation(value = "批量创建角色")
    WeaResult<List<BatchAuthRoleRes>> batchCreateRole(@NotNull BatchAuthRoleReq batchAuthRoleReq);

    @ApiOperation(value = "批量更新角色")
    WeaResult<List<BatchAuthRoleRes>> batchUpdateRole(@NotNull BatchAuthRoleReq batchAuthRoleReq);

    @ApiOperation(value = "批量删除角色")
    WeaResult<List<BatchAuthRoleRes>> batchDeleteRole(@NotNull BatchAuthRoleReq batchAuthRoleReq);

    /**
     * The member batch methods mirror the role batch methods, taking BatchAuthUserRoleReq and
     * returning a list of BatchAuthUserRoleRes.
     */
    @ApiOperation(value = "批量新增角色成员")
    WeaResult<List<BatchAuthUserRoleRes>> batchCreateUserRole(@NotNull BatchAuthUserRoleReq batchAuthUserRoleReq);

    @ApiOperation(value = "批量更新角色成员")
    WeaResult<List<BatchAuthUserRoleRes>> batchUpdateUserRole(@NotNull BatchAuthUserRoleReq batchAuthUserRoleReq);

    @ApiOperation(value = "批量删除角色成员")
    WeaResult<List<BatchAuthUserRoleRes>> batchDeleteUserRole(@NotNull BatchAuthUserRoleReq batchAuthUserRoleReq);

    /**
     * Returns the AuthRole directly instead of wrapping it in WeaResult.
     */
    @ApiOperation(value = "获取系统管理员角色")
    AuthRole getAdminRole(String tenantKey);

    @ApiOperation(value = "根据人员ID获取所属角色")
    List<AuthRole> getRoleByEmployeeId(String tenantKey, Long employeeId);

    /**
     * Returns the same AuthRole type as getRoleByEmployeeId, but the operation text says it comes
     * from a cache that holds only id and member level.
     */
    @ApiOperation(value = "根据人员ID获取所属角色缓存-简单版仅存放ID + 成员级别")
    List<AuthRole> getRoleSimpleByEmpId(String tenantKey, Long employeeId);
}
