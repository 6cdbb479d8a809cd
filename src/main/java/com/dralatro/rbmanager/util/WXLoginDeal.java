/*
 * Turns a login code into a signed-in account through a chain of network calls that runs on an IO
 * thread and reports to subclass callbacks on the Android main thread. loginDealByWX fetches the
 * user profile for the code, caches it in preferences, checks the account status by unionid, and
 * then either logs in with the profile fields or emits null to send the user to signup.
 * loginDealByMobile runs only the profile fetch and, when it succeeds, always heads to signup.
 * Each call replaces mSubscription, and release cancels it.
 */
package com.dralatro.rbmanager.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dralatro.rbmanager.api.ApiRetrofit;
import com.dralatro.rbmanager.mode.response.AcountStatusResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.WXInfoResponse;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Subclasses supply the three outcome callbacks, which are all invoked on the main thread because
 * of observeOn.
 */
public abstract class WXLoginDeal {
    public static final String TAG = "WXLoginDeal";

    /**
     * Each login call overwrites this without cancelling the previous chain, so release only stops
     * the most recent one.
     */
    private Subscription mSubscription;

    /**
     * Receives the login response after its text has been stored under signup_success_info.
     */
    public abstract void onWXLoginSuccess(MobileRegisterResponse mobileRegisterResponse);

    /**
     * Called for a nonzero errno from the profile fetch, or for any failed request or exception
     * thrown inside the chain.
     */
    public abstract void onWXLoginError(Throwable e);

    /**
     * Called when the chain emits null instead of a response, meaning the user should go through
     * signup.
     */
    public abstract void onWXSignupActivity();

    public void loginDealByWX(String code) {
        KLog.e(TAG, "code: " + code);
        // The request signature is built from the uid, the current timestamp and an MD5 of that
        // same uid, so each call computes a fresh value.
        String str_sn = Util.getSn(Util.getUid8(0), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(0)));
        mSubscription = ApiRetrofit.getInstance().getApiService().getWXInfo(str_sn, code)
                .flatMap(new Func1<WXInfoResponse, Observable<AcountStatusResponse>>() {
                    @Override
                    public Observable<AcountStatusResponse> call(final WXInfoResponse wxInfoResponse) {
                        KLog.d("wxInfoResponse = " + wxInfoResponse + ", thread = " + Thread.currentThread().getName());
                        // Errno 0 marks a usable profile, which is cached so that the second
                        // flatMap can read it back.
                        if (wxInfoResponse.getErrno() == 0) {
                            PreUtils.putString("weixin_info", wxInfoResponse.toString());

                            // This signature hashes the package name string instead of the uid,
                            // unlike the one for the first request.
                            String str_sn2 = Util.getSn(Util.getUid8(0),
                                    Util.getTimestamp(), MD5Util.getMd5("com.dralatro.rbmanager"));
                            String unionid = wxInfoResponse.getData().getUnionid();

                            return ApiRetrofit.getInstance().getApiService().getAcountStatus(str_sn2, unionid);
                        }
                        // Emitting an error here skips the remaining flatMap, and the observer
                        // forwards the profile text to onWXLoginError.
                        return Observable.create(new Observable.OnSubscribe<AcountStatusResponse>() {
                            @Override
                            public void call(Subscriber<? super AcountStatusResponse> subscriber) {
                                subscriber.onError(new Exception(wxInfoResponse.toString()));
                            }
                        });
                    }
                })
                .flatMap(new Func1<AcountStatusResponse, Observable<MobileRegisterResponse>>() {
                    @Override
                    public Observable<MobileRegisterResponse> call(AcountStatusResponse acountStatusResponse) {
                        // Only an active account with a bound mobile proceeds to login; status 0
                        // with an empty mobile, or any nonzero status, takes the null branch and
                        // leads to signup.
                        if (acountStatusResponse.getStatus() == 0
                                && !TextUtils.isEmpty(acountStatusResponse.getMobile())) {

                            // The cached profile text is parsed back with Gson rather than passed
                            // along, so this step depends on that stored string being readable as
                            // WXInfoResponse JSON.
                            WXInfoResponse wxInfoResponse = new Gson().fromJson(
                                    PreUtils.getString("weixin_info", ""), WXInfoResponse.class);

                            String str_sn2 = Util.getSn(Util.getUid8(0),
                                    Util.getTimestamp(), MD5Util.getMd5("com.dralatro.rbmanager"));
                            String unionid = wxInfoResponse.getData().getUnionid();
                            // The login request takes its parameters as one map, so the signature
                            // travels inside it under sn together with the profile fields.
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("sn", str_sn2);
                            map.put("unionid", unionid);
                            map.put("nickname", wxInfoResponse.getData().getNickname());
                            map.put("openid", wxInfoResponse.getData().getOpenid());
                            map.put("sex", wxInfoResponse.getData().getSex());
                            map.put("province", wxInfoResponse.getData().getProvince());
                            map.put("city", wxInfoResponse.getData().getCity());
                            map.put("country", wxInfoResponse.getData().getCountry());
                            map.put("headimgurl", wxInfoResponse.getData().getHeadimgurl());
                            return ApiRetrofit.getInstance().getApiService().weixinLogin(map);
                        }
                        // RxJava 1 allows a null onNext, and here that null value is the signal
                        // that onNext turns into the signup callback.
                        return Observable.create(new Observable.OnSubscribe<MobileRegisterResponse>() {
                            @Override
                            public void call(Subscriber<? super MobileRegisterResponse> subscriber) {
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MobileRegisterResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e("e = " + e + ", thread = " + Thread.currentThread().getName());
                        onWXLoginError(e);
                    }

                    @Override
                    public void onNext(MobileRegisterResponse mobileRegisterResponse) {
                        // Null comes only from the signup branches; any real response is treated
                        // as a successful login.
                        if (mobileRegisterResponse == null) {
                            KLog.d("thread = " + Thread.currentThread().getName());
                            onWXSignupActivity();

                        } else {
                            KLog.d("mobileRegisterResponse = " + mobileRegisterResponse + "thread = " + Thread.currentThread().getName());
                            // The response text is persisted before the callback, so the callback
                            // can already read it from preferences.
                            PreUtils.putString("signup_success_info", mobileRegisterResponse.toString());
                            onWXLoginSuccess(mobileRegisterResponse);
                        }
                    }
                });
    }

    public void loginDealByMobile(String code) {
        KLog.e(TAG, "code: " + code);
        String str_sn = Util.getSn(Util.getUid8(0), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(0)));
        mSubscription = ApiRetrofit.getInstance().getApiService().getWXInfo(str_sn, code)
                .flatMap(new Func1<WXInfoResponse, Observable<MobileRegisterResponse>>() {
                    @Override
                    public Observable<MobileRegisterResponse> call(final WXInfoResponse wxInfoResponse) {
                        KLog.d("wxInfoResponse = " + wxInfoResponse + ", thread = " + Thread.currentThread().getName());
                        // On success this path never calls the login endpoint, so the observer
                        // always receives null and goes to onWXSignupActivity.
                        if (wxInfoResponse.getErrno() == 0) {
                            PreUtils.putString("weixin_info", wxInfoResponse.toString());

                            Util.getSn(Util.getUid8(0),
                                    Util.getTimestamp(), MD5Util.getMd5("com.dralatro.rbmanager"));
                            wxInfoResponse.getData().getUnionid();

                            return Observable.create(new Observable.OnSubscribe<MobileRegisterResponse>() {
                                @Override
                                public void call(Subscriber<? super MobileRegisterResponse> subscriber) {
                                    subscriber.onNext(null);
                                    subscriber.onCompleted();
                                }
                            });
                        }
                        // A nonzero errno fails the chain with the profile text as the message.
                        return Observable.create(new Observable.OnSubscribe<MobileRegisterResponse>() {
                            @Override
                            public void call(Subscriber<? super MobileRegisterResponse> subscriber) {
                                subscriber.onError(new Exception(wxInfoResponse.toString()));
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MobileRegisterResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e("e = " + e + ", thread = " + Thread.currentThread().getName());
                        onWXLoginError(e);
                    }

                    @Override
                    public void onNext(MobileRegisterResponse mobileRegisterResponse) {
                        if (mobileRegisterResponse == null) {
                            KLog.d("thread = " + Thread.currentThread().getName());
                            onWXSignupActivity();

                        } else {
                            KLog.d("mobileRegisterResponse = " + mobileRegisterResponse + "thread = " + Thread.currentThread().getName());
                            PreUtils.putString("signup_success_info", mobileRegisterResponse.toString());
                            onWXLoginSuccess(mobileRegisterResponse);
                        }
                    }
                });
    }

    /**
     * It can be called when nothing has started or when the chain has already finished; only a
     * live subscription is cancelled.
     */
    public void release() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }

    }
}
