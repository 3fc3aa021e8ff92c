/*
 * Holds one page of a server list together with its paging numbers.
 */
package com.talrinex.data.http.data;

import java.util.List;

/**
 * 分页数据：第 pageNo 页（每页 pageSize 条，共 count 条）的 list
 */
public class PageData<T> {

    public int pageNo;
    public int pageSize;
    public int count;
    public List<T> list;

    public List<T> getDataList() {
        return list;
    }

    public int getCount() {
        return count;
    }

    /**
     * 当前页已是最后一页
     */
    public boolean noMore() {
        // For example, page 3 with pageSize 10 and count 25 gives 30 >= 25, so true; page 2 gives
        // 20, so false.
        return pageNo * pageSize >= count;
    }
}
