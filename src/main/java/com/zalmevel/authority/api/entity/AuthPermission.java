/*
 * A serializable Lombok @Data bean for one interface permission item of a tenant, identified by
 * permissionCode with a display name. builtIn is a nullable Boolean, so an unset value differs
 * from false.
 */
package com.zalmevel.authority.api.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 接口权限项表
 */
@ApiModel("接口权限项表")
@Data
public class AuthPermission implements Serializable {

    private static final long serialVersionUID = 3125648930273651204L;

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("租户KEY")
    private String tenantKey;

    @ApiModelProperty("权限项编码")
    private String permissionCode;

    @ApiModelProperty("权限项名称")
    private String permissionName;

    @ApiModelProperty("是否内置")
    private Boolean builtIn;
}
