package com.baidu.ocr.sdk.exception;

/**
 * Stand-in for the Baidu OCR SDK's error (the SDK is not served; OCR is a remote service not
 * rebuilt here).
 */
public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
