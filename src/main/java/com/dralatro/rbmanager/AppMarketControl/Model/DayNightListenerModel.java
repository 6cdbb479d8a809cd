/*
 * Carries one listening-plan record made of book and section references, a page range and a set of
 * scheduling and playback integers, read and written through plain getters and setters. It
 * implements Parcelable so a record can travel inside an Intent or Bundle. writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. The nullable id is preceded by a presence byte, while every other field
 * is written unconditionally. getFile is the only getter that replaces null with a default.
 */
package com.dralatro.rbmanager.AppMarketControl.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class DayNightListenerModel implements Parcelable {

    /**
     * Boxed so a record can have no id at all; a null id survives parceling through the presence
     * byte written in writeToParcel and read back in the Parcel constructor.
     */
    private Long id;
    private int list_id;
    private int select;
    private int subject;
    private long book_id;
    private String book_name;
    private int ctype;
    private long section_id;
    private String section_name;
    private String file_path;
    private String file;
    private int start_page;//开始页码
    private int end_page;//结束页码
    private int total_page;//总页码

    private String repeat_day;//重复日期
    private int start_time;//开始播放时间
    private int ptype;//播放类型
    private int duartion;//播放时长
    private int repeat_time;//重复次数
    private int mode;//播放模式
    private int status;//是否启用
    private int smart_listener;
    private int continue_play;//上次播放从这继续播放
    private int grade;

    private String cbook_ids;
    private String csection_ids;
    public String getCbook_ids() {
        return cbook_ids;
    }

    public void setCbook_ids(String cbook_ids) {
        this.cbook_ids = cbook_ids;
    }

    public String getCsection_ids() {
        return csection_ids;
    }

    public void setCsection_ids(String csection_ids) {
        this.csection_ids = csection_ids;
    }

    /**
     * The other String getters return the stored value as is, including null, but this one maps
     * null to an empty string so callers can concatenate or compare it without a null check;
     * setFile still stores null unchanged.
     */
    public String getFile() {
        return file == null ? "" : file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getContinue_play() {
        return continue_play;
    }

    public void setContinue_play(int continue_play) {
        this.continue_play = continue_play;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    /**
     * Android looks up this public static CREATOR field by name when unparceling; createFromParcel
     * hands the Parcel to the protected constructor, and newArray only allocates an array of nulls
     * of the requested size.
     */
    public static final Creator<DayNightListenerModel> CREATOR = new Creator<DayNightListenerModel>() {
        @Override
        public DayNightListenerModel createFromParcel(Parcel in) {
            return new DayNightListenerModel(in);
        }

        @Override
        public DayNightListenerModel[] newArray(int size) {
            return new DayNightListenerModel[size];
        }
    };

    /**
     * Leaves id and every String null and every number 0 until the setters run.
     */
    public DayNightListenerModel() {
    }

    /**
     * A Parcel holds no field names, so these reads must follow writeToParcel step for step.
     * Adding or moving a field in one method but not the other shifts every later read, and ints
     * and strings then land in the wrong fields.
     */
    protected DayNightListenerModel(Parcel in) {
        // Presence byte: a record written with id 42 yields byte 1 followed by the long 42, so id
        // becomes 42; a record with a null id yields only byte 0, and no long is consumed.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        list_id = in.readInt();
        select = in.readInt();
        subject = in.readInt();
        book_id = in.readLong();
        book_name = in.readString();
        ctype = in.readInt();
        section_id = in.readLong();
        section_name = in.readString();
        file_path = in.readString();
        start_page = in.readInt();
        end_page = in.readInt();
        total_page = in.readInt();
        repeat_day = in.readString();
        start_time = in.readInt();
        ptype = in.readInt();
        duartion = in.readInt();
        repeat_time = in.readInt();
        mode = in.readInt();
        status = in.readInt();
        smart_listener = in.readInt();
        // file, grade, cbook_ids, csection_ids and continue_play are read last, after
        // smart_listener, matching their position in writeToParcel rather than their declaration
        // order.
        file = in.readString();
        grade = in.readInt();
        cbook_ids = in.readString();
        csection_ids = in.readString();
        continue_play = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Long cannot be passed to writeLong because unboxing null throws
        // NullPointerException, so a flag byte records whether a long follows.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeInt(list_id);
        dest.writeInt(select);
        dest.writeInt(subject);
        dest.writeLong(book_id);
        dest.writeString(book_name);
        dest.writeInt(ctype);
        dest.writeLong(section_id);
        dest.writeString(section_name);
        dest.writeString(file_path);
        dest.writeInt(start_page);
        dest.writeInt(end_page);
        dest.writeInt(total_page);
        dest.writeString(repeat_day);
        dest.writeInt(start_time);
        dest.writeInt(ptype);
        dest.writeInt(duartion);
        dest.writeInt(repeat_time);
        dest.writeInt(mode);
        dest.writeInt(status);
        dest.writeInt(smart_listener);
        dest.writeString(file);
        dest.writeInt(grade);
        dest.writeString(cbook_ids);
        dest.writeString(csection_ids);
        dest.writeInt(continue_play);
    }

    /**
     * Returns 0 because none of the parceled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getList_id() {
        return list_id;
    }

    public void setList_id(int list_id) {
        this.list_id = list_id;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public long getBook_id() {
        return book_id;
    }

    public void setBook_id(long book_id) {
        this.book_id = book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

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

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public int getStart_page() {
        return start_page;
    }

    public void setStart_page(int start_page) {
        this.start_page = start_page;
    }

    public int getEnd_page() {
        return end_page;
    }

    public void setEnd_page(int end_page) {
        this.end_page = end_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public String getRepeat_day() {
        return repeat_day;
    }

    public void setRepeat_day(String repeat_day) {
        this.repeat_day = repeat_day;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public int getDuartion() {
        return duartion;
    }

    public void setDuartion(int duartion) {
        this.duartion = duartion;
    }

    public int getRepeat_time() {
        return repeat_time;
    }

    public void setRepeat_time(int repeat_time) {
        this.repeat_time = repeat_time;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSmart_listener() {
        return smart_listener;
    }

    public void setSmart_listener(int smart_listener) {
        this.smart_listener = smart_listener;
    }

    /**
     * Builds a one-line text of the listed fields for logging; String values are quoted and nulls
     * print as null.
     */
    @Override
    public String toString() {
        return "DayNightListenerModel{" +
                "id=" + id +
                ", list_id=" + list_id +
                ", select=" + select +
                ", subject=" + subject +
                ", book_id=" + book_id +
                ", book_name='" + book_name + '\'' +
                ", ctype=" + ctype +
                ", section_id=" + section_id +
                ", section_name='" + section_name + '\'' +
                ", file_path='" + file_path + '\'' +
                ", file='" + file + '\'' +
                ", start_page=" + start_page +
                ", end_page=" + end_page +
                ", total_page=" + total_page +
                ", repeat_day='" + repeat_day + '\'' +
                ", start_time=" + start_time +
                ", ptype=" + ptype +
                ", duartion=" + duartion +
                ", repeat_time=" + repeat_time +
                ", mode=" + mode +
                ", status=" + status +
                ", smart_listener=" + smart_listener +
                '}';
    }
}
