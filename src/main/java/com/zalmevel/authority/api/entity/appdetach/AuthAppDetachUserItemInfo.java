/*
 * Bundles appDetach ids with two lists of AuthAppDetachItem, one for view and one for exclusion;
 * each list starts empty rather than null, so callers can append at once.
 */
package com.zalmevel.authority.api.entity.appdetach;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Data
public class AuthAppDetachUserItemInfo implements Serializable {

    private static final long serialVersionUID = 5119667172785242288L;

    private List<Long> appDetachBy = new ArrayList<>();
    private List<AuthAppDetachItem> viewItemList = new ArrayList<>();
    private List<AuthAppDetachItem> excludeItemList = new ArrayList<>();

}
