/*
 * A chainable Lombok request for looking up one app detach in a tenant. tenantKey is marked
 * required in the Swagger model, and id and outKey are two alternative keys; the tests set one or
 * the other.
 */
package com.zalmevel.authority.api.req.appdetach;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

@ApiModel("应用分权查询请求信息")
@Data
@Accessors(chain = true)
public class AuthAppDetachQueryRequest implements Serializable {

    private static final long serialVersionUID = 4350928185467523108L;

    @ApiModelProperty(value = "租户key", required = true)
    private String tenantKey;

    @ApiModelProperty("主键id")
    private Long id;

    @ApiModelProperty("第三方主键")
    private String outKey;
}
