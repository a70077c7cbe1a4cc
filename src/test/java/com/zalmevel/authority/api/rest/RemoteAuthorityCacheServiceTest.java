package com.zalmevel.authority.api.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalmevel.authority.api.entity.role.RoleMaintainerCache;
import com.zalmevel.authority.api.enums.role.AuthRoleResourceType;
import com.zalmevel.authority.api.enums.role.AuthUserOrgType;
import com.zalmevel.authority.api.req.permission.AuthPermissionSetCommonReq;
import com.zalmevel.authority.api.req.role.AuthRoleGivePermissionListReq;
import com.zalmevel.authority.api.req.role.AuthRoleReq;
import com.zalmevel.authority.api.req.role.BatchAuthUserRoleDetail;
import com.zalmevel.authority.api.req.role.BatchAuthUserRoleReq;
import com.zalmevel.authority.stub.AuthorityCacheServiceStub;
import com.zalmevel.authority.stub.AuthorityRoleServiceStub;
import com.zalmevel.authority.stub.AuthorityStore;
import com.zalmevel.authority.stub.RoleMaintainerServiceStub;
import com.zalmevel.authority.stub.Rpc;
import com.zalmevel.common.authority.cache.UserRoleCache;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class RemoteAuthorityCacheServiceTest {

    private final AuthorityStore store = new AuthorityStore();
    private final RemoteAuthorityRoleService roles = Rpc.remote(RemoteAuthorityRoleService.class, new AuthorityRoleServiceStub(store));
    private final RemoteAuthorityCacheService caches = Rpc.remote(RemoteAuthorityCacheService.class, new AuthorityCacheServiceStub(store));

    /**
     * A role holding hrm:view, and user 1 a member of it with the given organisation scope.
     */
    private Long roleWithMember(AuthUserOrgType orgType, String org) {
        AuthRoleReq req = new AuthRoleReq();
        req.setTenantKey("t1");
        Long id = roles.createRole(req).getData();
        roles.givePermissionSetList(new AuthRoleGivePermissionListReq().setTenantKey("t1").setRoleId(id).setPermissionSetList(
            Collections.singletonList(new AuthPermissionSetCommonReq().setMenuCode("hrm").setPermissionSetCode("view"))));
        roles.batchCreateUserRole(new BatchAuthUserRoleReq().setTenantKey("t1").setData(Collections.singletonList(
            new BatchAuthUserRoleDetail().setRole(id.toString()).setUser("1").setResourceType(AuthRoleResourceType.RESOURCE)
                .setUserOrgType(orgType).setUserOrg(org))));
        return id;
    }

    @Test
    void userCachesListRolesEnabledSetsAndManagedDepartments() {
        Long hr = roleWithMember(AuthUserOrgType.DEPARTMENT, "30");
        Long all = roleWithMember(null, null);
        UserRoleCache v2 = caches.getUserRoleListCacheV2("t1", 1L);
        assertEquals(Arrays.asList(hr, all), v2.getRoleIds());
        assertEquals(Collections.singleton("hrm:view"), v2.getPermissionSetCodes());
        assertEquals(v2, caches.getUserRoleListCache("t1", 1L));
        assertNull(v2.getManagedDepartmentIds());
        assertEquals(Collections.singleton(30L), caches.getUserRoleListCacheV3("t1", 1L).getManagedDepartmentIds());
        assertTrue(caches.getUserRoleListCacheV3("t1", 2L).getRoleIds().isEmpty());
    }

    @Test
    void adminRoleIsMadeOnceAndRolesAreReadBack() {
        caches.initAdminRole("t1");
        Long admin = roles.getAdminRole("t1").getId();
        caches.initAdminRole("t1");
        assertEquals(admin, roles.getAdminRole("t1").getId());
        assertEquals("sysadmin", caches.getRoleCache("t1", admin).getRoleCode());
        assertNull(caches.getRoleCache("t2", admin));
    }

    @Test
    void configsFollowTheAdminSwitch() {
        assertFalse(caches.enableConfig("t1", "appDetach"));
        store.setSwitch("t1", "appDetach", true);
        assertTrue(caches.enableConfig("t1", "appDetach"));
        assertFalse(caches.enableConfig("t2", "appDetach"));
    }

    @Test
    void maintainersGetTheirMembersOrganisationScopes() {
        RemoteRoleMaintainerService maintainers = Rpc.remote(RemoteRoleMaintainerService.class, new RoleMaintainerServiceStub(store));
        Long hr = roleWithMember(AuthUserOrgType.DEPARTMENT, "30");
        List<RoleMaintainerCache> found = maintainers.getRoleMaintainerCache("t1", 1L);
        assertEquals(1, found.size());
        assertEquals(hr, found.get(0).getRoleId());
        assertEquals("DEPARTMENT", found.get(0).getScopeList().get(0).getScopeType());
        assertEquals(Collections.singletonList(30L), found.get(0).getScopeList().get(0).getTargetIdList());
        assertTrue(maintainers.getRoleMaintainerCache("t1", 2L).isEmpty());
    }
}
