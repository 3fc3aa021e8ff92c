/*
 * Serializable holder for the user record returned at login, filled by Gson from the server's
 * JSON. Every field is public and also mirrored by a getter and setter, so both ways of access
 * read the same value. The predicate methods turn the numeric codes in isCheck and isVip into
 * booleans. getAuthorization extracts the token, so call sites need no null checks. Primitive int
 * fields read 0 when the JSON omits them, while Integer fields stay null, which is why the
 * predicates test for null first.
 */
package com.talrinex.data.http.data;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 登录响应体
 */
public class LoginData implements Serializable {
    //老师
    public static final int TEACHER = 1;
    //学生
    public static final int STUDENT = 2;
    public static final int LICENSE = 3;
    /**
     * Fields typed Object take whatever JSON shape the server sends. Gson fills them with a
     * String, Double, Boolean, List or Map, so callers must check the runtime type before casting.
     */
    public Object password;
    public String nickname;
    public String account;
    public Object openId;
    public Object pmentType;
    public ExplainBean explain;
    /**
     * A plain int, so a missing value reads 0, which isVip() treats as not VIP; only 1 and 2
     * count.
     */
    public int isVip;
    /**
     * vipEndTime, createDate and updateDate are kept as the strings the server sends; nothing in
     * this class parses them.
     */
    public String vipEndTime;
    public String memberTypeName;
    public String updateDate;
    /**
     * Boxed, so an absent value stays null. getMemberType passes that null through, and unboxing
     * it into an int at a call site would throw NullPointerException.
     */
    public Integer memberType;
    public String createDate;
    public boolean isNewRecord;
    public String appexpId;
    public Object registrationId;
    public String facilityId;
    /**
     * The login token that getAuthorization returns. Its setter performs no check, so it may be
     * null or empty.
     */
    public String token;
    public Object list;
    public Object remarks;
    public String avatar;
    public String id;
    public Object facilityNum;
    public int status;
    /**
     * The raw code is kept as sent; getSex below does not return it but maps it to a display
     * label.
     */
    public String sex;
    /**
     * Nullable review state, read by authDoing (1), isCheck() (2) and authFailed (3). Null or any
     * other value makes all three false.
     */
    public Integer isCheck;
    /**
     * A plain int, so an omitted value reads 0; nothing in this class interprets it.
     */
    public int loginType;

    //判断老师 审批中
    public boolean authDoing() {
        // The null test must come first, because isCheck == 1 unboxes the Integer and would throw
        // NullPointerException on null. Example: a null isCheck gives false; a value of 1 gives
        // true.
        return isCheck != null && isCheck == 1;
    }

    //审批失败
    public boolean authFailed() {
        return isCheck != null && isCheck == 3;
    }
    //老师
    public boolean isCheck() {
        // Same null guard. Returns true only for state 2, so a record still pending (1) or
        // rejected (3) is false here.
        return isCheck != null && isCheck == 2;
    }
    //vip
    public boolean isVip() {
        // Example: isVip 0 gives false, 1 or 2 gives true, and 3 gives false.
        return isVip == 1 || isVip == 2;
    }

    /**
     * Null-safe token lookup. A null record, a null token or an empty token all give the empty
     * string, so the result is never null; otherwise the token itself is returned unchanged.
     */
    public  static String getAuthorization(LoginData data){
        if (data==null){
            return "";
        }
        if (!TextUtils.isEmpty(data.getToken())){
            return data.getToken();
        }
        return "";
    }

    public Object getPassword() {
        return password;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public Object getOpenId() {
        return openId;
    }

    public void setOpenId(Object openId) {
        this.openId = openId;
    }

    public Object getPmentType() {
        return pmentType;
    }

    public void setPmentType(Object pmentType) {
        this.pmentType = pmentType;
    }

    public ExplainBean getExplain() {
        return explain;
    }

    public void setExplain(ExplainBean explain) {
        this.explain = explain;
    }

    /**
     * The only setter for isVip. To read it, use the isVip() predicate or the public field; there
     * is no getIsVip.
     */
    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public String getMemberTypeName() {
        return memberTypeName;
    }

    public void setMemberTypeName(String memberTypeName) {
        this.memberTypeName = memberTypeName;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public Integer getMemberType() {
        return memberType;
    }

    public void setMemberType(Integer memberType) {
        this.memberType = memberType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getAppexpId() {
        return appexpId;
    }

    public void setAppexpId(String appexpId) {
        this.appexpId = appexpId;
    }

    public Object getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(Object registrationId) {
        this.registrationId = registrationId;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getFacilityNum() {
        return facilityNum;
    }

    public void setFacilityNum(Object facilityNum) {
        this.facilityNum = facilityNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSex() {
        // Not the inverse of setSex. Only the code "1" maps to 男, and everything else, null
        // included, maps to 女. So setSex("1") followed by getSex() gives 男, not "1".
        if ("1".equals(sex)) {
            return "男";
        } else {
            return "女";
        }
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Integer getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(Integer isCheck) {
        this.isCheck = isCheck;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * Alias of getIsCheck that returns the same nullable Integer; as with getMemberType, unboxing
     * a null result throws.
     */
    public Integer getCheckStatus() {
        return isCheck;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing LoginData instance, as
     * in outer.new ExplainBean(). Only id and name are typed as String; the other fields are
     * Object and take any JSON shape Gson supplies.
     */
    public class ExplainBean implements Serializable {

        public Object signType;
        public Object updateDate;
        public Object packageName;
        public Object appId;
        public boolean isNewRecord;
        public String name;
        public Object sign;
        public Object appSecrect;
        public Object notifyUrl;
        public Object createDate;
        public Object apiKey;
        public Object remarks;
        public Object mchId;
        public Object certPath;
        public String id;
        /**
         * Typed Object here, unlike the String token of the enclosing LoginData, so it is not
         * interchangeable with that value without a type check.
         */
        public Object token;
        public Object useable;

        public Object getSignType() {
            return signType;
        }

        public void setSignType(Object signType) {
            this.signType = signType;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public Object getPackageName() {
            return packageName;
        }

        public void setPackageName(Object packageName) {
            this.packageName = packageName;
        }

        public Object getAppId() {
            return appId;
        }

        public void setAppId(Object appId) {
            this.appId = appId;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getSign() {
            return sign;
        }

        public void setSign(Object sign) {
            this.sign = sign;
        }

        public Object getAppSecrect() {
            return appSecrect;
        }

        public void setAppSecrect(Object appSecrect) {
            this.appSecrect = appSecrect;
        }

        public Object getNotifyUrl() {
            return notifyUrl;
        }

        public void setNotifyUrl(Object notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public Object getApiKey() {
            return apiKey;
        }

        public void setApiKey(Object apiKey) {
            this.apiKey = apiKey;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public Object getMchId() {
            return mchId;
        }

        public void setMchId(Object mchId) {
            this.mchId = mchId;
        }

        public Object getCertPath() {
            return certPath;
        }

        public void setCertPath(Object certPath) {
            this.certPath = certPath;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getUseable() {
            return useable;
        }

        public void setUseable(Object useable) {
            this.useable = useable;
        }
    }
}
