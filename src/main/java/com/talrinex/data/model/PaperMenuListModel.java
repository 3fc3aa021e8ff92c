/*
 * Options for filtering papers: plain string lists for area and year, label/value pairs for paper
 * type, and id/name pairs for subject.
 */
package com.talrinex.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 试卷筛选菜单：地区、年份（各为逗号分隔的一个字符串）、试卷类型、科目
 */
public class PaperMenuListModel implements Serializable {

    public List<String> areaList;
    /**
     * Following the class note, one entry can hold several options separated by commas.
     */
    public List<String> yearList;
    public List<PaperTypeListBean> paperTypeList;
    public List<CourseListBean> courseList;

    public List<String> getAreaList() {
        return areaList;
    }

    public List<String> getYearList() {
        return yearList;
    }

    public List<PaperTypeListBean> getPaperTypeList() {
        return paperTypeList;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    /**
     * A paper type, given as a label with a separate value.
     */
    public static class PaperTypeListBean implements Serializable {

        public String label;
        public String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A subject, given as an id with a display name.
     */
    public static class CourseListBean implements Serializable {

        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
