// Stand-in for the platform's UserRoleCache, which is not served here: a user's roles and
// permission sets as the authority service caches them.
package com.zalmevel.common.authority.cache;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

@Data
public class UserRoleCache implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;
    private List<Long> roleIds;
    /**
     * "menuCode:permissionSetCode" of each enabled permission set.
     */
    private Set<String> permissionSetCodes;
    private Set<Long> managedDepartmentIds;
}
