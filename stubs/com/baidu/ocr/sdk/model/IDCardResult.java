package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the Baidu OCR SDK's ID card result (the SDK is not served; OCR is a remote
 * service not rebuilt here): the fields the app reads, taken from the run's ocr.* system
 * properties (see OCR).
 */
public class IDCardResult {

    private String name;
    private String gender;
    private String idNumber;
    private String signDate;
    private String expiryDate;
    private String issueAuthority;

    /** The fields of one side ("front" or "back"), or null when the run gives none for it. */
    public static IDCardResult read(String side) {
        IDCardResult r = new IDCardResult();
        if ("front".equals(side)) {
            r.name = System.getProperty("ocr.name");
            r.gender = System.getProperty("ocr.gender");
            r.idNumber = System.getProperty("ocr.idNumber");
            return r.name == null || r.gender == null || r.idNumber == null ? null : r;
        }
        r.signDate = System.getProperty("ocr.signDate");
        r.expiryDate = System.getProperty("ocr.expiryDate");
        r.issueAuthority = System.getProperty("ocr.issueAuthority");
        return r.signDate == null || r.expiryDate == null || r.issueAuthority == null ? null : r;
    }

    /**
     * These getters return Strings here, while the Baidu SDK's getters return Word objects whose
     * text is read through getWords().
     */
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
