/*
 * Finds printers on the local network by listening for UDP announcements on port 6000.
 * startDiscovery holds a Wi-Fi multicast lock and starts a background thread that receives 64-byte
 * packets. It takes the first 32 bytes as a name and the next 32 as a serial number, strips every
 * character outside letters, digits, underscore, dot and hyphen, and reports them with the
 * sender's address through FindListener.onFound on that thread. stopDiscovery clears isScaning,
 * closes the shared socket to end the blocking receive, and releases the lock.
 */
package com.evbelor.lib_ft800.utils;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.evbelor.lib_ft800.data.FTInfo;
import com.evbelor.lib_ft800.ext.LogExtKt;
import com.evbelor.lib_ft800.listener.FindListener;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

import kotlin.text.Regex;

public class FTDiscovery {
    Context context;
    /**
     * Held while scanning so the Wi-Fi stack passes multicast packets to this app; released in
     * stopDiscovery.
     */
    WifiManager.MulticastLock lock;
    /**
     * Volatile because stopDiscovery writes it from the caller's thread while the receive thread
     * reads it.
     */
    volatile DatagramSocket mDatagramSocket;
    Regex regex = new Regex("[^A-Za-z0-9_.\\-]");

    volatile boolean isScaning = false;

    public FTDiscovery(Context context) {
        this.context = context;
    }


    public void startDiscovery(FindListener listener) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        lock = wifiManager.createMulticastLock("localWifi");
        lock.acquire();

        new Thread(new Runnable() {
            byte[] buf = new byte[64];

            @Override
            public void run() {
                try {

                    isScaning = true;


                    int DEFAULT_PORT = 6000;
                    // An existing socket is reused; binding port 6000 when it is taken throws, and
                    // the outer catch ends the thread.
                    if (mDatagramSocket == null) {
                        mDatagramSocket = new DatagramSocket(DEFAULT_PORT);

                    }
                    DatagramPacket pack = new DatagramPacket(buf, buf.length);
                    while (isScaning) {
                        if (mDatagramSocket == null || mDatagramSocket.isClosed()) continue;

                        try {
                            // Blocks until a packet arrives; closing the socket in stopDiscovery
                            // makes it throw, the inner catch swallows that, and the loop exits
                            // since isScaning is already false.
                            mDatagramSocket.receive(pack);

                            if (pack.getData() != null) {
                                LogExtKt.logFile("discovery data = " + ByteUtils.INSTANCE.bytetohex(pack.getData()));
                                String name = regex.replace(new String(pack.getData(), 0, 32), "");
                                String sn = regex.replace(new String(pack.getData(), 32, 32), "");

                                if (pack.getAddress() != null) {
                                    if (!pack.getAddress().getHostAddress().isEmpty()) {
                                        if (!pack.getAddress().getHostAddress().equals("0.0.0.0")) {
                                            FTInfo info = new FTInfo(name, pack.getAddress().getHostAddress(), sn);
                                            info.setSn(sn);
                                            listener.onFound(info);
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }).start();

    }

    public void stopDiscovery() {
        // Cleared before closing so the receive thread treats the resulting exception as shutdown
        // instead of looping again.
        isScaning = false;
        try {
            if (mDatagramSocket != null) {
                mDatagramSocket.close();
                mDatagramSocket.disconnect();
                mDatagramSocket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The null and held checks let stopDiscovery run before any start or after an earlier
        // stop.
        if (lock != null && lock.isHeld()) {
            lock.release();
        }


    }

    /**
     * Opens the system's wireless settings, where the phone's hotspot is turned on for the printer to join (the
     * print screen waits for the hotspot-enabled broadcast).
     */
    public void openPrinterWifi() {
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
