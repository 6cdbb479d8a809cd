/* Stand-in for FastBle (com.clj.fastble:FastBleLib:2.3.4): not served by the registry; only the members this project calls. Works over android.bluetooth. */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/** Hears whether notifications were turned on, then each notified value. Called on the main thread. */
public abstract class BleNotifyCallback {
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
