// Stand-in for the authority service's share setting provider, a server that can't be had here:
// answers RemoteAuthorityShareSettingService from an AuthorityStore.
package com.zalmevel.authority.stub;

import com.zalmevel.authority.api.entity.AuthShareSetting;
import com.zalmevel.authority.api.rest.RemoteAuthorityShareSettingService;
import com.zalmevel.common.base.entity.result.WeaResult;

public class AuthorityShareSettingServiceStub implements RemoteAuthorityShareSettingService {

    private final AuthorityStore store;

    public AuthorityShareSettingServiceStub(AuthorityStore store) {
        this.store = store;
    }

    @Override
    public WeaResult<AuthShareSetting> get(String id) {
        AuthShareSetting setting = store.shareSetting(id);
        return setting == null ? WeaResult.fail("no share setting with id " + id) : WeaResult.success(setting);
    }
}
