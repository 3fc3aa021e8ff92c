/*
 * Course detail as parsed from JSON: name, intro, play count num, and the chapters nested two
 * levels down in vdata.list. Each chapter has a title vname and a video address.
 */
package com.talrinex.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情，vdata.list 为各节视频
 */
public class CourseDetailModel implements Serializable {

    public String name;
    public String intro;
    public int num;
    /**
     * vdata and its list can both be null; CourseDetailActivity checks both before using them.
     */
    public VdataBean vdata;

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public int getNum() {
        return num;
    }

    public VdataBean getVdata() {
        return vdata;
    }

    public static class VdataBean implements Serializable {

        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            public String vname;
            /**
             * Passed to the player as the video URL.
             */
            public String address;

            public String getVname() {
                return vname;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
