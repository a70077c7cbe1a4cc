// Stand-in for the platform's BatchCheckPermissionSet, which is not served here: one item of a
// batch permission check.
package com.zalmevel.common.authority.entity;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

@Data
@Accessors(chain = true)
public class BatchCheckPermissionSet implements Serializable {

    private static final long serialVersionUID = 1L;

    private String menuCode;
    private String permissionSetCode;
}
