/*
 * A serializable Lombok @Data bean for one detach rule of a tenant, tied to a module code and an
 * app id. It records creator and modifier ids, uses a String id, and marks deletion through the
 * Integer deleteType.
 */
package com.zalmevel.authority.api.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 权限管控(分权规则)
 */
@ApiModel("分权规则")
@Data
public class AuthDetach implements Serializable {

    private static final long serialVersionUID = -4718826920148805137L;

    @ApiModelProperty("主键")
    private String id;

    @ApiModelProperty("租户key")
    private String tenantKey;

    @ApiModelProperty("模块编码")
    private String moduleCode;

    @ApiModelProperty("应用ID")
    private Long appId;

    @ApiModelProperty("创建人id")
    private Long creatorId;

    @ApiModelProperty("修改人id")
    private Long modifierId;

    @ApiModelProperty("是否删除")
    private Integer deleteType;
}
