/*
 * One node of a recursive knowledge-point tree; child uses the same type for the next level down.
 */
package com.talrinex.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 知识点树的节点，child 为下一级
 */
public class ChildBeanX implements Serializable {

    public String id;
    public String title;
    /**
     * Null when the JSON omits the key.
     */
    public List<ChildBeanX> child;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<ChildBeanX> getChild() {
        return child;
    }
}
