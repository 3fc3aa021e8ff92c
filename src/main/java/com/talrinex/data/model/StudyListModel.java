/*
 * Holds a list of study entries as a three-level tree: the outer model wraps a List of ListBean,
 * and each ListBean may point to one nested ExplainBean. Every field is public, and every getter
 * and setter reads or writes its field directly, so code can use either path and both see the same
 * value. No method validates, copies or converts data. References that were never set stay null,
 * and booleans that were never set stay false.
 */
package com.talrinex.data.model;

import java.util.List;

public class StudyListModel {

    /**
     * Null until assigned, so callers iterating it must check for null first. An empty list means
     * there are no entries, which differs from a field that was never set.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's List reference itself, so later edits made to that list through either
     * reference are visible here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list. Numeric-looking values such as price, alltime and num are kept as
     * String, so any arithmetic or sorting on them needs parsing by the caller and must cope with
     * null or non-numeric text.
     */
    public static class ListBean {

        public boolean isNewRecord;
        public String id;
        public String createDate;
        /**
         * Declared as Object, so it can hold any value type, and readers must check the runtime
         * type before casting.
         */
        public Object remarks;
        public String name;
        public String cateid;
        public String intro;
        public String price;
        public String img;
        public String author;
        public String updateDate;
        public String alltime;
        /**
         * Optional nested record that is null when absent, so chained calls such as
         * getExplain().getName() need a null check.
         */
        public ExplainBean explain;
        /**
         * Also typed Object, and getIdlist returns it uncast, so a caller expecting a collection
         * has to test and cast it first.
         */
        public Object idlist;
        public String num;
        public String appexpId;

        /**
         * Returns the isNewRecord field, which is false when it was never set.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCateid() {
            return cateid;
        }

        public void setCateid(String cateid) {
            this.cateid = cateid;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getAlltime() {
            return alltime;
        }

        public void setAlltime(String alltime) {
            this.alltime = alltime;
        }

        public ExplainBean getExplain() {
            return explain;
        }

        public void setExplain(ExplainBean explain) {
            this.explain = explain;
        }

        public Object getIdlist() {
            return idlist;
        }

        public void setIdlist(Object idlist) {
            this.idlist = idlist;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getAppexpId() {
            return appexpId;
        }

        public void setAppexpId(String appexpId) {
            this.appexpId = appexpId;
        }

        /**
         * Nested record under a ListBean. Only id, name and isNewRecord carry concrete types. All
         * other fields are Object, so they hold whatever was assigned, and callers cast them on
         * use.
         */
        public static class ExplainBean {

            /**
             * Defaults to false and is independent of the outer ListBean's field of the same name.
             */
            public boolean isNewRecord;
            public String id;
            public Object createDate;
            public Object remarks;
            public String name;
            public Object token;
            public Object appId;
            public Object appSecrect;
            public Object certPath;
            public Object packageName;
            public Object updateDate;
            public Object notifyUrl;
            public Object mchId;
            public Object sign;
            public Object apiKey;
            public Object useable;
            public Object signType;

            public boolean isIsNewRecord() {
                return isNewRecord;
            }

            public void setIsNewRecord(boolean isNewRecord) {
                this.isNewRecord = isNewRecord;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public Object getRemarks() {
                return remarks;
            }

            public void setRemarks(Object remarks) {
                this.remarks = remarks;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getToken() {
                return token;
            }

            public void setToken(Object token) {
                this.token = token;
            }

            public Object getAppId() {
                return appId;
            }

            public void setAppId(Object appId) {
                this.appId = appId;
            }

            public Object getAppSecrect() {
                return appSecrect;
            }

            public void setAppSecrect(Object appSecrect) {
                this.appSecrect = appSecrect;
            }

            public Object getCertPath() {
                return certPath;
            }

            public void setCertPath(Object certPath) {
                this.certPath = certPath;
            }

            public Object getPackageName() {
                return packageName;
            }

            public void setPackageName(Object packageName) {
                this.packageName = packageName;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public Object getNotifyUrl() {
                return notifyUrl;
            }

            public void setNotifyUrl(Object notifyUrl) {
                this.notifyUrl = notifyUrl;
            }

            public Object getMchId() {
                return mchId;
            }

            public void setMchId(Object mchId) {
                this.mchId = mchId;
            }

            public Object getSign() {
                return sign;
            }

            public void setSign(Object sign) {
                this.sign = sign;
            }

            public Object getApiKey() {
                return apiKey;
            }

            public void setApiKey(Object apiKey) {
                this.apiKey = apiKey;
            }

            public Object getUseable() {
                return useable;
            }

            public void setUseable(Object useable) {
                this.useable = useable;
            }

            public Object getSignType() {
                return signType;
            }

            public void setSignType(Object signType) {
                this.signType = signType;
            }
        }
    }
}
