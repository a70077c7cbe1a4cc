package com.zalmevel.authority.api.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalmevel.authority.api.entity.AuthPermission;
import com.zalmevel.authority.api.entity.AuthPermissionSet;
import com.zalmevel.authority.api.entity.AuthRole;
import com.zalmevel.authority.api.req.permission.AuthPermissionSetCommonReq;
import com.zalmevel.authority.api.req.role.AuthRoleGivePermissionListReq;
import com.zalmevel.authority.api.req.role.AuthRoleReq;
import com.zalmevel.authority.stub.AuthorityCacheServiceStub;
import com.zalmevel.authority.stub.AuthorityRoleServiceStub;
import com.zalmevel.authority.stub.AuthorityStore;
import com.zalmevel.authority.stub.PermissionServiceStub;
import com.zalmevel.authority.stub.Rpc;
import com.zalmevel.common.authority.entity.BatchCheckPermissionSet;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RemotePermissionServiceTest {

    private final AuthorityStore store = new AuthorityStore();
    private final RemoteAuthorityRoleService roles = Rpc.remote(RemoteAuthorityRoleService.class, new AuthorityRoleServiceStub(store));
    private final RemotePermissionService permissions = Rpc.remote(RemotePermissionService.class, new PermissionServiceStub(store));
    private final RemoteAuthorityCacheService caches = Rpc.remote(RemoteAuthorityCacheService.class, new AuthorityCacheServiceStub(store));

    /**
     * A role holding hrm:view and hrm:edit, with the given users as members.
     */
    private Long roleWithHrm(Long... users) {
        AuthRoleReq req = new AuthRoleReq();
        req.setTenantKey("t1");
        Long id = roles.createRole(req).getData();
        roles.givePermissionSetList(new AuthRoleGivePermissionListReq().setTenantKey("t1").setRoleId(id).setPermissionSetList(
            Arrays.asList(new AuthPermissionSetCommonReq().setMenuCode("hrm").setPermissionSetCode("view"),
                new AuthPermissionSetCommonReq().setMenuCode("hrm").setPermissionSetCode("edit"))));
        Arrays.stream(users).forEach(u -> roles.saveOrDelRoleUser("t1", id, u, false));
        return id;
    }

    private static AuthPermission permission(String code, String name, boolean builtIn) {
        AuthPermission permission = new AuthPermission();
        permission.setTenantKey("t1");
        permission.setPermissionCode(code);
        permission.setPermissionName(name);
        permission.setBuiltIn(builtIn);
        return permission;
    }

    @Test
    void tenantInitMakesTheEmployeeAdmin() {
        assertTrue(permissions.initTenantRole("t1", 7L).getData());
        permissions.initTenantRole("t1", 7L);
        AuthRole admin = roles.getAdminRole("t1");
        assertEquals(Collections.singletonList(admin.getId()), caches.getUserRoleListCacheV2("t1", 7L).getRoleIds());
    }

    @Test
    void permissionItemsAreInsertedThenUpdatedByCode() {
        Map<String, String> ids = permissions.saveOrUpdatePermission(Collections.singletonList(permission("p1", "one", false))).getData();
        Map<String, String> again = permissions.saveOrUpdatePermission(Arrays.asList(permission("p1", "uno", true),
            permission("p2", "two", true))).getData();
        assertEquals(ids.get("p1"), again.get("p1"));
        assertNotNull(again.get("p2"));
        assertFalse(again.get("p2").equals(again.get("p1")));

        assertFalse(permissions.saveOrUpdatePermission(Arrays.asList(permission("p3", "three", true),
            permission("p4", "four", false))).isStatus());
    }

    @Test
    void weChatSyncPutsEmployeesInOneDefaultRole() {
        SimpleEmployee employee = new SimpleEmployee();
        employee.setId(5L);
        String roleId = permissions.synRoleByWeChat("t1", employee).getData();
        employee.setId(6L);
        assertEquals(roleId, permissions.synRoleByWeChat("t1", employee).getData());
        assertEquals("1", caches.getRoleCache("t1", Long.valueOf(roleId)).getIsDefault());
        assertEquals(Arrays.asList("普通成员"), Arrays.asList(roles.getRoleByEmployeeId("t1", 5L).get(0).getRoleName()));
    }

    @Test
    void permissionChecksNeedAnEnabledSetInAModuleSwitchedOn() {
        roleWithHrm(1L);
        assertTrue(permissions.checkPermissionSet("t1", 1L, "hrm", "edit"));
        assertFalse(permissions.checkPermissionSet("t1", 2L, "hrm", "edit"));
        List<BatchCheckPermissionSet> asked = Arrays.asList(new BatchCheckPermissionSet().setMenuCode("hrm").setPermissionSetCode("view"),
            new BatchCheckPermissionSet().setMenuCode("hrm").setPermissionSetCode("delete"));
        assertEquals(asked.subList(0, 1), permissions.batchCheckPermissionSet("t1", 1L, asked));

        roles.enableOrDisablePermissionSet("t1", Collections.singletonList(new AuthPermissionSet("hrm", "edit")), false);
        assertFalse(permissions.checkPermissionSet("t1", 1L, "hrm", "edit"));
        roles.enableOrDisableModules("t1", Collections.singletonList("hrm"), false);
        assertFalse(permissions.checkPermissionSet("t1", 1L, "hrm", "view"));
        roles.enableOrDisableModules("t1", Collections.singletonList("hrm"), true);
        assertTrue(permissions.checkPermissionSet("t1", 1L, "hrm", "view"));
    }

    @Test
    void employeesAreFoundByEnabledPermissionSet() {
        roleWithHrm(1L, 2L);
        roleWithHrm(2L, 3L);
        assertEquals(Arrays.asList(1L, 2L, 3L), permissions.getEmployeeIdByPermissionSet("t1", "edit", "1"));
        roles.enableOrDisablePermissionSet("t1", Collections.singletonList(new AuthPermissionSet("hrm", "edit")), false);
        assertTrue(permissions.getEmployeeIdByPermissionSet("t1", "edit", "1").isEmpty());
    }

    @Test
    void permissionSetIdsAreGivenOnceAndLookedUp() {
        Long roleId = roleWithHrm();
        assertEquals(null, caches.getRolePermissionSet("t1", roleId).get(0).getId());
        permissions.initRolePermissionSetId("t1");
        List<AuthPermissionSet> sets = caches.getRolePermissionSet("t1", roleId);
        permissions.initRolePermissionSetId("t1");
        assertEquals(sets.get(1).getId(), caches.getRolePermissionSet("t1", roleId).get(1).getId());
        List<AuthPermissionSet> byId = caches.getRolePermissionSet("t1", Collections.singletonList(sets.get(1).getId()));
        assertEquals(Collections.singletonList(new AuthPermissionSet("hrm", "edit")), byId);
    }
}
