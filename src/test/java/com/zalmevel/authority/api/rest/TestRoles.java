package com.zalmevel.authority.api.rest;

import com.zalmevel.authority.api.enums.role.AuthRoleResourceType;
import com.zalmevel.authority.api.enums.role.AuthUserOrgType;
import com.zalmevel.authority.api.req.permission.AuthPermissionSetCommonReq;
import com.zalmevel.authority.api.req.role.AuthRoleGivePermissionListReq;
import com.zalmevel.authority.api.req.role.AuthRoleReq;
import com.zalmevel.authority.api.req.role.BatchAuthUserRoleDetail;
import com.zalmevel.authority.api.req.role.BatchAuthUserRoleReq;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

/**
 * Role setup the service tests share, made through the role API in tenant t1.
 */
final class TestRoles {

    private TestRoles() {
    }

    /**
     * A new role holding hrm:code for each code.
     */
    static Long roleHolding(RemoteAuthorityRoleService roles, String... codes) {
        AuthRoleReq req = new AuthRoleReq();
        req.setTenantKey("t1");
        return give(roles, roles.createRole(req).getData(), codes);
    }

    static Long give(RemoteAuthorityRoleService roles, Long roleId, String... codes) {
        roles.givePermissionSetList(new AuthRoleGivePermissionListReq().setTenantKey("t1").setRoleId(roleId).setPermissionSetList(
            Arrays.stream(codes).map(c -> new AuthPermissionSetCommonReq().setMenuCode("hrm").setPermissionSetCode(c))
                .collect(Collectors.toList())));
        return roleId;
    }

    /**
     * Adds the user to the role by a member batch, with includeFlag and the given organisation scope.
     */
    static void addMember(RemoteAuthorityRoleService roles, Long roleId, long userId, AuthUserOrgType orgType, String org) {
        roles.batchCreateUserRole(new BatchAuthUserRoleReq().setTenantKey("t1").setData(Collections.singletonList(
            new BatchAuthUserRoleDetail().setRole(roleId.toString()).setUser(String.valueOf(userId))
                .setResourceType(AuthRoleResourceType.RESOURCE).setUserOrgType(orgType).setUserOrg(org).setIncludeFlag(true))));
    }
}
