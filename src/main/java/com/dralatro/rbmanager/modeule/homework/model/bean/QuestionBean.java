/*
 * Adds choice items, answer, explanation, comment, content, knowledge, key points and creation
 * time to the shared question data, and writes them to the Parcel after the base fields. The
 * choice items are joined into one string with a <br> after each item. getChoice builds that
 * string lazily and updateAllSpanned builds it on demand, and it stays cached in choice until
 * rebuilt. The constructor and writeToParcel must list fields in the same order. That includes id,
 * title and analysis, which appear a second time after the base block, and the item list, stored
 * as a count followed by that many strings.
 */
package com.dralatro.rbmanager.modeule.homework.model.bean;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QuestionBean extends BaseQueBean implements Parcelable {
    /**
     * Starts null; it is written with writeList and read back using KeyPoint's class loader.
     */
    public ArrayList<KeyPoint> keypoints = null;

    // 解析
    public String explain;
    public String answer;
    public int from;
    // 视频
    public long[] video2;
    public String content;
    public String knowledge;
    public ArrayList<String> items;
    /**
     * Cached join of items; it is null until setChoice finds at least one item, and it is also
     * carried through the Parcel.
     */
    private String choice;

    private String created;

    /**
     * Not parcelled, so a copy rebuilt from a Parcel starts unselected.
     */
    private boolean selected;

    public static final int TYPE_CHOICE = 11;
    public static final int TYPE_ANALYSIS = 12;
    public static final int TYPE_EXPLAIN = 13;
    public static final int TYPE_COMMENT = 14;
    public String commentTitle;
    public String explainTitle;
    public String analysisTitle;
    public String comment;

    /**
     * After super reads the base fields, reads this class's block in writeToParcel's order. id,
     * title and analysis are read again here and replace what super set; they hold the same values
     * when the Parcel came from writeToParcel.
     */
    protected QuestionBean(Parcel in) {
        super(in);
        keypoints = in.readArrayList(KeyPoint.class.getClassLoader());
        id = in.readString();
        title = in.readString();
        explain = in.readString();
        analysis = in.readString();
        comment = in.readString();
        answer = in.readString();
        content = in.readString();
        knowledge = in.readString();
        try {
            // A count of -1 (null list) or 0 leaves items null, so an empty list that is written
            // out comes back as null; a count of 3 reads three strings in order.
            int itemCount = in.readInt();
            if (itemCount > 0) {
                String[] en = new String[itemCount];
                if (items == null) {
                    items = new ArrayList<String>();
                }
                int index = 0;
                while (index < itemCount) {
                    items.add(in.readString());
                    index++;
                }
            }
        } catch (BadParcelableException ex) {
        }

        choice = in.readString();
        created = in.readString();
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public ArrayList<KeyPoint> getKeypoints() {
        return keypoints;
    }

    public void setKeypoints(ArrayList<KeyPoint> words) {
        this.keypoints = words;
    }


    /**
     * Builds the joined string on first use; with no items choice stays null, so each call tries
     * the build again and returns null.
     */
    public String getChoice() {
        if (choice == null) {
            setChoice();
        }
        return choice;
    }

    public String getAnalysisTitle() {
        return analysisTitle;
    }

    public void setAnalysisTitle(String analysisTitle) {
        this.analysisTitle = analysisTitle;
    }

    public String getExplainTitle() {
        return explainTitle;
    }

    public void setExplainTitle(String explainTitle) {
        this.explainTitle = explainTitle;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getComment() {
        return comment;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    /**
     * Rebuilds choice from the current items; if items is null or empty, the previous choice is
     * kept.
     */
    public void updateAllSpanned() {
        setChoice();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // the constructor reads the base fields first, so they are written first
        super.writeToParcel(dest, flags);
        dest.writeList(keypoints);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(explain);
        dest.writeString(analysis);
        dest.writeString(comment);
        dest.writeString(answer);
        dest.writeString(content);
        dest.writeString(knowledge);
        // Writes -1 for a null list so the reader can tell it apart from a list with entries;
        // otherwise it writes the size and then each string.
        if (items != null) {
            int itemCount = items.size();
            dest.writeInt(itemCount);
            int index = 0;
            while (index < itemCount) {
                dest.writeString(items.get(index));
                index++;
            }
        } else {
            dest.writeInt(-1);
        }

        dest.writeString(choice);
        dest.writeString(created);
    }

    /**
     * For items ["A", "B"] the result is "A<br>B<br>"; every item, the last included, gets a
     * trailing <br>.
     */
    private void setChoice() {
        if (items == null || items.size() <= 0) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            stringBuilder.append(items.get(i) + "<br>");
        }
        choice = stringBuilder.toString();
    }



    public static final Parcelable.Creator<QuestionBean> CREATOR = new Parcelable.Creator<QuestionBean>() {
        @Override
        public QuestionBean[] newArray(int size) {
            return new QuestionBean[size];
        }

        @Override
        public QuestionBean createFromParcel(Parcel in) {
            return new QuestionBean(in);
        }
    };

    public String getCommentTitle() {
        return commentTitle;
    }

    public void setCommentTitle(String commentTitle) {
        this.commentTitle = commentTitle;
    }

    /**
     * Empties the list in place, so any other holder of the same list sees it empty; choice keeps
     * its last built text until updateAllSpanned runs.
     */
    public void clearCache() {
        if (items != null) {
            items.clear();
        }

    }

    /**
     * Returns an empty string whatever created holds; getCreated returns the stored value.
     */
    public String getCreatedTime() {
        return "";
    }

    @Override
    public String getCreated() {
        return created;
    }

    @Override
    public void setCreated(String created) {
        this.created = created;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    @Override
    public String toString() {
        return "title=" + getTitle() + ",id=" + getId() + ",analysis=" + getAnalysis() + ",explain" + getExplain();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
