/*
 * Shows the role API end to end. A RemoteAuthorityRoleService is built with Rpc.remote over an
 * AuthorityRoleServiceStub and a fresh AuthorityStore. Through it the example creates two roles,
 * grants one of them two permission sets, and adds a member both singly and in a batch. It then
 * reads memberships and holders back and ends with a request that fails validation. Every call
 * goes through the one roles proxy, so each later read sees what the earlier calls wrote.
 */
package com.zalmevel.authority.example;

import com.zalmevel.authority.api.entity.AuthRole;
import com.zalmevel.authority.api.enums.role.AuthRoleMemberLevel;
import com.zalmevel.authority.api.enums.role.AuthRoleResourceType;
import com.zalmevel.authority.api.req.permission.AuthPermissionSetCommonReq;
import com.zalmevel.authority.api.req.role.AuthGetRoleIdsByPerReq;
import com.zalmevel.authority.api.req.role.AuthRoleGivePermissionListReq;
import com.zalmevel.authority.api.req.role.AuthRoleReq;
import com.zalmevel.authority.api.req.role.AuthUserRoleReq;
import com.zalmevel.authority.api.req.role.BatchAuthUserRoleDetail;
import com.zalmevel.authority.api.req.role.BatchAuthUserRoleReq;
import com.zalmevel.authority.api.resp.role.BatchAuthUserRoleRes;
import com.zalmevel.authority.api.rest.RemoteAuthorityRoleService;
import com.zalmevel.authority.stub.AuthorityRoleServiceStub;
import com.zalmevel.authority.stub.AuthorityStore;
import com.zalmevel.authority.stub.Rpc;

import java.util.Arrays;

import javax.validation.ConstraintViolationException;

/**
 * What a calling service does with the role API, here against the stand-in authority service.
 */
public class AuthorityExample {

    public static void main(String[] args) {
        RemoteAuthorityRoleService roles =
            Rpc.remote(RemoteAuthorityRoleService.class, new AuthorityRoleServiceStub(new AuthorityStore()));

        AuthRoleReq hr = new AuthRoleReq();
        hr.setTenantKey("t1");
        hr.setRoleName("人事");
        hr.setRoleCode("hr");
        Long hrId = roles.createRole(hr).getData();
        // The same request object is reused for the second role. Only name and code change, so
        // tenantKey and the defaults operator 0 and rule ID carry over; createRole has already
        // returned hr's id before the fields are overwritten.
        hr.setRoleName("财务");
        hr.setRoleCode("finance");
        Long financeId = roles.createRole(hr).getData();
        System.out.println("roles created: hr " + hrId + ", finance " + financeId);

        // Both sets share menu code hrm and differ in permission set code. isStatus on the result
        // tells whether the grant went through.
        AuthRoleGivePermissionListReq give = new AuthRoleGivePermissionListReq().setTenantKey("t1").setRoleId(hrId)
            .setPermissionSetList(Arrays.asList(new AuthPermissionSetCommonReq().setMenuCode("hrm").setPermissionSetCode("view"),
                new AuthPermissionSetCommonReq().setMenuCode("hrm").setPermissionSetCode("edit")));
        System.out.println("hr given two permission sets: " + roles.givePermissionSetList(give).isStatus());

        AuthUserRoleReq member = new AuthUserRoleReq();
        member.setTenantKey("t1");
        member.setRoleId(hrId);
        // resourceType is sent here as the enum's name() string and memberLevel as the enum's
        // getCode() value, while the batch entries below take the enum itself.
        member.setResourceType(AuthRoleResourceType.RESOURCE.name());
        member.setUserId(1001L);
        member.setMemberLevel(AuthRoleMemberLevel.HEADQUARTERS.getCode());
        System.out.println("member 1001 added to hr: " + roles.saveUserRole(member).getData());

        // Each entry names its role as a string. Entry 1 passes financeId in decimal, and entry 2
        // passes a value that is no role id, so the results show one outcome per entry.
        BatchAuthUserRoleReq batch = new BatchAuthUserRoleReq().setTenantKey("t1").setData(Arrays.asList(
            new BatchAuthUserRoleDetail().setRequestId(1L).setRole(String.valueOf(financeId)).setUser("1001")
                .setResourceType(AuthRoleResourceType.RESOURCE),
            new BatchAuthUserRoleDetail().setRequestId(2L).setRole("no-such-role").setUser("1002")
                .setResourceType(AuthRoleResourceType.RESOURCE)));
        // Each result carries the requestId of the entry it answers. On success id is the new
        // member's id; otherwise message holds the reason.
        for (BatchAuthUserRoleRes res : roles.batchCreateUserRole(batch).getData()) {
            System.out.println("batch entry " + res.getRequestId() + ": " + (res.isSuccess() ? "member " + res.getId()
                : "failed, " + res.getMessage()));
        }

        // Employee 1001 was added to hr directly and to finance through batch entry 1, so both
        // memberships are candidates here.
        for (AuthRole role : roles.getRoleByEmployeeId("t1", 1001L)) {
            System.out.println("employee 1001 is in role " + role.getId() + " " + role.getRoleName());
        }
        // Only hr was granted hrm with edit above, so this asks which role ids hold that pair.
        AuthGetRoleIdsByPerReq holding = new AuthGetRoleIdsByPerReq();
        holding.setTenantKey("t1");
        holding.setMenuCode("hrm");
        holding.setPermissionSetCode("edit");
        System.out.println("roles holding hrm:edit: " + roles.getRoleIdsByPermissionSet(holding).getData());

        // A bare AuthRoleReq has no tenantKey, which carries @NotEmpty. The call throws
        // ConstraintViolationException instead of returning a failed result, and it is caught so
        // main ends normally.
        try {
            roles.createRole(new AuthRoleReq());
        } catch (ConstraintViolationException e) {
            System.out.println("refused: " + e.getMessage());
        }
    }
}
