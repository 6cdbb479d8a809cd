/*
 * Each function fetches a system service from the application context of the given Context rather
 * than from the Context itself. The result is cast with as?, so a missing or differently typed
 * service gives null instead of an exception.
 */
package com.evbelor.lib.mvvm.ktx

import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

fun getBluetoothManager(context: Context): BluetoothManager? =
    context.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager

fun getConnectivityManager(context: Context): ConnectivityManager? =
    context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

fun getLocationManager(context: Context): LocationManager? =
    context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

fun getWifiManager(context: Context): WifiManager? =
    context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
