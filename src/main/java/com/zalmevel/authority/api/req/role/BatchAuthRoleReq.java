/*
 * A chainable batch role request for one tenant in which data holds the entries. operator defaults
 * to 0, and roleQueryRule defaults to AuthRoleQueryRule.ID; it is set once for the whole batch
 * rather than per entry.
 */
package com.zalmevel.authority.api.req.role;

import com.zalmevel.authority.api.enums.role.AuthRoleQueryRule;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

/**
 * 批量角色请求参数
 */
@Data
@Accessors(chain = true)
public class BatchAuthRoleReq implements Serializable {

    private static final long serialVersionUID = -6190542731896405662L;

    @ApiModelProperty("租户key")
    private String tenantKey;

    @ApiModelProperty("操作者")
    private Long operator = 0L;

    @ApiModelProperty("角色查询规则")
    private AuthRoleQueryRule roleQueryRule = AuthRoleQueryRule.ID;

    @ApiModelProperty("角色数据")
    private List<BatchAuthRoleDetail> data;

}
