/*
 * Bank account record that either starts from local defaults for a new entry or is filled from a
 * server JSON object with capitalised keys. Text getters pass through orEmpty, so callers see
 * empty strings even after a setter stores null. sysNo, status and remark are returned as stored.
 */
package com.briredor.qjt.model;

import org.json.JSONObject;

import com.briredor.qjt.utils.JsonUtils;

public class BankAccount {

    String image;
    String name;
    String accounts;
    String areaCode;
    String bankCode; // CCB
    String bankName;
    String idCard;
    String sysNo;
    String userId;
    int status;
    int paperContractStatus;
    String remark;

    /**
     * Defaults for a new entry: empty text fields, a preset bank code and bank name, sysNo "0" and
     * both status fields 0.
     */
    public BankAccount() {
        image = "";
        name = "";
        accounts = "";
        areaCode = "";
        bankCode = "CCB";
        bankName = "中国建设银行";
        idCard = "";
        sysNo = "0";
        userId = "";
        status = 0;
        paperContractStatus = 0;
        remark = "";
    }

    /**
     * Some keys are read through JsonUtils.optStringOrEmpty and others through plain optString.
     * Status and PaperContractStatus read as 0 when absent.
     */
    public BankAccount(JSONObject json) {
        image = json.optString("Image");
        name = json.optString("Name");
        accounts = json.optString("Accounts");
        areaCode = JsonUtils.optStringOrEmpty(json, "AreaCode");
        bankCode = json.optString("BankCode");
        bankName = JsonUtils.optStringOrEmpty(json, "BankName");
        idCard = JsonUtils.optStringOrEmpty(json, "IdCard");
        sysNo = json.optString("SysNo");
        userId = json.optString("UserId");
        status = json.optInt("Status");
        paperContractStatus = json.optInt("PaperContractStatus");
        remark = JsonUtils.optStringOrEmpty(json, "Remark");
    }

    /**
     * Turns null into ""; since the setters accept null, this is where the text getters' non-null
     * results come from.
     */
    private String orEmpty(String text) {
        return text == null ? "" : text;
    }

    public String getImage() {
        return orEmpty(image);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return orEmpty(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccounts() {
        return orEmpty(accounts);
    }

    public void setAccounts(String accounts) {
        this.accounts = accounts;
    }

    public String getAreaCode() {
        return orEmpty(areaCode);
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getIdCard() {
        return orEmpty(idCard);
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getBankCode() {
        return orEmpty(bankCode);
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return orEmpty(bankName);
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Returned without orEmpty; with no setter, the value is either the default "0" or whatever
     * optString read from JSON.
     */
    public String getSysNo() {
        return sysNo;
    }

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }
}
