// Stand-in for the authority service's role provider, a server that can't be had here: answers
// RemoteAuthorityRoleService from an AuthorityStore.
package com.zalmevel.authority.stub;

import static com.zalmevel.authority.stub.AuthorityStore.answer;
import static com.zalmevel.authority.stub.AuthorityStore.require;

import com.zalmevel.authority.api.entity.AuthPermissionSet;
import com.zalmevel.authority.api.entity.AuthRole;
import com.zalmevel.authority.api.entity.AuthUserOrg;
import com.zalmevel.authority.api.entity.AuthUserRole;
import com.zalmevel.authority.api.enums.role.AuthRoleMemberLevel;
import com.zalmevel.authority.api.enums.role.AuthRoleQueryRule;
import com.zalmevel.authority.api.enums.role.AuthUserOrgType;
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
import com.zalmevel.authority.api.rest.RemoteAuthorityRoleService;
import com.zalmevel.common.base.entity.result.WeaResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class AuthorityRoleServiceStub implements RemoteAuthorityRoleService {

    private final AuthorityStore store;

    public AuthorityRoleServiceStub(AuthorityStore store) {
        this.store = store;
    }

    @Override
    public WeaResult<List<Long>> getRoleIdsByPermissionSet(AuthGetRoleIdsByPerReq req) {
        AuthPermissionSet set = new AuthPermissionSet(req.getMenuCode(), req.getPermissionSetCode());
        return WeaResult.success(AuthorityStore.rolesHolding(store.tenant(req.getTenantKey()), set).stream()
            .map(AuthRole::getId).collect(Collectors.toList()));
    }

    @Override
    public WeaResult removeUserAllRole(String tenantKey, Long userId) {
        AuthorityStore.Tenant tenant = store.write(tenantKey);
        int before = tenant.members.size();
        tenant.members.removeIf(m -> AuthorityStore.isUserMember(m, userId));
        return WeaResult.success(before - tenant.members.size());
    }

    @Override
    public WeaResult saveOrDelSysadmin(String tenantKey, Long trustedEmployeeId, String userIds) {
        return answer(() -> {
            Set<Long> ids = new LinkedHashSet<>();
            for (String id : StringUtils.split(StringUtils.defaultString(userIds), ',')) {
                require(StringUtils.isNumeric(id.trim()), "user id is not a number: " + id);
                ids.add(Long.valueOf(id.trim()));
            }
            AuthorityStore.Tenant tenant = store.write(tenantKey);
            Long adminId = store.adminRole(tenant, true).getId();
            tenant.members.removeAll(AuthorityStore.userMembers(tenant, adminId));
            ids.forEach(id -> store.addUserMember(tenant, adminId, id, trustedEmployeeId));
            return ids.size();
        });
    }

    @Override
    public WeaResult enableOrDisableModules(String tenantKey, List<String> modules, boolean active) {
        AuthorityStore.Tenant tenant = store.write(tenantKey);
        if (active) {
            tenant.modulesOff.removeAll(modules);
        } else {
            tenant.modulesOff.addAll(modules);
        }
        return WeaResult.success(new ArrayList<>(tenant.modulesOff));
    }

    @Override
    public WeaResult enableOrDisablePermissionSet(String tenantKey, List<AuthPermissionSet> permissionSetList,
        boolean active) {
        int changed = 0;
        for (AuthRole role : store.write(tenantKey).roles.values()) {
            for (AuthPermissionSet set : role.getPermissionSetList()) {
                if (permissionSetList.contains(set)) {
                    set.setEnable(active ? "1" : "0");
                    changed++;
                }
            }
        }
        return WeaResult.success(changed);
    }

    @Override
    public boolean saveOrDelRoleUser(String tenantKey, Long roleId, Long userId, boolean del) {
        AuthorityStore.Tenant tenant = store.write(tenantKey);
        if (!tenant.roles.containsKey(roleId)) {
            return false;
        }
        if (del) {
            return tenant.members.removeIf(m -> roleId.equals(m.getRoleId()) && AuthorityStore.isUserMember(m, userId));
        }
        store.ensureUserMember(tenant, roleId, userId, null);
        return true;
    }

    @Override
    public WeaResult<Long> createRole(AuthRoleReq req) {
        AuthRole role = store.newRole(store.write(req.getTenantKey()), req.getRoleName(), req.getRoleCode(),
            req.getOperator());
        role.setOutKey(req.getOutKey());
        role.setRemark(req.getRemark());
        return WeaResult.success(role.getId());
    }

    @Override
    public WeaResult<Long> updateRole(AuthRoleReq req) {
        return answer(() -> update(role(req), req.getRoleName(), req.getRoleCode(), req.getOutKey(), req.getRemark()));
    }

    @Override
    public WeaResult<Boolean> deleteRole(AuthRoleReq req) {
        return answer(() -> delete(store.tenant(req.getTenantKey()), role(req)));
    }

    private AuthRole role(AuthRoleReq req) {
        String value = req.getRule() == AuthRoleQueryRule.ID ? String.valueOf(req.getId())
            : req.getRule() == AuthRoleQueryRule.ROLE_CODE ? req.getRoleCode() : req.getOutKey();
        return AuthorityStore.role(store.write(req.getTenantKey()), req.getRule(), value);
    }

    private static Long update(AuthRole role, String roleName, String roleCode, String outKey, String remark) {
        if (roleName != null) {
            role.setRoleName(roleName);
        }
        if (roleCode != null) {
            role.setRoleCode(roleCode);
        }
        if (outKey != null) {
            role.setOutKey(outKey);
        }
        if (remark != null) {
            role.setRemark(remark);
        }
        return role.getId();
    }

    private static boolean delete(AuthorityStore.Tenant tenant, AuthRole role) {
        tenant.roles.remove(role.getId());
        tenant.members.removeIf(m -> role.getId().equals(m.getRoleId()));
        return true;
    }

    @Override
    public WeaResult<Long> saveUserRole(AuthUserRoleReq req) {
        return answer(() -> {
            AuthorityStore.Tenant tenant = store.write(req.getTenantKey());
            AuthRole role = role(tenant, req);
            AuthUserRole member = store.addUserMember(tenant, role.getId(), req.getUserId(), req.getOperator());
            member.setResourceType(req.getResourceType());
            member.setMemberLevel(req.getMemberLevel());
            member.setSecLevelFrom(req.getSecLevelFrom());
            member.setSecLevelTo(req.getSecLevelTo());
            member.setIncludeFlag(Boolean.TRUE.equals(req.getIncludeFlag()));
            member.setPostFlag(Boolean.TRUE.equals(req.getPostFlag()));
            if (req.getPositionLevel() != null) {
                member.setPositionLevel(req.getPositionLevel());
            }
            if (req.getPositionOrgIdList() != null) {
                member.setPositionOrg(StringUtils.join(req.getPositionOrgIdList(), ','));
            }
            return member.getId();
        });
    }

    @Override
    public WeaResult<Boolean> deleteUserRole(AuthUserRoleReq req) {
        return answer(() -> {
            AuthorityStore.Tenant tenant = store.write(req.getTenantKey());
            AuthUserRoleDelRule rule = req.getDelRule();
            require(rule != AuthUserRoleDelRule.OUT_KEY, "the request carries no member out keys");
            if (rule == AuthUserRoleDelRule.ID) {
                List<Long> ids = req.getIds() == null ? Collections.<Long>emptyList() : req.getIds();
                return tenant.members.removeIf(m -> ids.contains(m.getId()));
            }
            Long roleId = role(tenant, req).getId();
            return tenant.members.removeIf(m -> roleId.equals(m.getRoleId()) && (rule == AuthUserRoleDelRule.USER
                ? req.getUserId() != null && req.getUserId().equals(m.getUserId())
                : StringUtils.equals(req.getResourceType(), m.getResourceType())));
        });
    }

    private static AuthRole role(AuthorityStore.Tenant tenant, AuthUserRoleReq req) {
        require(req.getRule() != AuthRoleQueryRule.OUT_KEY, "AuthUserRoleReq carries no role out key");
        return AuthorityStore.role(tenant, req.getRule(),
            req.getRule() == AuthRoleQueryRule.ID ? String.valueOf(req.getRoleId()) : req.getRoleCode());
    }

    @Override
    public WeaResult<Boolean> givePermissionSetList(AuthRoleGivePermissionListReq req) {
        return answer(() -> {
            AuthRole role = store.write(req.getTenantKey()).roles.get(req.getRoleId());
            require(role != null, "no role with id " + req.getRoleId());
            for (AuthPermissionSetCommonReq item : req.getPermissionSetList()) {
                AuthPermissionSet set = new AuthPermissionSet(item.getMenuCode(), item.getPermissionSetCode());
                if (!role.getPermissionSetList().contains(set)) {
                    set.setEnable("1");
                    set.setCreator(req.getOperatorId());
                    role.getPermissionSetList().add(set);
                }
            }
            return true;
        });
    }

    @Override
    public WeaResult<List<BatchAuthRoleRes>> batchCreateRole(BatchAuthRoleReq req) {
        return roleBatch(req, (tenant, d) -> {
            AuthRole role = store.newRole(tenant, d.getRoleName(), d.getRoleCode(), req.getOperator());
            return update(role, null, null, d.getOutKey(), d.getRemark());
        });
    }

    @Override
    public WeaResult<List<BatchAuthRoleRes>> batchUpdateRole(BatchAuthRoleReq req) {
        return roleBatch(req, (tenant, d) -> update(AuthorityStore.role(tenant, req.getRoleQueryRule(), d.getRole()),
            d.getRoleName(), d.getRoleCode(), d.getOutKey(), d.getRemark()));
    }

    @Override
    public WeaResult<List<BatchAuthRoleRes>> batchDeleteRole(BatchAuthRoleReq req) {
        return roleBatch(req, (tenant, d) -> {
            AuthRole role = AuthorityStore.role(tenant, req.getRoleQueryRule(), d.getRole());
            delete(tenant, role);
            return role.getId();
        });
    }

    private WeaResult<List<BatchAuthRoleRes>> roleBatch(BatchAuthRoleReq req,
        BiFunction<AuthorityStore.Tenant, BatchAuthRoleDetail, Long> each) {
        AuthorityStore.Tenant tenant = store.write(req.getTenantKey());
        List<BatchAuthRoleRes> results = new ArrayList<>();
        for (BatchAuthRoleDetail detail : req.getData()) {
            BatchAuthRoleRes res = new BatchAuthRoleRes().setRequestId(detail.getRequestId());
            try {
                res.setId(each.apply(tenant, detail)).setSuccess(true);
            } catch (IllegalArgumentException e) {
                res.setMessage(e.getMessage());
            }
            results.add(res);
        }
        return WeaResult.success(results);
    }

    @Override
    public WeaResult<List<BatchAuthUserRoleRes>> batchCreateUserRole(BatchAuthUserRoleReq req) {
        return memberBatch(req, (tenant, d) -> {
            AuthRole role = AuthorityStore.role(tenant, req.getRoleQueryRule(), d.getRole());
            Long orgId = d.getUserOrg() == null ? null : convert(req.getConversionRule(), d.getUserOrg());
            AuthUserRole member = store.addUserMember(tenant, role.getId(), convert(req.getConversionRule(), d.getUser()),
                req.getOperator());
            if (d.getId() != null) {
                member.setId(d.getId());
            }
            member.setResourceType(d.getResourceType() == null ? null : d.getResourceType().name());
            member.setMemberLevel(AuthRoleMemberLevel.HEADQUARTERS.getCode());
            member.setSecLevelFrom(0);
            member.setSecLevelTo(255);
            member.setPositionLevel(1);
            if (d.getUserOrgType() == null) {
                d.setUserOrgType(AuthUserOrgType.ALL_SCOPE);
            }
            set(member, d, orgId);
            return Collections.singletonList(member);
        });
    }

    @Override
    public WeaResult<List<BatchAuthUserRoleRes>> batchUpdateUserRole(BatchAuthUserRoleReq req) {
        return memberBatch(req, (tenant, d) -> {
            List<AuthUserRole> members = members(tenant, req, d);
            Long orgId = d.getUserOrg() == null ? null : convert(req.getConversionRule(), d.getUserOrg());
            members.forEach(m -> set(m, d, orgId));
            return members;
        });
    }

    @Override
    public WeaResult<List<BatchAuthUserRoleRes>> batchDeleteUserRole(BatchAuthUserRoleReq req) {
        return memberBatch(req, (tenant, d) -> {
            List<AuthUserRole> members = members(tenant, req, d);
            tenant.members.removeAll(members);
            return members;
        });
    }

    /**
     * The members a detail names under the request's userRoleQueryRule; none found fails.
     */
    private static List<AuthUserRole> members(AuthorityStore.Tenant tenant, BatchAuthUserRoleReq req,
        BatchAuthUserRoleDetail d) {
        AuthUserRoleQueryRule rule = req.getUserRoleQueryRule();
        Predicate<AuthUserRole> match;
        if (rule == AuthUserRoleQueryRule.ID) {
            Long id = convert(ConversionRule.ID, d.getUserRole());
            match = m -> id.equals(m.getId());
        } else if (rule == AuthUserRoleQueryRule.OUT_KEY) {
            match = m -> d.getUserRole() != null && d.getUserRole().equals(m.getOutKey());
        } else {
            Long roleId = AuthorityStore.role(tenant, req.getRoleQueryRule(), d.getRole()).getId();
            String type = d.getResourceType() == null ? null : d.getResourceType().name();
            Long user = rule == AuthUserRoleQueryRule.USER ? convert(req.getConversionRule(), d.getUser()) : null;
            match = m -> roleId.equals(m.getRoleId()) && (rule == AuthUserRoleQueryRule.USER
                ? user.equals(m.getUserId()) && (type == null || type.equals(m.getResourceType()))
                : StringUtils.equals(type, m.getResourceType()));
        }
        List<AuthUserRole> found = tenant.members.stream().filter(match).collect(Collectors.toList());
        require(!found.isEmpty(), "no member found by " + rule);
        return found;
    }

    /**
     * Sets the detail's non-null values on a member, its userOrg as orgId, converted beforehand.
     */
    private static void set(AuthUserRole member, BatchAuthUserRoleDetail d, Long orgId) {
        if (d.getMemberLevel() != null) {
            member.setMemberLevel(d.getMemberLevel().getCode());
        }
        if (d.getSecLevelFrom() != null) {
            member.setSecLevelFrom(d.getSecLevelFrom());
        }
        if (d.getSecLevelTo() != null) {
            member.setSecLevelTo(d.getSecLevelTo());
        }
        if (d.getIncludeFlag() != null) {
            member.setIncludeFlag(d.getIncludeFlag());
        }
        if (d.getPostFlag() != null) {
            member.setPostFlag(d.getPostFlag());
        }
        if (d.getPositionLevel() != null) {
            member.setPositionLevel(d.getPositionLevel());
        }
        if (d.getPositionOrgList() != null) {
            member.setPositionOrg(StringUtils.join(d.getPositionOrgList(), ','));
        }
        if (d.getOutKey() != null) {
            member.setOutKey(d.getOutKey());
        }
        if (d.getUserOrgType() != null) {
            AuthUserOrg org = new AuthUserOrg();
            org.setOrgType(d.getUserOrgType().name());
            org.setOrgId(orgId);
            org.setIncludeFlag(Boolean.TRUE.equals(d.getUserOrgIncludeFlag()));
            member.setUserOrgList(new ArrayList<>(Collections.singletonList(org)));
        }
    }

    /**
     * An object's id from its unique value; only ID can be converted without the organisation
     * directory.
     */
    private static Long convert(ConversionRule rule, String value) {
        require(rule == ConversionRule.ID, rule + " needs the organisation directory, which this stand-in has not");
        require(StringUtils.isNumeric(StringUtils.trimToEmpty(value)), "not an id: " + value);
        return Long.valueOf(value.trim());
    }

    private WeaResult<List<BatchAuthUserRoleRes>> memberBatch(BatchAuthUserRoleReq req,
        BiFunction<AuthorityStore.Tenant, BatchAuthUserRoleDetail, List<AuthUserRole>> each) {
        AuthorityStore.Tenant tenant = store.write(req.getTenantKey());
        List<BatchAuthUserRoleRes> results = new ArrayList<>();
        for (BatchAuthUserRoleDetail detail : req.getData()) {
            BatchAuthUserRoleRes res = new BatchAuthUserRoleRes().setRequestId(detail.getRequestId());
            try {
                res.setId(each.apply(tenant, detail).get(0).getId()).setSuccess(true);
            } catch (IllegalArgumentException e) {
                res.setMessage(e.getMessage());
            }
            results.add(res);
        }
        return WeaResult.success(results);
    }

    @Override
    public AuthRole getAdminRole(String tenantKey) {
        return store.adminRole(store.tenant(tenantKey), false);
    }

    @Override
    public List<AuthRole> getRoleByEmployeeId(String tenantKey, Long employeeId) {
        return AuthorityStore.rolesOf(store.tenant(tenantKey), employeeId);
    }

    @Override
    public List<AuthRole> getRoleSimpleByEmpId(String tenantKey, Long employeeId) {
        List<AuthRole> roles = new ArrayList<>();
        for (AuthUserRole member : AuthorityStore.memberRows(store.tenant(tenantKey), employeeId)) {
            if (roles.stream().anyMatch(r -> member.getRoleId().equals(r.getId()))) {
                continue;
            }
            AuthRole role = new AuthRole();
            role.setId(member.getRoleId());
            String level = member.getMemberLevel();
            role.setCurrentMemberLevel(StringUtils.isNumeric(level) ? Integer.valueOf(level) : null);
            roles.add(role);
        }
        return roles;
    }
}
