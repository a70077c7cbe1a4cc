/*
 * Holds the sharing scope of one application delegation: the objects in view, the view-range
 * options, the objects excluded from view, and the ids the delegation comes from. Each collection
 * starts empty, so a new instance never returns null from its getters. A setter can still store
 * null. Getters return the live collections, so callers edit them in place.
 */
package com.zalmevel.authority.api.entity;

import com.zalmevel.common.mybatis.permission.model.PermissionShareBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@ApiModel(value="应用分权共享信息")
public class UserAppDetachShare implements Serializable {

    /**
     * Fixed value; changing it stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = -5053749734230246178L;

    /**
     * Starts as an empty list, so callers can add without a null check unless a setter replaced it
     * with null.
     */
    @ApiModelProperty("对象列表")
    private List<PermissionShareBean> viewScope = new ArrayList<>();

    @ApiModelProperty("查看范围列表")
    private List<AuthAppDetachDetail> viewScopeOption = new ArrayList<>();

    /**
     * Entries here are meant to be taken out of viewScope, but nothing in this class applies that
     * removal.
     */
    @ApiModelProperty("查看范围中排除列表")
    private List<PermissionShareBean> excludeScope = new ArrayList<>();

    /**
     * A HashSet, so a duplicate id is stored once and the iteration order is not fixed.
     */
    private Set<Long> appDetachBy = new HashSet<>();

    public List<AuthAppDetachDetail> getViewScopeOption() {
        return viewScopeOption;
    }

    public void setViewScopeOption(List<AuthAppDetachDetail> viewScopeOption) {
        this.viewScopeOption = viewScopeOption;
    }

    public List<PermissionShareBean> getViewScope() {
        return viewScope;
    }

    public void setViewScope(List<PermissionShareBean> viewScope) {
        this.viewScope = viewScope;
    }

    public List<PermissionShareBean> getExcludeScope() {
        return excludeScope;
    }

    public void setExcludeScope(List<PermissionShareBean> excludeScope) {
        this.excludeScope = excludeScope;
    }

    public Set<Long> getAppDetachBy() {
        return appDetachBy;
    }

    public void setAppDetachBy(Set<Long> appDetachBy) {
        this.appDetachBy = appDetachBy;
    }
}
