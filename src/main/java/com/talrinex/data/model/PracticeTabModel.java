/*
 * Top-level practice tab: a title, the isNnext flag, and the knowledge-point tree of ChildBeanX
 * nodes below it.
 */
package com.talrinex.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 练习的一级分类（标签），child 为其下的知识点
 */
public class PracticeTabModel implements Serializable {

    public String title;
    public int isNnext;
    public List<ChildBeanX> child;

    public String getTitle() {
        return title;
    }

    public int getIsNnext() {
        return isNnext;
    }

    public List<ChildBeanX> getChild() {
        return child;
    }
}
