// Stand-in for an FT800-family printer (a device, not rebuilt): it answers the frames that the app's
// com.evbelor.lib_ft800 code sends, in the layout that code parses (BaseOperator / BluetoothOperator
// stateDistribute, WiFiOperator.sendData): head 1B 1A, ver, id, type, ctl, port, 3 reserved bytes,
// 4-byte little-endian length, data, CRC32 of everything after the head (low byte first).
// TCP on its own loopback address ip (127.0.0.2, not the phone's 127.0.0.1 that an unknown address reaches), ports
// 9101 (status/commands) and 9100 (print data); serve() answers one Bluetooth socket's streams; while started it
// announces itself from ip every 0.5 s (announce(), the UDP broadcast that FTDiscovery listens for on port 6000).
// A print command (05 00) and its page's data are printed once per copy, each copy taking copyMillis and then
// reported on the link that shook hands (type 3 notice 01, task id), as BaseOperator reads it; cancel (06 00)
// drops the copies not yet printed. Commands whose bytes the app leaves empty (upgrade, log, ...) get no answer.
package com.evbelor.stub;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

public class PrinterStandIn {

    public volatile String name = "FT800-STANDIN", sn = "FT8000000001", model = "FT800", firmware = "1.0.0",
            wifiVersion = "1.0", battery = "100", consumableModel = "C-A4-01";
    /** What the printer's Wi-Fi joined (set by the Wi-Fi config command) and the address it got there. */
    public volatile String ssid = "", ip = "127.0.0.2";
    public volatile int wifiMode = 1, consumableRemaining = 100;
    /** The three status bytes the printer reports (bit flags as the app's resolveStatus reads them). */
    public final byte[] status = new byte[3];
    /** Every command frame's data received, oldest first (what a printer's log would show). */
    public final List<byte[]> received = Collections.synchronizedList(new ArrayList<>());
    /** The port number the handshake hands out. */
    public byte printPort = 1;
    /** The task id of each copy printed, in order; how long one copy takes. */
    public final List<Integer> printed = Collections.synchronizedList(new ArrayList<>());
    public volatile long copyMillis = 20;

    private final ExecutorService engine = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "printer-stand-in-engine");
        t.setDaemon(true);
        return t;
    });
    /** The link that shook hands (status), the last print command's data, and the count of cancels. */
    private volatile OutputStream statusOut;
    private volatile byte[] command;
    private volatile int cancels;

    private final List<ServerSocket> servers = new ArrayList<>();

    /** Listens on ip:9100 and 9101, and announces itself. */
    public void start() throws IOException {
        for (int port : new int[]{9101, 9100}) {
            ServerSocket server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(ip, port));
            servers.add(server);
            Thread t = new Thread(() -> {
                while (!server.isClosed()) {
                    try {
                        Socket s = server.accept();
                        Thread c = new Thread(() -> {
                            try {
                                serve(s.getInputStream(), s.getOutputStream());
                            } catch (IOException ignored) {
                            }
                        }, "printer-stand-in-conn");
                        c.setDaemon(true);
                        c.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "printer-stand-in-" + port);
            t.setDaemon(true);
            t.start();
        }
        ServerSocket status = servers.get(0);
        Thread beacon = new Thread(() -> {
            while (!status.isClosed()) {
                try {
                    Thread.sleep(500);
                    announce();
                } catch (IOException | InterruptedException ignored) {
                }
            }
        }, "printer-stand-in-beacon");
        beacon.setDaemon(true);
        beacon.start();
    }

    public void stop() {
        for (ServerSocket s : servers) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        servers.clear();
    }

    /** Sends the discovery broadcast (32-byte name, 32-byte serial) from ip to port 6000 on this machine. */
    public void announce() throws IOException {
        byte[] buf = new byte[64];
        byte[] n = name.getBytes(StandardCharsets.UTF_8), s = sn.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(n, 0, buf, 0, Math.min(32, n.length));
        System.arraycopy(s, 0, buf, 32, Math.min(32, s.length));
        try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getByName(ip))) {
            socket.send(new DatagramPacket(buf, buf.length, InetAddress.getLoopbackAddress(), 6000));
        }
    }

    /** Reads frames from in and writes the answers to out until the stream ends. */
    public void serve(InputStream in, OutputStream out) throws IOException {
        DataInputStream din = new DataInputStream(in);
        byte[] head = new byte[14];
        while (true) {
            din.readFully(head, 0, 2);
            while (head[0] != 0x1B || head[1] != 0x1A) {   // resync on the frame head
                head[0] = head[1];
                head[1] = din.readByte();
            }
            din.readFully(head, 2, 12);
            byte type = head[4];
            int len = le32(head, 10);
            // The handshake names 4 in its length field but carries no data: the CRC follows at once.
            byte[] data = new byte[type == 0 && len == 4 ? 0 : len];
            din.readFully(data);
            byte[] crc = new byte[4];
            din.readFully(crc);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            body.write(head, 2, 12);
            body.write(data);
            if (!Arrays.equals(crc32(body.toByteArray()), crc)) continue;   // a corrupt frame is dropped
            byte[] reply = answer(type, head[3], data, out);
            if (reply != null) {
                synchronized (out) {
                    out.write(reply);
                    out.flush();
                }
            }
        }
    }

    private byte[] answer(byte type, byte id, byte[] data, OutputStream out) {
        if (type == 0 && data.length == 0) {
            statusOut = out;
            return frame((byte) 0, new byte[]{0, 0, 0, printPort});
        }
        if (type == 0) print();   // a page's data (05 00, task id, length, dots) after its print command
        if (type == 0 || type == 2) return frame((byte) 2, new byte[]{id, 0});
        if (type != 1 || data.length < 2) return null;
        received.add(data);
        int cmd = data[0] & 0xff;
        if (cmd == 0x05 && data.length >= 11) {          // print: index, count, width, height, ctl, copies, task id
            command = data;
            return frame((byte) 1, new byte[]{5, 0, 0, 0});
        }
        if (cmd == 0x06) {                                // cancel
            cancels++;
            return frame((byte) 1, new byte[]{6, 0, 0, 0});
        }
        if (cmd == 0x01 && data.length >= 5) {            // read a key: level, key (2 bytes), size
            int key = (data[3] & 0xff) | (data[4] & 0xff) << 8;
            return key == 0x0001 ? frame((byte) 1, cat(new byte[]{1, 0, data[2], 0, 1, 0}, bytes(sn))) : null;
        }
        if (cmd == 0x03 && data.length >= 3) {            // read a value: key
            byte key = data[2];
            byte[] value = value(key);
            return value == null ? null : frame((byte) 1, cat(new byte[]{3, 0, 0, 0, key, 0}, value));
        }
        if (cmd == 0x08 && data.length >= 3) {            // Wi-Fi config: ssid, password, security
            int n = data[2] & 0xff;
            ssid = new String(data, 3, n, StandardCharsets.UTF_8);
            return frame((byte) 1, new byte[]{8, 0, 0, 0});
        }
        return null;
    }

    /** Prints the page once per copy of the last print command, unless a cancel comes first. */
    private void print() {
        byte[] cmd = command;
        int job = cancels;
        for (int i = 0; cmd != null && i < (cmd[9] & 0xff); i++) {
            engine.execute(() -> {
                try {
                    Thread.sleep(copyMillis);
                    OutputStream out = statusOut;
                    if (job != cancels || out == null) return;
                    printed.add(cmd[10] & 0xff);
                    synchronized (out) {
                        out.write(frame((byte) 3, new byte[]{1, cmd[10]}));
                        out.flush();
                    }
                } catch (IOException | InterruptedException ignored) {
                }
            });
        }
    }

    private byte[] value(byte key) {
        switch (key) {
            case 0x01: return bytes(firmware);
            case 0x02: return bytes(battery);
            case 0x03: return status.clone();
            case 0x05: return new byte[]{(byte) wifiMode};
            case 0x06: {
                byte[] v = new byte[36];
                byte[] s = bytes(ssid);
                System.arraycopy(s, 0, v, 0, Math.min(32, s.length));
                String[] parts = ip.split("\\.");
                for (int i = 0; i < 4 && parts.length == 4; i++) v[32 + i] = (byte) Integer.parseInt(parts[i]);
                return v;
            }
            case 0x07: return bytes(model);
            case 0x08: return bytes(name);
            case 0x09: return bytes(wifiVersion);
            case 0x0a: return le(consumableRemaining);
            case 0x0b: return Arrays.copyOf(bytes(consumableModel), 16);
            default: return null;
        }
    }

    private static byte[] frame(byte type, byte[] data) {
        byte[] body = cat(new byte[]{1, 0, type, 0, 0, 0, 0, 0}, le(data.length), data);
        return cat(new byte[]{0x1B, 0x1A}, body, crc32(body));
    }

    static byte[] crc32(byte[] b) {
        CRC32 crc = new CRC32();
        crc.update(b);
        return le((int) crc.getValue());
    }

    private static byte[] le(int v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    private static int le32(byte[] b, int o) {
        return (b[o] & 0xff) | (b[o + 1] & 0xff) << 8 | (b[o + 2] & 0xff) << 16 | (b[o + 3] & 0xff) << 24;
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] p : parts) o.write(p, 0, p.length);
        return o.toByteArray();
    }
}
