/*
 * Login reply that carries LoginData; it is Serializable, so it can be put in an Intent or Bundle.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.http.data.LoginData;

import java.io.Serializable;

/**
 * 第三方登录返回的登录信息
 */
public class LoginResp extends BaseStatusResp implements Serializable {
    public LoginData data;

    public LoginData getData() {
        return data;
    }

    @Override
    public String toString() {
        // Appends data after the braces of the base fields.
        return super.toString() + "{" + "data=" + data + "}";
    }
}
