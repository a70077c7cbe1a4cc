// Stand-in for the platform's PermissionShareBean, which is not served here: one object of a
// sharing scope.
package com.zalmevel.common.mybatis.permission.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PermissionShareBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String objectType;
    private Long objectValue;
}
