// Part of the stand-in for the app's backend (stubs/server, test class path only). It stands in for
// Aliyun OSS: the STS upload token (api/common/upload-token-sts) and an object store that takes the
// OSS Android SDK's PutObject (signed "OSS <AccessKeyId>:<signature>" with the STS token) and serves
// the stored objects back on GET (public, path style: <server>/<bucket>/<key>). With an IP endpoint
// such as http://127.0.0.1:<port> the SDK uses path-style addresses (/<bucket>/<key>; under
// Robolectric "localhost" counts as an IP too); with another host name it takes the host for the
// bucket's own domain and sends /<key>, which is accepted as well. Note: the
// JDK server writes header names as "Etag" and "X-oss-request-id", and the SDK looks them up with a
// case-sensitive key, so PutObjectResult's ETag and request id stay null; the upload still succeeds.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Oss {
    static final String BUCKET = "xdjy-xzh";
    private static final long TTL = 3600;

    private static final class Cred {
        String secret, token;
        long expires;
    }

    private static final class Obj {
        byte[] data;
        String type, etag;
    }

    private final Map<String, Cred> creds = new LinkedHashMap<>();
    private final Map<String, Obj> objects = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final String endpoint;

    Oss(String base) {
        this.endpoint = base.substring(0, base.length() - 1);
    }

    /** Temporary credentials for one account, as OssParamBean reads them. */
    synchronized Map<String, Object> issue(int accountId) {
        Cred c = new Cred();
        String id = "STS.local" + accountId + Server.hex(random, 8);
        c.secret = Server.hex(random, 16);
        c.token = Server.hex(random, 32);
        c.expires = Store.now() + TTL;
        creds.put(id, c);
        return Server.m("AccessKeyId", id, "AccessKeySecret", c.secret, "SecurityToken", c.token,
                "Expiration", Instant.ofEpochSecond(c.expires).toString(), "bucket", BUCKET, "endpoint", endpoint);
    }

    /** Public URL of a stored object (path style on this server). */
    String url(String key) {
        return endpoint + "/" + BUCKET + "/" + key;
    }

    synchronized void put(String key, byte[] data, String type) {
        Obj o = new Obj();
        o.data = data;
        o.type = type == null || type.isEmpty() ? "application/octet-stream" : type;
        o.etag = md5(data);
        objects.put(key, o);
    }

    /** Object requests: any PUT, a GET under /<bucket>/, or any request to the <bucket>.<host> name. */
    static boolean handles(HttpExchange ex, String rel) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "PUT".equals(ex.getRequestMethod()) || rel.startsWith(BUCKET + "/") || (host != null && host.startsWith(BUCKET + "."));
    }

    void handle(HttpExchange ex, byte[] body) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host"), path = ex.getRequestURI().getPath(), key;
        boolean pathStyle = path.startsWith("/" + BUCKET + "/") && (host == null || !host.startsWith(BUCKET + "."));
        // path style /<bucket>/<key> for an IP endpoint; otherwise the host names the bucket (virtual
        // host <bucket>.<endpoint host>, or a custom domain such as localhost that the SDK takes for a CNAME)
        key = pathStyle ? path.substring(BUCKET.length() + 2) : path.substring(1);
        String requestId = Server.hex(random, 12).toUpperCase();
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        ex.getResponseHeaders().set("Date", java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)));
        if (key.isEmpty()) {
            error(ex, 400, "InvalidObjectName", "The object name is empty.", requestId);
        } else if ("PUT".equals(ex.getRequestMethod())) {
            String denied = verify(ex, "/" + BUCKET + "/" + key);
            if (denied != null) {
                error(ex, 403, denied, "The request signature or security token is not valid.", requestId);
                return;
            }
            put(key, body, ex.getRequestHeaders().getFirst("Content-Type"));
            System.out.println("[backend] OSS stored " + BUCKET + "/" + key + " (" + body.length + " bytes)");
            ex.getResponseHeaders().set("ETag", "\"" + objects.get(key).etag + "\"");
            ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
            ex.sendResponseHeaders(200, -1);
        } else if ("GET".equals(ex.getRequestMethod())) {
            Obj o;
            synchronized (this) {
                o = objects.get(key);
            }
            if (o == null) {
                error(ex, 404, "NoSuchKey", "The specified key does not exist.", requestId);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", o.type);
            ex.getResponseHeaders().set("ETag", "\"" + o.etag + "\"");
            ex.sendResponseHeaders(200, o.data.length);
            ex.getResponseBody().write(o.data);
        } else {
            error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.", requestId);
        }
    }

    /** Checks the OSS v1 signature made with a known, unexpired STS credential; returns an error code or null. */
    private synchronized String verify(HttpExchange ex, String resource) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("OSS ") || auth.indexOf(':') < 0) return "AccessDenied";
        Cred c = creds.get(auth.substring(4, auth.lastIndexOf(':')));
        if (c == null) return "InvalidAccessKeyId";
        if (c.expires < Store.now()) return "SecurityTokenExpired";
        TreeMap<String, String> oss = new TreeMap<>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            String name = h.getKey().toLowerCase();
            if (name.startsWith("x-oss-")) oss.put(name, h.getValue().get(0).trim());
        }
        if (!c.token.equals(oss.get("x-oss-security-token"))) return "InvalidSecurityToken";
        StringBuilder text = new StringBuilder("PUT\n");
        for (String h : new String[]{"Content-MD5", "Content-Type", "Date"}) {
            String v = ex.getRequestHeaders().getFirst(h);
            text.append(v == null ? "" : v.trim()).append('\n');
        }
        for (Map.Entry<String, String> h : oss.entrySet()) text.append(h.getKey()).append(':').append(h.getValue()).append('\n');
        text.append(resource);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(c.secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String sign = Base64.getEncoder().encodeToString(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
            return sign.equals(auth.substring(auth.lastIndexOf(':') + 1)) ? null : "SignatureDoesNotMatch";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void error(HttpExchange ex, int status, String code, String message, String requestId) throws IOException {
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>" + message
                + "</Message>\n  <RequestId>" + requestId + "</RequestId>\n  <HostId>127.0.0.1</HostId>\n</Error>\n").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        ex.sendResponseHeaders(status, xml.length);
        ex.getResponseBody().write(xml);
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** CRC-64/ECMA-182 as OSS reports it (reflected, initial and final value all ones). */
    static long crc64(byte[] data) {
        long crc = -1;
        for (byte b : data) {
            crc ^= b & 0xff;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
        }
        return ~crc;
    }

    /** A small PNG of one solid colour, for the seed's pictures. */
    static byte[] png(int rgb) {
        int w = 64, h = 64;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(t);
        out.write(data);
        long v = crc.getValue();
        out.write(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
    }
}
