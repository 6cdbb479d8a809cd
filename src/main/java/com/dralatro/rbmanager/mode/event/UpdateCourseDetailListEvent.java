/*
 * Event bundling a CourseDetailResponse with a vid string and a course description, all public,
 * assigned in the constructor and still writable afterwards.
 */
package com.dralatro.rbmanager.mode.event;

import com.dralatro.rbmanager.mode.response.CourseDetailResponse;

public class UpdateCourseDetailListEvent {

    public CourseDetailResponse courseDetailResponse;
    public String vid;
    public String courseDescription;

    public UpdateCourseDetailListEvent(CourseDetailResponse courseDetailResponse, String vid, String courseDescription) {
        this.courseDetailResponse = courseDetailResponse;
        this.vid = vid;
        this.courseDescription = courseDescription;
    }
}
