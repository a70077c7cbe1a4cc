/*
 * Holds one share setting: an id, a tenant key and a single boolean flag. Value equality covers
 * all three fields, and toString prints them in the order id, tenantKey, disableAllFlag.
 */
package com.zalmevel.authority.api.entity;

import java.io.Serializable;

public class AuthShareSetting implements Serializable {
    /**
     * id
     */
    private Long id;

    /**
     * 租户key
     */
    private String tenantKey;
    /**
     * 标识
     */
    private boolean disableAllFlag;

    public Long getId() {
        return this.id;
    }

    public String getTenantKey() {
        return this.tenantKey;
    }

    public boolean isDisableAllFlag() {
        return this.disableAllFlag;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setTenantKey(final String tenantKey) {
        this.tenantKey = tenantKey;
    }

    public void setDisableAllFlag(final boolean disableAllFlag) {
        this.disableAllFlag = disableAllFlag;
    }

    /**
     * Compares the flag first, then id and tenantKey with null-safe checks in which two nulls
     * count as equal; canEqual lets a subclass refuse equality so the relation stays symmetric.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AuthShareSetting)) {
            return false;
        }
        final AuthShareSetting other = (AuthShareSetting)o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (this.isDisableAllFlag() != other.isDisableAllFlag()) {
            return false;
        }
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        final Object this$tenantKey = this.getTenantKey();
        final Object other$tenantKey = other.getTenantKey();
        if (this$tenantKey == null ? other$tenantKey != null : !this$tenantKey.equals(other$tenantKey)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof AuthShareSetting;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order flag, id, tenantKey with multiplier 59, using 79 or 97 for
        // true or false and 43 for a null field; e.g. false with both fields null gives
        // 1*59+97=156, then 156*59+43=9247, then 9247*59+43=545616.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isDisableAllFlag() ? 79 : 97);
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $tenantKey = this.getTenantKey();
        result = result * PRIME + ($tenantKey == null ? 43 : $tenantKey.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AuthShareSetting(id=" + this.getId() + ", tenantKey=" + this.getTenantKey() + ", disableAllFlag=" + this.isDisableAllFlag() + ")";
    }
}
