/*
 * Extends SimpleEmployee with a delegated manager's account details, its right count, a role id,
 * an organisation selection and scope, and creator and alias fields. All of these are plain
 * properties with no checks. orgPermission is typed Object, so readers must know and cast the real
 * type. The string orgSelect and the flag includeFlag sit beside it, and nothing here keeps them
 * consistent with it.
 */
package com.zalmevel.authority.api.entity;

import com.zalmevel.teams.domain.user.SimpleEmployee;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "分权管理员表")
public class EmployeeManager extends SimpleEmployee {
    @ApiModelProperty("用户名")
    private String username;
    @ApiModelProperty("账号")
    private String account;
    @ApiModelProperty("邮箱")
    private String email;
    @ApiModelProperty("密码")
    private String password;
    @ApiModelProperty("描述")
    private String desc;
    /**
     * Boxed Integer, so null means the count was never set, which differs from a count of 0.
     */
    @ApiModelProperty("权限数量")
    private Integer rightCount;
    @ApiModelProperty("角色id")
    private Long roleId;
    /**
     * Kept apart from orgPermission; no code here derives one from the other.
     */
    private String orgSelect;
    /**
     * Typed Object, so any value is accepted and the getter returns it uncast.
     */
    private Object orgPermission;
    /**
     * Primitive boolean, so it reads false until set.
     */
    private boolean includeFlag;

    /**
     * Boxed Long; null when no creator id has been set.
     */
    @ApiModelProperty("创建人")
    private Long creator;
    @ApiModelProperty("别名")
    private String alias;

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public Object getOrgPermission() {
        return orgPermission;
    }

    public void setOrgPermission(Object orgPermission) {
        this.orgPermission = orgPermission;
    }

    public boolean isIncludeFlag() {
        return includeFlag;
    }

    public void setIncludeFlag(boolean includeFlag) {
        this.includeFlag = includeFlag;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Integer getRightCount() {
        return rightCount;
    }

    public void setRightCount(Integer rightCount) {
        this.rightCount = rightCount;
    }

    public String getOrgSelect() {
        return orgSelect;
    }

    public void setOrgSelect(String orgSelect) {
        this.orgSelect = orgSelect;
    }
}
