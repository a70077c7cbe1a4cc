/*
 * Criteria for choosing which role members to delete: by member ID, object unique value, object
 * type, or third-party key.
 */
package com.zalmevel.authority.api.enums.role;

/**
 * 角色成员删除规则
 */
public enum  AuthUserRoleDelRule {

    /**
     * ID
     */
    ID("角色成员ID"),
    /**
     * 对象唯一值
     */
    USER("对象唯一值"),

    /**
     * 对象类型
     */
    TYPE("对象类型"),

    /**
     * 外键
     */
    OUT_KEY("第三方主键"),
    ;

    private String desc;

    AuthUserRoleDelRule(String desc) {
        this.desc = desc;
    }
}
