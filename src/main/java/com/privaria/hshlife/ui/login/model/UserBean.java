/*
 * Holds the login reply in three fields with plain getters and setters: a result code, an error
 * text and the user's info.
 */
package com.privaria.hshlife.ui.login.model;

import com.privaria.hshlife.entity.UserinfoBean;

/**
 * 登录返回（验证码登录、密码登录、第三方登录），result 为 1100 时登录成功
 */
public class UserBean {

    /**
     * Kept as text, so success checks compare strings, not numbers.
     */
    private String result;
    private String error;
    private UserinfoBean userinfo;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }
}
