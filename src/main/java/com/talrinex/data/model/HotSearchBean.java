package com.talrinex.data.model;

import java.io.Serializable;

/**
 * 热门搜索（没有代码读取它的内容）
 */
public class HotSearchBean implements Serializable {
}
