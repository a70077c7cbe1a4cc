/*
 * Holds one appDetach item as a Lombok @Data bean with generated accessors, equals, hashCode and
 * toString. It carries a scope option, an object type and value, minimum and maximum security
 * levels, and optional attribute objects for scope, department, position and role. Those objects
 * hold boolean flags that default to false, a level, or a target id.
 */
package com.zalmevel.authority.api.entity.appdetach;

import lombok.Data;

import java.io.Serializable;

/**
 * Description: <br>
 *      应用分权 -> 明细
 */
@Data
public class AuthAppDetachItem implements Serializable {

    private static final long serialVersionUID = 7338594013126838703L;

    private String scopeOption;
    private ScopeAttr scopeAttr;
    private String objectType;
    private Long objectValue;
    /**
     * Both bounds are boxed Integers, so either may be null, and nothing here enforces an order
     * between them.
     */
    private Integer minSecurityLevel;
    private Integer maxSecurityLevel;
    private DepartmentAttr departmentAttr;
    private PositionAttr positionAttr;
    private RoleAttr roleAttr;

    @Deprecated
    private Long appDetachId;
    private String moduleCode;


    @Data
    public static class ScopeAttr implements Serializable {

        private static final long serialVersionUID = -2528489958685764886L;

        private boolean postFlag = false;
    }

    @Data
    public static class DepartmentAttr implements Serializable {

        private static final long serialVersionUID = -1034522428475701615L;

        private boolean subordinateFlag = false;
        private boolean postFlag = false;
    }

    @Data
    public static class PositionAttr implements Serializable {

        private static final long serialVersionUID = -3497648797234378434L;

        private boolean postFlag = false;
        private Integer level;
        private Long targetId;
    }

    @Data
    public static class RoleAttr implements Serializable {

        private static final long serialVersionUID = -1712918939076173477L;

        private Integer level;
    }
}
