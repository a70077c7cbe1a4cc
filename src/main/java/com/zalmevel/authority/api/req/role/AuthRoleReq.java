/*
 * A request bean for role calls in which tenantKey is the only field with a validation constraint
 * (@NotEmpty), so a request without it is rejected.
 */
package com.zalmevel.authority.api.req.role;

import com.zalmevel.authority.api.enums.role.AuthRoleQueryRule;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;

@Data
public class AuthRoleReq implements Serializable {

    private static final long serialVersionUID = -2817359617400342415L;

    @NotEmpty
    private String tenantKey;

    private Long id;

    private String roleName;

    private String roleCode;

    private String outKey;

    private String remark;

    /**
     * When a caller leaves them unset, operator defaults to 0 and rule to AuthRoleQueryRule.ID.
     */
    private Long operator = 0L;

    private AuthRoleQueryRule rule = AuthRoleQueryRule.ID;

}
