/*
 * Listens for UDP datagrams on port 6000 and reports each sender as an FTInfo through a
 * FindListener. startDiscovery acquires a Wi-Fi multicast lock and starts a background thread that
 * blocks on receive in a loop while isScaning is true. stopDiscovery clears that flag, closes the
 * shared socket so the pending receive throws, and releases the lock. The socket, lock and flag
 * are fields shared between the caller's thread and the receiving thread, so each startDiscovery
 * should be paired with a stopDiscovery.
 */
package com.evbelor.libmt810.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.evbelor.libmt810.data.FTInfo;
import com.evbelor.libmt810.listener.FindListener;
import com.evbelor.libmt810.util.DebugLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

import kotlin.text.Regex;

public class FTDiscovery {
    Context context;
    Regex regex = new Regex("");
    /**
     * Held from startDiscovery until stopDiscovery so that Wi-Fi keeps delivering broadcast and
     * multicast packets to this app.
     */
    WifiManager.MulticastLock lock;
    DatagramSocket mDatagramSocket;
    /**
     * Loop condition of the receiving thread, cleared from another thread by stopDiscovery.
     */
    boolean isScaning = false;
    public FTDiscovery(Context context){
        this.context = context;
    }
    public void startDiscovery(FindListener listener){
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Each call creates and acquires a new lock and overwrites this field.
        lock = manager.createMulticastLock("localWifi");
        lock.acquire();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    isScaning = true;

                    // 64 bytes covers the layout read below, 32 for the model and 32 for the
                    // serial; longer datagrams are cut to this length.
                    byte[] bufferIdVendor = new byte[64];

                    // The socket is only created when none exists, so a second start reuses the
                    // bound one; if port 6000 cannot be bound, the outer catch ends the thread.
                    if (mDatagramSocket == null){
                        mDatagramSocket = new DatagramSocket(6000);
                    }
                    DatagramPacket datagramPacket = new DatagramPacket(bufferIdVendor,
                            bufferIdVendor.length);

                    while (isScaning){
                        if (mDatagramSocket != null && !mDatagramSocket.isClosed()){
                            try {
                                // Blocks until a datagram arrives; the inner catch swallows
                                // failures, including the one raised when stopDiscovery closes the
                                // socket, and the loop then rechecks isScaning.
                                mDatagramSocket.receive(datagramPacket);
                                if (datagramPacket.getData() != null) {
                                    DebugLog.debug("discovery data = "+ByteUtils.INSTANCE.bytetohex(datagramPacket.getData()));

                                    // first 32 bytes: model, next 32 bytes: serial number
                                    String model = regex.replace(new String(datagramPacket.getData(), 0, 32), "");
                                    String sn = regex.replace(new String(datagramPacket.getData(), 32, 32), "");

                                    if (datagramPacket.getAddress() != null && !datagramPacket.getAddress().getHostAddress()
                                            .isEmpty() && !datagramPacket.getAddress().getHostAddress().equals("0.0.0.0")
                                            && model.toLowerCase().contains("")){

                                        FTInfo ftInfo = new FTInfo(model, datagramPacket.getAddress().getHostAddress(), sn);
                                        ftInfo.setSn(sn);
                                        // The callback runs on the receiving thread, not on the
                                        // thread that called startDiscovery.
                                        listener.onFound(ftInfo);
                                    }
                                }

                            }catch (Exception e){

                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }).start();
    }

    public void stopDiscovery(){
        isScaning = false;
        try {
            if (mDatagramSocket != null){
                mDatagramSocket.close();
                mDatagramSocket.disconnect();
                // Nulling the field makes the next startDiscovery bind a fresh socket.
                mDatagramSocket = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Checking isHeld first avoids releasing a lock that was never acquired, which would
        // throw.
        if(lock != null && lock.isHeld()){
            lock.release();
        }
    }
}
