/*
 * A thin wrapper over android.util.Base64 with DEFAULT flags; input that is not valid Base64
 * throws IllegalArgumentException.
 */
package com.talrinex.common.util;

/**
 * Base64 解码（服务端的加密内容为 Base64 文本）
 */
public class Base64 {

    /**
     * 解码 Base64 文本，空值返回 null
     */
    public static byte[] decode(String str) {
        if (str == null) {
            return null;
        }
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
