/*
 * Mutable public-field holder for one navigation entry: flags for its kind and selection state,
 * subject and semester ids, and the response beans it was built from.
 */
package com.dralatro.rbmanager.mode.entity;

import com.dralatro.rbmanager.mode.response.NavResponse;

public class NavBean {


    public boolean isCourse = false;
    public String subjectName ;

    public int subjectId;
    public int semesterId;

    public boolean isEditSelect;
    public boolean isSpecialCourse;

    public boolean isSemester;
    public boolean isSemesterSelect;

    public boolean isGradeSelect;

    public boolean isCourseSelect;

    public NavResponse.DataBean.ChildBeanX.ChildBean childBean;
    public NavResponse.DataBean dataBean;




}
