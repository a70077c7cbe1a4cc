/*
 * Carries one role-member entry of a batch request: the role, the member object, and the
 * security-level, position and organization scope attached to it. Lombok generates getters,
 * chained setters that return this instance, and equals, hashCode and toString over every field.
 * All fields are nullable wrappers, so an unset value stays null.
 */
package com.zalmevel.authority.api.req.role;

import com.zalmevel.authority.api.enums.role.AuthRoleMemberLevel;
import com.zalmevel.authority.api.enums.role.AuthRoleResourceType;
import com.zalmevel.authority.api.enums.role.AuthUserOrgType;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

/**
 * 角色成员明细参数
 */
@Data
@Accessors(chain = true)
public class BatchAuthUserRoleDetail implements Serializable {

    /**
     * A fixed UID keeps serialized instances readable after changes to the field set that remain
     * compatible.
     */
    private static final long serialVersionUID = 5468965593487095733L;

    @ApiModelProperty("角色成员唯一值-更新/删除时传递-角色成员查询规则为类型时无需传递")
    private String userRole;

    @ApiModelProperty("所属角色唯一值")
    private String role;

    @ApiModelProperty("角色成员ID-新增时可指定可不指定")
    private Long id;

    @ApiModelProperty("对象类型-角色成员查询规则为类型和角色对象ID时传递")
    private AuthRoleResourceType resourceType;

    @ApiModelProperty("对象唯一值")
    private String user;

    @ApiModelProperty("成员级别-新增时默认为总部")
    private AuthRoleMemberLevel memberLevel;

    @ApiModelProperty("安全级别最小值-新增时默认为0")
    private Integer secLevelFrom;

    /**
     * The bounds are independent Integers, and this class does not check that secLevelFrom is at
     * most secLevelTo.
     */
    @ApiModelProperty("安全级别最大值-新增时默认为255")
    private Integer secLevelTo;

    @ApiModelProperty("是否含下级")
    private Boolean includeFlag;

    @ApiModelProperty("是否含兼职")
    private Boolean postFlag;

    /**
     * A raw Integer code, not an enum, so only the values 1, 2 and 3 listed above carry meaning,
     * and positionOrgList pertains to 2 and 3.
     */
    @ApiModelProperty("岗位级别：1-全部，2-指定分部，3-指定部门，新增时默认为全部")
    private Integer positionLevel;

    @ApiModelProperty("岗位：指定分部/部门唯一值列表")
    private List<String> positionOrgList;

    @ApiModelProperty("组织架构权限类别-新增时默认为全部机构")
    private AuthUserOrgType userOrgType;

    @ApiModelProperty("组织架构权限：指定分部/部门唯一值")
    private String userOrg;

    @ApiModelProperty("组织架构权限：指定分部/部门是否含下级")
    private Boolean userOrgIncludeFlag;

    @ApiModelProperty("请求ID-用于和返回结果对应")
    private Long requestId;

    @ApiModelProperty("第三方系统主键")
    private String outKey;

}
