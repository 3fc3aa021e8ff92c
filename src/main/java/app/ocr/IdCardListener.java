/*
 * Receives the recognized ID card result or the OCR error that IdCardOcr forwards.
 */
package app.ocr;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardResult;

import org.jetbrains.annotations.NotNull;

public interface IdCardListener {
    public void onResult(@NotNull IDCardResult result);
    public void onError(@NotNull OCRError error);
}
