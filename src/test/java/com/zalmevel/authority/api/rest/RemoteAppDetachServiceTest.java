/*
 * Exercises the app detach service through a proxy over AppDetachServiceStub and a fresh
 * AuthorityStore per test. The tests save, query and delete app detaches, save their detail lists,
 * and read which app detaches cover a user and what that user may view or is excluded from. OBJECT
 * and EXCLUDE_OBJECT details decide which users an app detach covers, while SCOPE_OPTION and
 * EXCLUDE_SCOPE decide what covered users see. The view test also writes through the role service
 * on the same store, so there a role membership decides coverage.
 */
package com.zalmevel.authority.api.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalmevel.authority.api.entity.UserAppDetachShare;
import com.zalmevel.authority.api.entity.appdetach.AuthAppDetachUserItemInfo;
import com.zalmevel.authority.api.enums.appdetach.AuthAppDetachDetailType;
import com.zalmevel.authority.api.enums.appdetach.AuthAppDetachObjectType;
import com.zalmevel.authority.api.enums.appdetach.AuthAppDetachScopeOption;
import com.zalmevel.authority.api.req.appdetach.AuthAppDetachDeleteRequest;
import com.zalmevel.authority.api.req.appdetach.AuthAppDetachDetailSaveRequest;
import com.zalmevel.authority.api.req.appdetach.AuthAppDetachQueryRequest;
import com.zalmevel.authority.api.req.appdetach.AuthAppDetachSaveRequest;
import com.zalmevel.authority.api.req.appdetach.AuthAppDetachViewRequest;
import com.zalmevel.authority.api.resp.appdetach.AuthAppDetachResponse;
import com.zalmevel.authority.stub.AppDetachServiceStub;
import com.zalmevel.authority.stub.AuthorityRoleServiceStub;
import com.zalmevel.authority.stub.AuthorityStore;
import com.zalmevel.authority.stub.Rpc;
import com.zalmevel.common.mybatis.permission.model.PermissionShareBean;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class RemoteAppDetachServiceTest {

    private final AuthorityStore store = new AuthorityStore();
    private final RemoteAppDetachService appDetach = Rpc.remote(RemoteAppDetachService.class, new AppDetachServiceStub(store));

    /**
     * Saves a new app detach named hr in tenant t1 with the given outKey, which may be null, and
     * returns its id; a save without an id creates one.
     */
    private Long save(String outKey) {
        return appDetach.save(new AuthAppDetachSaveRequest().setTenantKey("t1").setAppDetachName("hr").setOutKey(outKey)).getData().getId();
    }

    /**
     * Builds one detail for tenant t1. objectValue is the id of the object named by objectType and
     * may be null for type all.
     */
    private static AuthAppDetachDetailSaveRequest detail(Long appDetachId, AuthAppDetachDetailType type,
        AuthAppDetachObjectType objectType, Long objectValue) {
        return new AuthAppDetachDetailSaveRequest().setTenantKey("t1").setAppDetachId(appDetachId).setType(type)
            .setObjectType(objectType).setObjectValue(objectValue);
    }

    /**
     * Asks whether employeeId may view targetEmpId and passes a null target through unchanged.
     */
    private boolean isView(long employeeId, Long targetEmpId) {
        AuthAppDetachViewRequest request = new AuthAppDetachViewRequest();
        request.setTenantKey("t1");
        request.setEmployeeId(employeeId);
        request.setTargetEmpId(targetEmpId);
        return appDetach.isView(request).getData();
    }

    @Test
    void appDetachesAreSavedQueriedAndDeleted() {
        Long id = save("o1");
        // Saving with an existing id updates that app detach and keeps its id. The outKey o1 from
        // the first save survives, since the lookup by o1 finds the new name.
        AuthAppDetachResponse updated = appDetach.save(new AuthAppDetachSaveRequest().setId(id).setTenantKey("t1")
            .setAppDetachName("人事")).getData();
        assertEquals(id, updated.getId());
        AuthAppDetachResponse byOutKey = appDetach.query(new AuthAppDetachQueryRequest().setTenantKey("t1").setOutKey("o1")).getData();
        assertEquals("人事", byOutKey.getAppDetachName());
        assertEquals(id, appDetach.query(new AuthAppDetachQueryRequest().setTenantKey("t1").setId(id)).getData().getId());
        // Saving with id 404, which no app detach has, fails instead of creating one.
        assertFalse(appDetach.save(new AuthAppDetachSaveRequest().setId(404L).setTenantKey("t1")).isStatus());

        // delete takes outKeys, and afterwards even a query by the numeric id fails.
        appDetach.delete(new AuthAppDetachDeleteRequest().setTenantKey("t1").setOutKeys(Collections.singletonList("o1")));
        assertFalse(appDetach.query(new AuthAppDetachQueryRequest().setTenantKey("t1").setId(id)).isStatus());
    }

    @Test
    void detailsGiveCoveredUsersTheirItems() {
        Long id = save(null);
        // All users are covered except user 2. Covered users view department 30 with subordinates
        // and exclude user 3.
        appDetach.saveDetailList(Arrays.asList(detail(id, AuthAppDetachDetailType.OBJECT, AuthAppDetachObjectType.all, null),
            detail(id, AuthAppDetachDetailType.EXCLUDE_OBJECT, AuthAppDetachObjectType.user, 2L),
            detail(id, AuthAppDetachDetailType.SCOPE_OPTION, AuthAppDetachObjectType.dept, 30L)
                .setDepartmentAttr(new AuthAppDetachDetailSaveRequest.DepartmentAttr().setSubordinateFlag(true)),
            detail(id, AuthAppDetachDetailType.EXCLUDE_SCOPE, AuthAppDetachObjectType.user, 3L)));

        AuthAppDetachUserItemInfo info = appDetach.getUserItemInfo("t1", 1L).getData();
        assertEquals(Collections.singletonList(id), info.getAppDetachBy());
        assertEquals(Long.valueOf(30L), info.getViewItemList().get(0).getObjectValue());
        assertTrue(info.getViewItemList().get(0).getDepartmentAttr().isSubordinateFlag());
        assertEquals(Long.valueOf(3L), info.getExcludeItemList().get(0).getObjectValue());

        // The share form holds the same data as a set of app detach ids and lists of
        // PermissionShareBean pairs of object type name and value, and it keeps the SCOPE_OPTION
        // detail as a view scope option.
        UserAppDetachShare share = appDetach.getUserAppDetachShare("t1", 1L).getData();
        assertEquals(Collections.singleton(id), share.getAppDetachBy());
        assertEquals(Collections.singletonList(new PermissionShareBean("dept", 30L)), share.getViewScope());
        assertEquals(Collections.singletonList(new PermissionShareBean("user", 3L)), share.getExcludeScope());
        assertEquals("SCOPE_OPTION", share.getViewScopeOption().get(0).getType());

        assertTrue(appDetach.getUserItemInfo("t1", 2L).getData().getAppDetachBy().isEmpty());
    }

    @Test
    void unknownAppDetachRefusesTheWholeDetailList() {
        Long id = save(null);
        // The second detail names app detach 404, which does not exist, so the call fails. The
        // valid first detail is not kept either: user 1 is then covered by nothing.
        assertFalse(appDetach.saveDetailList(Arrays.asList(detail(id, AuthAppDetachDetailType.OBJECT, AuthAppDetachObjectType.all, null),
            detail(404L, AuthAppDetachDetailType.OBJECT, AuthAppDetachObjectType.all, null))).isStatus());
        assertTrue(appDetach.getUserItemInfo("t1", 1L).getData().getAppDetachBy().isEmpty());
    }

    @Test
    void viewNeedsCoverAndATargetInScopeAndNotExcluded() {
        RemoteAuthorityRoleService roles = Rpc.remote(RemoteAuthorityRoleService.class, new AuthorityRoleServiceStub(store));
        // User 1 must be in the admin role for the OBJECT detail by role to cover user 1 and not
        // user 2, as the assertions below expect.
        roles.saveOrDelSysadmin("t1", 0L, "1");
        Long id = save(null);
        appDetach.saveDetailList(Arrays.asList(
            detail(id, AuthAppDetachDetailType.OBJECT, AuthAppDetachObjectType.role, roles.getAdminRole("t1").getId()),
            detail(id, AuthAppDetachDetailType.SCOPE_OPTION, AuthAppDetachObjectType.user, 5L),
            detail(id, AuthAppDetachDetailType.EXCLUDE_SCOPE, AuthAppDetachObjectType.user, 6L)));
        // User 1 sees target 5, which is in scope, but not 7, which is outside it. User 2 sees
        // nothing because user 2 is not covered.
        assertTrue(isView(1L, 5L));
        assertFalse(isView(1L, 7L));
        assertFalse(isView(2L, 5L));

        // The earlier details stay in force after this second save. With ALL_SCOPE, user 1 sees
        // any target, even a null one, except user 6, who is still excluded by the earlier
        // EXCLUDE_SCOPE.
        appDetach.saveDetailList(Collections.singletonList(detail(id, AuthAppDetachDetailType.SCOPE_OPTION, null, null)
            .setScopeOption(AuthAppDetachScopeOption.ALL_SCOPE)));
        assertTrue(isView(1L, 7L));
        assertTrue(isView(1L, null));
        assertFalse(isView(1L, 6L));
    }

    @Test
    void functionsAreDisabledWithTheirModule() {
        RemoteAuthorityRoleService roles = Rpc.remote(RemoteAuthorityRoleService.class, new AuthorityRoleServiceStub(store));
        // checkFunctionDisable is true for a module turned off through the role service on the
        // same store and false for one never switched.
        roles.enableOrDisableModules("t1", Collections.singletonList("hrm"), false);
        assertTrue(appDetach.checkFunctionDisable("t1", "hrm").getData());
        assertFalse(appDetach.checkFunctionDisable("t1", "crm").getData());
    }
}
