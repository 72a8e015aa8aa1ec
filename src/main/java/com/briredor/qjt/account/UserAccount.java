/*
 * Holds the signed-in user's profile and login token. An account is built empty, for Gson to fill
 * by field name, or from the user-info JSON. The static helpers read the saved copy through
 * AppPreferences on every call, so login state always follows whatever was last saved. Several
 * accessors are aliases: getToken, getUserId and getValue all return accessToken, getCertifiedName
 * returns realName, getUserName returns phone, and setAvatar and setAvatarUrl write the same
 * field.
 */
package com.briredor.qjt.account;

import android.content.Context;
import android.text.TextUtils;

import com.briredor.qjt.navigation.Navigator;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.JsonUtils;

import org.json.JSONObject;

/**
 * 当前登录的账号。以 Gson 保存在偏好设置的 "account" 下，所以字段名就是保存的格式。
 * 登录时保存手机号和服务器给的 accessToken，请求里的 accessToken 都用这个令牌。
 */
public class UserAccount {
    private String phone = "";//手机号，也是登录名
    private String accessToken = "";//登录令牌
    private int userType;//用户类型
    private int certificationStatus;//认证状态：0 未认证，1 审核中，2 已认证，3 未通过
    private String realName = "";//认证的真实姓名
    private String avatar = "";//头像地址
    private double balance;//余额
    private int points;//积分
    private int ticketCount;//票券数
    private int cardCount;//银行卡数
    private int messageCount;//消息数
    private int couponCount;//优惠券数
    private int level;//等级：0、10、20
    private int proxyStatus;//代理申请状态
    private int auditStatus;//代扣审核状态
    private long defaultDeliveryId;//默认配送方式

    public UserAccount() {
    }

    /**
     * 从用户信息接口返回的 data 解析
     */
    public UserAccount(JSONObject json) {
        // The JSON has no token field, so accessToken keeps its "" default until setAccessToken is
        // called. The avatar is read from the "avatarUrl" key.
        phone = JsonUtils.optStringOrEmpty(json, "phone");
        // org.json's optInt returns 0 when a key is missing or cannot be converted, so absent
        // counts and statuses become 0.
        userType = json.optInt("userType");
        certificationStatus = json.optInt("certificationStatus");
        realName = JsonUtils.optStringOrEmpty(json, "realName");
        avatar = JsonUtils.optStringOrEmpty(json, "avatarUrl");
        // A missing or non-numeric balance becomes 0 through the explicit default.
        balance = json.optDouble("balance", 0);
        points = json.optInt("points");
        ticketCount = json.optInt("ticketCount");
        cardCount = json.optInt("cardCount");
        messageCount = json.optInt("messageCount");
        couponCount = json.optInt("couponCount");
        level = json.optInt("level");
        proxyStatus = json.optInt("proxyStatus");
        auditStatus = json.optInt("auditStatus");
        defaultDeliveryId = json.optLong("defaultDeliveryId");
    }

    /**
     * 保存的账号
     */
    public static UserAccount get(Context context) {
        return AppPreferences.getAccount(context);
    }

    /**
     * 保存的账号有登录令牌即为已登录
     */
    public static boolean isLoggedIn(Context context) {
        // TextUtils.isEmpty treats both null and "" as empty, so an account saved without a token
        // counts as logged out.
        return !TextUtils.isEmpty(AppPreferences.getAccount(context).accessToken);
    }

    /**
     * 是否显示完整价格：登录后显示，未登录时价格部分隐藏
     */
    public static boolean isPointMode(Context context) {
        // Tied to login state alone: a logged-in user sees full prices whatever the certification
        // status.
        return isLoggedIn(context);
    }

    /**
     * 清除登录信息（保留上次登录的手机号等），并通知界面已退出登录
     */
    public static void clearLoginInfo(Context context) {
        // Resets the preferences first, so screens that react to the logout broadcast already read
        // the cleared state.
        AppPreferences.resetPreferences(context);
        Navigator.sendLogoutBroadcast(context);
    }

    /**
     * 登录过期时退出登录
     */
    public static void logout(Context context) {
        // Does exactly what clearLoginInfo does.
        clearLoginInfo(context);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * 登录令牌
     */
    public String getToken() {
        return accessToken;
    }

    /**
     * 登录令牌，接口以它识别用户
     */
    public String getUserId() {
        // Returns the token, not a numeric id, so server calls keyed by "user id" receive the
        // login token.
        return accessToken;
    }

    /**
     * 登录令牌
     */
    public String getValue() {
        return accessToken;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(int certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public boolean isCertified() {
        // Only status 2 counts. Under review (1) and rejected (3) are false, like 0.
        return certificationStatus == 2;
    }

    /**
     * 只有已认证的账号可以下单
     */
    public boolean canCheckout() {
        // Follows isCertified, so any status other than 2 blocks checkout.
        return isCertified();
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * 认证的名称即真实姓名
     */
    public String getCertifiedName() {
        return realName;
    }

    /**
     * 用户名即登录用的手机号
     */
    public String getUserName() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    /**
     * Writes the same field as setAvatar, so the last of the two calls wins.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatar = avatarUrl;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

    public int getCardCount() {
        return cardCount;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setProxyStatus(int proxyStatus) {
        this.proxyStatus = proxyStatus;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public long getDefaultDeliveryId() {
        return defaultDeliveryId;
    }
}
