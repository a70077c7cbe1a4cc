/*
 * The result for one entry of a batch member call, matched to its entry by requestId.
 * AuthorityExample reads id when success is true and message otherwise; success is a primitive, so
 * it starts false.
 */
package com.zalmevel.authority.api.resp.role;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 批量角色成员操作结果
 */
@Data
@Accessors(chain = true)
public class BatchAuthUserRoleRes implements Serializable {

    private static final long serialVersionUID = 8460313298816352917L;

    @ApiModelProperty("请求ID")
    private Long requestId;

    @ApiModelProperty("角色成员ID")
    private Long id;

    @ApiModelProperty("是否成功")
    private boolean success;

    @ApiModelProperty("失败原因")
    private String message;

}
