/*
 * Callbacks a view implements to receive the flower list, sub-user, label-save and reduce results,
 * plus one shared error callback.
 */
package com.dralatro.rbmanager.modeule.redflower.presenter;

import com.dralatro.rbmanager.mode.response.BaseApiResponse;

public interface IRedFlowerView {
	void onGetListSuccess(RedFlowerResponse redFlowerResponse);
	void onSubUserSuccess(SubUserResponse subUserResponse);
	void onSaveLabelSuccess(BaseApiResponse baseApiResponse);
	void onReduceSuccess(BaseApiResponse baseApiResponse);

	void onError(Throwable throwable);
}
