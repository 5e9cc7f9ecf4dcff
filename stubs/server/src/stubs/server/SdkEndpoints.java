/*
 * Stands in for the outside services the app's SDK code talks to (which can't be had), on the
 * same local server: the usage-event collector ("app_log"), the device-fingerprint RPC gateway
 * ("rpc", called through the RPC client stand-in in stubs/src/com/alipay/android/phone/mrpc/core),
 * the object-storage token endpoint ("oss_token") and object storage itself (PUT /<bucket>/<key>,
 * path style, as the storage SDK sends it to an IP endpoint).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

public final class SdkEndpoints {
    private final Gson gson = new Gson();
    /** Events received by app_log, in the order they came. */
    private final List<JsonObject> events = new ArrayList<>();
    /** apdid by device data, so one device keeps its id across reports. */
    private final Map<String, String> apdids = new HashMap<>();
    /** Issued storage credentials: access key id to security token. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Stored objects by "/<bucket>/<key>". */
    private final Map<String, byte[]> objects = new LinkedHashMap<>();

    void register(HttpServer http) {
        http.createContext("/app_log", this::appLog);
        http.createContext("/rpc", this::rpc);
        http.createContext("/oss_token", this::ossToken);
    }

    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    public synchronized byte[] object(String path) {
        return objects.get(path);
    }

    /** A batch of usage events: {"header": {aid, app_version, device_id, ...}, "event": [...]}. */
    private synchronized void appLog(HttpExchange ex) throws IOException {
        JsonObject body;
        try {
            body = JsonParser.parseString(text(ex)).getAsJsonObject();
        } catch (RuntimeException e) {
            reply(ex, 400, "{\"message\":\"bad body\"}");
            return;
        }
        JsonObject header = body.getAsJsonObject("header");
        JsonArray batch = body.getAsJsonArray("event");
        if (!"POST".equals(ex.getRequestMethod()) || header == null || !header.has("aid") || batch == null) {
            reply(ex, 400, "{\"message\":\"header and event are required\"}");
            return;
        }
        for (JsonElement e : batch) {
            events.add(e.getAsJsonObject());
        }
        reply(ex, 200, "{\"message\":\"success\",\"count\":" + batch.size() + "}");
    }

    /** One RPC call: header Operation-Type "<Interface>.<method>", body the arguments as a JSON array. */
    private synchronized void rpc(HttpExchange ex) throws IOException {
        String op = ex.getRequestHeaders().getFirst("Operation-Type");
        JsonArray args = JsonParser.parseString(text(ex)).getAsJsonArray();
        if ("DataReportService.reportData".equals(op)) {
            JsonObject request = args.get(0).getAsJsonObject();
            JsonObject biz = request.has("bizData") ? request.getAsJsonObject("bizData") : new JsonObject();
            JsonObject device = request.has("deviceData") ? request.getAsJsonObject("deviceData") : null;
            Map<String, Object> result = new LinkedHashMap<>();
            if (device == null || device.size() == 0) {
                result.put("success", false);
                result.put("resultCode", "NO_DEVICE_DATA");
            } else {
                String deviceKey = new TreeMap<>(gson.fromJson(device, Map.class)).toString();
                String apdid = apdids.computeIfAbsent(deviceKey, k -> "ap" + sha1(k).substring(0, 20));
                Map<String, String> data = new LinkedHashMap<>();
                data.put("apdid", apdid);
                data.put("apdidToken", UUID.randomUUID().toString());
                data.put("dynamicKey", biz.has("dynamicKey") && !biz.get("dynamicKey").isJsonNull()
                        ? biz.get("dynamicKey").getAsString() : "");
                data.put("timeInterval", "86400");
                result.put("success", true);
                result.put("resultCode", "SUCCESS");
                result.put("resultData", data);
            }
            reply(ex, 200, gson.toJson(result));
        } else {
            reply(ex, 404, "{\"message\":\"no such operation: " + op + "\"}");
        }
    }

    /** Temporary storage credentials for one hour, in the app's envelope; "data" is a JSON string. */
    private synchronized void ossToken(HttpExchange ex) throws IOException {
        String id = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String token = UUID.randomUUID().toString();
        tokens.put(id, token);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, String> data = new LinkedHashMap<>();
        data.put("AccessKeyId", id);
        data.put("AccessKeySecret", UUID.randomUUID().toString());
        data.put("SecurityToken", token);
        data.put("Expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("code", 200);
        bean.put("msg", "ok");
        bean.put("data", gson.toJson(data));
        reply(ex, 200, gson.toJson(bean));
    }

    /**
     * PUT /<bucket>/<key>: stored when the request carries credentials this server issued
     * (Authorization "OSS <id>:<signature>" and the matching x-oss-security-token), else 403.
     * Answers with the ETag (MD5 of the content) and a request id.
     */
    synchronized boolean putObject(HttpExchange ex) throws IOException {
        if (!"PUT".equals(ex.getRequestMethod())) {
            return false;
        }
        byte[] content = readAll(ex.getRequestBody());
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // Only the access key id is taken from the Authorization header, and the signature after
        // the colon is never checked in this stub; real OSS recomputes the signature from the key
        // secret and rejects a mismatch with SignatureDoesNotMatch.
        String id = auth != null && auth.startsWith("OSS ") && auth.indexOf(':') > 4
                ? auth.substring(4, auth.indexOf(':')) : "";
        String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
        String requestId = UUID.randomUUID().toString();
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        // In this stub an issued token is accepted for as long as the server runs, because the
        // Expiration that ossToken hands out is never compared; real OSS refuses a security token
        // once it has expired.
        if (token == null || !token.equals(tokens.get(id))) {
            reply(ex, 403, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>InvalidAccessKeyId</Code>"
                    + "<Message>The access key is not one this server issued.</Message><RequestId>" + requestId
                    + "</RequestId><HostId>127.0.0.1</HostId></Error>", "application/xml");
            return true;
        }
        // Any bucket name is accepted here, and the object is kept under the whole request path;
        // real OSS answers NoSuchBucket for a bucket that does not exist.
        objects.put(ex.getRequestURI().getPath(), content);
        ex.getResponseHeaders().set("ETag", "\"" + hex("MD5", content).toUpperCase() + "\"");
        reply(ex, 200, "", "application/xml");
        return true;
    }

    private static String text(HttpExchange ex) throws IOException {
        return new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static String sha1(String s) {
        return hex("SHA-1", s.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(String algorithm, byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(data);
            return String.format("%0" + d.length * 2 + "x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        reply(ex, status, body, "application/json; charset=utf-8");
    }

    private static void reply(HttpExchange ex, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
