package com.talrinex.data.model;

import java.io.Serializable;

/**
 * 首页科目（没有代码读取它的内容）
 */
public class SubjectsModel implements Serializable {
}
