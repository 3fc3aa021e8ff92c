package com.talrinex.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情，vdata.list 为各节视频
 */
public class CourseDetailModel implements Serializable {

    public VdataBean vdata;

    public static class VdataBean implements Serializable {

        public List<ListBean> list;

        public static class ListBean implements Serializable {

            public String vname;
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
