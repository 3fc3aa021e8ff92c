package com.talrinex.data.model;

import java.io.Serializable;

/**
 * 首页课堂（没有代码读取它的内容）
 */
public class ClassRoomModel implements Serializable {
}
