/*
 * Holds the tenant, menu code and permission-set code for looking up role IDs; no field is
 * validated, so any may be null.
 */
package com.zalmevel.authority.api.req.role;

import lombok.Data;

import java.io.Serializable;

@Data
public class AuthGetRoleIdsByPerReq implements Serializable {

    private static final long serialVersionUID = 7256420072686031341L;

    /**
     * 租户key
     */

    private String tenantKey;

    /**
     * 菜单编码
     */

    private String menuCode;

    /**
     * 分组编码
     */

    private String permissionSetCode;
}
