// Stand-in of the shop's API server: the JDK's HTTP server on the loopback address, answering
// POST /rest (signed form calls, see Shop), the update check, uploaded files, placeholder pictures
// for the catalogue and tiny pages for the H5 addresses.
// Start: java -cp <classes>:<gson> server.StubServer [port]
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Binds the JDK HTTP server to the loopback address with a pool of four daemon threads, and
 * `handle` routes each request by trying its path cases in a fixed order. A POST to /rest has its
 * URL-encoded form decoded, its sign checked as the uppercase hex MD5 of "appkey", appkey, "body",
 * body, "method" and method joined in that order, and its JSON object body passed to `Shop.call`.
 * Catalogue pictures are solid 240×240 PNG blocks whose hue comes from the path's hash. Any
 * RuntimeException in a handler becomes a 500 reply.
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Shop shop;

    private StubServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        String host = loopback instanceof Inet6Address ? "[" + loopback.getHostAddress() + "]" : loopback.getHostAddress();
        baseUrl = "http://" + host + ":" + http.getAddress().getPort();
        shop = new Shop(loadData(), baseUrl);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "qjt-stub-server");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the stand-in on the loopback address; port 0 takes any free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** http://127.0.0.1:PORT, without a trailing slash. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to phone (as written to the log), or null. */
    public String lastSmsCode(String phone) {
        return shop.lastSmsCode(phone);
    }

    /** The code of the last captcha handed out (as written to the log), or null. */
    public String lastCaptchaCode() {
        return shop.captchaCode(null);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("QJT API stand-in listening on " + server.baseUrl() + " (POST /rest)");
    }

    /** data.json: -Dqjt.server.data, else stubs/server/data.json under the working directory, else beside this class. */
    static JsonObject loadData() throws IOException {
        Path path = Paths.get(System.getProperty("qjt.server.data", "stubs/server/data.json"));
        if (Files.exists(path)) {
            return JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IOException("data.json not found: " + path.toAbsolutePath());
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.equals("/rest") && ex.getRequestMethod().equals("POST")) {
                send(ex, 200, "application/json; charset=utf-8", rest(form(ex)).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/apps/latest/")) {
                send(ex, 200, "application/json; charset=utf-8", shop.appVersion().toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && shop.file(path.substring(7)) != null) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", shop.file(path.substring(7)));
            } else if (path.matches("/static/(items|ads|activity)/.+\\.(jpg|png)")) {
                send(ex, 200, "image/png", placeholderPng(path));
            } else if (ex.getRequestMethod().equals("GET") && (!path.startsWith("/static/") || path.endsWith(".html"))) {
                String title = path.replace("&", "&amp;").replace("<", "&lt;");
                String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>QJT</title></head>"
                        + "<body><p>" + title + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "server error".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One remote call: checks the sign, then hands method and body to the shop. */
    JsonObject rest(Map<String, String> form) {
        String method = form.get("method"), appkey = form.get("appkey"), body = form.get("body"), sign = form.get("sign");
        if (method == null || appkey == null || body == null || sign == null) {
            return Shop.envelope(true, 400, "缺少参数");
        }
        if (!sign.equals(md5Upper("appkey" + appkey + "body" + body + "method" + method))) {
            System.out.println("POST /rest " + method + ": sign mismatch");
            return Shop.envelope(true, 401, "签名错误");
        }
        JsonElement json;
        try {
            json = JsonParser.parseString(body);
        } catch (RuntimeException e) {
            json = null;
        }
        if (json == null || !json.isJsonObject()) return Shop.envelope(true, 400, "请求体不是 JSON 对象");
        JsonObject answer = shop.call(method, json.getAsJsonObject());
        System.out.println("POST /rest " + method + " -> Code " + answer.get("Code") + " " + answer.get("Message"));
        return answer;
    }

    static String md5Upper(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** The catalogue's pictures are not shipped: each is a plain block, its colour taken from its path. */
    private static byte[] placeholderPng(String path) throws IOException {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xFF) / 255f, 0.5f, 0.7f));
        g.fillRect(0, 0, 240, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
