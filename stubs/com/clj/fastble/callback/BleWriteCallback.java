/* Stand-in for FastBle (com.clj.fastble:FastBleLib:2.3.4): not served by the registry; only the members this project calls. Works over android.bluetooth. */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/** Hears each written packet (current of total), or the failure. Called on the main thread. */
public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
