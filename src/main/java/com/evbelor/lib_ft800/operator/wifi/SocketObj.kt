/*
 * Holds one TCP socket to a fixed address and port, opening it with a 5-second connect timeout,
 * writing raw byte packets and polling for incoming bytes. connect fills the shared socket field,
 * which writeData, readData and isConnect then read; disconnect shuts down both directions, closes
 * the socket and nulls the field. reconnect always tears down first and opens again only when
 * isReconnect is true. Errors are caught and printed or logged rather than thrown, so callers see
 * null, false or an empty array.
 */
package com.evbelor.lib_ft800.operator.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.evbelor.lib_ft800.utils.ByteUtils
import com.evbelor.lib_ft800.ext.logFile
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket

/**
 * wifi 连接类
 */
class SocketObj(context: Context, ipaddr: String, port: Int) {
    var mContext: Context = context
    var ipaddr: String? = ipaddr
    var port: Int = port
    /**
     * Gates whether reconnect opens a new socket after disconnecting; while it is false, reconnect
     * leaves the object disconnected.
     */
    var isReconnect: Boolean = false

    /**
     * Volatile makes a socket assigned or nulled on one thread visible to others, but
     * check-then-use sequences below are not made atomic by it.
     */
    @Volatile
    var socket: Socket? =null

    fun connect(): Socket? {
        try {
            // API 21 及以上遍历网络，优先通过已连接的 WiFi 建立连接
            if (Build.VERSION.SDK_INT >= 21) {
                val manager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (manager.allNetworks.isNotEmpty()) {
                    for (network in manager.allNetworks) {
                        val networkInfo = manager.getNetworkInfo(network)
                        if (networkInfo != null) {
                            if (networkInfo.type == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected) {
                                // Each connected Wi-Fi network found closes the previous socket and
                                // replaces it with a new connection, so only the last one is kept;
                                // the plain Socket is not bound to that network.
                                runCatching { socket?.close() }
                                socket = Socket()
                                socket?.connect(InetSocketAddress(ipaddr, port), 5000)
                                socket?.keepAlive = true
                            }
                        }
                    }
                }
                // Reached only if the Wi-Fi loop didn't throw; a socket still connected from an
                // earlier call is kept as is.
                if (socket == null || socket?.isConnected == false) {
                    socket = Socket()
                    socket?.connect(InetSocketAddress(ipaddr, port), 5000)
                    socket?.keepAlive = true
                }
            } else {
                socket = Socket()
                socket?.connect(InetSocketAddress(ipaddr, port), 5000)
                socket?.keepAlive = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // After an exception this may be a fresh, unconnected Socket or the earlier value, so
        // callers should test isConnect rather than non-null.
        return socket
    }


    fun writeData(data: ByteArray): Boolean {
        try {
            // isConnected stays true after close, so a closed socket gets here; getOutputStream
            // then throws, which is logged and yields false.
            if (socket != null && socket!!.isConnected) {
                val os: OutputStream = socket!!.getOutputStream()
                os.write(data)
                os.flush()
                val l = data.size
                // Only packets of 3 to 99 bytes are logged in hex; a 100-byte chunk is sent
                // without a hex log line.
                if (l in 3..99) {
                    logFile("发送成功------>" + ByteUtils.bytetohex(data))
                }
                // The size check keeps data[4] in range; a value of 2 there is taken as the end of
                // a packet.
                if (data.size >= 5 && data[4].compareTo(2.toByte()) == 0) {
                    logFile("----------------数据包发送完成----------------")
                }
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logFile("发送出错------>" + e.message)
        }
        return false
    }


    fun readData(timeout: Long): ByteArray {
        var data: ByteArray
        data = ByteArray(0)
        try {
            if (socket == null || !socket!!.isConnected || socket!!.isClosed) {
                logFile("socket == null || socket.isConnected || socket.isClosed")

                return byteArrayOf()
            }
            val inputStream: InputStream = socket!!.getInputStream()
            var size = 0
            var index = 0L
            // index counts sleep time in 10 ms steps, so a timeout of 25 gives up after three
            // sleeps (30 ms), and a timeout of 0 returns empty at once.
            while (index < timeout) {
                size = inputStream.available()
                if (size > 0) {
                    data = ByteArray(size)
                    // data is sized from available(), and the count returned by read is not
                    // checked.
                    inputStream.read(data)
                    index = timeout + 1 // 可以退出了
                } else {
                    Thread.sleep(10)
                    index += 10
                }
            }
        } catch (e: Exception) {
            logFile("读取出错------>" + e.message)
        }
        return data
    }


    /**
     * isClosed is tested as well because isConnected stays true after close.
     */
    fun isConnect(): Boolean = socket?.isConnected == true && socket?.isClosed == false && socket != null

    fun reconnect(): Boolean {
        disconnect()
        if (isReconnect)
            socket = connect()
        return isConnect()
    }

    fun disconnect() {
        try {
            // Each shutdown has its own try so a failure in one still lets the others run.
            if (socket?.isOutputShutdown == false) socket?.shutdownOutput()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (socket?.isInputShutdown == false) socket?.shutdownInput()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            socket?.close()
            logFile("socket 断开 ------------------------------------------------->")
        } catch (e: Exception) {
            e.printStackTrace()
            logFile("socket close ======================== " + e.message)
        } finally {
            // Nulling in finally makes isConnect false afterwards even when close throws.
            socket = null
        }
    }

}
