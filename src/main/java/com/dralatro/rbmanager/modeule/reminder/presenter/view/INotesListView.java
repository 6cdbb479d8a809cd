/*
 * Callbacks for a notes list screen: one error path, plus success results for clearing the notes
 * list, fetching it, and fetching child information.
 */
package com.dralatro.rbmanager.modeule.reminder.presenter.view;

import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.modeule.reminder.model.bean.NotesData;

public interface INotesListView {


    void onError(Throwable throwable);

    void onClearNotesListSuccess(NotesData response);

    void onGetNotesListSuccess(NotesData response);


    void onGetChildInfoSuccess(ChildInfoResponse response);


}
