/*
 * Runs ID card recognition on an image file through the imported OCR SDK. recognizeIdCard builds
 * IDCardParams from the file path and the side code, then passes them to recognizeIDCard with a
 * listener that hands the SDK's result or error unchanged to the caller's IdCardListener.
 */
package app.ocr;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import kotlin.jvm.JvmStatic;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：身份证OCR识别
 *
 */
public final class IdCardOcr {

    public static final IdCardOcr instance  = new IdCardOcr();

    @JvmStatic
    public final static void recognizeIdCard(@NotNull Context context, @NotNull String filePath, @NotNull final IdCardListener listener, int side){

        IDCardParams param = new IDCardParams();
        // The path is wrapped in a File without any check here, so a missing file is left to the
        // SDK to report.
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(side == IdCardConstants.FRONT_SIDE ? "front" :"back");
        OCR.getInstance(context).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(@NotNull IDCardResult result) {
                listener.onResult(result);
            }

            @Override
            public void onError(@NotNull OCRError error) {
                listener.onError(error);
            }
        });
    }
}
