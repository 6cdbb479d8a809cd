/*
 * Drives the multi-step setup of a printer: a Bluetooth connection, reading its model and serial
 * over Bluetooth, sending Wi-Fi settings, finding its IP, connecting over the network, reading its
 * details, then saving them and binding the printer to the logged-in account on the server. Each
 * step is a timed Observable built by one private method, and addPrinter chains them with flatMap
 * so a step starts only after the previous one emits. Steps share state through fields: model and
 * sn come from the Bluetooth steps and are read later, and curState names the running step for
 * progress and error reports.
 */
package com.dralatro.rbmanager.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.evbelor.familyprint.release.listener.ConnectFtListener;
import com.evbelor.familyprint.release.model.data.DeviceEntity;
import com.evbelor.familyprint.release.model.data.NecessaryInfo;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.entity.AddPrinterStateEntity;
import com.dralatro.rbmanager.mode.event.ReGetBindDevicesEvent;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.view.IAddPrinterView;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.PrinterManager;
import com.dralatro.rbmanager.util.Util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class AddPrinterPresenter extends BasePresenter<IAddPrinterView> {

    /**
     * Wi-Fi name and connection type from addPrinter; connectByIP sends both to the printer, and
     * savePrinterInfo sends the type as connect_mode.
     */
    private String networkName;
    private int networkType;
    /**
     * Set in the final observer's onSubscribe so dispose() can cancel whichever step is running.
     */
    private Disposable disposable;
    /**
     * printerName and btMac come from addPrinter; model and sn stay null until the GET_MODEL and
     * GET_SN steps succeed, and connectByIP and bindPrinter read them afterwards.
     */
    private String printerName;
    private String btMac;
    private String model;
    private String sn;

    /**
     * Step now running. Each step method reports this one finished, then announces and stores its
     * own, so on failure it names the failing step. Starts at NONE and is reset by
     * btConnectPrinter on each run.
     */
    private AddPrinterStateEntity.State curState = AddPrinterStateEntity.State.NONE;
    /**
     * Read once at construction; null means no logged-in user, and the save and bind steps then
     * fail with "未登录" without calling the server.
     */
    private final MobileRegisterResponse mMobileRegisterResponse;
    private final Context context;

    public AddPrinterPresenter(IAddPrinterView mView) {
        super(mView);
        // Rejects a view that is not a Context; the step methods also cast it to
        // AppCompatActivity, and getPrinterInfo to BaseActivity.
        if (mView instanceof Context) {
            context = ((Context) mView).getApplicationContext();
        } else {
            throw new IllegalArgumentException("AddPrinterPresenter:传递的View必须是Context子类");
        }
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
    }


    /**
     * Starts setup for one printer. networkPsw is kept in no field; the lambda captures it for
     * configNetwork only. Progress reaches the view as onNewState/onStateFinished pairs and ends
     * in onAddPrinterSuc or onError.
     */
    public void addPrinter(String networkName, String networkPsw, int networkType, String mac, String printerName) {
        this.networkName = networkName;
        this.networkType = networkType;
        this.printerName = printerName;
        this.btMac = mac;
        // Order matters: connectByIP needs model and sn from the Bluetooth queries, and binding
        // needs sn again. Each flatMap lambda runs when the previous step emits, on the main
        // thread because configObservable observes there. An exception thrown in a lambda, such as
        // the type checks below, ends the chain in onError.
        btConnectPrinter(mac, printerName)
                .flatMap(new Function<Object, ObservableSource>() {
                    @Override
                    public ObservableSource apply(Object o) throws Exception {
                        return getModelByBluetooth();
                    }
                })
                .flatMap(new Function<Object, ObservableSource>() {
                    @Override
                    public ObservableSource apply(Object o) throws Exception {
                        return getSnByBluetooth();
                    }
                })

                .flatMap(new Function<Object, ObservableSource>() {
                    @Override
                    public ObservableSource apply(Object o) throws Exception {
                        return configNetwork(networkName, networkPsw, networkType);
                    }
                })
                .flatMap(new Function<Object, ObservableSource>() {
                    @Override
                    public ObservableSource apply(Object o) throws Exception {
                        return getPrinterIp();
                    }
                })
                .flatMap(new Function<Object, ObservableSource>() {
                    @Override
                    public ObservableSource apply(Object o) throws Exception {
                        // getPrinterIp emits the IP string; any other item stops the chain here
                        // with this message.
                        if (!(o instanceof String)) {
                            throw new IllegalArgumentException("ip地址不合法");
                        }
                        String ip = (String) o;
                        return connectByIP(ip);
                    }
                })
                .flatMap(new Function<Object, ObservableSource>() {
                    @Override
                    public ObservableSource apply(Object o) throws Exception {
                        return getPrinterInfo();
                    }
                })
                .flatMap(new Function<Object, ObservableSource>() {
                    @Override
                    public ObservableSource apply(Object o) throws Exception {
                        // getPrinterInfo emits a PrinterInfo, whose fields savePrinterInfo puts
                        // into its request.
                        if (!(o instanceof PrinterManager.PrinterInfo)) {
                            throw new IllegalArgumentException("打印机信息不合法");
                        }
                        PrinterManager.PrinterInfo printerInfo = (PrinterManager.PrinterInfo) o;
                        return savePrinterInfo(printerInfo);
                    }
                })
                .flatMap(new Function<Object, ObservableSource>() {
                    @Override
                    public ObservableSource apply(Object o) throws Exception {
                        return bindPrinter();
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so dispose() can cancel the running step.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        // Receives the single item bind emits, both for a fresh bind and for an
                        // already-bound printer; BIND is closed before success is reported.
                        mView.onStateFinished(curState);
                        mView.onAddPrinterSuc();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A step that stays silent past its limit ends in TimeoutException,
                        // reported as the step's stateName plus "超时" with type 1; other failures
                        // pass their message with type 2. Both pass curState, the step that
                        // failed.
                        if (e instanceof TimeoutException) {
                            mView.onError(curState.stateName + "超时", 1, curState);
                        } else {
                            mView.onError(e.getMessage(), 2, curState);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Sends the Wi-Fi name, password and type to the printer through PrinterManager, with a 10
     * second limit.
     */
    private Observable configNetwork(String networkName, String networkPsw, int networkType) {
        mView.onStateFinished(curState);
        mView.onNewState(AddPrinterStateEntity.State.CONFIG_NETWORK);
        curState = AddPrinterStateEntity.State.CONFIG_NETWORK;
        return configObservable(Observable.create(emitter -> {
                    PrinterManager.INSTANCE.configPrinter((AppCompatActivity) mView, networkName, networkPsw, networkType, new PrinterManager.OperationCallback<Void>() {
                        @Override
                        public void onFail() {
                            emitter.onError(new Throwable("配置打印机网络失败"));
                        }

                        @Override
                        public void onSuccess(Void data) {
                            // The password is stored only on success, under a key built from
                            // network name and type, after the item is emitted.
                            emitter.onNext("配置打印机网络成功");
                            emitter.onComplete();
                            PreUtils.putString(Util.configNetworkKey(networkName, networkType), networkPsw);
                        }
                    });
                }
        ), 10);
    }

    /**
     * Asks the printer for the IP it received on the new network, with a 20 second limit.
     */
    private Observable getPrinterIp() {
        mView.onStateFinished(curState);
        mView.onNewState(AddPrinterStateEntity.State.GET_IP);
        curState = AddPrinterStateEntity.State.GET_IP;
        return configObservable(Observable.create(emitter -> {
                    // Runs on an io thread because of subscribeOn, so the wait blocks no UI; it
                    // counts toward the 20 s timeout, leaving 17 s for the query.
                    Thread.sleep(3000);
                    PrinterManager.INSTANCE.queryPrinterIp(((AppCompatActivity) mView), new PrinterManager.OperationCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // A null or empty IP counts as a failure, same as onFail.
                            if (TextUtils.isEmpty(data)) {
                                emitter.onError(new Throwable("查询Ip失败"));
                            } else {
                                Log.d("AddPrinter", "onSuccess:IP " + data);
                                emitter.onNext(data);
                                emitter.onComplete();
                            }
                        }

                        @Override
                        public void onFail() {
                            emitter.onError(new Throwable("查询Ip失败"));
                        }
                    });

                }
        ), 20);
    }


    /**
     * Public, but relies on model, sn, btMac, printerName, networkName and networkType set by
     * addPrinter and the Bluetooth steps; called on its own these may be null or left from an
     * earlier run.
     */
    public Observable connectByIP(String ip) {
        mView.onStateFinished(curState);
        mView.onNewState(AddPrinterStateEntity.State.CONNECT_BY_IP);
        curState = AddPrinterStateEntity.State.CONNECT_BY_IP;
        return configObservable(Observable.create(emitter -> {
                    NecessaryInfo necessaryInfo = new NecessaryInfo();
                    necessaryInfo.setPrinterIp(ip);
                    necessaryInfo.setPrinterModel(model);
                    necessaryInfo.setPrinterName(this.printerName);
                    necessaryInfo.setMac(btMac);
                    necessaryInfo.setSn(sn);
                    necessaryInfo.setSsid(this.networkName);
                    necessaryInfo.setConfigNetType(networkType);
                    PrinterManager.INSTANCE.connectPrinter((AppCompatActivity) mView, necessaryInfo, new ConnectFtListener() {
                        @Override
                        public void success(DeviceEntity device) {
                            emitter.onNext("与打印机建立网络连接成功");
                            emitter.onComplete();
                        }

                        @Override
                        public void fail() {
                            emitter.onError(new Throwable("与打印机建立网络连接失败"));
                        }
                    });
                }
        ), 20);
    }


    /**
     * First query over Bluetooth; stores the reported model in the field on success, with a 5
     * second limit.
     */
    private Observable getModelByBluetooth() {
        Log.d("AddPrinter", "getModelByBluetooth: ");
        mView.onStateFinished(curState);
        mView.onNewState(AddPrinterStateEntity.State.GET_MODEL);
        curState = AddPrinterStateEntity.State.GET_MODEL;
        return configObservable(Observable.create(emitter -> {
            PrinterManager.INSTANCE.queryModel((AppCompatActivity) mView, printerName, new PrinterManager.OperationCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    model = data;
                    emitter.onNext("查询打印机型号成功");
                    emitter.onComplete();
                }

                @Override
                public void onFail() {
                    emitter.onError(new Throwable("查询打印机型号失败"));
                }
            });
        }), 5);
    }

    /**
     * Stores the reported serial in the sn field, later sent as imei when binding; 5 second limit.
     */
    private Observable getSnByBluetooth() {
        Log.d("AddPrinter", "getSnByBluetooth: ");
        mView.onStateFinished(curState);
        mView.onNewState(AddPrinterStateEntity.State.GET_SN);
        curState = AddPrinterStateEntity.State.GET_SN;
        return configObservable(Observable.create(emitter -> {
            PrinterManager.INSTANCE.querySN((AppCompatActivity) mView, printerName, new PrinterManager.OperationCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    sn = data;
                    emitter.onNext("查询打印机SN号成功");
                    emitter.onComplete();
                }

                @Override
                public void onFail() {
                    emitter.onError(new Throwable("查询打印机SN号失败"));
                }
            });
        }), 5);
    }


    /**
     * Registers the printer with the account; the request needs the serial (as imei) and the model
     * from the Bluetooth steps.
     */
    private Observable bindPrinter() {
        mView.onStateFinished(curState);
        mView.onNewState(AddPrinterStateEntity.State.BIND);
        curState = AddPrinterStateEntity.State.BIND;
        if (mMobileRegisterResponse == null) {
            return Observable.error(new Throwable("未登录"));
        }
        Map<String, Object> map = new HashMap<>();
        // This local sn is a request signature from Util.getSn over getUid8 of the user id, a
        // timestamp and the MD5 of that getUid8 value; it shadows the serial field, which goes out
        // as imei. A non-numeric uid makes Integer.valueOf throw, ending the chain in onError.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", this.sn);
        map.put("model", model);
        map.put("group_id", 0);
        map.put("model_type", 2);
        // The API call returns an RxJava 1 subscription; setCancellable unsubscribes it when this
        // step is disposed or times out, tying it into the RxJava 2 chain.
        return configObservable(Observable.create(emitter -> emitter.setCancellable(mApiService.bindPrinter(map).subscribe(new Subscriber<DeviceBindSyncResponse>() {
            @Override
            public void onCompleted() {
                emitter.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                emitter.onError(e);
            }

            @Override
            public void onNext(DeviceBindSyncResponse response) {
                // errno 0 means newly bound, and the serial becomes the current device. The
                // already-bound branch also emits, so addPrinter still reports success, but leaves
                // the current device unchanged; completion then comes from onCompleted.
                if (response.getErrno() == 0) {
                    emitter.onNext("绑定打印机成功");
                    setCurrentImei(AddPrinterPresenter.this.sn);
                    emitter.onComplete();
                } else if (response.getErrno() == 7014 || response.getErrmsg().equals("您扫描的设备已绑定")) {
                    //已经绑定
                    emitter.onNext("打印机已绑定");
                } else {
                    emitter.onError(new Throwable("绑定打印机失败," + response.getErrmsg()));
                }
            }
        })::unsubscribe)), 5);
    }


    /**
     * First step: nothing earlier to finish, so it only announces CONNECT_BT and resets curState
     * from any earlier run; 20 second limit.
     */
    private Observable btConnectPrinter(String mac, String name) {
        mView.onNewState(AddPrinterStateEntity.State.CONNECT_BT);
        curState = AddPrinterStateEntity.State.CONNECT_BT;
        return configObservable(Observable.create(emitter -> {
            PrinterManager.INSTANCE.connectFtBluetooth((AppCompatActivity) mView, name, mac, new PrinterManager.OperationCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    Log.d("AddPrinter", "蓝牙连接设备成功");
                    emitter.onNext("连接蓝牙成功");
                    emitter.onComplete();
                }

                @Override
                public void onFail() {
                    emitter.onError(new Throwable("蓝牙连接设备失败"));
                }
            });
        }), 20);
    }

    /**
     * Wrapper for every step: timeout raises TimeoutException if the step emits nothing for
     * timeout seconds, the create lambda runs on an io thread, and items arrive on the main
     * thread.
     */
    private Observable configObservable(Observable observable, long timeout) {
        return observable.timeout(timeout, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Reads the printer's details after the IP connection, with a 5 second limit.
     */
    private Observable getPrinterInfo() {
        mView.onStateFinished(curState);
        mView.onNewState(AddPrinterStateEntity.State.GET_OTHER_INFO);
        curState = AddPrinterStateEntity.State.GET_OTHER_INFO;
        return configObservable(Observable.create(emitter -> {
            PrinterManager.INSTANCE.getPrinterInfo((BaseActivity) mView, new PrinterManager.PrinterInfoCallback() {
                @Override
                public void onPrinterInfo(PrinterManager.PrinterInfo printerInfo) {
                    // A null result counts as a failure.
                    if (printerInfo != null) {
                        emitter.onNext(printerInfo);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new Throwable("查询打印机信息失败"));
                    }
                }
            });
        }), 5);
    }

    /**
     * Uploads what getPrinterInfo returned (printer serial, Bluetooth MAC, IP, SSID) plus
     * connect_mode from the networkType given to addPrinter.
     */
    private Observable savePrinterInfo(PrinterManager.PrinterInfo printerInfo) {
        mView.onStateFinished(curState);
        mView.onNewState(AddPrinterStateEntity.State.SAVE_INFO);
        curState = AddPrinterStateEntity.State.SAVE_INFO;
        if (mMobileRegisterResponse == null) {
            return Observable.error(new Throwable("未登录"));
        }
        Map<String, Object> map = new HashMap<>();

        // Same signature scheme as bindPrinter, built here with its own timestamp.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        map.put("sn", sn);
        map.put("printer_no", printerInfo.getPrinterSN());
        map.put("token", token);
        map.put("bluetooth", printerInfo.getMac());
        map.put("ip", printerInfo.getPrinterIP());
        map.put("ssid", printerInfo.getSsid());
        map.put("connect_mode", networkType);
        return configObservable(Observable.create(emitter -> {
            emitter.setCancellable(mApiService.savePrinterInfo(map).subscribe(new Subscriber<BaseApiResponse>() {
                @Override
                public void onCompleted() {
                    emitter.onComplete();
                }

                @Override
                public void onError(Throwable e) {
                    emitter.onError(e);
                }

                @Override
                public void onNext(BaseApiResponse response) {
                    // Any non-zero errno is a failure carrying the server's errmsg.
                    if (response.getErrno() == 0) {
                        emitter.onNext("保存打印机信息成功");
                        emitter.onComplete();
                    } else {
                        emitter.onError(new Throwable("保存打印机信息失败," + response.getErrmsg()));
                    }
                }
            })::unsubscribe);
        }), 5);
    }


    /**
     * Makes the new printer the current device: updates the in-memory bind info, persists the IMEI
     * under last_bind_imei, and posts ReGetBindDevicesEvent(true) on the default EventBus.
     */
    private void setCurrentImei(String imei) {
        MyApp.getInstance().getBindInfo().setCurBindImei(imei);
        PreUtils.putString("last_bind_imei", imei);
        MyApp.getInstance().getBindInfo().getCurBindDevice();
        EventBus.getDefault().post(new ReGetBindDevicesEvent(true));
    }


    /**
     * Cancels the running chain, which also unsubscribes a pending server call through
     * setCancellable; does nothing if addPrinter has not subscribed yet or the chain is already
     * disposed.
     */
    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
