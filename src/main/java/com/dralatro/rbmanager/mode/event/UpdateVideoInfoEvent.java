/*
 * Carries a video's string vid, title and description plus an int id in public mutable fields,
 * each set by the constructor.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdateVideoInfoEvent {
    public String vid;
    public String videoTitle;
    public String videoDescription;
    public int videoId;

    public UpdateVideoInfoEvent(String vid, String videoTitle, String videoDescription, int videoId) {
        this.vid = vid;
        this.videoTitle = videoTitle;
        this.videoDescription = videoDescription;
        this.videoId = videoId;
    }
}
