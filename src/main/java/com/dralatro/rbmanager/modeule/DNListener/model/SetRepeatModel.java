/*
 * Mutable holder for two strings and two boolean flags, each read and written through a plain
 * getter and setter with no other logic.
 */
package com.dralatro.rbmanager.modeule.DNListener.model;

public class SetRepeatModel {
    /**
     * The strings stay null and the flags false until a setter runs, and no setter checks its
     * input.
     */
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
