package com.dralatro.rbmanager.modeule.homework.new_homework.model;

/**
 * A voice comment of an AI-planner homework: its address, length in ms and the list's play and pick marks.
 */
public class AudioItem {
    private String audioUrl;
    private long duration;
    private boolean playing;
    private boolean selected;

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
