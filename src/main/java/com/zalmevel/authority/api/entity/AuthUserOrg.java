/*
 * A serializable Lombok @Data bean giving one organisation scope of a role member: its type, the
 * branch or department id, and whether subordinates count. includeFlag is a primitive, so it
 * defaults to false.
 */
package com.zalmevel.authority.api.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 角色成员组织架构权限
 */
@ApiModel("角色成员组织架构权限")
@Data
public class AuthUserOrg implements Serializable {

    private static final long serialVersionUID = -6402185779319927314L;

    @ApiModelProperty("组织架构权限类别")
    private String orgType;

    @ApiModelProperty("指定分部/部门id")
    private Long orgId;

    @ApiModelProperty("是否含下级")
    private boolean includeFlag;
}
