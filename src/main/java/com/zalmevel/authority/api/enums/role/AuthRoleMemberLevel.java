/*
 * Levels at which role membership applies (headquarters, subcompany or department), each tied to a
 * fixed string code.
 */
package com.zalmevel.authority.api.enums.role;

public enum  AuthRoleMemberLevel {

    /**
     * 总部
     */
    HEADQUARTERS("1"),

    /**
     * 分部
     */
    SUB_COMPANY("2"),

    /**
     * 部门
     */
    DEPARTMENT("3"),
    ;
    private final String code;

    AuthRoleMemberLevel(String code) {
        this.code = code;
    }

    /**
     * Returns the stored code, for example "2" for SUB_COMPANY.
     */
    public String getCode() {
        return code;
    }
}
