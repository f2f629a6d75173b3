/*
 * LitePal table of the logged-in user, holding a single row that is written on login and deleted
 * on logout. Screens read it with LitePal.findFirst. For example, CommonPayActivity sends the
 * first row's uid as memberId with every payment. Every field is a String, including values such
 * as score, money and shareNum, so a caller parses them before doing arithmetic and must allow for
 * null when the server left a field out.
 */
package com.privaria.hshlife.db;

import org.litepal.crud.LitePalSupport;

/**
 * 本地保存的登录用户（LitePal表，只保留一行，登录时写入，退出时删除）
 */
public class User extends LitePalSupport {

    /**
     * Sent to the gateway as memberId by CommonPayActivity, so payment calls depend on this value.
     */
    private String uid;//用户id
    private String mobile;
    private String password;
    private String isUsed;
    private String paypwd;
    private String nickname;
    /**
     * A string, not a number: a caller parses it before comparing or adding.
     */
    private String score;
    private String inviteUserId;
    private String avatar;
    private String shareNum;
    private String username;
    private String email;
    /**
     * Stored as text like the other fields. CommonPayActivity does not read it, because the server
     * checks a balance payment itself and answers an error when the wallet is short.
     */
    private String money;
    private String realname;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    public String getPaypwd() {
        return paypwd;
    }

    public void setPaypwd(String paypwd) {
        this.paypwd = paypwd;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getInviteUserId() {
        return inviteUserId;
    }

    public void setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
