/*
 * Ways an identifier can be read or matched: internal ID, code, or third-party key.
 */
package com.zalmevel.authority.api.enums.role;

public enum  ConversionRule {
    ID("ID"),
    CODE("编码"),
    OUT_KEY("第三方主键");
    private String desc;

    ConversionRule(String desc) {
        this.desc = desc;
    }
}
