package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the Baidu OCR SDK's ID card result (the SDK is not served; OCR is a remote
 * service not rebuilt here, so no result is ever produced): the fields the app reads.
 */
public class IDCardResult {

    private String name;
    private String gender;
    private String idNumber;
    private String signDate;
    private String expiryDate;
    private String issueAuthority;

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getSignDate() {
        return signDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }
}
