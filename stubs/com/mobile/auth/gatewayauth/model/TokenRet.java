package com.mobile.auth.gatewayauth.model;

/**
 * Stand-in for the one-tap number login SDK's token result, parsed from the JSON the listener gets.
 */
public class TokenRet {

    /**
     * Only code and token are kept, unlike the SDK's result, which carries more fields.
     */
    private String code;
    private String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
