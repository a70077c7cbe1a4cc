/*
 * Drives the role service through the proxy that Rpc.remote builds around a stub backed by an
 * in-memory AuthorityStore, always in tenant t1. The helpers build role and member requests,
 * create roles and members, and read back a user's role names. Each test sets up roles, members,
 * system administrators or permission sets, then checks the service's answers and what
 * getRoleByEmployeeId reports afterwards. The roles field is the only shared state, and JUnit
 * Jupiter's default per-method instances give every test a fresh store.
 */
package com.zalmevel.authority.api.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalmevel.authority.api.entity.AuthPermissionSet;
import com.zalmevel.authority.api.entity.AuthRole;
import com.zalmevel.authority.api.enums.role.AuthRoleMemberLevel;
import com.zalmevel.authority.api.enums.role.AuthRoleQueryRule;
import com.zalmevel.authority.api.enums.role.AuthRoleResourceType;
import com.zalmevel.authority.api.enums.role.AuthUserRoleDelRule;
import com.zalmevel.authority.api.enums.role.AuthUserRoleQueryRule;
import com.zalmevel.authority.api.enums.role.ConversionRule;
import com.zalmevel.authority.api.req.permission.AuthPermissionSetCommonReq;
import com.zalmevel.authority.api.req.role.AuthGetRoleIdsByPerReq;
import com.zalmevel.authority.api.req.role.AuthRoleGivePermissionListReq;
import com.zalmevel.authority.api.req.role.AuthRoleReq;
import com.zalmevel.authority.api.req.role.AuthUserRoleReq;
import com.zalmevel.authority.api.req.role.BatchAuthRoleDetail;
import com.zalmevel.authority.api.req.role.BatchAuthRoleReq;
import com.zalmevel.authority.api.req.role.BatchAuthUserRoleDetail;
import com.zalmevel.authority.api.req.role.BatchAuthUserRoleReq;
import com.zalmevel.authority.api.resp.role.BatchAuthRoleRes;
import com.zalmevel.authority.api.resp.role.BatchAuthUserRoleRes;
import com.zalmevel.authority.stub.AuthorityRoleServiceStub;
import com.zalmevel.authority.stub.AuthorityStore;
import com.zalmevel.authority.stub.Rpc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.validation.ConstraintViolationException;

import org.junit.jupiter.api.Test;

class RemoteAuthorityRoleServiceTest {

    /**
     * Because JUnit Jupiter makes a new instance for each test method by default, this store is
     * new for each test, so ids, roles and members never carry over between tests. The last test
     * expects calls through this proxy to throw ConstraintViolationException for invalid requests
     * rather than return a failed result.
     */
    private final RemoteAuthorityRoleService roles =
        Rpc.remote(RemoteAuthorityRoleService.class, new AuthorityRoleServiceStub(new AuthorityStore()));

    /**
     * The code doubles as role name and outKey suffix, so code "hr" gives name "hr" and outKey
     * "out-hr", which roleIsFoundByEachRule relies on when it looks the role up by each rule.
     */
    private static AuthRoleReq roleReq(AuthRoleQueryRule rule, Long id, String code) {
        AuthRoleReq req = new AuthRoleReq();
        req.setTenantKey("t1");
        req.setRule(rule);
        req.setId(id);
        req.setRoleCode(code);
        req.setRoleName(code);
        // The null check gives a null outKey rather than the string "out-null" when the request
        // has no code, as the update in roleIsCreatedUpdatedAndDeleted does.
        req.setOutKey(code == null ? null : "out-" + code);
        return req;
    }

    private Long createRole(String code) {
        return roles.createRole(roleReq(AuthRoleQueryRule.ID, null, code)).getData();
    }

    /**
     * The type is passed as an enum name string, and any argument may be null; the delete-by-user
     * and delete-by-ids cases rely on that.
     */
    private AuthUserRoleReq memberReq(Long roleId, String type, Long userId) {
        AuthUserRoleReq req = new AuthUserRoleReq();
        req.setTenantKey("t1");
        req.setRoleId(roleId);
        req.setResourceType(type);
        req.setUserId(userId);
        return req;
    }

    /**
     * The returned value is the member row id, which membersAreSavedAndDeletedByEachRule later
     * deletes through setIds.
     */
    private Long addUser(Long roleId, long userId) {
        return roles.saveUserRole(memberReq(roleId, AuthRoleResourceType.RESOURCE.name(), userId)).getData();
    }

    /**
     * Membership is observed through this list: an empty list means the user holds no role in t1.
     */
    private List<String> roleNames(long userId) {
        return roles.getRoleByEmployeeId("t1", userId).stream().map(AuthRole::getRoleName).collect(Collectors.toList());
    }

    private static BatchAuthUserRoleReq memberBatch(BatchAuthUserRoleDetail... data) {
        return new BatchAuthUserRoleReq().setTenantKey("t1").setData(Arrays.asList(data));
    }

    @Test
    void roleIsCreatedUpdatedAndDeleted() {
        Long id = createRole("hr");
        addUser(id, 1L);
        // With rule ID the role is found by the id alone, so this request needs no code, and its
        // new name shows up in user 1's role list.
        AuthRoleReq update = roleReq(AuthRoleQueryRule.ID, id, null);
        update.setRoleName("人事");
        assertEquals(id, roles.updateRole(update).getData());
        assertEquals(Collections.singletonList("人事"), roleNames(1L));

        // Deleting the role also drops it from user 1's roles; the repeated delete finds nothing
        // and answers with status false instead of throwing.
        assertTrue(roles.deleteRole(update).getData());
        assertTrue(roleNames(1L).isEmpty());
        assertFalse(roles.deleteRole(update).isStatus());
    }

    @Test
    void roleIsFoundByEachRule() {
        Long id = createRole("hr");
        // Every rule must find the same role, because the request carries the matching id, code
        // "hr" and outKey "out-hr" together; rule.name() labels whichever rule fails.
        for (AuthRoleQueryRule rule : AuthRoleQueryRule.values()) {
            assertEquals(id, roles.updateRole(roleReq(rule, id, "hr")).getData(), rule.name());
        }
        // The id is still correct here, but ROLE_CODE looks up by code, and "finance" matches no
        // role, so the chosen rule decides which field counts.
        assertFalse(roles.updateRole(roleReq(AuthRoleQueryRule.ROLE_CODE, id, "finance")).isStatus());
    }

    @Test
    void roleBatchFailsOnlyItsBadEntry() {
        List<BatchAuthRoleRes> created = roles.batchCreateRole(new BatchAuthRoleReq().setTenantKey("t1").setData(Arrays.asList(
            new BatchAuthRoleDetail().setRequestId(1L).setRoleCode("hr").setOutKey("o1"),
            new BatchAuthRoleDetail().setRequestId(2L).setRoleCode("finance").setOutKey("o2")))).getData();

        // With OUT_KEY the detail's role field holds the outKey "o1" rather than an id, and the
        // update must land on the role created for request 1.
        List<BatchAuthRoleRes> updated = roles.batchUpdateRole(new BatchAuthRoleReq().setTenantKey("t1")
            .setRoleQueryRule(AuthRoleQueryRule.OUT_KEY).setData(Arrays.asList(
                new BatchAuthRoleDetail().setRequestId(3L).setRole("o1").setRoleName("人事")))).getData();
        assertEquals(created.get(0).getId(), updated.get(0).getId());

        // With no query rule the role field is read as a numeric id: "x1" fails with a "not a
        // number" message carrying its request id 5, while entry 6 still deletes finance, so one
        // bad entry doesn't fail the batch.
        List<BatchAuthRoleRes> deleted = roles.batchDeleteRole(new BatchAuthRoleReq().setTenantKey("t1").setData(Arrays.asList(
            new BatchAuthRoleDetail().setRequestId(5L).setRole("x1"),
            new BatchAuthRoleDetail().setRequestId(6L).setRole(String.valueOf(created.get(1).getId()))))).getData();
        assertTrue(deleted.get(0).getMessage().contains("not a number"));
        assertEquals(Long.valueOf(5L), deleted.get(0).getRequestId());
        assertTrue(deleted.get(1).isSuccess());
        assertFalse(roles.deleteRole(roleReq(AuthRoleQueryRule.OUT_KEY, null, "o2")).isStatus());
    }

    @Test
    void membersAreSavedAndDeletedByEachRule() {
        Long id = createRole("hr");
        Long first = addUser(id, 1L);
        addUser(id, 2L);
        AuthUserRoleReq dept = memberReq(id, AuthRoleResourceType.DEPARTMENT.name(), 30L);
        roles.saveUserRole(dept);
        // User 2 lists hr exactly once after the department member is added.
        assertEquals(Arrays.asList("hr"), roleNames(2L));

        // The TYPE rule removes the department membership; the second call finds nothing and
        // answers data false, not a failed status as the OUT_KEY case below does.
        dept.setDelRule(AuthUserRoleDelRule.TYPE);
        assertTrue(roles.deleteUserRole(dept).getData());
        assertFalse(roles.deleteUserRole(dept).getData());
        AuthUserRoleReq byUser = memberReq(id, null, 2L);
        byUser.setDelRule(AuthUserRoleDelRule.USER);
        assertTrue(roles.deleteUserRole(byUser).getData());
        assertTrue(roleNames(2L).isEmpty());
        // With no rule, role or type, only the ids list picks the rows, here user 1's row from
        // addUser.
        AuthUserRoleReq byId = memberReq(null, null, null);
        byId.setIds(Collections.singletonList(first));
        assertTrue(roles.deleteUserRole(byId).getData());
        assertTrue(roleNames(1L).isEmpty());
        // The same ids-only request is refused under OUT_KEY, and saving a member under rule
        // OUT_KEY is refused as well.
        byId.setDelRule(AuthUserRoleDelRule.OUT_KEY);
        assertFalse(roles.deleteUserRole(byId).isStatus());

        AuthUserRoleReq byOutKey = memberReq(id, AuthRoleResourceType.RESOURCE.name(), 3L);
        byOutKey.setRule(AuthRoleQueryRule.OUT_KEY);
        assertFalse(roles.saveUserRole(byOutKey).isStatus());
    }

    @Test
    void memberBatchesFindMembersByTheirQueryRule() {
        Long id = createRole("hr");
        List<BatchAuthUserRoleRes> created = roles.batchCreateUserRole(memberBatch(new BatchAuthUserRoleDetail()
            .setRole(id.toString()).setUser("1").setResourceType(AuthRoleResourceType.RESOURCE).setOutKey("m1"),
            new BatchAuthUserRoleDetail().setRole(id.toString()).setUser("2").setResourceType(AuthRoleResourceType.RESOURCE)
                .setUserOrg("dept-x"))).getData();
        // User 1 is added again through saveUserRole, yet the role is still listed once, at member
        // level 1.
        addUser(id, 1L);
        assertEquals(Arrays.asList(1), roles.getRoleSimpleByEmpId("t1", 1L).stream().map(AuthRole::getCurrentMemberLevel)
            .collect(Collectors.toList()));
        // User 2, whose batch entry carries the organisation "dept-x", is expected to have no role
        // listed.
        assertTrue(roleNames(2L).isEmpty());

        // Both entries find the member row by its outKey "m1"; only the first has request id 3,
        // and the first result must be the row created for user 1.
        BatchAuthUserRoleReq update = memberBatch(new BatchAuthUserRoleDetail().setRequestId(3L).setUserRole("m1")
            .setMemberLevel(AuthRoleMemberLevel.DEPARTMENT), new BatchAuthUserRoleDetail().setUserRole("m1")
            .setMemberLevel(AuthRoleMemberLevel.SUB_COMPANY).setUserOrg("dept-x")).setUserRoleQueryRule(AuthUserRoleQueryRule.OUT_KEY);
        assertEquals(created.get(0).getId(), roles.batchUpdateUserRole(update).getData().get(0).getId());
        // After the update user 1's level reads 3 instead of the earlier 1.
        assertEquals(Integer.valueOf(3), roles.getRoleSimpleByEmpId("t1", 1L).get(0).getCurrentMemberLevel());

        // Under ConversionRule.CODE the entry for user "E1" is answered with a message that
        // mentions the organisation directory.
        BatchAuthUserRoleReq byCode = memberBatch(new BatchAuthUserRoleDetail().setRole(id.toString()).setUser("E1"))
            .setConversionRule(ConversionRule.CODE);
        assertTrue(roles.batchCreateUserRole(byCode).getData().get(0).getMessage().contains("organisation directory"));

        // Deleting by the USER rule succeeds once; the repeat finds no member and that entry
        // reports failure.
        BatchAuthUserRoleReq delete = memberBatch(new BatchAuthUserRoleDetail().setRole(id.toString()).setUser("1"))
            .setUserRoleQueryRule(AuthUserRoleQueryRule.USER);
        assertTrue(roles.batchDeleteUserRole(delete).getData().get(0).isSuccess());
        assertFalse(roles.batchDeleteUserRole(delete).getData().get(0).isSuccess());
    }

    @Test
    void sysadminsAreReplacedAndUsersLeaveRoles() {
        // There is no admin role until saveOrDelSysadmin first runs; "1,2" is a comma-separated
        // list of user ids.
        assertNull(roles.getAdminRole("t1"));
        roles.saveOrDelSysadmin("t1", 9L, "1,2");
        assertEquals("sysadmin", roles.getAdminRole("t1").getRoleCode());
        // The list replaces the administrators rather than adding to them: user 1 loses the role
        // and user 2 keeps it.
        roles.saveOrDelSysadmin("t1", 9L, "2");
        assertTrue(roleNames(1L).isEmpty());
        assertEquals(Arrays.asList("系统管理员"), roleNames(2L));
        // One non-numeric id in the list makes the whole call answer status false.
        assertFalse(roles.saveOrDelSysadmin("t1", 9L, "2,x").isStatus());

        Long id = createRole("hr");
        // The flag false adds the user and true removes him; an unknown role id or a second
        // removal answers false.
        assertTrue(roles.saveOrDelRoleUser("t1", id, 2L, false));
        assertEquals(2, roleNames(2L).size());
        assertFalse(roles.saveOrDelRoleUser("t1", 404L, 2L, false));
        assertTrue(roles.saveOrDelRoleUser("t1", id, 2L, true));
        assertFalse(roles.saveOrDelRoleUser("t1", id, 2L, true));

        // User 2 loses both the administrator role and hr.
        roles.removeUserAllRole("t1", 2L);
        assertTrue(roleNames(2L).isEmpty());
    }

    @Test
    void permissionSetsAreGivenSwitchedAndLookedUp() {
        roles.saveOrDelSysadmin("t1", 9L, "1");
        Long admin = roles.getAdminRole("t1").getId();
        // give returns the role id, so the outer call grants view to the admin a second time; the
        // two-entry permission set list read later shows the repeat adds no duplicate.
        TestRoles.give(roles, TestRoles.give(roles, admin, "view", "edit"), "view");
        Long hr = TestRoles.roleHolding(roles, "view");

        AuthGetRoleIdsByPerReq byView = new AuthGetRoleIdsByPerReq();
        byView.setTenantKey("t1");
        byView.setMenuCode("hrm");
        byView.setPermissionSetCode("view");
        // Both roles holding hrm:view come back, admin before hr.
        assertEquals(Arrays.asList(admin, hr), roles.getRoleIdsByPermissionSet(byView).getData());

        // Disabling hrm:edit for the tenant leaves the admin's view set enabled ("1") and marks
        // edit "0".
        roles.enableOrDisablePermissionSet("t1", Collections.singletonList(new AuthPermissionSet("hrm", "edit")), false);
        List<AuthPermissionSet> sets = roles.getAdminRole("t1").getPermissionSetList();
        assertEquals(Arrays.asList("1", "0"), sets.stream().map(AuthPermissionSet::getEnable).collect(Collectors.toList()));
        // Disabling module hrm reports it back, enabling it reports an empty list, and user 1
        // still holds the admin role afterwards.
        assertEquals(Arrays.asList("hrm"), roles.enableOrDisableModules("t1", Arrays.asList("hrm"), false).getData());
        assertEquals(Collections.emptyList(), roles.enableOrDisableModules("t1", Arrays.asList("hrm"), true).getData());
        assertEquals(admin, roles.getRoleSimpleByEmpId("t1", 1L).get(0).getId());
    }

    @Test
    void requestsBreakingTheirConstraintsAreRefused() {
        // An empty request breaks its constraints, and the proxy throws instead of answering with
        // a failed result.
        assertThrows(ConstraintViolationException.class, () -> roles.createRole(new AuthRoleReq()));
        // 101 permission sets exceed the limit, while the first 100 alone are accepted, so 100 is
        // the most one call takes.
        AuthRoleGivePermissionListReq tooMany = new AuthRoleGivePermissionListReq().setTenantKey("t1").setRoleId(createRole("hr"))
            .setPermissionSetList(Stream.generate(() -> new AuthPermissionSetCommonReq().setMenuCode("m").setPermissionSetCode("p"))
                .limit(101).collect(Collectors.toList()));
        assertThrows(ConstraintViolationException.class, () -> roles.givePermissionSetList(tooMany));
        // The new ArrayList is an independent copy rather than a subList view of the 101-entry
        // list it replaces.
        assertTrue(roles.givePermissionSetList(tooMany.setPermissionSetList(new ArrayList<>(tooMany.getPermissionSetList().subList(0, 100)))).getData());
        // The setters return the request, so the same object is reused; a role id that doesn't
        // exist gives status false.
        assertFalse(roles.givePermissionSetList(tooMany.setRoleId(404L)).isStatus());
        assertThrows(ConstraintViolationException.class, () -> roles.batchCreateRole(null));
    }
}
