/*
 * Describes one practice record together with its exam topic. The outer class carries the record's
 * own ids, answer, dates and paging numbers. The nested ExamTopicBean carries the topic's type,
 * title, analysis, answer, score and options, plus its own set of paging and bookkeeping fields.
 * Both classes only store values: every getter returns its field as is and every setter overwrites
 * it, with no checks or conversion.
 */
package com.talrinex.data.model;

import java.io.Serializable;
import java.util.List;

public class MyPracticeListModel implements Serializable {

    public String id;
    public String topicId;
    public String memberId;
    public String kpId;
    /**
     * The paging values are plain ints that read 0 when never set. Nothing here checks that they
     * are positive or consistent with one another.
     */
    public int pageNo;
    public int pageSize;
    public int pageLimit;
    /**
     * pageApp and remarks are typed Object, so a stored value comes back untyped and a caller must
     * check its type before casting.
     */
    public Object pageApp;
    public boolean isNewRecord;
    public Object remarks;
    public String createDate;
    public String updateDate;
    /**
     * The record's answer is a field separate from examTopic.answer. getAnswer here reads only
     * this one, so comparing the two means reading both.
     */
    public String answer;
    /**
     * Null until set, so callers reading topic fields through getExamTopic need a null check
     * first.
     */
    public ExamTopicBean examTopic;

    public String getAnswer() {
        return answer;
    }

    public String getCreateDate() {
        return createDate;
    }

    public ExamTopicBean getExamTopic() {
        return examTopic;
    }

    public String getId() {
        return id;
    }

    public String getKpId() {
        return kpId;
    }

    public String getMemberId() {
        return memberId;
    }

    public Object getPageApp() {
        return pageApp;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Object getRemarks() {
        return remarks;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * Named by putting "is" in front of the field name isNewRecord. JavaBeans introspection
     * therefore sees a property called isNewRecord, not newRecord.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setExamTopic(ExamTopicBean examTopic) {
        this.examTopic = examTopic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public void setKpId(String kpId) {
        this.kpId = kpId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPageApp(Object pageApp) {
        this.pageApp = pageApp;
    }

    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Static nested class holding the topic itself. Its id, kpId, answer and other fields are
     * independent of the outer record's fields with the same names, and setting one never changes
     * the other.
     */
    public static class ExamTopicBean implements Serializable {

        public String id;
        public String topicType;
        public String title;
        public String analysis;
        public String answer;
        public String score;
        /**
         * sort, paperId and isPaperAff are typed Object, so they can be null or hold any type.
         * kpSort and isKpAff are ints and read 0 until set.
         */
        public Object sort;
        public String kpId;
        public int kpSort;
        public Object paperId;
        public Object isPaperAff;
        public int isKpAff;
        /**
         * createDate and updateDate are returned exactly as stored; their getters apply no date
         * parsing or formatting.
         */
        public String createDate;
        public String updateDate;
        public Object remarks;
        public boolean isNewRecord;
        public Object pageApp;
        public int pageNo;
        public int pageSize;
        public int pageLimit;
        /**
         * Stored and returned as the raw string; nothing in this class parses it.
         */
        public String expandJson;
        /**
         * Null until set. The getter returns this same list, so changes a caller makes to it show
         * up in this topic.
         */
        public List<SelectBean> selectOptionsList;

        public String getAnalysis() {
            return analysis;
        }

        public String getAnswer() {
            return answer;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getExpandJson() {
            return expandJson;
        }

        public String getId() {
            return id;
        }

        public int getIsKpAff() {
            return isKpAff;
        }

        public Object getIsPaperAff() {
            return isPaperAff;
        }

        public String getKpId() {
            return kpId;
        }

        public int getKpSort() {
            return kpSort;
        }

        public Object getPageApp() {
            return pageApp;
        }

        public int getPageLimit() {
            return pageLimit;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public Object getPaperId() {
            return paperId;
        }

        public Object getRemarks() {
            return remarks;
        }

        public String getScore() {
            return score;
        }

        public List<SelectBean> getSelectOptionsList() {
            return selectOptionsList;
        }

        public Object getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public String getTopicType() {
            return topicType;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setExpandJson(String expandJson) {
            this.expandJson = expandJson;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsKpAff(int isKpAff) {
            this.isKpAff = isKpAff;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public void setIsPaperAff(Object isPaperAff) {
            this.isPaperAff = isPaperAff;
        }

        public void setKpId(String kpId) {
            this.kpId = kpId;
        }

        public void setKpSort(int kpSort) {
            this.kpSort = kpSort;
        }

        public void setPageApp(Object pageApp) {
            this.pageApp = pageApp;
        }

        public void setPageLimit(int pageLimit) {
            this.pageLimit = pageLimit;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPaperId(Object paperId) {
            this.paperId = paperId;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSelectOptionsList(List<SelectBean> selectOptionsList) {
            this.selectOptionsList = selectOptionsList;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopicType(String topicType) {
            this.topicType = topicType;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }
    }
}
