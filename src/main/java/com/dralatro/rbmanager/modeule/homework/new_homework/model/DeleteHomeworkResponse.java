/*
 * Reply to deleting a homework; it carries only an integer status.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.model;

public class DeleteHomeworkResponse {
    private int status;

    public int getStatus() {
        return status;
    }
}
