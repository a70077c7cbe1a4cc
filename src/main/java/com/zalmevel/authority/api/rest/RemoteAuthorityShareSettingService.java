/*
 * Declares a remote lookup of one share setting by id, and @NotEmpty marks the id as required.
 */
package com.zalmevel.authority.api.rest;

import com.zalmevel.authority.api.entity.AuthShareSetting;
import com.zalmevel.common.base.entity.result.WeaResult;

import javax.validation.constraints.NotEmpty;

public interface RemoteAuthorityShareSettingService {

    /**
     * 获取共享设置
     * @param id 共享设置id
     * @return 共享设置
     */
    WeaResult<AuthShareSetting> get(@NotEmpty String id);
}
