// Stand-in for the authority service's app detach provider, a server that can't be had here:
// answers RemoteAppDetachService from an AuthorityStore.
package com.zalmevel.authority.stub;

import static com.zalmevel.authority.stub.AuthorityStore.answer;
import static com.zalmevel.authority.stub.AuthorityStore.require;

import com.zalmevel.authority.api.entity.AuthAppDetachDetail;
import com.zalmevel.authority.api.entity.UserAppDetachShare;
import com.zalmevel.authority.api.entity.appdetach.AuthAppDetachItem;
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
import com.zalmevel.authority.api.rest.RemoteAppDetachService;
import com.zalmevel.common.base.entity.result.WeaResult;
import com.zalmevel.common.mybatis.permission.model.PermissionShareBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class AppDetachServiceStub implements RemoteAppDetachService {

    private final AuthorityStore store;

    public AppDetachServiceStub(AuthorityStore store) {
        this.store = store;
    }

    @Override
    public WeaResult<AuthAppDetachResponse> query(AuthAppDetachQueryRequest query) {
        return answer(() -> {
            AuthAppDetachSaveRequest found = store.tenant(query.getTenantKey()).appDetaches.values().stream()
                .filter(a -> query.getId() != null ? query.getId().equals(a.getId())
                    : query.getOutKey() != null && query.getOutKey().equals(a.getOutKey()))
                .findFirst().orElse(null);
            require(found != null, "no app detach with id " + query.getId() + " or outKey " + query.getOutKey());
            return response(found);
        });
    }

    @Override
    public WeaResult<AuthAppDetachResponse> save(AuthAppDetachSaveRequest save) {
        return answer(() -> {
            AuthorityStore.Tenant tenant = store.write(save.getTenantKey());
            if (save.getId() == null) {
                save.setId(store.nextId());
            } else {
                require(tenant.appDetaches.containsKey(save.getId()), "no app detach with id " + save.getId());
                if (save.getOutKey() == null) {
                    save.setOutKey(tenant.appDetaches.get(save.getId()).getOutKey());
                }
            }
            tenant.appDetaches.put(save.getId(), save);
            return response(save);
        });
    }

    private static AuthAppDetachResponse response(AuthAppDetachSaveRequest saved) {
        AuthAppDetachResponse response = new AuthAppDetachResponse();
        response.setId(saved.getId());
        response.setTenantKey(saved.getTenantKey());
        response.setAppDetachName(saved.getAppDetachName());
        response.setAppDetachDesc(saved.getAppDetachDesc());
        return response;
    }

    @Override
    public WeaResult<Void> saveDetailList(List<AuthAppDetachDetailSaveRequest> saveList) {
        return answer(() -> {
            for (AuthAppDetachDetailSaveRequest save : saveList) {
                require(store.tenant(save.getTenantKey()).appDetaches.containsKey(save.getAppDetachId()),
                    "no app detach with id " + save.getAppDetachId());
            }
            for (AuthAppDetachDetailSaveRequest save : saveList) {
                AuthAppDetachDetail detail = new AuthAppDetachDetail();
                detail.setId(store.nextId());
                detail.setAppDetachId(save.getAppDetachId());
                detail.setTenantKey(save.getTenantKey());
                detail.setType(name(save.getType()));
                detail.setScopeOption(name(save.getScopeOption()));
                detail.setObjectType(name(save.getObjectType()));
                detail.setObjectValue(save.getObjectValue());
                detail.setMinSecurityLevel(save.getMinSecurityLevel());
                detail.setMaxSecurityLevel(save.getMaxSecurityLevel());
                if (save.getDepartmentAttr() != null) {
                    detail.setSubordinateFlag(save.getDepartmentAttr().getSubordinateFlag());
                    detail.setPostFlag(save.getDepartmentAttr().getPostFlag());
                }
                store.write(save.getTenantKey()).details.add(detail);
            }
            return null;
        });
    }

    private static String name(Enum<?> value) {
        return value == null ? null : value.name();
    }

    @Override
    public WeaResult<UserAppDetachShare> getUserAppDetachShare(String tenantKey, Long userId) {
        AuthorityStore.Tenant tenant = store.tenant(tenantKey);
        List<Long> covering = covering(tenant, userId);
        UserAppDetachShare share = new UserAppDetachShare();
        share.setAppDetachBy(new HashSet<>(covering));
        share.setViewScopeOption(details(tenant, covering, AuthAppDetachDetailType.SCOPE_OPTION));
        share.setViewScope(beans(share.getViewScopeOption()));
        share.setExcludeScope(beans(details(tenant, covering, AuthAppDetachDetailType.EXCLUDE_SCOPE)));
        return WeaResult.success(share);
    }

    private static List<PermissionShareBean> beans(List<AuthAppDetachDetail> details) {
        return details.stream().map(d -> new PermissionShareBean(d.getObjectType(), d.getObjectValue()))
            .collect(Collectors.toList());
    }

    @Override
    public WeaResult<AuthAppDetachUserItemInfo> getUserItemInfo(String tenantKey, Long userId) {
        AuthorityStore.Tenant tenant = store.tenant(tenantKey);
        AuthAppDetachUserItemInfo info = new AuthAppDetachUserItemInfo();
        info.setAppDetachBy(covering(tenant, userId));
        info.setViewItemList(items(details(tenant, info.getAppDetachBy(), AuthAppDetachDetailType.SCOPE_OPTION)));
        info.setExcludeItemList(items(details(tenant, info.getAppDetachBy(), AuthAppDetachDetailType.EXCLUDE_SCOPE)));
        return WeaResult.success(info);
    }

    private static List<AuthAppDetachItem> items(List<AuthAppDetachDetail> details) {
        return details.stream().map(d -> {
            AuthAppDetachItem item = new AuthAppDetachItem();
            item.setAppDetachId(d.getAppDetachId());
            item.setScopeOption(d.getScopeOption());
            item.setObjectType(d.getObjectType());
            item.setObjectValue(d.getObjectValue());
            item.setMinSecurityLevel(d.getMinSecurityLevel());
            item.setMaxSecurityLevel(d.getMaxSecurityLevel());
            AuthAppDetachItem.DepartmentAttr departmentAttr = new AuthAppDetachItem.DepartmentAttr();
            departmentAttr.setSubordinateFlag(Boolean.TRUE.equals(d.getSubordinateFlag()));
            departmentAttr.setPostFlag(Boolean.TRUE.equals(d.getPostFlag()));
            item.setDepartmentAttr(departmentAttr);
            return item;
        }).collect(Collectors.toList());
    }

    @Override
    public WeaResult<Boolean> isView(AuthAppDetachViewRequest request) {
        AuthorityStore.Tenant tenant = store.tenant(request.getTenantKey());
        List<Long> covering = covering(tenant, request.getEmployeeId());
        Long target = request.getTargetEmpId() != null ? request.getTargetEmpId() : request.getEmployeeId();
        boolean visible = details(tenant, covering, AuthAppDetachDetailType.SCOPE_OPTION).stream()
            .anyMatch(d -> AuthAppDetachScopeOption.ALL_SCOPE.name().equals(d.getScopeOption()) || names(null, d, target));
        return WeaResult.success(visible && details(tenant, covering, AuthAppDetachDetailType.EXCLUDE_SCOPE).stream()
            .noneMatch(d -> names(null, d, target)));
    }

    @Override
    public WeaResult<Void> delete(AuthAppDetachDeleteRequest request) {
        List<Long> ids = request.getAppDetachIds() == null ? Collections.<Long>emptyList() : request.getAppDetachIds();
        List<String> outKeys = request.getOutKeys() == null ? Collections.<String>emptyList() : request.getOutKeys();
        AuthorityStore.Tenant tenant = store.write(request.getTenantKey());
        tenant.appDetaches.values().removeIf(a -> ids.contains(a.getId()) || outKeys.contains(a.getOutKey()));
        tenant.details.removeIf(d -> !tenant.appDetaches.containsKey(d.getAppDetachId()));
        return WeaResult.success(null);
    }

    @Override
    public WeaResult<Boolean> checkFunctionDisable(String tenantKey, String functionCode) {
        return WeaResult.success(store.tenant(tenantKey).modulesOff.contains(functionCode));
    }

    /**
     * The ids of the app detaches that an OBJECT detail names the employee in and no EXCLUDE_OBJECT
     * detail does.
     */
    private static List<Long> covering(AuthorityStore.Tenant tenant, Long employeeId) {
        return tenant.appDetaches.keySet().stream().filter(id -> {
            List<Long> one = Collections.singletonList(id);
            return details(tenant, one, AuthAppDetachDetailType.OBJECT).stream().anyMatch(d -> names(tenant, d, employeeId))
                && details(tenant, one, AuthAppDetachDetailType.EXCLUDE_OBJECT).stream().noneMatch(d -> names(tenant, d, employeeId));
        }).collect(Collectors.toList());
    }

    private static List<AuthAppDetachDetail> details(AuthorityStore.Tenant tenant, List<Long> appDetachIds,
        AuthAppDetachDetailType type) {
        return tenant.details.stream().filter(d -> type.name().equals(d.getType()) && appDetachIds.contains(d.getAppDetachId()))
            .collect(Collectors.toList());
    }

    /**
     * Whether a detail's object is the employee himself, all, or, given the tenant whose roles
     * count, a role he is a user member of.
     */
    private static boolean names(AuthorityStore.Tenant tenant, AuthAppDetachDetail detail, Long employeeId) {
        String type = detail.getObjectType();
        return AuthAppDetachObjectType.all.name().equals(type)
            || AuthAppDetachObjectType.user.name().equals(type) && Objects.equals(employeeId, detail.getObjectValue())
            || tenant != null && AuthAppDetachObjectType.role.name().equals(type) && AuthorityStore.memberRows(tenant, employeeId).stream()
                .anyMatch(m -> m.getRoleId().equals(detail.getObjectValue()));
    }
}
