// Stand-in for the authority service's detach provider, a server that can't be had here:
// answers RemoteAuthDetachService from an AuthorityStore.
package com.zalmevel.authority.stub;

import static com.zalmevel.authority.stub.AuthorityStore.answer;
import static com.zalmevel.authority.stub.AuthorityStore.require;

import com.zalmevel.authority.api.entity.AuthDetach;
import com.zalmevel.authority.api.entity.AuthPermissionSet;
import com.zalmevel.authority.api.entity.AuthRole;
import com.zalmevel.authority.api.entity.AuthUserOrg;
import com.zalmevel.authority.api.entity.AuthUserRole;
import com.zalmevel.authority.api.entity.EmployeeManager;
import com.zalmevel.authority.api.enums.appdetach.AuthAppDetachObjectType;
import com.zalmevel.authority.api.enums.role.AuthUserOrgType;
import com.zalmevel.authority.api.req.detach.AuthDetachSaveRequest;
import com.zalmevel.authority.api.rest.RemoteAuthDetachService;
import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.common.component.browser.combination.TypesBrowserOption;
import com.zalmevel.common.hrm.entity.BrowserDataDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;

public class AuthDetachServiceStub implements RemoteAuthDetachService {

    private final AuthorityStore store;

    public AuthDetachServiceStub(AuthorityStore store) {
        this.store = store;
    }

    @Override
    public EmployeeManager queryDetachManager(String tenantKey) {
        AuthorityStore.Tenant tenant = store.tenant(tenantKey);
        AuthRole admin = store.adminRole(tenant, false);
        List<AuthUserRole> members = admin == null ? Collections.<AuthUserRole>emptyList()
            : AuthorityStore.userMembers(tenant, admin.getId());
        if (members.isEmpty()) {
            return null;
        }
        EmployeeManager manager = new EmployeeManager();
        manager.setId(members.get(0).getUserId());
        manager.setRoleId(admin.getId());
        manager.setIncludeFlag(members.get(0).isIncludeFlag());
        manager.setRightCount(admin.getPermissionSetList().size());
        return manager;
    }

    @Override
    public boolean checkEmployeeManager(String tenantKey, Long userId) {
        AuthorityStore.Tenant tenant = store.tenant(tenantKey);
        AuthRole admin = store.adminRole(tenant, false);
        return admin != null && AuthorityStore.userMembers(tenant, admin.getId()).stream().anyMatch(m -> userId.equals(m.getUserId()));
    }

    @Override
    public List<BrowserDataDto> getUserSettingAppDetachData(String userKey, String tenantKey, Long userId) {
        return store.tenant(tenantKey).userSettings.getOrDefault(userKey + "/" + userId, new ArrayList<>());
    }

    @Override
    public void saveUserSettingAppDetachData(String userKey, String tenantKey, Long userId, List<BrowserDataDto> result) {
        store.write(tenantKey).userSettings.put(userKey + "/" + userId, result);
    }

    @Override
    public List<TypesBrowserOption> getUserSettingAppDetachType(String userKey) {
        return Arrays.stream(AuthAppDetachObjectType.values()).map(t -> new TypesBrowserOption(t.name(), t.name()))
            .collect(Collectors.toList());
    }

    @Override
    public boolean isDetachable(String tenantKey, String paramName) {
        return store.tenant(tenantKey).switches.getOrDefault(paramName, false);
    }

    @Override
    public String genDetachSql(String operateLevel, String showInfo, String displayFieldName,
        String subcompanyFieldName, String tenantKey, Long userId) {
        List<AuthUserOrg> orgs = orgs(AuthorityStore.memberRows(store.tenant(tenantKey), userId));
        if (orgs.stream().anyMatch(o -> AuthUserOrgType.ALL_SCOPE.name().equals(o.getOrgType()))) {
            return "1=1";
        }
        String parts = Stream.of(part(displayFieldName, orgs, AuthUserOrgType.DEPARTMENT),
            part(subcompanyFieldName, orgs, AuthUserOrgType.SUBCOMPANY)).filter(Objects::nonNull)
            .collect(Collectors.joining(" or "));
        return parts.isEmpty() ? "1=2" : "(" + parts + ")";
    }

    private static String part(String fieldName, List<AuthUserOrg> orgs, AuthUserOrgType type) {
        List<Long> ids = ids(orgs, type);
        return ids.isEmpty() ? null : fieldName + " in (" + StringUtils.join(ids, ',') + ")";
    }

    private static List<Long> ids(List<AuthUserOrg> orgs, AuthUserOrgType type) {
        return orgs.stream().filter(o -> type.name().equals(o.getOrgType()) && o.getOrgId() != null)
            .map(AuthUserOrg::getOrgId).distinct().collect(Collectors.toList());
    }

    private static List<AuthUserOrg> orgs(List<AuthUserRole> rows) {
        return rows.stream().filter(r -> r.getUserOrgList() != null).flatMap(r -> r.getUserOrgList().stream())
            .collect(Collectors.toList());
    }

    @Override
    public boolean checkPermissionSetByDept(String detachKey, String appCode, String departmentIds, Long id,
        String tenantKey, Long userId) {
        List<String> departments = Arrays.asList(StringUtils.split(StringUtils.defaultString(departmentIds), ','));
        AuthorityStore.Tenant tenant = store.tenant(tenantKey);
        return AuthorityStore.rowsHolding(tenant, userId, new AuthPermissionSet(appCode, detachKey)).stream().anyMatch(row -> {
            List<AuthUserOrg> orgs = orgs(Collections.singletonList(row));
            return orgs.stream().anyMatch(o -> AuthUserOrgType.ALL_SCOPE.name().equals(o.getOrgType()))
                || ids(orgs, AuthUserOrgType.DEPARTMENT).stream().anyMatch(d -> departments.contains(d.toString()));
        });
    }

    @Override
    public boolean isOpenStan(String tenantKey) {
        return isDetachable(tenantKey, "appDetach");
    }

    @Override
    public Long getCacheVersionNumber(String tenantKey, Long userId) {
        return store.tenant(tenantKey).version;
    }

    @Override
    public WeaResult<String> insertAuthDetach(AuthDetachSaveRequest request) {
        return answer(() -> {
            require(StringUtils.isNotBlank(request.getModuleCode()), "moduleCode must not be blank");
            AuthDetach detach = new AuthDetach();
            detach.setId(String.valueOf(store.nextId()));
            detach.setTenantKey(request.getTenantKey());
            detach.setModuleCode(request.getModuleCode());
            detach.setAppId(request.getAppId());
            detach.setCreatorId(request.getEmployeeId());
            detach.setModifierId(request.getEmployeeId());
            detach.setDeleteType(0);
            store.write(request.getTenantKey()).detaches.put(detach.getId(), detach);
            return detach.getId();
        });
    }

    @Override
    public WeaResult<String> deleteAuthDetach(String id, Long trustedEmployeeId) {
        return answer(() -> {
            AuthorityStore.Tenant tenant = store.tenantOfDetach(id);
            AuthDetach detach = tenant == null ? null : store.write(tenant.key).detaches.get(id);
            require(detach != null && detach.getDeleteType() == 0, "no detach rule with id " + id);
            detach.setDeleteType(1);
            detach.setModifierId(trustedEmployeeId);
            return id;
        });
    }

    @Override
    public WeaResult<AuthDetach> getAuthDetach(String tenantKey, String id) {
        return answer(() -> {
            AuthDetach detach = store.tenant(tenantKey).detaches.get(id);
            require(detach != null && detach.getDeleteType() == 0, "no detach rule with id " + id);
            return detach;
        });
    }
}
