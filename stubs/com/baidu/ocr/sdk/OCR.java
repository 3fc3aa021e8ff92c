package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

/**
 * Stand-in for the Baidu OCR SDK's entry point (the SDK is not served; OCR is a remote service
 * not rebuilt here). What the camera reads off the card comes from the run's system properties:
 * ocr.name, ocr.gender, ocr.idNumber (front) and ocr.signDate, ocr.expiryDate, ocr.issueAuthority
 * (back). recognizeIDCard answers onResult with those fields for a side whose properties are set
 * and whose image file exists; otherwise, and for the access token, onError.
 */
public class OCR {

    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(OnResultListener listener, Context context, String ak, String sk) {
        listener.onError(new OCRError("OCR service unavailable"));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        IDCardResult result = IDCardResult.read(params.getIdCardSide());
        if (result == null || params.getImageFile() == null || !params.getImageFile().isFile()) {
            listener.onError(new OCRError("OCR service unavailable"));
            return;
        }
        listener.onResult(result);
    }
}
