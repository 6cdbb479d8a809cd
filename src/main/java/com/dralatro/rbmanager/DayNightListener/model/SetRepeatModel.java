/*
 * Mutable bean pairing two strings, repeatStr and txtStr, with two boolean flags; the flags start
 * false and the strings null, and nothing here links the four values.
 */
package com.dralatro.rbmanager.DayNightListener.model;

public class SetRepeatModel {
    private String repeatStr;
    private String txtStr;
    private boolean selFlag;
    private boolean jmpFlag;

    public String getRepeatStr() {
        return repeatStr;
    }

    public void setRepeatStr(String repeatStr) {
        this.repeatStr = repeatStr;
    }

    public String getTxtStr() {
        return txtStr;
    }

    public void setTxtStr(String txtStr) {
        this.txtStr = txtStr;
    }

    public boolean isSelFlag() {
        return selFlag;
    }

    public void setSelFlag(boolean selFlag) {
        this.selFlag = selFlag;
    }

    public boolean isJmpFlag() {
        return jmpFlag;
    }

    public void setJmpFlag(boolean jmpFlag) {
        this.jmpFlag = jmpFlag;
    }
}
