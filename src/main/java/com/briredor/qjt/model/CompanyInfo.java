/*
 * Holds one company application record: company and applicant details, an area code, a street, an
 * invitation code, a status number and a failure reason. It is filled either field by field
 * through the no-argument constructor and the setters, or in one step from a JSON object whose
 * keys match the field names. Most fields have both a getter and a setter, but reason is only
 * read, so it either comes from JSON or stays empty.
 */
package com.briredor.qjt.model;

import org.json.JSONObject;

import com.briredor.qjt.utils.JsonUtils;

public class CompanyInfo {
    private String companyName;//公司名称
    private String phone;//申请人联系电话
    private String identityCode;//申请人身份证号码
    private String businessLicenceCode;//营业执照编码
    private String businessLicence;//营业执照
    private String identityBack;
    private String identityFront;
    private String areaCode;//所在地区
    private String street;//地址
    private String invitationCode;//申请人推荐码

    /**
     * Numeric status code, 0 both by default and when the JSON has no usable value; its meaning is
     * not interpreted in this class.
     */
    private int status;
    private String reason;//申请失败原因

    /**
     * Starts every text field as an empty string and status at 0, so the getters return non-null
     * text until a setter stores null.
     */
    public CompanyInfo() {
        companyName = "";
        phone = "";
        identityCode = "";
        businessLicenceCode = "";
        businessLicence = "";
        identityBack = "";
        identityFront = "";
        areaCode = "";
        street = "";
        invitationCode = "";
        status = 0;
        reason = "";
    }

    /**
     * Reads each text field through JsonUtils.optStringOrEmpty with the field's own name as the
     * key, while status uses optInt, which gives 0 for a missing or non-numeric value. The json
     * argument must not be null.
     */
    public CompanyInfo(JSONObject json) {
        companyName = JsonUtils.optStringOrEmpty(json, "companyName");
        phone = JsonUtils.optStringOrEmpty(json, "phone");
        identityCode = JsonUtils.optStringOrEmpty(json, "identityCode");
        businessLicenceCode = JsonUtils.optStringOrEmpty(json, "businessLicenceCode");
        businessLicence = JsonUtils.optStringOrEmpty(json, "businessLicence");
        identityBack = JsonUtils.optStringOrEmpty(json, "identityBack");
        identityFront = JsonUtils.optStringOrEmpty(json, "identityFront");
        areaCode = JsonUtils.optStringOrEmpty(json, "areaCode");
        street = JsonUtils.optStringOrEmpty(json, "street");
        invitationCode = JsonUtils.optStringOrEmpty(json, "invitationCode");
        status = json.optInt("status");
        reason = JsonUtils.optStringOrEmpty(json, "reason");
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * The only way to change status after construction; reason has no matching setter.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBusinessLicenceCode() {
        return businessLicenceCode;
    }

    public void setBusinessLicenceCode(String businessLicenceCode) {
        this.businessLicenceCode = businessLicenceCode;
    }

    public String getBusinessLicence() {
        return businessLicence;
    }

    public void setBusinessLicence(String businessLicence) {
        this.businessLicence = businessLicence;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getIdentityBack() {
        return identityBack;
    }

    public void setIdentityBack(String identityBack) {
        this.identityBack = identityBack;
    }

    public String getIdentityFront() {
        return identityFront;
    }

    public void setIdentityFront(String identityFront) {
        this.identityFront = identityFront;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}
