package com.dralatro.rbmanager.modeule.reminder.model.bean;

/**
 * Push message type 15: the device read or answered a note; location is the note's 1-based row in the list.
 */
public class MPNoteListModel {
    private int location;
    private NotesData.DataBean reminder;

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public NotesData.DataBean getReminder() {
        return reminder;
    }

    public void setReminder(NotesData.DataBean reminder) {
        this.reminder = reminder;
    }

    @Override
    public String toString() {
        return "MPNoteListModel{location=" + location + ", reminder=" + reminder + "}";
    }
}
