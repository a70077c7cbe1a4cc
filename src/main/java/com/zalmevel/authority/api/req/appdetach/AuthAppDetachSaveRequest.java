/*
 * Carries the header fields for creating or saving an app detach record. The id identifies an
 * existing record, while tenant key, name and operator are marked as required in the API docs; the
 * Lombok setters return the instance for chaining.
 */
package com.zalmevel.authority.api.req.appdetach;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

@ApiModel("应用分权保存请求信息")
@Data
@Accessors(chain = true)
public class AuthAppDetachSaveRequest implements Serializable {
    private static final long serialVersionUID = 8032134211152188877L;
    @ApiModelProperty("主键id")
    private Long id;

    @ApiModelProperty(value = "租户key", required = true)
    private String tenantKey;

    @ApiModelProperty(value = "应用分权名称", required = true)
    private String appDetachName;

    @ApiModelProperty("应用分权描述")
    private String appDetachDesc;

    @ApiModelProperty(value = "操作人id", required = true)
    private Long operator;

    /**
     * Holds a key from an outside system as a string, separate from the numeric id.
     */
    @ApiModelProperty("第三方主键")
    private String outKey;

}
