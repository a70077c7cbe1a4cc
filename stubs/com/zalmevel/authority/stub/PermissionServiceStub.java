// Stand-in for the authority service's permission provider, a server that can't be had here:
// answers RemotePermissionService from an AuthorityStore.
package com.zalmevel.authority.stub;

import com.zalmevel.authority.api.entity.AuthPermission;
import com.zalmevel.authority.api.entity.AuthPermissionSet;
import com.zalmevel.authority.api.entity.AuthRole;
import com.zalmevel.authority.api.rest.RemotePermissionService;
import com.zalmevel.common.authority.entity.BatchCheckPermissionSet;
import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.teams.domain.user.SimpleEmployee;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class PermissionServiceStub implements RemotePermissionService {

    private final AuthorityStore store;

    public PermissionServiceStub(AuthorityStore store) {
        this.store = store;
    }

    @Override
    public WeaResult<Boolean> initTenantRole(String tenantKey, Long employeeId) {
        AuthorityStore.Tenant tenant = store.write(tenantKey);
        store.ensureUserMember(tenant, store.adminRole(tenant, true).getId(), employeeId, employeeId);
        return WeaResult.success(true);
    }

    @Override
    public WeaResult<Map<String, String>> saveOrUpdatePermission(List<AuthPermission> permissions) {
        if (permissions.size() > 1 && permissions.stream().anyMatch(p -> !Boolean.TRUE.equals(p.getBuiltIn()))) {
            return WeaResult.fail("non-built-in permissions can't be saved in a batch");
        }
        Map<String, String> ids = new LinkedHashMap<>();
        for (AuthPermission permission : permissions) {
            Map<String, AuthPermission> stored = store.write(permission.getTenantKey()).permissions;
            AuthPermission found = stored.get(permission.getPermissionCode());
            if (found == null) {
                permission.setId(store.nextId());
                stored.put(permission.getPermissionCode(), found = permission);
            } else {
                found.setPermissionName(permission.getPermissionName());
            }
            ids.put(found.getPermissionCode(), String.valueOf(found.getId()));
        }
        return WeaResult.success(ids);
    }

    @Override
    public WeaResult<String> synRoleByWeChat(String tenantKey, SimpleEmployee employee) {
        AuthorityStore.Tenant tenant = store.write(tenantKey);
        if (!tenant.roles.containsKey(tenant.defaultRoleId)) {
            AuthRole role = store.newRole(tenant, "普通成员", null, 0L);
            role.setIsDefault("1");
            tenant.defaultRoleId = role.getId();
        }
        store.ensureUserMember(tenant, tenant.defaultRoleId, employee.getId(), 0L);
        return WeaResult.success(String.valueOf(tenant.defaultRoleId));
    }

    @Override
    public List<Long> getEmployeeIdByPermissionSet(String tenantKey, String permCode, String userId) {
        AuthorityStore.Tenant tenant = store.tenant(tenantKey);
        return tenant.roles.values().stream()
            .filter(r -> AuthorityStore.enabledSets(r).stream().anyMatch(s -> Objects.equals(permCode, s.getPermissionSetCode())))
            .flatMap(r -> AuthorityStore.userMembers(tenant, r.getId()).stream()).map(m -> m.getUserId()).distinct()
            .collect(Collectors.toList());
    }

    @Override
    public void initRolePermissionSetId(String tenantKey) {
        for (AuthRole role : store.write(tenantKey).roles.values()) {
            role.getPermissionSetList().stream().filter(s -> s.getId() == null).forEach(s -> s.setId(store.nextId()));
        }
    }

    @Override
    public boolean checkPermissionSet(String tenantKey, Long employeeId, String appCode, String funcCode) {
        AuthorityStore.Tenant tenant = store.tenant(tenantKey);
        return !tenant.modulesOff.contains(appCode)
            && !AuthorityStore.rowsHolding(tenant, employeeId, new AuthPermissionSet(appCode, funcCode)).isEmpty();
    }

    @Override
    public List<BatchCheckPermissionSet> batchCheckPermissionSet(String tenantKey, Long employeeId,
        List<BatchCheckPermissionSet> permissionSetList) {
        return permissionSetList.stream()
            .filter(s -> checkPermissionSet(tenantKey, employeeId, s.getMenuCode(), s.getPermissionSetCode()))
            .collect(Collectors.toList());
    }
}
