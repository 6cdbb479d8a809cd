/*
 * Flat record of one listening plan: book, section, page range, schedule, playback settings and
 * chapter progress. It is passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle exactly the same fields in exactly the same order and with
 * matching types, because Parcel data carries no field names and a single shift corrupts every
 * later value. The Parcel order does not follow declaration order; for example stage is declared
 * last but is written before stop_time. Apart from getFile, accessors return raw field values, and
 * there is no validation anywhere.
 */
package com.dralatro.rbmanager.modeule.DNListener.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DNListenerModel implements Parcelable{
    /**
     * Boxed Long, so "no id" (null) stays distinct from 0; writeToParcel marks that case with a
     * separate presence byte.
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
    private int start_page;
    private int end_page;
    private int total_page;
    private String repeat_day;
    private int start_time;
    private int ptype;
    /**
     * The name is used as it stands by the getter, setter, Parcel code and toString; a rename has
     * to cover all of them.
     */
    private int duartion;
    private int repeat_time;
    private int mode;
    private int status;
    private int smart_listener;
    private String file;
    private int grade;
    private String cbook_ids;
    private String csection_ids;

    private int continue_play;
    private int from_mobile;
    private String chapter_ids;
    private String chapter_names;
    private String cover_path;
    private int resource;
    private long last_played_chapter_id;//当前播放章节id
    private boolean play_from_start;//是否从头听
    private long stop_time;
    /**
     * Written to the Parcel after last_played_chapter_id and before stop_time, not in declaration
     * order.
     */
    private int stage;
    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }
    public long getStop_time() {
        return stop_time;
    }

    public void setStop_time(long stop_time) {
        this.stop_time = stop_time;
    }

    public boolean isPlay_from_start() {
        return play_from_start;
    }

    public void setPlay_from_start(boolean play_from_start) {
        this.play_from_start = play_from_start;
    }

    public long getLast_played_chapter_id() {
        return last_played_chapter_id;
    }

    public void setLast_played_chapter_id(long last_played_chapter_id) {
        this.last_played_chapter_id = last_played_chapter_id;
    }
    public String getChapter_ids() {
        return chapter_ids;
    }

    public void setChapter_ids(String chapter_ids) {
        this.chapter_ids = chapter_ids;
    }

    public String getChapter_names() {
        return chapter_names;
    }

    public void setChapter_names(String chapter_names) {
        this.chapter_names = chapter_names;
    }

    public String getCover_path() {
        return cover_path;
    }

    public void setCover_path(String cover_path) {
        this.cover_path = cover_path;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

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

    public String getFile() {
        // The only getter that normalises null: it returns "" when file is unset, while
        // writeToParcel still writes the raw field, so a null file survives a Parcel round trip.
        return file==null?"":file;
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

    public int getFrom_mobile() {
        return from_mobile;
    }

    public void setFrom_mobile(int from_mobile) {
        this.from_mobile = from_mobile;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence flag first: 0 means id is null and no long follows; 1 means the long id comes
        // next. The reader checks this byte before deciding whether to read a long.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeInt(this.list_id);
        dest.writeInt(this.select);
        dest.writeInt(this.subject);
        dest.writeLong(this.book_id);
        // writeString accepts null, so unset string fields round-trip as null rather than failing.
        dest.writeString(this.book_name);
        dest.writeInt(this.ctype);
        dest.writeLong(this.section_id);
        dest.writeString(this.section_name);
        dest.writeString(this.file_path);
        dest.writeInt(this.start_page);
        dest.writeInt(this.end_page);
        dest.writeInt(this.total_page);
        dest.writeString(this.repeat_day);
        dest.writeInt(this.start_time);
        dest.writeInt(this.ptype);
        dest.writeInt(this.duartion);
        dest.writeInt(this.repeat_time);
        dest.writeInt(this.mode);
        dest.writeInt(this.status);
        dest.writeInt(this.smart_listener);
        // Writes the raw field, not getFile(), so null stays null here.
        dest.writeString(this.file);
        dest.writeInt(this.grade);
        dest.writeString(this.cbook_ids);
        dest.writeString(this.csection_ids);
        dest.writeInt(this.continue_play);
        dest.writeInt(this.from_mobile);
        dest.writeString(this.chapter_ids);
        dest.writeString(this.chapter_names);
        dest.writeString(this.cover_path);
        dest.writeInt(this.resource);
        dest.writeLong(this.last_played_chapter_id);
        dest.writeInt(this.stage);
        dest.writeLong(this.stop_time);
        // The boolean goes out as 0 or 1; the constructor turns it back with readByte() != 0, so
        // any nonzero value becomes true.
        dest.writeInt(this.play_from_start ? 1 : 0);
    }

    /**
     * No-argument constructor for building an instance field by field through the setters; all
     * ints start at 0, strings and id at null.
     */
    public DNListenerModel() {
    }

    /**
     * Mirror of writeToParcel: every read must match the write at the same position in kind and
     * order, or later fields pick up wrong values.
     */
    protected DNListenerModel(Parcel in) {
        // A 0 byte means writeToParcel found id null and wrote no long, so reading a long here
        // would consume the next field.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.list_id = in.readInt();
        this.select = in.readInt();
        this.subject = in.readInt();
        this.book_id = in.readLong();
        this.book_name = in.readString();
        this.ctype = in.readInt();
        this.section_id = in.readLong();
        this.section_name = in.readString();
        this.file_path = in.readString();
        this.start_page = in.readInt();
        this.end_page = in.readInt();
        this.total_page = in.readInt();
        this.repeat_day = in.readString();
        this.start_time = in.readInt();
        this.ptype = in.readInt();
        this.duartion = in.readInt();
        this.repeat_time = in.readInt();
        this.mode = in.readInt();
        this.status = in.readInt();
        this.smart_listener = in.readInt();
        this.file = in.readString();
        this.grade = in.readInt();
        this.cbook_ids = in.readString();
        this.csection_ids = in.readString();
        this.continue_play = in.readInt();
        this.from_mobile = in.readInt();
        this.chapter_ids = in.readString();
        this.chapter_names = in.readString();
        this.cover_path = in.readString();
        this.resource = in.readInt();
        this.last_played_chapter_id = in.readLong();
        this.stage = in.readInt();
        this.stop_time = in.readLong();
        // Last value read, matching the last value written; anything appended to writeToParcel
        // must also be appended here.
        this.play_from_start = in.readByte() != 0;
    }

    /**
     * Static CREATOR, as the Parcelable contract requires; the platform uses it to rebuild
     * instances through the protected Parcel constructor.
     */
    public static final Creator<DNListenerModel> CREATOR = new Creator<DNListenerModel>() {
        @Override
        public DNListenerModel createFromParcel(Parcel source) {
            return new DNListenerModel(source);
        }

        @Override
        public DNListenerModel[] newArray(int size) {
            // Returns an array of nulls of the requested size; the elements are filled in by the
            // caller.
            return new DNListenerModel[size];
        }
    };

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

    @Override
    public String toString() {
        // Labelled "DayNightListenerModel" and lists only id through smart_listener, so grade,
        // stage, the chapter fields, cover_path, resource, stop_time and the other later fields
        // never appear in log output.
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
