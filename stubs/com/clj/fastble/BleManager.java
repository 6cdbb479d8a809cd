/* Stand-in for FastBle (com.clj.fastble:FastBleLib:2.3.4): not served by the registry; only the members this project calls. Works over android.bluetooth. */
package com.clj.fastble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Connects to BLE devices by MAC address and talks to their characteristics. A connection that
 * fails or times out is tried again reConnectCount times; writes go out in 20-byte packets, one
 * after the other. Every callback runs on the main thread. Without a Bluetooth adapter, or
 * without the Bluetooth permission, operations fail through their callbacks.
 */
@SuppressLint("MissingPermission")
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static final String TAG = "FastBle";
    private static final int PACKET = 20;
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private Application context;
    private boolean log;
    private int reConnectCount;
    private long reConnectInterval = 5000;
    private long connectOverTime = 10000;
    private long operateTimeout = 5000;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public BleManager setReConnectCount(int count, long intervalMillis) {
        reConnectCount = Math.max(0, count);
        reConnectInterval = Math.max(0, intervalMillis);
        return this;
    }

    public BleManager setConnectOverTime(long millis) {
        connectOverTime = millis;
        return this;
    }

    public BleManager setOperateTimeout(int millis) {
        operateTimeout = millis;
        return this;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = context == null ? null
                : (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    private void log(String msg) {
        if (log) {
            Log.d(TAG, msg);
        }
    }

    /** Connects to the device with this address; the callback hears the start and the outcome. */
    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        // Bad addresses are reported through onConnectFail with a null device, unlike FastBle,
        // whose connect by address hands the address straight to BluetoothAdapter.getRemoteDevice,
        // which throws IllegalArgumentException on a malformed address.
        BluetoothAdapter adapter = adapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            main.post(() -> callback.onConnectFail(null, new BleException(102, "Bluetooth not available or bad address " + mac)));
            return null;
        }
        try {
            if (!adapter.isEnabled()) {
                main.post(() -> callback.onConnectFail(null, new BleException(102, "Bluetooth not enabled")));
                return null;
            }
            Connection old = connections.remove(mac);
            if (old != null) {
                old.close();
            }
            Connection connection = new Connection(new BleDevice(adapter.getRemoteDevice(mac)), callback);
            connections.put(mac, connection);
            connection.start();
            return connection.gatt;
        } catch (SecurityException e) {
            main.post(() -> callback.onConnectFail(null, new BleException(102, "No Bluetooth permission: " + e.getMessage())));
            return null;
        }
    }

    /**
     * This stub answers from its own table of links it opened, true only once service discovery on
     * that link has succeeded. FastBle instead asks the system BluetoothManager for the device's
     * GATT connection state.
     */
    public boolean isConnected(BleDevice device) {
        Connection c = device == null ? null : connections.get(device.getMac());
        return c != null && c.connected;
    }

    public void disconnect(BleDevice device) {
        Connection c = device == null ? null : connections.get(device.getMac());
        if (c != null) {
            c.disconnect();
        }
    }

    public void disconnectAllDevice() {
        for (Connection c : new ArrayList<>(connections.values())) {
            c.disconnect();
        }
    }

    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        Connection c = connected(device);
        if (c == null) {
            main.post(() -> callback.onSetMTUFailure(new BleException(102, "device is not connected")));
            return;
        }
        c.mtuCallback = callback;
        if (!c.call(() -> c.gatt.requestMtu(mtu))) {
            c.mtuCallback = null;
            main.post(() -> callback.onSetMTUFailure(new BleException(102, "gatt requestMtu fail")));
            return;
        }
        c.timeout(() -> {
            if (c.mtuCallback == callback) {
                c.mtuCallback = null;
                callback.onSetMTUFailure(new BleException(100, "Timeout Exception Occurred!"));
            }
        });
    }

    /** Turns notifications of the characteristic on; its changes then go to the callback. */
    public void notify(BleDevice device, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        Connection c = connected(device);
        BluetoothGattCharacteristic ch = c == null ? null : c.characteristic(serviceUuid, characteristicUuid);
        BluetoothGattDescriptor descriptor = ch == null ? null : ch.getDescriptor(CCCD);
        if (descriptor == null) {
            main.post(() -> callback.onNotifyFailure(new BleException(102, "this characteristic not support notify!")));
            return;
        }
        c.notifyCallbacks.put(ch.getUuid(), callback);
        c.pendingNotify = callback;
        boolean ok = c.call(() -> c.gatt.setCharacteristicNotification(ch, true)
                && descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                && c.gatt.writeDescriptor(descriptor));
        if (!ok) {
            c.pendingNotify = null;
            main.post(() -> callback.onNotifyFailure(new BleException(102, "gatt writeDescriptor fail")));
            return;
        }
        c.timeout(() -> {
            if (c.pendingNotify == callback) {
                c.pendingNotify = null;
                callback.onNotifyFailure(new BleException(100, "Timeout Exception Occurred!"));
            }
        });
    }

    /** Writes the data to the characteristic in 20-byte packets. */
    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        Connection c = connected(device);
        BluetoothGattCharacteristic ch = c == null ? null : c.characteristic(serviceUuid, characteristicUuid);
        if (ch == null || data == null || data.length == 0) {
            main.post(() -> callback.onWriteFailure(new BleException(102, "this characteristic not support write, or no data")));
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        for (int i = 0; i < data.length; i += PACKET) {
            packets.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + PACKET)));
        }
        c.writes.add(new Write(ch, packets, callback));
        if (c.writes.size() == 1) {
            c.writeNext();
        }
    }

    private Connection connected(BleDevice device) {
        Connection c = device == null ? null : connections.get(device.getMac());
        return c != null && c.connected ? c : null;
    }

    private interface GattCall {
        boolean run();
    }

    private static final class Write {
        final BluetoothGattCharacteristic characteristic;
        final List<byte[]> packets;
        final BleWriteCallback callback;
        int sent;

        Write(BluetoothGattCharacteristic characteristic, List<byte[]> packets, BleWriteCallback callback) {
            this.characteristic = characteristic;
            this.packets = packets;
            this.callback = callback;
        }
    }

    /** One device's GATT link and the operations waiting on it. */
    private final class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        BluetoothGatt gatt;
        boolean connected;
        boolean activeDisconnect;
        int retriesLeft = reConnectCount;
        BleMtuChangedCallback mtuCallback;
        BleNotifyCallback pendingNotify;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final List<Write> writes = new ArrayList<>();
        private final Runnable connectTimeout = this::onConnectTimeout;

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        private void onConnectTimeout() {
            log("connect timeout " + device.getMac());
            close();
            retryOrFail(new BleException(100, "Timeout Exception Occurred!"));
        }

        void start() {
            callback.onStartConnect();
            try {
                gatt = device.getDevice().connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            } catch (SecurityException e) {
                gatt = null;
            }
            if (gatt == null) {
                retryOrFail(new BleException(102, "connectGatt failed"));
                return;
            }
            main.postDelayed(connectTimeout, connectOverTime);
        }

        boolean call(GattCall call) {
            try {
                return gatt != null && call.run();
            } catch (SecurityException e) {
                log("no permission: " + e.getMessage());
                return false;
            }
        }

        void timeout(Runnable r) {
            main.postDelayed(r, operateTimeout);
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
            try {
                BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
                return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        void retryOrFail(BleException e) {
            if (retriesLeft-- > 0) {
                main.postDelayed(this::start, reConnectInterval);
            } else {
                connections.remove(device.getMac());
                callback.onConnectFail(device, e);
            }
        }

        void close() {
            main.removeCallbacks(connectTimeout);
            call(() -> {
                gatt.disconnect();
                gatt.close();
                return true;
            });
        }

        void disconnect() {
            activeDisconnect = true;
            call(() -> {
                gatt.disconnect();
                return true;
            });
        }

        void writeNext() {
            if (writes.isEmpty()) {
                return;
            }
            final Write w = writes.get(0);
            final byte[] packet = w.packets.get(w.sent);
            boolean ok = call(() -> w.characteristic.setValue(packet) && gatt.writeCharacteristic(w.characteristic));
            if (!ok) {
                writes.remove(0);
                main.post(() -> w.callback.onWriteFailure(new BleException(102, "gatt writeCharacteristic fail")));
                writeNext();
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            main.post(() -> {
                main.removeCallbacks(connectTimeout);
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!call(g::discoverServices)) {
                        close();
                        retryOrFail(new BleException(102, "discoverServices fail"));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    call(() -> {
                        g.close();
                        return true;
                    });
                    if (connected) {
                        connected = false;
                        connections.remove(device.getMac());
                        callback.onDisConnected(activeDisconnect, device, g, status);
                    } else {
                        retryOrFail(new BleException(101, "Gatt Exception Occurred! status: " + status));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;
                    callback.onConnectSuccess(device, g, status);
                } else {
                    close();
                    retryOrFail(new BleException(101, "discover services failed, status: " + status));
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            main.post(() -> {
                BleMtuChangedCallback cb = mtuCallback;
                mtuCallback = null;
                if (cb == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    cb.onMtuChanged(mtu);
                } else {
                    cb.onSetMTUFailure(new BleException(101, "MTU change failed, status: " + status));
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            main.post(() -> {
                BleNotifyCallback cb = pendingNotify;
                pendingNotify = null;
                if (cb == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    cb.onNotifySuccess();
                } else {
                    cb.onNotifyFailure(new BleException(101, "notify failed, status: " + status));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            final BleNotifyCallback cb = notifyCallbacks.get(characteristic.getUuid());
            if (cb != null) {
                final byte[] data = value.clone();
                main.post(() -> cb.onCharacteristicChanged(data));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            onCharacteristicChanged(g, characteristic, value == null ? new byte[0] : value);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            main.post(() -> {
                if (writes.isEmpty()) {
                    return;
                }
                Write w = writes.get(0);
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    writes.remove(0);
                    w.callback.onWriteFailure(new BleException(101, "write failed, status: " + status));
                } else {
                    w.sent++;
                    w.callback.onWriteSuccess(w.sent, w.packets.size(), w.packets.get(w.sent - 1));
                    if (w.sent == w.packets.size()) {
                        writes.remove(0);
                    }
                }
                writeNext();
            });
        }
    }
}
