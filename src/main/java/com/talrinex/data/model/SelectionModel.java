/*
 * One chapter video of a course: its display name and its video path.
 */
package com.talrinex.data.model;

import java.io.Serializable;

/**
 * 课程的一节视频
 */
public class SelectionModel implements Serializable {

    public String subjectVideoName;
    public String videoPath;

    public String getSubjectVideoName() {
        return subjectVideoName;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
