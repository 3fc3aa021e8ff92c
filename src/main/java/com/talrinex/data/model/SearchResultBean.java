package com.talrinex.data.model;

import java.io.Serializable;

/**
 * 搜索结果（没有代码读取它的内容）
 */
public class SearchResultBean implements Serializable {
}
