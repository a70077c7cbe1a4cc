/*
 * Exercises the permission, cache and role-maintainer services together. Each service is reached
 * through Rpc.remote over AuthorityRoleServiceStub, PermissionServiceStub,
 * AuthorityCacheServiceStub or RoleMaintainerServiceStub, and all of them share one
 * AuthorityStore. Roles and members written through the role service are therefore what the
 * permission checks and caches read. Helpers create roles holding hrm permission sets through
 * TestRoles. The tests cover tenant setup, permission item upsert, default role sync, checks
 * against enabled sets and modules, and the shape of the user, role and maintainer caches.
 */
package com.zalmevel.authority.api.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalmevel.authority.api.entity.AuthPermission;
import com.zalmevel.authority.api.entity.AuthPermissionSet;
import com.zalmevel.authority.api.entity.role.RoleMaintainerCache;
import com.zalmevel.authority.api.enums.role.AuthUserOrgType;
import com.zalmevel.authority.stub.AuthorityCacheServiceStub;
import com.zalmevel.authority.stub.AuthorityRoleServiceStub;
import com.zalmevel.authority.stub.AuthorityStore;
import com.zalmevel.authority.stub.PermissionServiceStub;
import com.zalmevel.authority.stub.RoleMaintainerServiceStub;
import com.zalmevel.authority.stub.Rpc;
import com.zalmevel.common.authority.cache.UserRoleCache;
import com.zalmevel.common.authority.entity.BatchCheckPermissionSet;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PermissionAndCacheServicesTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with an empty store shared by
     * the three proxies below.
     */
    private final AuthorityStore store = new AuthorityStore();
    private final RemoteAuthorityRoleService roles = Rpc.remote(RemoteAuthorityRoleService.class, new AuthorityRoleServiceStub(store));
    private final RemotePermissionService permissions = Rpc.remote(RemotePermissionService.class, new PermissionServiceStub(store));
    private final RemoteAuthorityCacheService caches = Rpc.remote(RemoteAuthorityCacheService.class, new AuthorityCacheServiceStub(store));

    /**
     * Creates a role holding view and edit through TestRoles.roleHolding, then adds each given
     * user. The false flag of saveOrDelRoleUser adds rather than removes, as the membership checks
     * that follow rely on.
     */
    private Long roleWithHrm(Long... users) {
        Long id = TestRoles.roleHolding(roles, "view", "edit");
        Arrays.stream(users).forEach(u -> roles.saveOrDelRoleUser("t1", id, u, false));
        return id;
    }

    /**
     * Builds a permission item for tenant t1 with the given code, name and builtIn flag.
     */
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
        // The second initTenantRole for employee 7 leaves the cache with exactly one role id, the
        // admin role's, so repeating the call duplicates neither the role nor the membership.
        assertTrue(permissions.initTenantRole("t1", 7L).getData());
        permissions.initTenantRole("t1", 7L);
        assertEquals(Collections.singletonList(roles.getAdminRole("t1").getId()), caches.getUserRoleListCacheV2("t1", 7L).getRoleIds());
    }

    @Test
    void permissionItemsAreInsertedThenUpdatedByCode() {
        // saveOrUpdatePermission returns a map from permission code to id. Saving p1 again keeps
        // its id, so items are matched by code and updated in place, while p2 gets a new id.
        Map<String, String> ids = permissions.saveOrUpdatePermission(Collections.singletonList(permission("p1", "one", false))).getData();
        Map<String, String> again = permissions.saveOrUpdatePermission(Arrays.asList(permission("p1", "uno", true),
            permission("p2", "two", true))).getData();
        assertEquals(ids.get("p1"), again.get("p1"));
        assertNotEquals(again.get("p1"), again.get("p2"));

        // This list mixes a built-in item with a non-built-in one and is refused, unlike the
        // earlier lists whose items all shared one builtIn value.
        assertFalse(permissions.saveOrUpdatePermission(Arrays.asList(permission("p3", "three", true),
            permission("p4", "four", false))).isStatus());
    }

    @Test
    void weChatSyncPutsEmployeesInOneDefaultRole() {
        SimpleEmployee employee = new SimpleEmployee();
        employee.setId(5L);
        // Syncing employees 5 and 6 returns the same role id, so synRoleByWeChat reuses one
        // default role with isDefault "1" and the name asserted below instead of making one per
        // employee.
        String roleId = permissions.synRoleByWeChat("t1", employee).getData();
        employee.setId(6L);
        assertEquals(roleId, permissions.synRoleByWeChat("t1", employee).getData());
        assertEquals("1", caches.getRoleCache("t1", Long.valueOf(roleId)).getIsDefault());
        assertEquals("普通成员", roles.getRoleByEmployeeId("t1", 5L).get(0).getRoleName());
    }

    @Test
    void permissionChecksNeedAnEnabledSetInAModuleSwitchedOn() {
        // User 1 is in the role and user 2 in none, so the same hrm edit check passes for 1 and
        // fails for 2.
        roleWithHrm(1L);
        assertTrue(permissions.checkPermissionSet("t1", 1L, "hrm", "edit"));
        assertFalse(permissions.checkPermissionSet("t1", 2L, "hrm", "edit"));
        List<BatchCheckPermissionSet> asked = Arrays.asList(new BatchCheckPermissionSet().setMenuCode("hrm").setPermissionSetCode("view"),
            new BatchCheckPermissionSet().setMenuCode("hrm").setPermissionSetCode("delete"));
        // batchCheckPermissionSet returns the asked entries the user holds. Here that is only hrm
        // view, since no role holds hrm delete.
        assertEquals(asked.subList(0, 1), permissions.batchCheckPermissionSet("t1", 1L, asked));

        // Disabling the edit set for the tenant fails its check although the role still holds it.
        // Disabling module hrm fails even view, and enabling the module again brings view back.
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
        // Users 1, 2 and 3 each come back once, though user 2 is in both roles.
        assertEquals(Arrays.asList(1L, 2L, 3L), permissions.getEmployeeIdByPermissionSet("t1", "edit", "1"));
        roles.enableOrDisablePermissionSet("t1", Collections.singletonList(new AuthPermissionSet("hrm", "edit")), false);
        assertTrue(permissions.getEmployeeIdByPermissionSet("t1", "edit", "1").isEmpty());
    }

    @Test
    void permissionSetIdsAreGivenOnceAndLookedUp() {
        Long roleId = roleWithHrm();
        // Sets granted through roleHolding start with a null id. initRolePermissionSetId gives
        // them ids, and a second call keeps the ids from the first.
        assertEquals(null, caches.getRolePermissionSet("t1", roleId).get(0).getId());
        permissions.initRolePermissionSetId("t1");
        List<AuthPermissionSet> sets = caches.getRolePermissionSet("t1", roleId);
        permissions.initRolePermissionSetId("t1");
        assertEquals(sets.get(1).getId(), caches.getRolePermissionSet("t1", roleId).get(1).getId());
        // The list overload maps set ids back to their sets. Equality on the two codes alone lets
        // the expected value leave out id and name.
        List<AuthPermissionSet> byId = caches.getRolePermissionSet("t1", Collections.singletonList(sets.get(1).getId()));
        assertEquals(Collections.singletonList(new AuthPermissionSet("hrm", "edit")), byId);
    }

    /**
     * Creates a role holding only view and adds user 1 with the given organisation scope. Null
     * type and org add user 1 with no department, which contributes nothing to managed departments
     * below.
     */
    private Long roleWithMember(AuthUserOrgType orgType, String org) {
        Long id = TestRoles.roleHolding(roles, "view");
        TestRoles.addMember(roles, id, 1L, orgType, org);
        return id;
    }

    @Test
    void userCachesListRolesEnabledSetsAndManagedDepartments() {
        Long hr = roleWithMember(AuthUserOrgType.DEPARTMENT, "30");
        Long all = roleWithMember(null, null);
        UserRoleCache v2 = caches.getUserRoleListCacheV2("t1", 1L);
        // Role ids come back in creation order, and each enabled set appears once as menu code and
        // set code joined by a colon.
        assertEquals(Arrays.asList(hr, all), v2.getRoleIds());
        assertEquals(Collections.singleton("hrm:view"), v2.getPermissionSetCodes());
        // The plain and V2 caches are equal, and neither fills managedDepartmentIds. Only V3 does,
        // from department 30 of the hr membership.
        assertEquals(v2, caches.getUserRoleListCache("t1", 1L));
        assertNull(v2.getManagedDepartmentIds());
        assertEquals(Collections.singleton(30L), caches.getUserRoleListCacheV3("t1", 1L).getManagedDepartmentIds());
    }

    @Test
    void adminRoleIsMadeOnceAndRolesAreReadBack() {
        // Calling initAdminRole twice keeps one admin role whose id does not change and whose code
        // reads back as sysadmin. Looking that id up under t2 gives null, so the role cache is per
        // tenant.
        caches.initAdminRole("t1");
        Long admin = roles.getAdminRole("t1").getId();
        caches.initAdminRole("t1");
        assertEquals(admin, roles.getAdminRole("t1").getId());
        assertEquals("sysadmin", caches.getRoleCache("t1", admin).getRoleCode());
        assertNull(caches.getRoleCache("t2", admin));
    }

    @Test
    void configsFollowTheAdminSwitch() {
        // enableConfig reads the switch that setSwitch writes into the store: false until the
        // switch is set, then true.
        assertFalse(caches.enableConfig("t1", "appDetach"));
        store.setSwitch("t1", "appDetach", true);
        assertTrue(caches.enableConfig("t1", "appDetach"));
    }

    @Test
    void maintainersGetTheirMembersOrganisationScopes() {
        // User 1 is added to hr with department 30 and again with 31. The maintainer cache holds
        // one entry for hr with one DEPARTMENT scope listing both ids in the order added, and user
        // 2, a member of nothing, gets an empty list.
        RemoteRoleMaintainerService maintainers = Rpc.remote(RemoteRoleMaintainerService.class, new RoleMaintainerServiceStub(store));
        Long hr = roleWithMember(AuthUserOrgType.DEPARTMENT, "30");
        TestRoles.addMember(roles, hr, 1L, AuthUserOrgType.DEPARTMENT, "31");
        List<RoleMaintainerCache> found = maintainers.getRoleMaintainerCache("t1", 1L);
        assertEquals(1, found.size());
        assertEquals(hr, found.get(0).getRoleId());
        assertEquals("DEPARTMENT", found.get(0).getScopeList().get(0).getScopeType());
        assertEquals(Arrays.asList(30L, 31L), found.get(0).getScopeList().get(0).getTargetIdList());
        assertTrue(maintainers.getRoleMaintainerCache("t1", 2L).isEmpty());
    }
}
