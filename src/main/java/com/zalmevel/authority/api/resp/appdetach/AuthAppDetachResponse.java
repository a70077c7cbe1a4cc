/*
 * Carries one app detach record back to callers: id, tenant key, name and description. Lombok's
 * @Data generates its accessors, equals, hashCode and toString.
 */
package com.zalmevel.authority.api.resp.appdetach;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("应用分权返回信息")
public class AuthAppDetachResponse implements Serializable {

    /**
     * A fixed serial version keeps serialized copies readable while the field set stays
     * compatible.
     */
    private static final long serialVersionUID = -8123651687855806937L;

    /**
     * id
     */
    @ApiModelProperty("id")
    private Long id;

    /**
     * 租户KEY
     */
    @ApiModelProperty("租户KEY")
    private String tenantKey;

    /**
     * 应用分权名称
     */
    @ApiModelProperty("应用分权名称")
    private String appDetachName;

    /**
     * 应用分权描述
     */
    @ApiModelProperty("应用分权描述")
    private String appDetachDesc;
}
