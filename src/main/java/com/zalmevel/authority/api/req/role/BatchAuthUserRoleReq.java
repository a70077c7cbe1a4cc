/*
 * Wraps a list of role-member details with the tenant, the operator and the rules for looking up
 * roles, members and referenced objects. Lombok generates chained accessors plus equals, hashCode
 * and toString.
 */
package com.zalmevel.authority.api.req.role;

import com.zalmevel.authority.api.enums.role.AuthRoleQueryRule;
import com.zalmevel.authority.api.enums.role.AuthUserRoleQueryRule;
import com.zalmevel.authority.api.enums.role.ConversionRule;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

/**
 * 批量角色成员请求参数
 */
@Data
@Accessors(chain = true)
public class BatchAuthUserRoleReq implements Serializable {

    private static final long serialVersionUID = 6349964947624222984L;

    @ApiModelProperty("租户key")
    private String tenantKey;

    /**
     * Starts at 0 rather than null, so an unset operator is still a number.
     */
    @ApiModelProperty("操作者")
    private Long operator = 0L;

    /**
     * The three rules start at their ID values, so an instance built without setting them carries
     * ID lookups.
     */
    @ApiModelProperty("角色查询规则")
    private AuthRoleQueryRule roleQueryRule = AuthRoleQueryRule.ID;

    @ApiModelProperty("角色成员查询规则")
    private AuthUserRoleQueryRule userRoleQueryRule = AuthUserRoleQueryRule.ID;

    @ApiModelProperty("人员/部门/分部/岗位/群组转换规则-群组不支持第三方主键")
    private ConversionRule conversionRule = ConversionRule.ID;

    /**
     * Has no default, so it is null until set.
     */
    @ApiModelProperty("角色成员数据")
    private List<BatchAuthUserRoleDetail> data;

}
