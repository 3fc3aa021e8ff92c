/*
 * Holds one app version record: type, numeric code, name, description, download address, date,
 * checksum and two boolean flags. Every accessor reads or writes its field directly. Nothing here
 * compares versionCode with the running app or checks checksum against anything.
 */
package com.talrinex.data.model;

import java.io.Serializable;

public class VersionModel implements Serializable{

    public String appType;
    public int versionCode;
    public String versionName;
    public String versionDesc;
    public String downloadUrl;
    /**
     * Defaults to false, as isLatest does, so a record built without these values never reads as
     * forced or latest.
     */
    public boolean forceUpdate;
    public String versionDate;
    public boolean isLatest;
    public String checksum;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getVersionDate() {
        return versionDate;
    }

    public void setVersionDate(String versionDate) {
        this.versionDate = versionDate;
    }

    public boolean isLatest() {
        return isLatest;
    }

    /**
     * The setter for isLatest is named setLatest, matching the getter isLatest() rather than the
     * field name.
     */
    public void setLatest(boolean isLatest) {
        this.isLatest = isLatest;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }
}
