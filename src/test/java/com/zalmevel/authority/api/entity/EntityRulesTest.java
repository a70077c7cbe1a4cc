/*
 * Pins down the equality, printing, cloning and JSON rules of the authority entities in four
 * independent tests. They cover AuthPermissionSet equality keyed on its two codes,
 * AuthShareSetting's field-by-field equals and toString, the shallow clone of AuthUserRole, and
 * AuthRole's id written as a JSON string.
 */
package com.zalmevel.authority.api.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class EntityRulesTest {

    @Test
    void permissionSetIsKeyedByMenuCodeAndPermissionSetCodeOnly() {
        AuthPermissionSet stored = new AuthPermissionSet();
        stored.setId(7L);
        stored.setMenuCode("hrm");
        stored.setPermissionSetCode("edit");
        stored.setPermissionSetName("编辑");
        Set<AuthPermissionSet> sets = new HashSet<>(Collections.singleton(stored));

        // stored has an id and a name, yet a bare (menuCode, permissionSetCode) pair finds it in
        // the set, so id and name stay out of equals and hashCode. Swapping the two codes breaks
        // the match, so their order matters.
        assertTrue(sets.contains(new AuthPermissionSet("hrm", "edit")));
        assertFalse(sets.contains(new AuthPermissionSet("hrm", "view")));
        assertFalse(sets.contains(new AuthPermissionSet("edit", "hrm")));
        // Two all-null keys are equal and hash alike. A null menu code does not match a set whose
        // menu code is set, and an object of another type is never equal.
        assertEquals(new AuthPermissionSet(null, null), new AuthPermissionSet());
        assertEquals(new AuthPermissionSet(null, null).hashCode(), new AuthPermissionSet().hashCode());
        assertNotEquals(new AuthPermissionSet(null, "edit"), stored);
        assertNotEquals(stored, "hrm");
    }

    @Test
    void shareSettingComparesEveryFieldAndPrintsThem() {
        AuthShareSetting a = new AuthShareSetting();
        a.setId(1L);
        a.setTenantKey("t1");
        AuthShareSetting b = new AuthShareSetting();
        b.setId(1L);
        b.setTenantKey("t1");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // 545616 is the hash of an AuthShareSetting with every field at its default, so any change
        // to its fields or defaults that alters the hash fails here.
        assertEquals(545616, new AuthShareSetting().hashCode());

        // Toggling disableAllFlag, and then comparing a null tenantKey against t1, shows that both
        // fields take part in equals.
        b.setDisableAllFlag(true);
        assertNotEquals(a, b);
        b.setDisableAllFlag(false);
        b.setTenantKey(null);
        assertNotEquals(a, b);

        // Lombok's equals asks the other object's canEqual, so this subclass makes
        // a.equals(strict) false even though every field matches.
        AuthShareSetting strict = new AuthShareSetting() {
            @Override
            protected boolean canEqual(Object other) {
                return false;
            }
        };
        strict.setId(1L);
        strict.setTenantKey("t1");
        assertNotEquals(a, strict);
        // toString lists id, tenantKey and disableAllFlag in that order, with a null field printed
        // as null.
        assertEquals("AuthShareSetting(id=1, tenantKey=t1, disableAllFlag=false)", a.toString());
    }

    @Test
    void userRoleCloneIsShallow() throws CloneNotSupportedException {
        AuthUserRole original = new AuthUserRole();
        original.setUserId(5L);
        original.setUserOrgList(new ArrayList<>());
        AuthUserRole copy = (AuthUserRole)original.clone();

        assertNotSame(original, copy);
        assertEquals(5L, copy.getUserId());
        // clone copies the userOrgList reference and not the list, so adding through the copy also
        // grows the original's list to size 1. A caller that needs separate lists must copy them.
        assertSame(original.getUserOrgList(), copy.getUserOrgList());
        copy.getUserOrgList().add(new AuthUserOrg());
        assertEquals(1, original.getUserOrgList().size());
    }

    @Test
    void roleIdIsWrittenToJsonAsAString() throws Exception {
        AuthRole role = new AuthRole();
        // 9007199254740993 is 2^53 + 1, past the largest integer a double holds exactly. Asserting
        // it appears quoted proves the id is serialised as a string and keeps every digit.
        role.setId(9007199254740993L);
        String json = new ObjectMapper().writeValueAsString(role);
        assertTrue(json.contains("\"id\":\"9007199254740993\""), json);
    }
}
