/*
 * Carries a single integer question id as a plain mutable event object.
 */
package com.dralatro.rbmanager.modeule.homework.model;

public class AskSucEvent {
    int qus_id;

    public int getQus_id() {
        return qus_id;
    }

    public void setQus_id(int qus_id) {
        this.qus_id = qus_id;
    }
}
