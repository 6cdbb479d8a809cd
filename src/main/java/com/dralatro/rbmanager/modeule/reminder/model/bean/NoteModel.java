/*
 * Holds one note flattened into a single mutable object. It keeps the note's own fields plus its
 * reply copied into reply_-prefixed fields, so a note and its one reply travel together. Objects
 * are built either with every field at once or empty and then filled through setters. Nothing
 * checks or derives any value. The toString output lists every field, including imei and the file
 * URLs.
 */
package com.dralatro.rbmanager.modeule.reminder.model.bean;

public class NoteModel {
    /**
     * Boxed, so it can be null, unlike note_id, which defaults to 0 when unset.
     */
    private Long id;
    private long note_id;
    private String imei;
    private String title;
    private String content;
    /**
     * Kept as a plain int with no range check, like type and has_reply; the codes mean whatever
     * the code filling the object puts there.
     */
    private int status;
    /**
     * An int here, while the reply's create time is a String, so callers must convert between the
     * two forms themselves.
     */
    private int create_time;
    private int type;
    private String file_url;
    /**
     * Exposed through getDlflag rather than an is-prefixed getter.
     */
    private boolean dlflag;
    private int duration;
    /**
     * An int flag rather than a boolean; the reply fields are stored whether or not it is set.
     */
    private int has_reply;
    private String reply_title;
    private String reply_content;
    private int reply_duration;
    private int reply_type;
    private String reply_file_url;
    /**
     * Stored as text, so whatever format the source supplies is kept as is.
     */
    private String reply_create_time;

    /**
     * Parameters follow the field declaration order exactly. Several neighbouring parameters share
     * a type: status, create_time and type are all int, as are duration and has_reply. A swapped
     * argument among them therefore compiles without error.
     */
    public NoteModel(Long id, long note_id,String imei, String title, String content, int status, int create_time, int type, String file_url, boolean dlflag, int duration, int has_reply, String reply_title, String reply_content, int reply_duration, int reply_type, String reply_file_url, String reply_create_time) {
        this.id = id;
        this.note_id = note_id;
        this.imei = imei;
        this.title = title;
        this.content = content;
        this.status = status;
        this.create_time = create_time;
        this.type = type;
        this.file_url = file_url;
        this.dlflag = dlflag;
        this.duration = duration;
        this.has_reply = has_reply;
        this.reply_title = reply_title;
        this.reply_content = reply_content;
        this.reply_duration = reply_duration;
        this.reply_type = reply_type;
        this.reply_file_url = reply_file_url;
        this.reply_create_time = reply_create_time;
    }

    /**
     * Leaves every reference field null, every number at 0 and dlflag false until setters are
     * called.
     */
    public NoteModel() {
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public boolean getDlflag() {
        return dlflag;
    }

    public void setDlflag(boolean dlflag) {
        this.dlflag = dlflag;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getHas_reply() {
        return has_reply;
    }

    public void setHas_reply(int has_reply) {
        this.has_reply = has_reply;
    }

    public String getReply_title() {
        return reply_title;
    }

    public void setReply_title(String reply_title) {
        this.reply_title = reply_title;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public int getReply_duration() {
        return reply_duration;
    }

    public void setReply_duration(int reply_duration) {
        this.reply_duration = reply_duration;
    }

    public int getReply_type() {
        return reply_type;
    }

    public void setReply_type(int reply_type) {
        this.reply_type = reply_type;
    }

    public String getReply_file_url() {
        return reply_file_url;
    }

    public void setReply_file_url(String reply_file_url) {
        this.reply_file_url = reply_file_url;
    }

    public String getReply_create_time() {
        return reply_create_time;
    }

    public void setReply_create_time(String reply_create_time) {
        this.reply_create_time = reply_create_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getNote_id() {
        return note_id;
    }

    public void setNote_id(long note_id) {
        this.note_id = note_id;
    }

    /**
     * Quotes the String fields and prints null ones as the word null; numbers and the flag appear
     * unquoted.
     */
    @Override
    public String toString() {
        return "NoteModel{" +
                "id=" + id +
                ", note_id=" + note_id +
                ", imei='" + imei + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", status=" + status +
                ", create_time=" + create_time +
                ", type=" + type +
                ", file_url='" + file_url + '\'' +
                ", dlflag=" + dlflag +
                ", duration=" + duration +
                ", has_reply=" + has_reply +
                ", reply_title='" + reply_title + '\'' +
                ", reply_content='" + reply_content + '\'' +
                ", reply_duration=" + reply_duration +
                ", reply_type=" + reply_type +
                ", reply_file_url='" + reply_file_url + '\'' +
                ", reply_create_time='" + reply_create_time + '\'' +
                '}';
    }
}
