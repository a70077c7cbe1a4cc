/*
 * Object types an app detach entry can target, from a single user up to everyone, each with a
 * Chinese label.
 */
package com.zalmevel.authority.api.enums.appdetach;

/**
 * Constant names are lowercase, and Enum.valueOf is case-sensitive, so any stored name must match
 * them exactly.
 */
public enum AuthAppDetachObjectType {
    /**
     * 人员
     */
    user("人员"),
    /**
     * 部门
     */
    dept("部门"),
    /**
     * 分部
     */
    subcompany("分部"),
    /**
     * 角色
     */
    role("角色"),
    /**
     * 群组
     */
    group("群组"),
    /**
     * 岗位
     */
    position("岗位"),
    /**
     * 所有人
     */
    all("所有人"),

    ;
    private final String desc;

    AuthAppDetachObjectType(String desc) {
        this.desc = desc;
    }
}
