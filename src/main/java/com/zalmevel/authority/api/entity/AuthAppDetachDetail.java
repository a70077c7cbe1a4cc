/*
 * A serializable Lombok @Data bean for one detail row of an app detach, linked to it by
 * appDetachId. It holds the row's type and scope option as strings, the targeted object as a type
 * plus a numeric id, a minimum and maximum security level, and two nullable Boolean flags, with
 * Swagger labels for the API model.
 */
package com.zalmevel.authority.api.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 应用分权明细
 */
@ApiModel("应用分权明细")
@Data
public class AuthAppDetachDetail implements Serializable {

    private static final long serialVersionUID = 2291863404716630852L;

    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("应用分权id")
    private Long appDetachId;

    @ApiModelProperty("租户key")
    private String tenantKey;

    @ApiModelProperty("明细类型")
    private String type;

    @ApiModelProperty("查看范围选项")
    private String scopeOption;

    @ApiModelProperty("对象类型")
    private String objectType;

    @ApiModelProperty("对象id值")
    private Long objectValue;

    @ApiModelProperty("最小安全级别")
    private Integer minSecurityLevel;

    @ApiModelProperty("最大安全级别")
    private Integer maxSecurityLevel;

    @ApiModelProperty("是否含下级")
    private Boolean subordinateFlag;

    @ApiModelProperty("是否含兼职")
    private Boolean postFlag;
}
