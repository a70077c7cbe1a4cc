/*
 * Kinds of member a role can be given to: a person, department, subcompany, group, position, or
 * everyone; the constant RESOURCE carries the person label.
 */
package com.zalmevel.authority.api.enums.role;

public enum AuthRoleResourceType {
    /**
     * 人员
     */
    RESOURCE("人员"),

    /**
     * 部门
     */
    DEPARTMENT("部门"),

    /**
     * 分部
     */
    SUBCOMPANY("分部"),

    /**
     * 群组
     */
    CHANNEL("群组"),

    /**
     * 岗位
     */
    JOBTITLE("岗位"),

    /**
     * 所有人
     */
    ALL("所有人"),;

    private String desc;

    AuthRoleResourceType(String desc) {
        this.desc = desc;
    }

}
