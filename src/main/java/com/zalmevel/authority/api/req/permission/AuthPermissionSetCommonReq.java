/*
 * One menu-code and permission-set-code pair; Bean Validation's @NotEmpty rejects a null or empty
 * string for both fields.
 */
package com.zalmevel.authority.api.req.permission;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;

@Data
@Accessors(chain = true)
public class AuthPermissionSetCommonReq implements Serializable {
    @NotEmpty
    private String menuCode;

    @NotEmpty
    private String permissionSetCode;
}
