/*
 * Wraps the balance answer's userinfo in its own nested type, a separate class from the top-level
 * UserinfoBean and with fewer fields.
 */
package com.privaria.hshlife.entity;

/**
 * 网关返回的用户信息（pm.ppt.wallet.balance）
 */
public class UserBeanV2 {

    private UserinfoBean userinfo;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Same simple name as entity.UserinfoBean, so imports must pick the right one; this one
     * carries money as a double.
     */
    public static class UserinfoBean {

        private String avatar;
        private String nickname;
        private String mobile;
        /**
         * A double, so a missing balance reads as 0.0; format it for display rather than printing
         * the raw value.
         */
        private double money;//余额

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
