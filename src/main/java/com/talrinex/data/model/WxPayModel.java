package com.talrinex.data.model;

import java.io.Serializable;

/**
 * 微信支付参数（没有代码读取它的内容）
 */
public class WxPayModel implements Serializable {
}
