/*
 * Carries the data for saving one detail entry of an app detach record. The entry is tied to its
 * parent by appDetachId and describes whom it covers through a detail type, scope option, object
 * type and object id, plus a security-level range and an optional department attribute. Lombok
 * generates the accessors, and each setter returns the instance, so calls can be chained; the
 * Swagger annotations document each field for the API.
 */
package com.zalmevel.authority.api.req.appdetach;

import com.zalmevel.authority.api.enums.appdetach.AuthAppDetachDetailType;
import com.zalmevel.authority.api.enums.appdetach.AuthAppDetachObjectType;
import com.zalmevel.authority.api.enums.appdetach.AuthAppDetachScopeOption;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

@ApiModel("应用分权明细保存请求信息")
@Data
@Accessors(chain = true)
public class AuthAppDetachDetailSaveRequest implements Serializable {
    private static final long serialVersionUID = 7496126176079290330L;
    @ApiModelProperty(value = "应用分权id", required = true)
    private Long appDetachId;

    @ApiModelProperty("租户key")
    private String tenantKey;

    @ApiModelProperty(value = "明细类型", required = true)
    private AuthAppDetachDetailType type;

    @ApiModelProperty("查看范围选项")
    private AuthAppDetachScopeOption scopeOption;

    @ApiModelProperty("对象类型")
    private AuthAppDetachObjectType objectType;

    @ApiModelProperty("对象id值")
    private Long objectValue;

    @ApiModelProperty("最小安全级别")
    private Integer minSecurityLevel;

    @ApiModelProperty("最大安全级别")
    private Integer maxSecurityLevel;

    @ApiModelProperty("操作人id")
    private Long operator;

    /**
     * Optional nested settings for a department object; this field is null unless set.
     */
    @ApiModelProperty("部门属性")
    private DepartmentAttr departmentAttr;


    @Data
    @Accessors(chain = true)
    public static class DepartmentAttr implements Serializable {

        private static final long serialVersionUID = 5977350310527013650L;

        /**
         * Both flags start as false, so a newly constructed DepartmentAttr reports false rather
         * than null until a setter changes them.
         */
        @ApiModelProperty("是否含下级")
        private Boolean subordinateFlag = false;

        @ApiModelProperty("是否含兼职")
        private Boolean postFlag = false;

    }


}
