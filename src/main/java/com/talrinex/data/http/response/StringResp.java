package com.talrinex.data.http.response;

import java.io.Serializable;

/**
 * 内容为字符串的返回
 */
public class StringResp extends BaseResp<String> implements Serializable {
}
