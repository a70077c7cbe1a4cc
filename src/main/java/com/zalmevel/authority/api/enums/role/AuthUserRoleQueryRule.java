/*
 * Criteria for finding role members by member ID, object ID or third-party key; TYPE appears here
 * as well, but its label limits it to deletes.
 */
package com.zalmevel.authority.api.enums.role;

/**
 * 角色成员查询规则
 */
public enum  AuthUserRoleQueryRule {
    /**
     * ID
     */
    ID("角色成员ID"),
    /**
     * 对象唯一值
     */
    USER("角色对象ID"),
    /**
     * 外键
     */
    OUT_KEY("第三方主键"),
    /**
     * 对象类型
     *
     * .注意:仅在删除时使用
     */
    TYPE("对象类型-删除使用"),
    ;
    private String desc;

    AuthUserRoleQueryRule(String desc) {
        this.desc = desc;
    }

}
