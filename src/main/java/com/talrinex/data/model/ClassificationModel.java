/*
 * Two-level course category: a top category with id and cname, and a flat list of subcategories of
 * the nested type, which have no children of their own.
 */
package com.talrinex.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程分类，child 为其下的子分类
 */
public class ClassificationModel implements Serializable {

    public String id;
    public String cname;
    /**
     * Gson leaves this null when the key is absent.
     */
    public List<ChildBean> child;

    public String getId() {
        return id;
    }

    public String getCname() {
        return cname;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public static class ChildBean implements Serializable {

        public String id;
        public String cname;

        public String getId() {
            return id;
        }

        public String getCname() {
            return cname;
        }
    }
}
