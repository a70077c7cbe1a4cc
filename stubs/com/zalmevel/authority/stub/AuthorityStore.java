// Stand-in for the authority service's storage, a server that can't be had here: its state kept
// in memory per tenant key, shared by the stand-ins of the seven remote services.
package com.zalmevel.authority.stub;

import com.zalmevel.authority.api.entity.AuthAppDetachDetail;
import com.zalmevel.authority.api.entity.AuthDetach;
import com.zalmevel.authority.api.entity.AuthPermission;
import com.zalmevel.authority.api.entity.AuthPermissionSet;
import com.zalmevel.authority.api.entity.AuthRole;
import com.zalmevel.authority.api.entity.AuthShareSetting;
import com.zalmevel.authority.api.entity.AuthUserRole;
import com.zalmevel.authority.api.enums.role.AuthRoleQueryRule;
import com.zalmevel.authority.api.enums.role.AuthRoleResourceType;
import com.zalmevel.authority.api.req.appdetach.AuthAppDetachSaveRequest;
import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.common.hrm.entity.BrowserDataDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

public class AuthorityStore {

    static final String RESOURCE = AuthRoleResourceType.RESOURCE.name();

    private long lastId;
    private final Map<String, Tenant> tenants = new HashMap<>();
    private final Map<String, AuthShareSetting> shareSettings = new HashMap<>();

    /**
     * One tenant's state. Members are AuthUserRole rows; a role's permission sets are its
     * permissionSetList.
     */
    static class Tenant {
        final String key;
        final Map<Long, AuthRole> roles = new LinkedHashMap<>();
        final List<AuthUserRole> members = new ArrayList<>();
        Long adminRoleId;
        Long defaultRoleId;
        final Set<String> modulesOff = new HashSet<>();
        final Map<String, Boolean> switches = new HashMap<>();
        final Map<String, AuthPermission> permissions = new HashMap<>();
        final Map<Long, AuthAppDetachSaveRequest> appDetaches = new LinkedHashMap<>();
        final List<AuthAppDetachDetail> details = new ArrayList<>();
        final Map<String, List<BrowserDataDto>> userSettings = new HashMap<>();
        final Map<String, AuthDetach> detaches = new HashMap<>();
        long version;

        Tenant(String key) {
            this.key = key;
        }
    }

    synchronized Tenant tenant(String tenantKey) {
        return tenants.computeIfAbsent(tenantKey, Tenant::new);
    }

    /**
     * The tenant about to be written: its version number goes up.
     */
    synchronized Tenant write(String tenantKey) {
        Tenant tenant = tenant(tenantKey);
        tenant.version++;
        return tenant;
    }

    synchronized long nextId() {
        return ++lastId;
    }

    /**
     * What the service's admin page does: turns a configuration switch on or off.
     */
    public void setSwitch(String tenantKey, String key, boolean on) {
        write(tenantKey).switches.put(key, on);
    }

    /**
     * What the service's admin page does: stores a share setting under its id.
     */
    public synchronized void putShareSetting(AuthShareSetting setting) {
        write(setting.getTenantKey());
        shareSettings.put(String.valueOf(setting.getId()), setting);
    }

    /**
     * The tenant holding the detach rule with that id, or null: rule ids are unique in the store.
     */
    synchronized Tenant tenantOfDetach(String id) {
        return tenants.values().stream().filter(t -> t.detaches.containsKey(id)).findFirst().orElse(null);
    }

    synchronized AuthShareSetting shareSetting(String id) {
        return shareSettings.get(id);
    }

    /**
     * Runs a call; an IllegalArgumentException it throws becomes a failed result with its message.
     */
    static <T> WeaResult<T> answer(Supplier<T> call) {
        try {
            return WeaResult.success(call.get());
        } catch (IllegalArgumentException e) {
            return WeaResult.fail(e.getMessage());
        }
    }

    static void require(boolean holds, String message) {
        if (!holds) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * The role whose id, roleCode or outKey (as the rule says) is value; fails when none is.
     */
    static AuthRole role(Tenant tenant, AuthRoleQueryRule rule, String value) {
        if (rule == AuthRoleQueryRule.ID) {
            try {
                value = String.valueOf(Long.parseLong(value.trim()));
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("role id is not a number: " + value);
            }
        }
        for (AuthRole role : tenant.roles.values()) {
            String key = rule == AuthRoleQueryRule.ID ? String.valueOf(role.getId())
                : rule == AuthRoleQueryRule.ROLE_CODE ? role.getRoleCode() : role.getOutKey();
            if (key != null && key.equals(value)) {
                return role;
            }
        }
        throw new IllegalArgumentException("no role with " + rule + " " + value);
    }

    AuthRole newRole(Tenant tenant, String roleName, String roleCode, Long creator) {
        AuthRole role = new AuthRole();
        role.setId(nextId());
        role.setTenantKey(tenant.key);
        role.setRoleName(roleName);
        role.setRoleCode(roleCode);
        role.setCreator(creator);
        role.setPermissionSetList(new ArrayList<>());
        tenant.roles.put(role.getId(), role);
        return role;
    }

    /**
     * The tenant's admin role, made when make is true and it is absent; else null when absent.
     */
    AuthRole adminRole(Tenant tenant, boolean make) {
        if (!tenant.roles.containsKey(tenant.adminRoleId) && make) {
            tenant.adminRoleId = newRole(tenant, "系统管理员", "sysadmin", 0L).getId();
        }
        return tenant.roles.get(tenant.adminRoleId);
    }

    AuthUserRole addUserMember(Tenant tenant, Long roleId, Long userId, Long creator) {
        AuthUserRole member = new AuthUserRole();
        member.setId(nextId());
        member.setTenantKey(tenant.key);
        member.setRoleId(roleId);
        member.setResourceType(RESOURCE);
        member.setUserId(userId);
        member.setCreator(creator);
        tenant.members.add(member);
        return member;
    }

    /**
     * Makes userId a user member of the role unless he already is one.
     */
    void ensureUserMember(Tenant tenant, Long roleId, Long userId, Long creator) {
        if (tenant.members.stream().noneMatch(m -> roleId.equals(m.getRoleId()) && isUserMember(m, userId))) {
            addUserMember(tenant, roleId, userId, creator);
        }
    }

    static boolean isUserMember(AuthUserRole member, Long userId) {
        return RESOURCE.equals(member.getResourceType()) && userId != null && userId.equals(member.getUserId());
    }

    /**
     * The user member rows of userId, in roles that still exist.
     */
    static List<AuthUserRole> memberRows(Tenant tenant, Long userId) {
        return tenant.members.stream().filter(m -> isUserMember(m, userId) && tenant.roles.containsKey(m.getRoleId()))
            .collect(Collectors.toList());
    }

    static List<AuthRole> rolesOf(Tenant tenant, Long userId) {
        return memberRows(tenant, userId).stream().map(m -> tenant.roles.get(m.getRoleId())).distinct()
            .collect(Collectors.toList());
    }

    static List<AuthUserRole> userMembers(Tenant tenant, Long roleId) {
        return tenant.members.stream().filter(m -> RESOURCE.equals(m.getResourceType()) && roleId.equals(m.getRoleId()))
            .collect(Collectors.toList());
    }

    static List<AuthPermissionSet> enabledSets(AuthRole role) {
        return role.getPermissionSetList().stream().filter(s -> "1".equals(s.getEnable())).collect(Collectors.toList());
    }

    static List<AuthRole> rolesHolding(Tenant tenant, AuthPermissionSet set) {
        return tenant.roles.values().stream().filter(r -> r.getPermissionSetList().contains(set))
            .collect(Collectors.toList());
    }

    /**
     * The user's member rows whose role holds set enabled.
     */
    static List<AuthUserRole> rowsHolding(Tenant tenant, Long userId, AuthPermissionSet set) {
        return memberRows(tenant, userId).stream().filter(m -> enabledSets(tenant.roles.get(m.getRoleId())).contains(set))
            .collect(Collectors.toList());
    }
}
