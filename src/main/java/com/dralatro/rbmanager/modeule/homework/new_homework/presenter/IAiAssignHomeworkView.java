/*
 * Callbacks that the assign-homework presenter invokes: one onError for every failed request, told
 * apart by an int code from 1 to 7, and one success method for each request. The delete, update
 * and check callbacks all receive the same DeleteHomeworkResponse type.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.presenter;

import com.dralatro.rbmanager.modeule.homework.new_homework.model.AiChatResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.DeleteHomeworkResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.HomeworkTypeResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.PostHomeworkResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.UploadFileResponse;

public interface IAiAssignHomeworkView {
    /**
     * The code is 1 for upload, 2 chat, 3 post, 4 types, 5 delete, 6 update and 7 check.
     */
    void onError(Throwable throwable, int code);

    void onUploadFileSuccess(UploadFileResponse uploadFileResponse);

    void onAiChatSuccess(AiChatResponse aiChatResponse);

    void onPostHomeworkSuccess(PostHomeworkResponse postHomeworkResponse);

    void onGetHomeworkTypeSuccess(HomeworkTypeResponse homeworkTypeResponse);

    void onDeleteHomeworkSuccess(DeleteHomeworkResponse deleteHomeworkResponse);

    void onUpdateHomeworkSuccess(DeleteHomeworkResponse deleteHomeworkResponse);

    void onCheckHomeworkSuccess(DeleteHomeworkResponse deleteHomeworkResponse);
}
