/*
 * Request body for deleting app detach records within one tenant, choosing them by a list of IDs,
 * a list of third-party keys, or both; Lombok provides accessors and chained setters.
 */
package com.zalmevel.authority.api.req.appdetach;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

@ApiModel(value = "应用分权信息删除请求信息")
@Data
@Accessors(chain = true)
public class AuthAppDetachDeleteRequest implements Serializable {

    private static final long serialVersionUID = -5433255759141381744L;
    /**
     * Swagger marks only the tenant key as required, so the API docs treat both lists as optional.
     */
    @ApiModelProperty(value = "租户key", required = true)
    private String tenantKey;

    /**
     * 应用分权信息主键ID列表
     */
    @ApiModelProperty(value = "应用分权ID列表")
    private List<Long> appDetachIds;
    /**
     * 外键值列表
     */
    @ApiModelProperty(value = "第三方外键列表")
    private List<String> outKeys;
}
