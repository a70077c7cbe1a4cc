/*
 * Kinds of entry in an app detach record: objects, exclusions from those objects, the view scope,
 * and exclusions from that scope.
 */
package com.zalmevel.authority.api.enums.appdetach;

public enum AuthAppDetachDetailType {
    /**
     * 对象
     */
    OBJECT("对象"),
    /**
     * 被授权人中排除
     */
    EXCLUDE_OBJECT("对象中排除"),
    /**
     * 查看范围
     */
    SCOPE_OPTION("查看范围"),
    /**
     * 查看范围中排除
     */
    EXCLUDE_SCOPE("查看范围中排除"),
    ;
    private final String desc;

    AuthAppDetachDetailType(String desc) {
        this.desc = desc;
    }
}
