/*
 * Self-check of the stand-in server (standin.server), no test framework: starts it on a free port
 * and makes a few calls the way the app does (sign-in, network list, a PATCH, an RPC ping, an SSE
 * topic, the device login, a WAMP subscription signed with identity-pool credentials), printing each answer. Exit status 0 when all pass.
 * Run: java -cp target/classes:<gson jar> standin.server.SelfCheck
 */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class SelfCheck {

    private static int port;
    private static int failures;

    public static void main(String[] args) throws Exception {
        System.setProperty("standin.sse.interval.ms", "50");
        port = StandInServer.start(0);
        try {
            String login = call("GET", "/user/auth", "email: demo@example.com\r\npassword: Demo1234\r\n", null);
            check("login", login, "200 ");
            JsonObject user = JsonParser.parseString(body(login)).getAsJsonObject();
            String token = user.get("auth_token").getAsString();
            String bearer = "Authorization: Bearer " + token + "\r\n";
            check("wrong password", call("GET", "/user/auth", "email: demo@example.com\r\npassword: nope\r\n", null), "400 ");
            check("no credentials", call("GET", "/user/networks", "", null), "403 ");
            check("network list", call("GET", "/user/networks", bearer, null), "\"Demo Office\"");
            String n = "/orgs/org1/hvs/hv1/networks/net1";
            check("PATCH ap", call("PATCH", n + "/devices/aps/ap1", bearer, "{\"name\":\"Front desk\"}"), "\"Front desk\"");
            check("GET ap", call("GET", n + "/devices/aps/ap1", bearer, null), "\"Front desk\"");
            check("RPC ping", call("POST", "/api/v1/networks/net1/rpc?access_token=" + token + "&mac=88:DC:96:00:00:01", "", "{\"method\":\"ping\",\"params\":{\"host\":\"example.com\"}}"), "\"time\"");
            String topics = Base64.getEncoder().encodeToString("[{\"topic\":\"ping\",\"options\":{\"host\":\"example.com\"}}]".getBytes(StandardCharsets.UTF_8));
            String sse = call("GET", "/api/v1/networks/net1/topics/" + topics + "?access_token=" + token + "&mac=88:DC:96:00:00:01", "", null);
            check("SSE ping", sse, "event:publish");
            String dev = call("POST", "/api/sys/login", "", "{\"username\":\"admin\",\"password\":\"admin1234\"}");
            check("device login", dev, "\"token\"");
            String devToken = JsonParser.parseString(body(dev)).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
            check("device ethernet", call("GET", "/api/net/ethernet", "Authorization: Bearer " + devToken + "\r\n", null), "\"ipv4\"");
            check("WAMP", wamp(), "[36,");
        } finally {
            StandInServer.stop();
        }
        System.out.println(failures == 0 ? "all checks passed" : failures + " check(s) failed");
        System.exit(failures == 0 ? 0 : 1);
    }

    private static void check(String name, String answer, String expect) {
        boolean ok = answer.contains(expect);
        if (!ok) failures++;
        String first = answer.isEmpty() ? "" : answer.substring(0, answer.indexOf('\r') < 0 ? answer.length() : answer.indexOf('\r'));
        System.out.println((ok ? "ok   " : "FAIL ") + name + ": " + first + "  " + body(answer).replace("\n", " ").substring(0, Math.min(140, body(answer).replace("\n", " ").length())));
    }

    private static String body(String answer) {
        int i = answer.indexOf("\r\n\r\n");
        return i < 0 ? answer : answer.substring(i + 4);
    }

    /** One HTTP/1.1 request over a plain socket; the server closes the connection after answering. */
    private static String call(String method, String target, String headers, String body) throws Exception {
        try (Socket s = new Socket("127.0.0.1", port)) {
            s.setSoTimeout(10000);
            byte[] b = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            OutputStream out = s.getOutputStream();
            out.write((method + " " + target + " HTTP/1.1\r\nHost: 127.0.0.1:" + port + "\r\n" + headers
                    + (body == null ? "" : "Content-Type: application/json\r\nContent-Length: " + b.length + "\r\n") + "\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(b);
            out.flush();
            return new String(s.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** HELLO, then SUBSCRIBE to the CPU topic of the seeded AP; returns the text frames received. */
    private static String wamp() throws Exception {
        try (Socket s = new Socket("127.0.0.1", port)) {
            s.setSoTimeout(5000);
            OutputStream out = s.getOutputStream();
            InputStream in = s.getInputStream();
            out.write(("GET / HTTP/1.1\r\nHost: 127.0.0.1\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Key: dGhlIHNhbXBsZSBub25jZQ==\r\n"
                    + "Sec-WebSocket-Version: 13\r\nSec-WebSocket-Protocol: wamp.2.json\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString("US-ASCII").endsWith("\r\n\r\n")) head.write(in.read());
            send(out, "[1, \"ai.kaiwoo\", {\"roles\":{}}]");
            StringBuilder got = new StringBuilder(read(in));
            String topic = Base64.getEncoder().encodeToString("CPU_USAGE".getBytes(StandardCharsets.UTF_8));
            send(out, "[32, 1, " + signedAuth() + ", \"/device/88:DC:96:00:00:01/" + topic + "\"]");
            got.append(' ').append(read(in)).append(' ').append(read(in));
            send(out, "[6, {}, \"wamp.close.close_realm\"]");
            return "HTTP/1.1 101\r\n\r\n" + got.toString().replace(", ", ",");
        }
    }

    /** Guest credentials of the identity pool, and the AWS4-signed GET auth.example/do-auth?mac= as the app's page gives it. */
    private static String signedAuth() throws Exception {
        String id = JsonParser.parseString(body(call("POST", "/", "X-Amz-Target: AWSCognitoIdentityService.GetId\r\n", "{\"IdentityPoolId\":\"us-east-1:pool\"}"))).getAsJsonObject().get("IdentityId").getAsString();
        JsonObject c = JsonParser.parseString(body(call("POST", "/", "X-Amz-Target: AWSCognitoIdentityService.GetCredentialsForIdentity\r\n", "{\"IdentityId\":\"" + id + "\"}"))).getAsJsonObject().getAsJsonObject("Credentials");
        String date = java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.now());
        String token = c.get("SessionToken").getAsString(), scope = date.substring(0, 8) + "/us-east-1/execute-api/aws4_request";
        String request = "GET\n/do-auth\nmac=88%3Adc%3A96%3A00%3A00%3A01\nhost:auth.example\nx-amz-date:" + date + "\nx-amz-security-token:" + token
                + "\n\nhost;x-amz-date;x-amz-security-token\n" + hex(java.security.MessageDigest.getInstance("SHA-256").digest(new byte[0]));
        byte[] key = ("AWS4" + c.get("SecretKey").getAsString()).getBytes(StandardCharsets.UTF_8);
        for (String part : new String[]{date.substring(0, 8), "us-east-1", "execute-api", "aws4_request"}) key = hmac(key, part);
        String signature = hex(hmac(key, "AWS4-HMAC-SHA256\n" + date + "\n" + scope + "\n" + hex(java.security.MessageDigest.getInstance("SHA-256").digest(request.getBytes(StandardCharsets.UTF_8)))));
        return "{\"host\":\"auth.example\",\"path\":\"/do-auth?mac=88%3Adc%3A96%3A00%3A00%3A01\",\"x-amz-date\":\"" + date + "\",\"authorization\":\"AWS4-HMAC-SHA256 Credential="
                + c.get("AccessKeyId").getAsString() + "/" + scope + ", SignedHeaders=host;x-amz-date;x-amz-security-token, Signature=" + signature + "\",\"x-amz-security-token\":\"" + token + "\"}";
    }

    private static byte[] hmac(byte[] key, String data) throws Exception {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        mac.init(new javax.crypto.spec.SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x & 0xff));
        return s.toString();
    }

    private static void send(OutputStream out, String text) throws Exception {
        byte[] d = text.getBytes(StandardCharsets.UTF_8);
        // Every frame reuses this one fixed mask, whereas RFC 6455 has a client pick a fresh,
        // unpredictable mask for each frame.
        byte[] mask = {1, 2, 3, 4};
        out.write(0x81);
        if (d.length < 126) out.write(0x80 | d.length);
        else out.write(new byte[]{(byte) 0xFE, (byte) (d.length >> 8), (byte) d.length});
        out.write(mask);
        for (int i = 0; i < d.length; i++) out.write(d[i] ^ mask[i % 4]);
        out.flush();
    }

    private static String read(InputStream in) throws Exception {
        // The first byte, which holds the FIN bit and opcode, is discarded, so each frame is taken
        // as one whole text message. Unlike an RFC 6455 client, it does not tell close, ping or
        // continuation frames apart, and it reads no 8-byte length after a 127 marker.
        in.read();
        int len = in.read() & 0x7f;
        if (len == 126) len = (in.read() << 8) | in.read();
        return new String(in.readNBytes(len), StandardCharsets.UTF_8);
    }
}
