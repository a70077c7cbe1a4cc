/*
 * Serializable cache record pairing one role ID with its list of maintainable scopes; Lombok
 * generates getters, setters, equals and hashCode, and its setters return the object so calls can
 * be chained.
 */
package com.zalmevel.authority.api.entity.role;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

/**
 * 角色可维护范围信息
 */
@ApiModel("角色维护者缓存信息")
@Data
@Accessors(chain = true)
public class RoleMaintainerCache implements Serializable {

    /**
     * Fixed serialization version; changing it stops earlier serialized copies from being read
     * back.
     */
    private static final long serialVersionUID = -1295207313626058016L;
    /**
     * 角色ID
     */
    @ApiModelProperty("角色ID")
    private Long roleId;
    /**
     *对应可维护范围缓存信息
     */
    @ApiModelProperty("可维护范围列表")
    private List<RoleMaintainerDetail> scopeList;
}
