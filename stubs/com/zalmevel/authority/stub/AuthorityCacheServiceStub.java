// Stand-in for the authority service's cache provider, a server that can't be had here: answers
// RemoteAuthorityCacheService from an AuthorityStore.
package com.zalmevel.authority.stub;

import com.zalmevel.authority.api.entity.AuthPermissionSet;
import com.zalmevel.authority.api.entity.AuthRole;
import com.zalmevel.authority.api.entity.AuthUserRole;
import com.zalmevel.authority.api.enums.role.AuthUserOrgType;
import com.zalmevel.authority.api.rest.RemoteAuthorityCacheService;
import com.zalmevel.common.authority.cache.UserRoleCache;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class AuthorityCacheServiceStub implements RemoteAuthorityCacheService {

    private final AuthorityStore store;

    public AuthorityCacheServiceStub(AuthorityStore store) {
        this.store = store;
    }

    @Override
    public AuthRole getRoleCache(String tenantKey, Long roleId) {
        return store.tenant(tenantKey).roles.get(roleId);
    }

    @Override
    public UserRoleCache getUserRoleListCache(String tenantKey, Long userId) {
        return getUserRoleListCacheV2(tenantKey, userId);
    }

    @Override
    public UserRoleCache getUserRoleListCacheV2(String tenantKey, Long userId) {
        List<AuthRole> roles = AuthorityStore.rolesOf(store.tenant(tenantKey), userId);
        UserRoleCache cache = new UserRoleCache();
        cache.setUserId(userId);
        cache.setRoleIds(roles.stream().map(AuthRole::getId).collect(Collectors.toList()));
        cache.setPermissionSetCodes(roles.stream().flatMap(r -> AuthorityStore.enabledSets(r).stream())
            .map(s -> s.getMenuCode() + ":" + s.getPermissionSetCode()).collect(Collectors.toCollection(LinkedHashSet::new)));
        return cache;
    }

    @Override
    public UserRoleCache getUserRoleListCacheV3(String tenantKey, Long userId) {
        UserRoleCache cache = getUserRoleListCacheV2(tenantKey, userId);
        Set<Long> departments = new LinkedHashSet<>();
        for (AuthUserRole row : AuthorityStore.memberRows(store.tenant(tenantKey), userId)) {
            if (row.getUserOrgList() != null) {
                row.getUserOrgList().stream().filter(o -> AuthUserOrgType.DEPARTMENT.name().equals(o.getOrgType()))
                    .map(o -> o.getOrgId()).filter(Objects::nonNull).forEach(departments::add);
            }
        }
        cache.setManagedDepartmentIds(departments);
        return cache;
    }

    @Override
    public void initAdminRole(String tenantKey) {
        AuthorityStore.Tenant tenant = store.tenant(tenantKey);
        if (store.adminRole(tenant, false) == null) {
            store.adminRole(store.write(tenantKey), true);
        }
    }

    @Override
    public Boolean enableConfig(String tenantKey, String configKey) {
        return store.tenant(tenantKey).switches.getOrDefault(configKey, false);
    }

    @Override
    public List<AuthPermissionSet> getRolePermissionSet(String tenantKey, List<Long> permissionsetids) {
        return store.tenant(tenantKey).roles.values().stream().flatMap(r -> r.getPermissionSetList().stream())
            .filter(s -> permissionsetids.contains(s.getId())).collect(Collectors.toList());
    }

    @Override
    public List<AuthPermissionSet> getRolePermissionSet(String tenantKey, Long roleId) {
        AuthRole role = store.tenant(tenantKey).roles.get(roleId);
        return role == null ? Collections.<AuthPermissionSet>emptyList() : role.getPermissionSetList();
    }
}
