/*
 * Presenter that sends four requests, each taking a caller-built body map, through the inherited
 * mApiService and addSubscription, and hands each result to the matching IRedFlowerView success
 * callback. All four subscribers share the same failure handling: print the stack trace, log the
 * message through KLog and pass the throwable to the view's single onError. The view therefore
 * cannot tell from onError which of the four requests failed. onCompleted is empty in every
 * subscriber, so the view learns the outcome only through onNext or onError.
 */
package com.dralatro.rbmanager.modeule.redflower.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class RedFlowerPresenter extends BasePresenter<IRedFlowerView> {
	public RedFlowerPresenter(IRedFlowerView view) {
		super(view);
	}

	public void get_flower_list(Map<String, Object> body){
		// The response arrives once in onNext and goes straight to the view without checking any
		// status inside it, so the view must inspect the payload itself.
		addSubscription(mApiService.get_flower_list(body), new Subscriber<RedFlowerResponse>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				KLog.e(e.getLocalizedMessage());
				mView.onError(e);
			}

			@Override
			public void onNext(RedFlowerResponse redFlowerResponse) {
				mView.onGetListSuccess(redFlowerResponse);
			}
		});
	}
	/**
	 * The label-save and reduce calls share the BaseApiResponse type, so their separate success
	 * callbacks are the only way the view tells them apart.
	 */
	public void save_label_flower(Map<String, Object> body){
		addSubscription(mApiService.save_label_flower(body), new Subscriber<BaseApiResponse>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				KLog.e(e.getLocalizedMessage());
				mView.onError(e);
			}

			@Override
			public void onNext(BaseApiResponse redFlowerResponse) {
				mView.onSaveLabelSuccess(redFlowerResponse);
			}
		});
	}
	public void reduce_flowers(Map<String, Object> body){
		addSubscription(mApiService.reduce_flowers(body), new Subscriber<BaseApiResponse>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				KLog.e(e.getLocalizedMessage());
				mView.onError(e);
			}

			@Override
			public void onNext(BaseApiResponse redFlowerResponse) {
				mView.onReduceSuccess(redFlowerResponse);
			}
		});
	}
	public void sub_user(Map<String, Object> body){
		addSubscription(mApiService.sub_user(body), new Subscriber<SubUserResponse>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				KLog.e(e.getLocalizedMessage());
				mView.onError(e);
			}

			@Override
			public void onNext(SubUserResponse baseApiResponse) {
				mView.onSubUserSuccess(baseApiResponse);
			}
		});
	}
}
