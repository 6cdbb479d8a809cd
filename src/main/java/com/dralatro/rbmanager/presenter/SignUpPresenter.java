package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.view.IMobileSignUpView;

import java.util.Map;

import okhttp3.ResponseBody;
import rx.Subscriber;

/**
 * Sign-up and login by SMS code (also for WeChat and CTDID accounts). Error types passed to the view:
 * 1 verify code, 2 sign-up or login, 3 WeChat binding, 4 device bind sync.
 */
public class SignUpPresenter extends BasePresenter<IMobileSignUpView> {

    public SignUpPresenter(IMobileSignUpView view) {
        super(view);
    }

    public void getVerifyCodeCrypto(String sn, String mobile, int type, int countryCode, int encrypt) {
        addSubscription(mApiService.getMobileVerify2Crypto(sn, mobile, type, countryCode, encrypt), new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 1);
            }

            @Override
            public void onNext(ResponseBody response) {
                mView.onGetVerifyCodeSuccess(response);
            }
        });
    }

    public void mobileRegister(Map<String, Object> params) {
        addSubscription(mApiService.mobileRegister(params), new Result(2) {
            @Override
            public void onNext(MobileRegisterResponse response) {
                mView.onMobileRegisterSuccess(response);
            }
        });
    }

    public void mobileRegisterCrypto(Map<String, Object> params) {
        addSubscription(mApiService.mobileRegisterCrypto(params), new Body(2) {
            @Override
            public void onNext(ResponseBody response) {
                mView.onMobileRegisterSuccess(response);
            }
        });
    }

    public void weixinRegister(Map<String, Object> params) {
        addSubscription(mApiService.weixinRegister(params), new Result(3) {
            @Override
            public void onNext(MobileRegisterResponse response) {
                mView.onWeixinRegisterSuccess(response);
            }
        });
    }

    public void weixinRegisterCrypto(Map<String, Object> params) {
        addSubscription(mApiService.weixinRegisterCrypto(params), new Body(3) {
            @Override
            public void onNext(ResponseBody response) {
                mView.onWeixinRegisterSuccess(response);
            }
        });
    }

    public void ctdidRegister(Map<String, Object> params) {
        addSubscription(mApiService.ctdidRegister(params), new Result(2) {
            @Override
            public void onNext(MobileRegisterResponse response) {
                mView.onCtdidRegisterSuccess(response);
            }
        });
    }

    public void ctdidRegisterCrypto(Map<String, Object> params) {
        addSubscription(mApiService.ctdidRegisterCrypto(params), new Body(2) {
            @Override
            public void onNext(ResponseBody response) {
                mView.onCtdidRegisterSuccess(response);
            }
        });
    }

    public void mobileLogin(Map<String, Object> params) {
        addSubscription(mApiService.mobileLogin(params), new Result(2) {
            @Override
            public void onNext(MobileRegisterResponse response) {
                mView.onMobileLoginSuccess(response);
            }
        });
    }

    public void deviceBindSync(final MobileRegisterResponse registerResponse, String sn, String token, String unionid) {
        addSubscription(mApiService.deviceBindSync(sn, token, unionid), new Subscriber<DeviceBindSyncResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 4);
            }

            @Override
            public void onNext(DeviceBindSyncResponse response) {
                mView.onDeviceBindSyncSuccess(registerResponse, response);
            }
        });
    }

    private abstract class Result extends Subscriber<MobileRegisterResponse> {
        private final int type;

        Result(int type) {
            this.type = type;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mView.onError(e, type);
        }
    }

    private abstract class Body extends Subscriber<ResponseBody> {
        private final int type;

        Body(int type) {
            this.type = type;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mView.onError(e, type);
        }
    }
}
