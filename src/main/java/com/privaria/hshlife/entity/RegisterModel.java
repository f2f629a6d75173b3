/*
 * Carries the register answer: result and error stay raw strings, and userinfo reuses the shared
 * UserinfoBean, so any field added there shows up here too.
 */
package com.privaria.hshlife.entity;

/**
 * 注册返回（register/1103），成功时带上新用户的信息
 */
public class RegisterModel {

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
