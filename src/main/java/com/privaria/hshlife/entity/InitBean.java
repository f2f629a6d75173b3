/*
 * Holds one nested response as plain mutable objects: top-level strings, lists of city entries and
 * a user profile. Every setter stores the given value or list reference as is, and every getter
 * returns that same reference, so callers that change a returned list change what this object
 * holds. No field is parsed, validated or defaulted beyond Java's own defaults. String fields
 * start as null, while the numeric fields in MineBean start as 0. The nested static classes are
 * independent holders that only the list and object fields here point to.
 */
package com.privaria.hshlife.entity;

import java.util.List;

/**
 * Has no constructor, so the implicit no-argument one leaves every field null until a setter runs.
 */
public class InitBean {

    private String result;
    private String startShowPage;
    /**
     * Field names start with a lowercase letter followed by an uppercase one, which matters for
     * how accessor names map back to property names.
     */
    private String aPrivateKey;
    private String cityNotAvailableAddress;
    private String duty;
    private String deviceinfoId;
    private String adUrl;
    private String error;
    /**
     * Kept as text, so any caller needing a number of seconds must parse it and handle null or
     * non-numeric input itself.
     */
    private String adShowSec;
    private String cityNoCoverTip;
    private String wPrivateKey;
    /**
     * The single nested profile object; null until set, so callers must check before reading its
     * fields.
     */
    private MineBean mine;
    private String aPublicKey;
    private String phoneNumber;
    /**
     * Entries are CitListBean objects, each of which can hold its own list of CitysBean children,
     * giving two levels of city data.
     */
    private List<CitListBean> citList;
    /**
     * Declared with a wildcard, so elements can only be read as Object and nothing but null can be
     * added through this reference.
     */
    private List<?> paymentPattern;
    private List<ServiceSupportCityListBean> serviceSupportCityList;
    /**
     * Same wildcard typing as paymentPattern, so the element type is not known to this class.
     */
    private List<?> serviceSupportSchoolCityList;
    private List<DataListBean> dataList;

    /**
     * By JavaBeans naming, getAPrivateKey names the property APrivateKey, because a name whose
     * first two letters are capitals keeps its case, while the field is aPrivateKey; field-based
     * and accessor-based tools therefore see different names.
     */
    public String getAPrivateKey() {
        return aPrivateKey;
    }

    public void setAPrivateKey(String aPrivateKey) {
        this.aPrivateKey = aPrivateKey;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStartShowPage() {
        return startShowPage;
    }

    public void setStartShowPage(String startShowPage) {
        this.startShowPage = startShowPage;
    }

    public String getCityNotAvailableAddress() {
        return cityNotAvailableAddress;
    }

    public void setCityNotAvailableAddress(String cityNotAvailableAddress) {
        this.cityNotAvailableAddress = cityNotAvailableAddress;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Same naming gap as getAPrivateKey: the accessor-derived property is WPrivateKey while the
     * field is wPrivateKey.
     */
    public String getWPrivateKey() {
        return wPrivateKey;
    }

    public void setWPrivateKey(String wPrivateKey) {
        this.wPrivateKey = wPrivateKey;
    }

    /**
     * Returns the raw text, for example "3" stays the string "3"; no conversion to a number
     * happens here.
     */
    public String getAdShowSec() {
        return adShowSec;
    }

    public void setAdShowSec(String adShowSec) {
        this.adShowSec = adShowSec;
    }

    public String getDeviceinfoId() {
        return deviceinfoId;
    }

    public void setDeviceinfoId(String deviceinfoId) {
        this.deviceinfoId = deviceinfoId;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getCityNoCoverTip() {
        return cityNoCoverTip;
    }

    public void setCityNoCoverTip(String cityNoCoverTip) {
        this.cityNoCoverTip = cityNoCoverTip;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public MineBean getMine() {
        return mine;
    }

    public void setMine(MineBean mine) {
        this.mine = mine;
    }

    /**
     * Follows the same pattern as the other single-letter-prefixed fields, so the property seen
     * through accessors is APublicKey.
     */
    public String getAPublicKey() {
        return aPublicKey;
    }

    public void setAPublicKey(String aPublicKey) {
        this.aPublicKey = aPublicKey;
    }

    /**
     * Returns the stored list itself, not a copy, so elements added or removed by the caller show
     * up here too.
     */
    public List<?> getServiceSupportSchoolCityList() {
        return serviceSupportSchoolCityList;
    }

    public void setServiceSupportSchoolCityList(List<?> serviceSupportSchoolCityList) {
        this.serviceSupportSchoolCityList = serviceSupportSchoolCityList;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list are visible
     * through getDataList.
     */
    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public List<ServiceSupportCityListBean> getServiceSupportCityList() {
        return serviceSupportCityList;
    }

    public void setServiceSupportCityList(List<ServiceSupportCityListBean> serviceSupportCityList) {
        this.serviceSupportCityList = serviceSupportCityList;
    }

    public List<?> getPaymentPattern() {
        return paymentPattern;
    }

    public void setPaymentPattern(List<?> paymentPattern) {
        this.paymentPattern = paymentPattern;
    }

    public List<CitListBean> getCitList() {
        return citList;
    }

    public void setCitList(List<CitListBean> citList) {
        this.citList = citList;
    }

    /**
     * Holds a name and id pair as strings, with no link to the CitListBean entries other than what
     * callers match by value.
     */
    public static class ServiceSupportCityListBean {

        private String name;
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Three plain strings per entry; nothing ties the cityName here to any other city list in this
     * class.
     */
    public static class DataListBean {

        private String cityName;
        private String name;
        private String code;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Every scalar field is typed Object, so whatever value type is stored is kept as is, and
     * callers must check the runtime type before casting or comparing. For example, an id stored
     * as the string "5" will not equal the Integer 5.
     */
    public static class CitListBean {

        private Object isOpen;
        private Object isHot;
        private Object parentid;
        private Object firstalp;
        private Object pinyin;
        private Object webIsOpen;
        private Object isSellOpen;
        private Object isSellHot;
        private Object sellWebIsOpen;
        private Object name;
        private Object id;
        private Object level;
        /**
         * Child entries of this city record; null when never set, so iterate only after a null
         * check.
         */
        private List<CitysBean> citys;

        public Object getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(Object isOpen) {
            this.isOpen = isOpen;
        }

        public Object getIsHot() {
            return isHot;
        }

        public void setIsHot(Object isHot) {
            this.isHot = isHot;
        }

        public Object getParentid() {
            return parentid;
        }

        public void setParentid(Object parentid) {
            this.parentid = parentid;
        }

        public Object getFirstalp() {
            return firstalp;
        }

        public void setFirstalp(Object firstalp) {
            this.firstalp = firstalp;
        }

        public Object getPinyin() {
            return pinyin;
        }

        public void setPinyin(Object pinyin) {
            this.pinyin = pinyin;
        }

        public Object getWebIsOpen() {
            return webIsOpen;
        }

        public void setWebIsOpen(Object webIsOpen) {
            this.webIsOpen = webIsOpen;
        }

        public Object getIsSellOpen() {
            return isSellOpen;
        }

        public void setIsSellOpen(Object isSellOpen) {
            this.isSellOpen = isSellOpen;
        }

        public Object getIsSellHot() {
            return isSellHot;
        }

        public void setIsSellHot(Object isSellHot) {
            this.isSellHot = isSellHot;
        }

        public Object getSellWebIsOpen() {
            return sellWebIsOpen;
        }

        public void setSellWebIsOpen(Object sellWebIsOpen) {
            this.sellWebIsOpen = sellWebIsOpen;
        }

        /**
         * Returns Object, so displaying it relies on toString of whatever type was stored.
         */
        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getLevel() {
            return level;
        }

        public void setLevel(Object level) {
            this.level = level;
        }

        public List<CitysBean> getCitys() {
            return citys;
        }

        public void setCitys(List<CitysBean> citys) {
            this.citys = citys;
        }

        /**
         * Unlike its parent, every field here is a String, so the same kind of value can have a
         * different type at the two levels.
         */
        public static class CitysBean {

            private String id;
            private String name;
            /**
             * Spelled with an underscore, unlike isHot in the parent class, so code reading both
             * levels must use each name as it stands.
             */
            private String is_hot;
            private String parentid;
            private String pinyin;
            /**
             * Capital A here against lowercase firstalp in the parent, so the two levels do not
             * share a property name.
             */
            private String firstAlp;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * The accessor keeps the underscore, giving the property name is_hot.
             */
            public String getIs_hot() {
                return is_hot;
            }

            public void setIs_hot(String is_hot) {
                this.is_hot = is_hot;
            }

            public String getParentid() {
                return parentid;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            public String getPinyin() {
                return pinyin;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }

            public String getFirstAlp() {
                return firstAlp;
            }

            public void setFirstAlp(String firstAlp) {
                this.firstAlp = firstAlp;
            }
        }
    }

    /**
     * A flat profile of strings, ints and one double. The ints read as 0 and money reads as 0.0
     * when never set, so an unset value looks the same as a real zero.
     */
    public static class MineBean {

        private String associatorLevel;
        private String avatar;
        /**
         * Primitive int, so it can never be null; absence and zero cannot be told apart.
         */
        private int conSignIn;
        private String createTime;
        private String email;
        private int freeDeliferyPrice;
        private int freeDeliveryNum;
        private int growValue;
        private int hasInvitedNum;
        private String id;
        private int inviteNum;
        private String inviteUserId;
        private String mobile;
        /**
         * Stored as a double, so decimal amounts such as 0.1 are held in binary floating point and
         * can print with rounding noise.
         */
        private double money;
        private String nickname;
        private String password;
        private String paypwd;
        private String phoneAttribution;
        /**
         * Kept as a String while totalRebate is an int, so comparing or adding the two needs a
         * parse step in the caller.
         */
        private String rebateMoney;
        private int score;
        private int shareNum;
        private int totalRebate;
        private String userName;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getConSignIn() {
            return conSignIn;
        }

        public void setConSignIn(int conSignIn) {
            this.conSignIn = conSignIn;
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

        public int getFreeDeliferyPrice() {
            return freeDeliferyPrice;
        }

        public void setFreeDeliferyPrice(int freeDeliferyPrice) {
            this.freeDeliferyPrice = freeDeliferyPrice;
        }

        public int getFreeDeliveryNum() {
            return freeDeliveryNum;
        }

        public void setFreeDeliveryNum(int freeDeliveryNum) {
            this.freeDeliveryNum = freeDeliveryNum;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getInviteNum() {
            return inviteNum;
        }

        public void setInviteNum(int inviteNum) {
            this.inviteNum = inviteNum;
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

        public String getAssociatorLevel() {
            return associatorLevel;
        }

        public void setAssociatorLevel(String associatorLevel) {
            this.associatorLevel = associatorLevel;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public String getRebateMoney() {
            return rebateMoney;
        }

        public void setRebateMoney(String rebateMoney) {
            this.rebateMoney = rebateMoney;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getHasInvitedNum() {
            return hasInvitedNum;
        }

        public void setHasInvitedNum(int hasInvitedNum) {
            this.hasInvitedNum = hasInvitedNum;
        }

        /**
         * Returns the stored double unchanged; formatting for display is left to the caller.
         */
        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhoneAttribution() {
            return phoneAttribution;
        }

        public void setPhoneAttribution(String phoneAttribution) {
            this.phoneAttribution = phoneAttribution;
        }

        public int getGrowValue() {
            return growValue;
        }

        public void setGrowValue(int growValue) {
            this.growValue = growValue;
        }

        public int getTotalRebate() {
            return totalRebate;
        }

        public void setTotalRebate(int totalRebate) {
            this.totalRebate = totalRebate;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

}
