package com.dralatro.rbmanager.modeule.aicoursetask.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the course task list: type 0 a task, type 1 the trailing "new course" row (no task).
 */
public class AiCourseEntity implements MultiItemEntity {
    private final int type;
    private AiCourseTaskResponse.Task task;

    public AiCourseEntity(int type) {
        this.type = type;
    }

    public AiCourseEntity(int type, AiCourseTaskResponse.Task task) {
        this.type = type;
        this.task = task;
    }

    public int getType() {
        return type;
    }

    public AiCourseTaskResponse.Task getTask() {
        return task;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
