package com.talrinex.common.util;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class TextValidator {

    /**
     * matches() must cover the whole text, so the number needs a leading 1 and exactly ten more
     * digits; 12 digits fail.
     */
    private static final Pattern MOBILE_PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * For example 1234 and 123456 pass, while 123 and 1234567 fail; null always returns false.
     */
    private static final Pattern VERIFY_CODE = Pattern.compile("^\\d{4,6}$");

    /**
     * 11 位、以 1 开头的手机号码
     */
    public static boolean isMobilePhone(String text) {
        return text != null && MOBILE_PHONE.matcher(text).matches();
    }

    /**
     * 4 到 6 位数字的短信验证码
     */
    public static boolean isVerifyCode(String text) {
        return text != null && VERIFY_CODE.matcher(text).matches();
    }
}
