/*
 * Callbacks a notes-editing presenter uses to report either a failure or a note that was sent
 * successfully.
 */
package com.dralatro.rbmanager.modeule.reminder.presenter.view;

import com.dralatro.rbmanager.modeule.reminder.presenter.bean.AddOneNotesBean;

public interface IEditNotesView {


    void onError(Throwable throwable);

    void onSendNotesSuccess(AddOneNotesBean response);


}
