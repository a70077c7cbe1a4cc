/*
 * Organization ranges a user may be limited to: all organizations, ranges around the user's own
 * department or subcompany, or one named subcompany or department.
 */
package com.zalmevel.authority.api.enums.role;

/**
 * @Description: 人员机构类型
 */
public enum AuthUserOrgType {
    /**
     * 全部机构
     */
    ALL_SCOPE("全部机构"),
    /**
     * 同部门
     */
    ORIGINAL_DEPT_SCOPE("同部门"),
    /**
     * 同部门的下级部门
     */
    ORIGINAL_DEPT_SUB_SCOPE("同部门的下级部门"),
    /**
     * 同部门及下级部门
     */
    ORIGINAL_DEPT_INCLUDE_SUB_SCOPE("同部门及下级部门"),
    /**
     * 同分部
     */
    ORIGINAL_SUBCOMPANY_SCOPE("同分部"),
    /**
     * 同分部的下级分部
     */
    ORIGINAL_SUBCOMPANY_SUB_SCOPE("同分部的下级分部"),
    /**
     * 同分部及下级分部
     */
    ORIGINAL_SUBCOMPANY_INCLUDE_SUB_SCOPE("同分部及下级分部"),
    /**
     * 指定分部
     */
    SUBCOMPANY("指定分部"),
    /**
     * 指定部门
     */
    DEPARTMENT("指定部门"),
    ;
    private String desc;

    AuthUserOrgType(String desc) {
        this.desc = desc;
    }
}
