/*
 * Fields by which a role can be looked up: its ID, its code, or a third-party key.
 */
package com.zalmevel.authority.api.enums.role;

/**
 * 角色查询规则
 */
public enum  AuthRoleQueryRule {
    /**
     * ID
     */
    ID("角色ID"),
    /**
     * 编号
     */
    ROLE_CODE("角色编号"),
    /**
     * 外键
     */
    OUT_KEY("第三方主键")
    ;
    private String desc;

    AuthRoleQueryRule(String desc) {
        this.desc = desc;
    }
}
