/*
 * Carries a section id (a long), a name and a total page count. All three have setters, so the
 * picker fills them in before posting the event.
 */
package com.dralatro.rbmanager.modeule.DNListener.event;

/**
 * Posted by the unit picker with the section the user chose.
 */
public class DayNightListenerUpdateUnitEvent {
    private long section_id;
    private String section_name;
    /**
     * An int count for the chosen section; nothing here checks that it is positive.
     */
    private int total_page;

    public long getSection_id() {
        return section_id;
    }

    public void setSection_id(long section_id) {
        this.section_id = section_id;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
