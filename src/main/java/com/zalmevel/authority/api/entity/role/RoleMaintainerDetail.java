/*
 * One scope entry inside RoleMaintainerCache: a scope type string plus the IDs of the targets it
 * covers, with Lombok accessors and chained setters.
 */
package com.zalmevel.authority.api.entity.role;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

/**
 * 角色维护者与可维护范围信息关联
 */
@ApiModel("角色维护者-可维护范围缓存信息")
@Data
@Accessors(chain = true)
public class RoleMaintainerDetail implements Serializable {
    /**
     * Fixed serialization version; changing it breaks reading of already serialized entries.
     */
    private static final long serialVersionUID = 1885566478008112182L;

    /**
     * 维护者类型
     */
    @ApiModelProperty("维护类型")
    private String scopeType;
    /**
     * 目标ID
     */
    @ApiModelProperty("目标ID列表")
    private List<Long> targetIdList;
}
