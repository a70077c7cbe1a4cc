/*
 * Holds tenant, role, user, level, position and rule fields for role-assignment requests; only
 * tenantKey carries a constraint.
 */
package com.zalmevel.authority.api.req.role;

import com.zalmevel.authority.api.enums.role.AuthRoleQueryRule;
import com.zalmevel.authority.api.enums.role.AuthUserRoleDelRule;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotEmpty;

@Data
public class AuthUserRoleReq implements Serializable {

    @NotEmpty
    private String tenantKey;

    private Long roleId;

    private String roleCode;

    private String resourceType;

    private Long userId;

    private String memberLevel;

    private Integer secLevelFrom;

    private Integer secLevelTo;

    /**
     * Both flags start false, so an omitted flag reads false rather than null.
     */
    private Boolean includeFlag = false;

    private Boolean postFlag = false;

    private Integer positionLevel;

    private List<Long> positionOrgIdList;

    private Long operator = 0L;

    /**
     * The enum defaults keep rule and delRule non-null when the caller leaves them unset.
     */
    private AuthRoleQueryRule rule = AuthRoleQueryRule.ID;

    private List<Long> ids;

    private AuthUserRoleDelRule delRule = AuthUserRoleDelRule.ID;

}
