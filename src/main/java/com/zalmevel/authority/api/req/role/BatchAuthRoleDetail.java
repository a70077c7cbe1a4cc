/*
 * One entry of a batch role request, chainable through Lombok. role is the unique value that
 * identifies an existing role when updating or deleting. The other fields describe the role, and
 * requestId pairs the entry with the BatchAuthRoleRes carrying the same requestId.
 */
package com.zalmevel.authority.api.req.role;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 角色明细参数
 */
@Data
@Accessors(chain = true)
public class BatchAuthRoleDetail implements Serializable {

    private static final long serialVersionUID = 1204588317462985341L;

    @ApiModelProperty("角色唯一值-更新/删除时传递")
    private String role;

    @ApiModelProperty("角色ID")
    private Long id;

    @ApiModelProperty("角色名称")
    private String roleName;

    @ApiModelProperty("角色编号")
    private String roleCode;

    @ApiModelProperty("说明")
    private String remark;

    @ApiModelProperty("第三方系统主键")
    private String outKey;

    @ApiModelProperty("请求ID-用于和返回结果对应")
    private Long requestId;

}
