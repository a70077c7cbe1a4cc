/*
 * Options for how far an app detach entry may see: default, everything, ranges around the user's
 * own department or subcompany, or a custom range.
 */
package com.zalmevel.authority.api.enums.appdetach;

public enum AuthAppDetachScopeOption {
    /**
     * 默认
     */
    DEFAULT("默认"),
    /**
     * 全部
     */
    ALL_SCOPE("全部"),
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
     * 指定范围
     */
    CUSTOM_SCOPE("指定范围"),
    
    ;
    private final String desc;

    AuthAppDetachScopeOption(String desc) {
        this.desc = desc;
    }
}
