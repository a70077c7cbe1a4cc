// Stand-in for the authority service's role maintainer provider, a server that can't be had
// here: answers RemoteRoleMaintainerService from an AuthorityStore.
package com.zalmevel.authority.stub;

import com.zalmevel.authority.api.entity.AuthUserOrg;
import com.zalmevel.authority.api.entity.AuthUserRole;
import com.zalmevel.authority.api.entity.role.RoleMaintainerCache;
import com.zalmevel.authority.api.entity.role.RoleMaintainerDetail;
import com.zalmevel.authority.api.rest.RemoteRoleMaintainerService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class RoleMaintainerServiceStub implements RemoteRoleMaintainerService {

    private final AuthorityStore store;

    public RoleMaintainerServiceStub(AuthorityStore store) {
        this.store = store;
    }

    @Override
    public List<RoleMaintainerCache> getRoleMaintainerCache(String tenantKey, Long employeeId) {
        List<RoleMaintainerCache> caches = new ArrayList<>();
        List<AuthUserRole> rows = AuthorityStore.memberRows(store.tenant(tenantKey), employeeId);
        for (Long roleId : rows.stream().map(AuthUserRole::getRoleId).distinct().collect(Collectors.toList())) {
            List<AuthUserOrg> orgs = rows.stream().filter(r -> roleId.equals(r.getRoleId()) && r.getUserOrgList() != null)
                .flatMap(r -> r.getUserOrgList().stream()).collect(Collectors.toList());
            if (orgs.isEmpty()) {
                continue;
            }
            Map<String, List<Long>> byType = orgs.stream().collect(Collectors.groupingBy(
                AuthUserOrg::getOrgType, LinkedHashMap::new,
                Collectors.mapping(AuthUserOrg::getOrgId, Collectors.toList())));
            caches.add(new RoleMaintainerCache().setRoleId(roleId).setScopeList(byType.entrySet().stream()
                .map(e -> new RoleMaintainerDetail().setScopeType(e.getKey())
                    .setTargetIdList(e.getValue().stream().filter(Objects::nonNull).collect(Collectors.toList())))
                .collect(Collectors.toList())));
        }
        return caches;
    }
}
