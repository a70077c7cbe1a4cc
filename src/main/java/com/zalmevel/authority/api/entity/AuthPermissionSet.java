/*
 * Describes one permission set, a node that ties a menu code to a permission-set code and can hold
 * child permission sets, the interface permissions attached to it, and the ids of the roles it
 * belongs to. Equals and hashCode look only at the pair menuCode and permissionSetCode. Instances
 * with different ids, names or flags therefore still count as the same entry in a HashSet or as a
 * HashMap key. The two-argument constructor fills exactly that pair, so it is the quick way to
 * build a lookup key. Everything else is plain getters and setters.
 */
package com.zalmevel.authority.api.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

@ApiModel("权限集表")
public class AuthPermissionSet implements Serializable {

    /**
     * Fixed serialization version; while it is kept, Java serialization accepts compatible field
     * changes instead of computing a new default version from the class shape.
     */
    private static final long serialVersionUID = -1925210580744081580L;

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("菜单编码")
    private String menuCode;

    @ApiModelProperty("权限项编码")
    private String permissionSetCode;

    @ApiModelProperty("上级权限项编码")
    private String parentCode;

    /**
     * Primitive int, so an unset display level reads as 0 rather than null; the same holds for
     * showorder below.
     */
    @ApiModelProperty("展示层级")
    private int showLevel;

    @ApiModelProperty("权限集名称")
    private String permissionSetName;

    @ApiModelProperty("类型")
    private String permissionSetType;

    @ApiModelProperty("分权级别")
    private Integer detachLevel;

    @ApiModelProperty("是否启用")
    private String enable;

    @ApiModelProperty("是否删除")
    private Integer deleteType;

    @ApiModelProperty("显示顺序")
    private int showorder;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("创建人id")
    private Long creator;

    @ApiModelProperty("更新时间")
    private Date updateTime;

    @ApiModelProperty("查询默认权限项标识")
    private String queryFlag;

    @ApiModelProperty("菜单路由")
    private String menuRoute;

    /**
     * 是否存在
     */
    @ApiModelProperty("是否存在")
    private Integer existFlag;

    /**
     * 子权限项列表
     */
    @ApiModelProperty("子权限项列表")
    private List<AuthPermissionSet> permissionSetChildren;

    @ApiModelProperty("接口权限列表")
    private List<AuthPermission> authPermissionList;

    /**
     * Returns the stored list itself, null until setAuthPermissionList runs, so adding to the
     * returned list changes this object.
     */
    public List<AuthPermission> getAuthPermissionList() {
        return authPermissionList;
    }

    public AuthPermissionSet() {}

    /**
     * Sets only the two fields that equals and hashCode compare, so the result matches any fully
     * loaded instance with the same menu and permission-set codes, e.g. in a contains check on a
     * set.
     */
    public AuthPermissionSet(String menuCode, String permissionSetCode) {
        this.menuCode = menuCode;
        this.permissionSetCode = permissionSetCode;
    }

    /**
     * Starts as an empty HashSet, so getByRoleSet returns a set callers can add role ids to, until
     * a setter replaces it, possibly with null.
     */
    @ApiModelProperty("所属角色")
    private Set<Long> byRoleSet = new HashSet<>();

    public Set<Long> getByRoleSet() {
        return byRoleSet;
    }

    public void setByRoleSet(Set<Long> byRoleSet) {
        this.byRoleSet = byRoleSet;
    }

    public String getQueryFlag() {
        return queryFlag;
    }

    public void setQueryFlag(String queryFlag) {
        this.queryFlag = queryFlag;
    }

    /**
     * Returns the child list as stored, null unless set, letting permission sets nest into a tree
     * of any depth.
     */
    public List<AuthPermissionSet> getPermissionSetChildren() {
        return permissionSetChildren;
    }

    public void setPermissionSetChildren(List<AuthPermissionSet> permissionSetChildren) {
        this.permissionSetChildren = permissionSetChildren;
    }

    public void setAuthPermissionList(List<AuthPermission> authPermissionList) {
        this.authPermissionList = authPermissionList;
    }

    public int getShoworder() {
        return showorder;
    }

    public void setShoworder(int showorder) {
        this.showorder = showorder;
    }

    public Integer getExistFlag() {
        return existFlag;
    }

    public void setExistFlag(Integer existFlag) {
        this.existFlag = existFlag;
    }

    public String getMenuRoute() {
        return menuRoute;
    }

    public void setMenuRoute(String menuRoute) {
        this.menuRoute = menuRoute;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getPermissionSetCode() {
        return permissionSetCode;
    }

    public void setPermissionSetCode(String permissionSetCode) {
        this.permissionSetCode = permissionSetCode;
    }

    public String getPermissionSetName() {
        return permissionSetName;
    }

    public void setPermissionSetName(String permissionSetName) {
        this.permissionSetName = permissionSetName;
    }

    public String getPermissionSetType() {
        return permissionSetType;
    }

    public void setPermissionSetType(String permissionSetType) {
        this.permissionSetType = permissionSetType;
    }

    public Integer getDetachLevel() {
        return detachLevel;
    }

    public void setDetachLevel(Integer detachLevel) {
        this.detachLevel = detachLevel;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public Integer getDeleteType() {
        return deleteType;
    }

    public void setDeleteType(Integer deleteType) {
        this.deleteType = deleteType;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public int getShowLevel() {
        return showLevel;
    }

    public void setShowLevel(int showLevel) {
        this.showLevel = showLevel;
    }

    @Override
    public boolean equals(Object o) {
        // Only the menu and permission-set codes are compared, and StringUtils.equals treats two
        // nulls as equal, so two instances with both codes null are equal; null and any other type
        // yield false.
        if (o instanceof AuthPermissionSet) {
            AuthPermissionSet authPermissionSet = (AuthPermissionSet)o;
            return StringUtils.equals(authPermissionSet.getMenuCode(), this.menuCode) && StringUtils
                .equals(authPermissionSet.getPermissionSetCode(), this.permissionSetCode);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each code becomes the empty string when null, and the two String hashes are multiplied,
        // so equal objects, which share both codes, get the same product. A null or empty code
        // hashes to 0, which makes the whole result 0 whatever the other code is.
        return Optional.ofNullable(this.menuCode).orElse("").hashCode() * Optional
            .ofNullable(this.permissionSetCode).orElse("").hashCode();

    }
}
