// Part of the server stand-in (see ServerStandIn): the printing cloud of the family printer. One path,
// /third/cloud/modular, takes every request; its request_type tells them apart: 1001 binds a printer's serial number
// to the cloud, 1002 answers the printer's state, 1003 lists the document-conversion services, 1004 queues a print
// task, 1005 hands out an upload token. Whether a printer is online is what only the printer would report: it comes
// from the "printers" section of server-data.json ("online": serial numbers). Bound printers, upload tokens and
// print tasks are kept in memory. The printers the vendor made are the "devices" of that section (by serial number:
// model, Bluetooth name printer_ssid and address, firmware), what a printer would report of itself; the network the
// app sets up for one (save_printer_net on the api host) is kept in memory and read back through printer_net. The conversion service (convert.example) and the upload store (upload.example) are
// routes here too: uploads are kept by key, and a converted document comes back as a one-page PDF that names it.
// Baidu's OCR (aip.baidubce.com) for scan-to-print: a client-credentials token, and handwriting removal, which
// whitens the strokes in colour (ink) of the picture it is sent and keeps the black print.
package com.dralatro.rbmanager.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class PrintRoutes {
    public static final String CLOUD = "cloud.example";
    public static final String CLOUD_TEST = "test.cloud.example";
    public static final String CONVERT = "convert.example";
    public static final String UPLOAD = "upload.example";
    public static final String BAIDU = "aip.baidubce.com";

    private final ServerStandIn server;
    /** Serial numbers bound to the cloud, in order. */
    public final List<String> bound = Collections.synchronizedList(new ArrayList<>());
    /** Queued print tasks: serial number and the ';'-joined file URLs. */
    public final List<String[]> tasks = Collections.synchronizedList(new ArrayList<>());
    /** Uploaded files by key. */
    public final Map<String, byte[]> uploads = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Set<String> tokens = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> ocrTokens = Collections.synchronizedSet(new HashSet<>());
    /** The network saved for each printer (save_printer_net), by serial number. */
    public final Map<String, JsonObject> networks = Collections.synchronizedMap(new LinkedHashMap<>());

    private PrintRoutes(ServerStandIn server) {
        this.server = server;
    }

    public static PrintRoutes register(ServerStandIn server) {
        PrintRoutes p = new PrintRoutes(server);
        for (String host : new String[]{CLOUD, CLOUD_TEST}) server.route(host, "/third/cloud/modular", p::modular);
        server.route(CONVERT, "/api/FilesToPdf", p::convert);
        server.route(CONVERT, "/files/*", c -> p.uploads.get(c.path));
        server.route(UPLOAD, "/", p::upload);
        server.route("127.0.0.1", "/", p::upload);   // the app's upload manager, pointed at this server by rbmanager.server
        server.route(ServerStandIn.API, "/api/parent_control/save_printer_net", p::saveNetwork);
        server.route(BAIDU, "/oauth/2.0/token", p::ocrToken);
        server.route(BAIDU, "/rest/2.0/ocr/v1/remove_handwriting", p::removeHandwriting);
        return p;
    }

    private boolean online(String sn) {
        JsonElement list = server.data("printers").get("online");
        if (list == null) return false;
        for (JsonElement e : list.getAsJsonArray()) if (e.getAsString().equalsIgnoreCase(sn)) return true;
        return false;
    }

    /** A printer of the data file with its saved network (model_type 2), or null for a serial number it lacks. */
    public JsonObject printer(String sn) {
        JsonElement all = server.data("printers").get("devices");
        if (sn == null || all == null || !all.getAsJsonObject().has(sn)) return null;
        JsonObject p = all.getAsJsonObject().getAsJsonObject(sn).deepCopy();
        p.addProperty("model_type", 2);
        JsonObject net = networks.get(sn);
        if (net != null) for (Map.Entry<String, JsonElement> e : net.entrySet()) p.add(e.getKey(), e.getValue());
        return p;
    }

    private Object saveNetwork(ServerStandIn.Call c) {
        if (server.user(c) == null) return ServerStandIn.tokenInvalid();
        String sn = c.get("printer_no");
        if (printer(sn) == null) return ServerStandIn.fail(7015, "打印机不存在");
        JsonObject net = new JsonObject();
        for (String k : new String[]{"bluetooth", "ip", "ssid"}) net.addProperty(k, c.get(k));
        net.addProperty("connect_mode", c.get("connect_mode").isEmpty() ? 0 : Integer.parseInt(c.get("connect_mode")));
        networks.put(sn, net);
        return ServerStandIn.ok();
    }

    private static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private Object modular(ServerStandIn.Call c) {
        JsonObject body = c.body.isEmpty() ? new JsonObject() : JsonParser.parseString(c.body).getAsJsonObject();
        String type = body.has("request_type") ? body.get("request_type").getAsString() : c.get("request_type");
        String sn = body.has("sn") ? body.get("sn").getAsString() : "";
        switch (type) {
            case "1001":
                if (sn.isEmpty()) return reply(400, "sn missing", null);
                if (!bound.contains(sn)) bound.add(sn);
                return reply(200, "success", null);
            case "1002": {
                if (!bound.contains(sn)) return reply(404, "printer not bound", null);
                Map<String, Object> state = new LinkedHashMap<>();
                boolean on = online(sn);
                state.put("status", on ? 1 : 0);
                state.put("msg", on ? "ready" : "offline");
                return reply(200, "success", state);
            }
            case "1003": {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("url", "https://" + CONVERT + "/api/FilesToPdf");
                item.put("is_default", 1);
                return reply(200, "success", Collections.singletonMap("list", Collections.singletonList(item)));
            }
            case "1004":
                if (!bound.contains(sn)) return reply(404, "printer not bound", null);
                tasks.add(new String[]{sn, body.has("file") ? body.get("file").getAsString() : ""});
                return reply(200, "success", "task-" + tasks.size());
            case "1005": {
                // An upload token in the storage's form, access key:signature:policy (URL-safe Base64 JSON),
                // which the upload library reads before it uploads.
                String policy = "{\"scope\":\"print\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
                String token = "standin:" + UUID.randomUUID() + ":"
                        + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
                tokens.add(token);
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("token", token);
                t.put("url", "https://" + UPLOAD);   // the storage domain; the app adds "/" and the key
                return reply(200, "success", t);
            }
            default:
                return reply(400, "unknown request_type " + type, null);
        }
    }

    /** An OCR token for a client-credentials grant, good for 30 days; other grants are refused. */
    private Object ocrToken(ServerStandIn.Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (!"client_credentials".equals(c.get("grant_type")) || c.get("client_id").isEmpty()) {
            m.put("error", "invalid_client");
            m.put("error_description", "unknown client id");
            return m;
        }
        String token = UUID.randomUUID().toString();
        ocrTokens.add(token);
        m.put("access_token", token);
        m.put("expires_in", 2592000);
        m.put("scope", "brain_ocr_remove_handwriting");
        return m;
    }

    /** The picture sent (Base64), with every strongly coloured pixel (ink) turned white, as Base64 JPEG. */
    private Object removeHandwriting(ServerStandIn.Call c) throws Exception {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("log_id", System.nanoTime());
        if (!ocrTokens.contains(c.get("access_token"))) {
            m.put("error_code", 110);
            m.put("error_msg", "Access token invalid or no longer valid");
            return m;
        }
        BufferedImage in = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(c.get("image"))));
        if (in == null) {
            m.put("error_code", 216201);
            m.put("error_msg", "image format error");
            return m;
        }
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) {
                int rgb = in.getRGB(x, y), r = rgb >> 16 & 0xff, g = rgb >> 8 & 0xff, b = rgb & 0xff;
                out.setRGB(x, y, Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) > 60 ? 0xffffff : rgb);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(out, "jpg", jpeg);
        m.put("image_processed", Base64.getEncoder().encodeToString(jpeg.toByteArray()));
        return m;
    }

    /** A multipart upload: the key and token fields and the file part. */
    private Object upload(ServerStandIn.Call c) {
        Map<String, String> parts = parts(c.body);
        if (!tokens.contains(parts.getOrDefault("token", ""))) return ServerStandIn.fail(401, "bad token");
        String key = parts.getOrDefault("key", "");
        uploads.put(key, parts.getOrDefault("file", "").getBytes(StandardCharsets.UTF_8));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", key);
        m.put("hash", Integer.toHexString(java.util.Arrays.hashCode(uploads.get(key))));
        return m;
    }

    /** Converts an uploaded document into a PDF kept on this server and answers its URL. */
    private Object convert(ServerStandIn.Call c) {
        Map<String, String> parts = parts(c.body);
        String file = parts.get("file");
        if (file == null || file.isEmpty()) return reply(400, "no file", null);
        String path = "/files/" + UUID.randomUUID() + ".pdf";
        uploads.put(path, onePagePdf(parts.getOrDefault("Source", "") + " document, " + file.length() + " chars"));
        return reply(200, "success", "https://" + CONVERT + path);
    }

    /** The parts of a multipart body by name (the text of each; a binary part as it decodes). */
    static Map<String, String> parts(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        int nl = body.indexOf("\r\n");
        if (!body.startsWith("--") || nl < 0) return out;
        String boundary = body.substring(0, nl);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String n = part.substring(name + 6, part.indexOf('"', name + 6));
            String text = part.substring(head + 4);
            out.put(n, text.endsWith("\r\n") ? text.substring(0, text.length() - 2) : text);
        }
        return out;
    }

    /** A valid one-page PDF that shows one line of text. */
    static byte[] onePagePdf(String line) {
        String text = "BT /F1 18 Tf 72 720 Td (" + line.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
