/*
 * Carries a role: its name and code, owning department, tenant key, audit times and stored counts,
 * along with optional lists of permission sets, interface permissions, member links and child
 * roles, so a role can be returned as a tree. Jackson's ToStringSerializer writes the id to JSON
 * as a string, while parentId is already a String in Java. The class overrides neither equals nor
 * hashCode, so two instances with the same id stay distinct in sets and maps unless callers
 * compare ids themselves.
 */
package com.zalmevel.authority.api.entity;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 角色表
 */
@ApiModel(value = "角色表")
public class AuthRole implements Serializable {
    /**
     * Fixed serialization version; while it is kept, Java serialization accepts compatible field
     * additions instead of deriving a new default version from the class shape.
     */
    private static final long serialVersionUID = 7367246901893428481L;
    /**
     * id
     */
    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty("id")
    private Long id;

    /**
     * 角色名称
     */
    @ApiModelProperty("角色名称")
    private String roleName;

    /**
     * 角色编码
     */
    @ApiModelProperty("角色编号")
    private String roleCode;

    /**
     * 上级ID
     */
    @ApiModelProperty("上级id")
    private String parentId;

    /**
     * 所属部门
     */
    @ApiModelProperty("所属部门")
    private Long departmentId;

    /**
     * 部门名称
     */
    @ApiModelProperty("部门名称")
    private String departmentName;

    /**
     * 角色类型
     */
    @ApiModelProperty("角色类型")
    private Integer type;

    /**
     * 是否默认
     */
    @ApiModelProperty("是否默认")
    private String isDefault;

    /**
     * 相关文档id
     */
    @ApiModelProperty("相关文档id")
    private Long docId;

    /**
     * 拼音
     */
    @ApiModelProperty("拼音")
    private String ecologyPinyinSearch;

    /**
     * 租户KEY
     */
    @ApiModelProperty("租户KEY")
    private String tenantKey;

    /**
     * 是否删除
     */
    @ApiModelProperty("是否删除")
    private Integer deleteType;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private Date createTime;

    /**
     * 创建人id
     */
    @ApiModelProperty("创建人id")
    private Long creator;

    /**
     * 说明
     */
    @ApiModelProperty("说明")
    private String remark;

    /**
     * 第三方外键
     */
    @ApiModelProperty("第三方外键")
    private String outKey;

    /**
     * 更新时间
     */
    @ApiModelProperty("更新时间")
    private Date updateTime;

    /**
     * 权限项数量
     */
    @ApiModelProperty("权限项数量")
    private Integer permissionSetNum;

    /**
     * 成员数量
     */
    @ApiModelProperty("成员数量")
    private Integer userNum;

    /**
     * 来源id
     */
    @ApiModelProperty("来源id")
    private Long sourceId;

    /**
     * 当前人员级别
     */
    @ApiModelProperty("当前人员级别")
    private Integer currentMemberLevel;

    /**
     * 成员级别列表
     */
    @ApiModelProperty("成员级别列表")
    private Set<Integer> memberLevelList;

    /**
     * 权限项列表
     */
    @ApiModelProperty("权限项列表")
    private List<AuthPermissionSet> permissionSetList;

    /**
     * 接口权限列表
     */
    @ApiModelProperty("接口权限列表")
    private List<AuthPermission> authPermissionList;

    /**
     * 角色成员列表
     */
    @ApiModelProperty("角色成员列表")
    private List<AuthUserRole> userRoleList;

    /**
     * 子角色列表
     */
    @ApiModelProperty("子角色列表")
    private List<AuthRole> children;

    /**
     * Returns the stored list itself, null until setAuthPermissionList runs; nothing here derives
     * it from permissionSetList.
     */
    public List<AuthPermission> getAuthPermissionList() {
        return authPermissionList;
    }

    /**
     * Open-ended extra values keyed by name, starting as an empty HashMap so getCustomParameters
     * does not return null unless setCustomParameters is given null.
     */
    private Map<String, Object> customParameters = new HashMap<>();

    /**
     * Hands back the live map, so putting entries through the returned reference changes this role
     * directly.
     */
    public Map<String, Object> getCustomParameters() {
        return customParameters;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setCustomParameters(Map<String, Object> customParameters) {
        this.customParameters = customParameters;
    }

    public void setAuthPermissionList(List<AuthPermission> authPermissionList) {
        this.authPermissionList = authPermissionList;
    }

    /**
     * Child roles of the same type, null unless set, so a role tree can nest to any depth; nothing
     * here checks that a child's parentId matches this id.
     */
    public List<AuthRole> getChildren() {
        return children;
    }

    public void setChildren(List<AuthRole> children) {
        this.children = children;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public List<AuthPermissionSet> getPermissionSetList() {
        return permissionSetList;
    }

    /**
     * A stored count only: setPermissionSetList does not update it, so it can disagree with the
     * size of permissionSetList, and it is null until set.
     */
    public Integer getPermissionSetNum() {
        return permissionSetNum;
    }

    public void setPermissionSetNum(Integer permissionSetNum) {
        this.permissionSetNum = permissionSetNum;
    }

    /**
     * Like permissionSetNum, a stored member count that is independent of userRoleList and null
     * until set.
     */
    public Integer getUserNum() {
        return userNum;
    }

    public void setUserNum(Integer userNum) {
        this.userNum = userNum;
    }

    public void setPermissionSetList(List<AuthPermissionSet> permissionSetList) {
        this.permissionSetList = permissionSetList;
    }

    public List<AuthUserRole> getUserRoleList() {
        return userRoleList;
    }

    public void setUserRoleList(List<AuthUserRole> userRoleList) {
        this.userRoleList = userRoleList;
    }

    /**
     * Returns the numeric id; only the JSON output turns it into a string, and Java callers see a
     * Long.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    /**
     * Boxed role type, null until set; comparing two Integer values with == compares references
     * outside the small cached range, so use equals or intValue.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public String getEcologyPinyinSearch() {
        return ecologyPinyinSearch;
    }

    public void setEcologyPinyinSearch(String ecologyPinyinSearch) {
        this.ecologyPinyinSearch = ecologyPinyinSearch;
    }

    public String getTenantKey() {
        return tenantKey;
    }

    public void setTenantKey(String tenantKey) {
        this.tenantKey = tenantKey;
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

    /**
     * Returned as a String although id is a Long, e.g. a parent with id 42 is matched by parentId
     * "42" only after one side is converted.
     */
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Boxed Integer, so an unset level is null, not 0; unboxing it into an int without a check
     * throws NullPointerException.
     */
    public Integer getCurrentMemberLevel() {
        return currentMemberLevel;
    }

    public void setCurrentMemberLevel(Integer currentMemberLevel) {
        this.currentMemberLevel = currentMemberLevel;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getOutKey() {
        return outKey;
    }

    public void setOutKey(String outKey) {
        this.outKey = outKey;
    }

    /**
     * Returns a Set despite the name, so a repeated level is stored once, and the type promises no
     * order; null until set.
     */
    public Set<Integer> getMemberLevelList() {
        return memberLevelList;
    }

    public void setMemberLevelList(Set<Integer> memberLevelList) {
        this.memberLevelList = memberLevelList;
    }
}
