/*
 * Wraps one command type for the filter popup with two flags: whether it is the locally built
 * all-records entry, and whether it is the current selection, which the popup adapter draws as a
 * different text colour.
 */
package com.dralatro.rbmanager.ui.activity.commandrecord;

public class CommandListItemBean {

    private CommandListResponse.DataBean.CommandListBean commandListBean;
    private boolean isAllCommand ;
    private boolean isSelect ;

    public CommandListResponse.DataBean.CommandListBean getCommandListBean() {
        return commandListBean;
    }

    public void setCommandListBean(CommandListResponse.DataBean.CommandListBean commandListBean) {
        this.commandListBean = commandListBean;
    }

    public boolean isAllCommand() {
        return isAllCommand;
    }

    public void setAllCommand(boolean allCommand) {
        isAllCommand = allCommand;
    }

    public boolean getSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
