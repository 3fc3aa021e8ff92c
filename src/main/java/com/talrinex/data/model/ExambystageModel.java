package com.talrinex.data.model;

import java.io.Serializable;

/**
 * 按学段的考试（没有代码读取它的内容）
 */
public class ExambystageModel implements Serializable {
}
