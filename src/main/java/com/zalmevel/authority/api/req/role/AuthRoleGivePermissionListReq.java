/*
 * Grants one role in a tenant a list of menu and permission-set pairs, checked by Bean Validation
 * and built with chained setters.
 */
package com.zalmevel.authority.api.req.role;

import com.zalmevel.authority.api.req.permission.AuthPermissionSetCommonReq;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Data
@Accessors(chain = true)
public class AuthRoleGivePermissionListReq implements Serializable {

    /**
     * 企业key
     */
    @NotEmpty
    private String tenantKey;

    /**
     * 角色ID
     */
    @NotNull
    private Long roleId;

    /**
     * 操作者ID
     */
    @NotNull
    private Long operatorId = 0L;

    /**
     * 分组编码+菜单编码列表
     */
    @NotEmpty
    @Size(max = 100)
    public List<AuthPermissionSetCommonReq> permissionSetList;
}
