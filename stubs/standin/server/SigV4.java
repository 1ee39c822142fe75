/*
 * Part of the stand-in server (standin.server): checks an AWS Signature Version 4
 * "Authorization: AWS4-HMAC-SHA256 Credential=<key>/<date>/<region>/<service>/aws4_request,
 * SignedHeaders=..., Signature=..." header of a request against the secret key that /user/auth
 * handed out, as API Gateway does for IAM-authorised calls. The path is accepted encoded once or
 * twice (the SDK double-encodes paths for services other than S3).
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class SigV4 {

    private SigV4() {
    }

    /**
     * Only the signature is compared. The scope's date, region and service are taken as given, and
     * x-amz-date is never checked against the clock, whereas AWS also rejects a request whose
     * timestamp lies outside its allowed clock skew.
     */
    static boolean verify(StandInServer.Request r, String auth, String secret) {
        try {
            String credential = part(auth, "Credential=");
            String signedHeaders = part(auth, "SignedHeaders=");
            String signature = part(auth, "Signature=");
            String[] scope = credential.split("/");
            if (scope.length != 5 || signedHeaders == null || signature == null) return false;
            String amzDate = r.header("x-amz-date");
            if (amzDate == null) amzDate = r.header("date");
            if (amzDate == null) return false;
            StringBuilder headers = new StringBuilder();
            for (String h : signedHeaders.split(";")) {
                String v = r.header(h);
                headers.append(h).append(':').append(v == null ? "" : v.trim().replaceAll("\\s+", " ")).append('\n');
            }
            String payloadHash = r.header("x-amz-content-sha256");
            if (payloadHash == null) payloadHash = hex(MessageDigest.getInstance("SHA-256").digest(r.body));
            TreeMap<String, List<String>> q = new TreeMap<>();
            for (Map.Entry<String, String> e : r.query.entrySet()) q.computeIfAbsent(encode(e.getKey()), k -> new ArrayList<>()).add(encode(e.getValue()));
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, List<String>> e : q.entrySet()) {
                e.getValue().sort(null);
                for (String v : e.getValue()) query.append(query.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(v);
            }
            byte[] key = hmac(("AWS4" + secret).getBytes(StandardCharsets.UTF_8), scope[1]);
            key = hmac(key, scope[2]);
            key = hmac(key, scope[3]);
            key = hmac(key, "aws4_request");
            String scopeText = scope[1] + "/" + scope[2] + "/" + scope[3] + "/" + scope[4];
            String once = encodePath(r.path);
            // A match on any of three path forms (encoded once, encoded twice or raw) is enough,
            // which is looser than AWS, which signs one canonical URI per service.
            for (String uri : new String[]{once, encodePath(once), r.rawPath}) {
                String canonical = r.method + "\n" + (uri.isEmpty() ? "/" : uri) + "\n" + query + "\n" + headers + "\n" + signedHeaders + "\n" + payloadHash;
                String toSign = "AWS4-HMAC-SHA256\n" + amzDate + "\n" + scopeText + "\n" + hex(MessageDigest.getInstance("SHA-256").digest(canonical.getBytes(StandardCharsets.UTF_8)));
                if (hex(hmac(key, toSign)).equals(signature)) return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    private static String part(String auth, String name) {
        int i = auth.indexOf(name);
        if (i < 0) return null;
        int end = auth.indexOf(',', i);
        return auth.substring(i + name.length(), end < 0 ? auth.length() : end).trim();
    }

    private static String encodePath(String path) {
        StringBuilder b = new StringBuilder();
        for (String seg : path.split("/", -1)) b.append(b.length() == 0 && seg.isEmpty() ? "" : "/").append(encode(seg));
        return b.toString();
    }

    /** RFC 3986 encoding: everything but A-Z a-z 0-9 - _ . ~ as %XX. */
    static String encode(String s) {
        StringBuilder b = new StringBuilder();
        for (byte x : s.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (x & 0xff);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '-' || c == '_' || c == '.' || c == '~') b.append(c);
            else b.append('%').append(String.format(Locale.ROOT, "%02X", x & 0xff));
        }
        return b.toString();
    }

    private static byte[] hmac(byte[] key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format(Locale.ROOT, "%02x", x & 0xff));
        return s.toString();
    }
}
