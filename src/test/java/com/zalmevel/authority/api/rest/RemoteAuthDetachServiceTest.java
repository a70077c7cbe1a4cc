/*
 * Exercises the detach service, with the role and share-setting services on the same per-test
 * AuthorityStore. It covers who the detach manager is, per-user settings, switches and cache
 * version, the SQL condition and department checks derived from an admin's organisation scope,
 * logical deletion of detach rules, and share setting lookup. Most detach results depend on the
 * admin helper's membership of user 1.
 */
package com.zalmevel.authority.api.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalmevel.authority.api.entity.AuthShareSetting;
import com.zalmevel.authority.api.entity.EmployeeManager;
import com.zalmevel.authority.api.enums.role.AuthUserOrgType;
import com.zalmevel.authority.api.req.detach.AuthDetachSaveRequest;
import com.zalmevel.authority.stub.AuthDetachServiceStub;
import com.zalmevel.authority.stub.AuthorityRoleServiceStub;
import com.zalmevel.authority.stub.AuthorityShareSettingServiceStub;
import com.zalmevel.authority.stub.AuthorityStore;
import com.zalmevel.authority.stub.Rpc;
import com.zalmevel.common.hrm.entity.BrowserDataDto;

import java.util.Collections;

import javax.validation.ConstraintViolationException;

import org.junit.jupiter.api.Test;

class RemoteAuthDetachServiceTest {

    private final AuthorityStore store = new AuthorityStore();
    private final RemoteAuthorityRoleService roles = Rpc.remote(RemoteAuthorityRoleService.class, new AuthorityRoleServiceStub(store));
    private final RemoteAuthDetachService detach = Rpc.remote(RemoteAuthDetachService.class, new AuthDetachServiceStub(store));

    /**
     * Makes user 1 an admin holding hrm:edit, with the given organisation scope.
     */
    private void admin(AuthUserOrgType orgType, String org) {
        // Runs before getAdminRole so that call finds the tenant's admin role. TestRoles.give
        // grants edit to that role and returns its id, and addMember then adds user 1 with the
        // given scope.
        roles.saveOrDelSysadmin("t1", 0L, "");
        TestRoles.addMember(roles, TestRoles.give(roles, roles.getAdminRole("t1").getId(), "edit"), 1L, orgType, org);
    }

    @Test
    void detachManagerIsTheAdminRolesFirstUser() {
        // With no admin member there is no manager. After admin(null, null) the manager is user 1
        // with rightCount 1 and includeFlag true, and checkEmployeeManager holds for 1 but not for
        // 2.
        assertNull(detach.queryDetachManager("t1"));
        admin(null, null);
        EmployeeManager manager = detach.queryDetachManager("t1");
        assertEquals(Long.valueOf(1L), manager.getId());
        assertEquals(Integer.valueOf(1), manager.getRightCount());
        assertTrue(manager.isIncludeFlag());
        assertTrue(detach.checkEmployeeManager("t1", 1L));
        assertFalse(detach.checkEmployeeManager("t1", 2L));
    }

    @Test
    void userSettingsSwitchesAndVersionAreKeptPerTenant() {
        // User settings are kept per key, tenant and user, so user 2 sees nothing saved for user
        // 1.
        assertTrue(detach.getUserSettingAppDetachData("k", "t1", 1L).isEmpty());
        detach.saveUserSettingAppDetachData("k", "t1", 1L, Collections.singletonList(new BrowserDataDto("30", "人事部")));
        assertEquals("人事部", detach.getUserSettingAppDetachData("k", "t1", 1L).get(0).getName());
        assertTrue(detach.getUserSettingAppDetachData("k", "t1", 2L).isEmpty());
        assertEquals("user", detach.getUserSettingAppDetachType("k").get(0).getId());

        // Setting the appDetach switch in t1 turns on isOpenStan for t1 and isDetachable for that
        // config only. It also raises user 1's cache version number by exactly one.
        Long version = detach.getCacheVersionNumber("t1", 1L);
        store.setSwitch("t1", "appDetach", true);
        assertTrue(detach.isOpenStan("t1") && detach.isDetachable("t1", "appDetach"));
        assertFalse(detach.isDetachable("t1", "other") || detach.isOpenStan("t2"));
        assertEquals(version + 1, detach.getCacheVersionNumber("t1", 1L));
    }

    @Test
    void detachSqlAndDepartmentChecksFollowTheMembersScope() {
        // With no admin membership the condition is 1=2, matching no row. A department 30 scope
        // gives (dept in (30)) on the given column, and an unscoped membership gives 1=1, matching
        // all rows.
        assertEquals("1=2", detach.genDetachSql("", "", "dept", "sub", "t1", 1L));
        admin(AuthUserOrgType.DEPARTMENT, "30");
        assertEquals("(dept in (30))", detach.genDetachSql("", "", "dept", "sub", "t1", 1L));
        // The check passes when one listed department, here 30 of 20,30, is in scope and the user
        // holds the asked set. View was never granted, so it fails even for 30.
        assertTrue(detach.checkPermissionSetByDept("edit", "hrm", "20,30", null, "t1", 1L));
        assertFalse(detach.checkPermissionSetByDept("edit", "hrm", "20", null, "t1", 1L));
        assertFalse(detach.checkPermissionSetByDept("view", "hrm", "30", null, "t1", 1L));
        // A second, unscoped membership for user 1 widens the condition to 1=1 and lets an empty
        // department list pass.
        admin(null, null);
        assertEquals("1=1", detach.genDetachSql("", "", "dept", "sub", "t1", 1L));
        assertTrue(detach.checkPermissionSetByDept("edit", "hrm", "", null, "t1", 1L));
    }

    @Test
    void detachRulesAreInsertedReadAndDeletedLogically() {
        // A module code of one space is refused. With hrm the insert returns the rule's String id,
        // and employee 4 reads back as modifier.
        AuthDetachSaveRequest request = new AuthDetachSaveRequest().setTenantKey("t1").setModuleCode(" ").setEmployeeId(4L);
        assertFalse(detach.insertAuthDetach(request).isStatus());
        String id = detach.insertAuthDetach(request.setModuleCode("hrm")).getData();
        assertEquals(Long.valueOf(4L), detach.getAuthDetach("t1", id).getData().getModifierId());
        // The rule is read per tenant, so the same id under t2 fails.
        assertFalse(detach.getAuthDetach("t2", id).isStatus());

        // Delete returns the id and hides the rule from reads. A second delete fails, and an empty
        // id throws a validation exception instead of returning a result.
        assertEquals(id, detach.deleteAuthDetach(id, 9L).getData());
        assertFalse(detach.getAuthDetach("t1", id).isStatus());
        assertFalse(detach.deleteAuthDetach(id, 9L).isStatus());
        assertThrows(ConstraintViolationException.class, () -> detach.deleteAuthDetach("", 9L));
    }

    @Test
    void shareSettingsAreReadByIdAndAnEmptyIdIsRefused() {
        RemoteAuthorityShareSettingService shares =
            Rpc.remote(RemoteAuthorityShareSettingService.class, new AuthorityShareSettingServiceStub(store));
        AuthShareSetting setting = new AuthShareSetting();
        setting.setId(3L);
        setting.setTenantKey("t1");
        // The setting is put into the store directly and read back through its id as a string. An
        // unknown id gives a failed result, and an empty one throws.
        store.putShareSetting(setting);
        assertEquals(setting, shares.get("3").getData());
        assertFalse(shares.get("4").isStatus());
        assertThrows(ConstraintViolationException.class, () -> shares.get(""));
    }
}
