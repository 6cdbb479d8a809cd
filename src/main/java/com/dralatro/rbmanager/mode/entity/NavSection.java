/*
 * Wraps a NavBean as an adapter section item. The second constructor instead builds a header row
 * with a title, a subject-header flag and a subject id.
 */
package com.dralatro.rbmanager.mode.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class NavSection extends SectionEntity<NavBean> {

    public NavBean navBean;
    public boolean isSubjectHeader ;
    public int subjectId;

    public NavSection(NavBean navBean) {
        super(navBean);
        this.navBean = navBean;
    }

    public NavSection(boolean isHeader, String header , boolean isSubjectHeader , int subjectId){
        super(isHeader, header);
        this.isSubjectHeader = isSubjectHeader;
        this.subjectId = subjectId;
    }

}
