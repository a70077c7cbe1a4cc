/*
 * Holds one role-membership record: it links a role to a member object and carries the member's
 * scope, including a security-level range, sub-level and part-time flags, position level and a
 * named organisation. It also carries tenant, audit, hash, signature and expiry data. Fields
 * tagged with ElogTransform carry a display name and label id for the change log, and some are
 * tagged ignore. All state is reached through plain getters and setters that do no checking.
 * Copies come from a shallow clone.
 */
package com.zalmevel.authority.api.entity;

import com.zalmevel.common.elog.annotation.ElogTransform;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;

/**
 * 人员角色关联表
 *
 */
@ApiModel(value = "人员角色关联表")
@ElogTransform(name="角色成员信息")
public class AuthUserRole implements Serializable, Cloneable{
	/**
	 * Tagged ignore for the change log, like the tenant, delete and audit fields below.
	 */
	@ApiModelProperty("id")
	@ElogTransform(name = "", ignore = true)
	private Long id;

	/**
	 * Free-form string; no check here ties it to resourceTypeEnum, which is set on its own.
	 */
	@ApiModelProperty("对象类型")
	@ElogTransform(name="对象类型",labelId = 230136)
	private String resourceType;

	/**
	 * Has no Swagger or log annotation, so it stays out of the API model text and the change log.
	 */
	private String resourceTypeEnum;

	@ApiModelProperty("角色id")
	@ElogTransform(name="角色id",labelId = 230138)
	private Long roleId;

	/**
	 * The API label calls this the object id rather than a user id, so what it points at follows
	 * resourceType.
	 */
	@ApiModelProperty("对象id")
	@ElogTransform(name="对象id",labelId = 230139)
	private Long userId;

	/**
	 * Department and job-title ids have no log annotation, so they are not named in change logs.
	 */
	@ApiModelProperty("部门id")
	private Long departmentId;
	@ApiModelProperty("岗位id")
	private Long jobtitleId;

	/**
	 * Kept as a string, so no ordering or range is enforced on member levels here.
	 */
	@ApiModelProperty("成员级别")
	@ElogTransform(name="成员级别",labelId = 117890)
	private String memberLevel;

	/**
	 * Boxed Integer, so null means unset; nothing here forces from ≤ to, so from 10 with to 5 is
	 * stored as given.
	 */
	@ApiModelProperty("安全级别起始")
	@ElogTransform(name="最小安全级别",labelId = 230155)
	private Integer secLevelFrom;

	@ApiModelProperty("安全级别结束")
	@ElogTransform(name="最大安全级别",labelId = 230158)
	private Integer secLevelTo;
	/**
	 * Primitive boolean, so a record built without setting it reads false, not "unknown".
	 */
	@ApiModelProperty("是否含下级")
	@ElogTransform(name="含下级",labelId = 118617)
	private boolean includeFlag;

	@ApiModelProperty("是否含兼职")
	@ElogTransform(name="含兼职",labelId = 180194)
	private boolean postFlag;

	/**
	 * Separate from secLevelFrom and secLevelTo; no setter here rebuilds one from the others, so
	 * callers must keep them consistent.
	 */
	private String secLevelString;

	/**
	 * Primitive int, so an unset level reads 0 and cannot be told apart from an explicit 0.
	 */
	@ApiModelProperty("岗位级别")
	@ElogTransform(name="岗位级别",labelId = 118616)
	private int positionLevel;
	@ApiModelProperty("指定机构")
	@ElogTransform(name="指定机构",labelId = 115613)
	private String positionOrg;

	@ApiModelProperty("第三方外键")
	@ElogTransform(name = "", ignore = true)
	private String outKey;

	@ApiModelProperty("租户KEY")
	@ElogTransform(name = "", ignore = true)
	private String tenantKey;

	/**
	 * Boxed Integer, so a record loaded without this value reads null rather than any delete
	 * state.
	 */
	@ApiModelProperty("是否删除")
	@ElogTransform(name = "", ignore = true)
	private Integer deleteType;

	@ApiModelProperty("创建时间")
	@ElogTransform(name = "", ignore = true)
	private Date createTime;

	@ApiModelProperty("创建人id")
	@ElogTransform(name = "", ignore = true)
	private Long creator;

	@ApiModelProperty("更新时间")
	@ElogTransform(name = "", ignore = true)
	private Date updateTime;

	/**
	 * Hash and signature are stored as given; nothing in this class computes or checks them.
	 */
	private String hashData;

	private String signData;

	/**
	 * Uses LocalDate with no time part, while createTime and updateTime use java.util.Date;
	 * expireDateSpan below is a separate string that nothing here derives from the date.
	 */
	private LocalDate expireDate;
	private String expireDateSpan;

	private String resourceStatus;

	public String getResourceStatus() {
		return resourceStatus;
	}

	public void setResourceStatus(String resourceStatus) {
		this.resourceStatus = resourceStatus;
	}

	private String object;

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getOrgPermission() {
		return orgPermission;
	}

	public void setOrgPermission(String orgPermission) {
		this.orgPermission = orgPermission;
	}

	public String getObject() {
		return object;
	}

	public void setObject(String object) {
		this.object = object;
	}

	/**
	 * Null until set; the getter hands back the stored list itself, so a caller's changes to it
	 * change this record.
	 */
	private List<AuthUserOrg> userOrgList;

	public List<AuthUserOrg> getUserOrgList() {
		return userOrgList;
	}

	public void setUserOrgList(List<AuthUserOrg> userOrgList) {
		this.userOrgList = userOrgList;
	}

	private String orgPermission;
	private String memberName;

	/**
	 * Primitive boolean, so it defaults to false until a caller sets it.
	 */
	private boolean ignoreConvertFlag;
	private String desc;

	/**
	 * Fixed at 1; changing it stops streams written under the old value from deserializing into
	 * this class.
	 */
	private static final long serialVersionUID = 1L;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(Long departmentId) {
		this.departmentId = departmentId;
	}

	public Long getJobtitleId() {
		return jobtitleId;
	}

	public void setJobtitleId(Long jobtitleId) {
		this.jobtitleId = jobtitleId;
	}

	public String getMemberLevel() {
		return memberLevel;
	}

	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
	}

	public Integer getSecLevelFrom() {
		return secLevelFrom;
	}

	public void setSecLevelFrom(Integer secLevelFrom) {
		this.secLevelFrom = secLevelFrom;
	}

	public Integer getSecLevelTo() {
		return secLevelTo;
	}

	public void setSecLevelTo(Integer secLevelTo) {
		this.secLevelTo = secLevelTo;
	}

	public String getTenantKey() {
		return tenantKey;
	}

	public void setTenantKey(String tenantKey) {
		this.tenantKey = tenantKey;
	}

	public Integer getDeleteType() {
		return deleteType;
	}

	public void setDeleteType(Integer deleteType) {
		this.deleteType = deleteType;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Long getCreator() {
		return creator;
	}

	public void setCreator(Long creator) {
		this.creator = creator;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public String getResourceTypeEnum() {
		return resourceTypeEnum;
	}

	public void setResourceTypeEnum(String resourceTypeEnum) {
		this.resourceTypeEnum = resourceTypeEnum;
	}


	public boolean isIncludeFlag() {
		return includeFlag;
	}

	public void setIncludeFlag(boolean includeFlag) {
		this.includeFlag = includeFlag;
	}

	public boolean isPostFlag() {
		return postFlag;
	}

	public void setPostFlag(boolean postFlag) {
		this.postFlag = postFlag;
	}

	public String getSecLevelString() {
		return secLevelString;
	}

	public void setSecLevelString(String secLevelString) {
		this.secLevelString = secLevelString;
	}

	public int getPositionLevel() {
		return positionLevel;
	}

	public void setPositionLevel(int positionLevel) {
		this.positionLevel = positionLevel;
	}

	public String getPositionOrg() {
		return positionOrg;
	}

	public void setPositionOrg(String positionOrg) {
		this.positionOrg = positionOrg;
	}

    public boolean isIgnoreConvertFlag() {
        return ignoreConvertFlag;
    }

    public void setIgnoreConvertFlag(boolean ignoreConvertFlag) {
        this.ignoreConvertFlag = ignoreConvertFlag;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOutKey() {
        return outKey;
    }

    public void setOutKey(String outKey) {
        this.outKey = outKey;
    }

    public String getHashData() {
        return hashData;
    }

    public void setHashData(String hashData) {
        this.hashData = hashData;
    }

    public String getSignData() {
        return signData;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    public LocalDate getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(LocalDate expireDate) {
        this.expireDate = expireDate;
    }

	public String getExpireDateSpan() {
		return expireDateSpan;
	}

	public void setExpireDateSpan(String expireDateSpan) {
		this.expireDateSpan = expireDateSpan;
	}

	/**
	 * Object.clone copies fields one by one, so a copy shares userOrgList and both Date objects
	 * with the original, and changes made through either show in both.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
