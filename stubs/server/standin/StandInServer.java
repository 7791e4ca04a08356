// Stand-in for the app's backend (its maker's server can't be had here): a small working server on loopback.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Routes by path only (the host is ignored), reads the form field {@code params} that the app's
 * SafeUtils.rerankMap writes (Base64 of DES/ECB/PKCS5 with the key "lghsm365", or plain JSON), also
 * from the query string and from multipart uploads, and answers {"code","msg","data"} computed from the
 * request and the state it keeps in memory, seeded from seed.json beside this file.
 * Start: {@code StandInServer.start()}; point the app at it with System property "server" = {@link #base()}.
 */
public class StandInServer {
    static final String DES_KEY = "lghsm365";

    /** One request as the handlers see it: the decoded params, the uploaded files and the path. */
    public static class Call {
        public final String path;
        public final JSONObject params;
        public final Map<String, List<byte[]>> files;

        Call(String path, JSONObject params, Map<String, List<byte[]>> files) {
            this.path = path;
            this.params = params;
            this.files = files;
        }

        public String get(String key) {
            String v = params.getString(key);
            return v == null ? "" : v;
        }
    }

    /** A reply: code, msg and data; data is any JSON value. */
    public static class Reply {
        final String code;
        final String msg;
        final Object data;

        Reply(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    public interface Handler {
        Reply handle(Call call);
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Uploaded pictures, served back at /files/NAME. */
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    public final Backend backend;

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        backend = new Backend(this);
    }

    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        server.http.start();
        log("listening on " + server.base());
        return server;
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    String store(String name, byte[] content) {
        stored.put(name, content);
        return base() + "/files/" + name;
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    /** Registers a handler for a path such as "patient/Login/sms" (case and ".html" ignored). */
    void route(String path, Handler handler) {
        routes.put(key(path), handler);
    }

    static String key(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith(".html")) p = p.substring(0, p.length() - 5);
        // the app's paths all start at ".../patient/..." or ".../services/..."
        int i = p.indexOf("patient/");
        int j = p.indexOf("services/");
        if (i > 0) p = p.substring(i);
        else if (i < 0 && j > 0) p = p.substring(j);
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Handler handler = routes.get(key(path));
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            Call call = read(ex, path);
            byte[] file = key(path).startsWith("files/") ? stored.get(key(path).substring(6)) : null;
            if (file != null) {
                type = "image/jpeg";
                out = file;
            } else if (handler == null) {
                status = 404;
                out = ("{\"code\":\"404\",\"msg\":\"no such path: " + path + "\",\"data\":\"\"}").getBytes(StandardCharsets.UTF_8);
                log("404 " + path);
            } else {
                Reply reply = handler.handle(call);
                if (reply.data instanceof String && reply.code == null) {
                    type = "text/html; charset=utf-8";
                    out = ((String) reply.data).getBytes(StandardCharsets.UTF_8);
                } else {
                    JSONObject body = new JSONObject(new LinkedHashMap<String, Object>());
                    body.put("code", reply.code);
                    body.put("msg", reply.msg);
                    body.put("data", reply.data);
                    out = body.toJSONString().getBytes(StandardCharsets.UTF_8);
                }
                log(ex.getRequestMethod() + " " + key(path) + " " + call.params.toJSONString() + " -> " + (reply.code == null ? "html" : reply.code));
            }
        } catch (RuntimeException e) {
            status = 500;
            out = ("{\"code\":\"500\",\"msg\":\"" + e + "\",\"data\":\"\"}").getBytes(StandardCharsets.UTF_8);
            log("500 " + path + " " + e);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Call read(HttpExchange ex, String path) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, List<byte[]>> files = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, fields);
        byte[] body = readAll(ex.getRequestBody());
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        if (ctype != null && ctype.startsWith("multipart/")) {
            parseMultipart(body, ctype, fields, files);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            if (text.trim().startsWith("{")) fields.put("params", text.trim());
            else parseForm(text, fields);
        }
        JSONObject params = new JSONObject();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (!e.getKey().equals("params")) params.put(e.getKey(), e.getValue());
        }
        if (fields.containsKey("params")) params.putAll(decodeParams(fields.get("params")));
        return new Call(path, params, files);
    }

    /**
     * Reads what SafeUtils.rerankMap wrote: plain JSON, or Base64(DES(JSON)) with the app's key. A space
     * stands for a '+' of a body posted without URL-encoding (MedicineFragMent's WebView.postUrl).
     */
    static JSONObject decodeParams(String params) {
        String p = params.trim();
        if (p.isEmpty()) return new JSONObject();
        if (p.startsWith("{")) return JSON.parseObject(p);
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(params.replace(' ', '+').trim()));
            return JSON.parseObject(new String(plain, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalArgumentException("params cannot be decoded: " + e);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String ctype, Map<String, String> fields, Map<String, List<byte[]>> files) {
        String boundary = ctype.substring(ctype.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attr(headers, "name");
            if (headers.contains("filename=")) {
                files.computeIfAbsent(name, k -> new ArrayList<>()).add(content);
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String headers, String attr) {
        int i = headers.indexOf(" " + attr + "=\"");
        if (i < 0) i = headers.indexOf(";" + attr + "=\"");
        if (i < 0) return null;
        int s = i + attr.length() + 3;
        return headers.substring(s, headers.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Reply ok(Object data) {
        return new Reply("200", "success", data);
    }

    /** A refusal: the app shows msg for any code but 200 (and acts on 420, 201, 222, 440), and reads only a non-empty data. */
    static Reply fail(String code, String msg) {
        return new Reply(code, msg, new JSONObject());
    }

    static Reply html(String page) {
        return new Reply(null, null, page);
    }

    static JSONArray array(Object... items) {
        JSONArray a = new JSONArray();
        for (Object o : items) a.add(o);
        return a;
    }
}
