/*
 * Request body naming the module, tenant, application and operating employee for a save,
 * documented as a Swagger model with chained Lombok setters.
 */
package com.zalmevel.authority.api.req.detach;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

@Data
@Accessors(chain = true)
@ApiModel("管理分权保存请求信息")
public class AuthDetachSaveRequest implements Serializable {
    private static final long serialVersionUID = -11850450787319743L;
    /**
     * required = true only marks the field in the generated API docs; nothing in this class
     * rejects a null value.
     */
    @ApiModelProperty(value = "模块编码", required = true)
    private String moduleCode;

    @ApiModelProperty(value = "租户key", required = true)
    private String tenantKey;

    @ApiModelProperty(value = "应用ID", required = true)
    private Long appId;

    @ApiModelProperty(value = "操作人员ID", required = true)
    private Long employeeId;
}
