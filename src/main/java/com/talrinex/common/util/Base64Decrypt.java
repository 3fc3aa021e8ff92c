/*
 * Runs the text through Base64.decode and reads the resulting bytes as UTF-8; a null input gives
 * null.
 */
package com.talrinex.common.util;

import java.nio.charset.StandardCharsets;

/**
 * 解密服务端返回的内容：Base64 文本解码为 UTF-8 的 JSON 字符串
 */
public class Base64Decrypt {

    public static String decrypt(String content) {
        byte[] bytes = Base64.decode(content);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}
