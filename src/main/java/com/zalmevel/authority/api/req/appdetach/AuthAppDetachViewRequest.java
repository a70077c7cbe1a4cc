/*
 * Names the tenant and the requesting employee for an app detach view; Bean Validation rejects an
 * empty tenantKey or a null employeeId, and targetEmpId is optional.
 */
package com.zalmevel.authority.api.req.appdetach;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class AuthAppDetachViewRequest implements Serializable {

    @NotEmpty
    private String tenantKey;
    /**
     * 员工ID
     */
    @NotNull
    private Long employeeId;

    /**
     * 预览目标员工ID
     */
    private Long targetEmpId;
}
