/*
 * start binds a plain listener and a TLS listener on the loopback ports once, both sending every
 * request to handle, and takes a bind failure as a server already running. The TLS key and trust
 * stores are made with keytool on first use. handle merges query and body into one form map and
 * lets route pick a reply by host and path. It then turns the reply's type into the response:
 * bytes as PNG, text as HTML when it starts with "<" and plain otherwise, any other object as
 * JSON, and null as 404 unless route already answered. Data files are read again on each request,
 * and lists come two items a page.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in backend (stubs/): one server for the app's own API hosts and the outside sites it
 * reads, on ports 80 and 443 of this machine. stubs/hosts points the host names here; the data
 * comes from stubs/data. Sign-in registers an email on its first login; membership and card keys
 * are purchases, so no account is a member and every key is refused.
 */
public class StubServer {
    static final File DATA = new File("stubs/data");
    static final File TLS = new File("target/stub-tls.p12");
    static final File TRUST = new File("target/stub-trust.p12");
    static final int PAGE_SIZE = 2;
    static final Gson GSON = new Gson();
    static final Map<String, String> ACCOUNTS = new ConcurrentHashMap<>();
    private static HttpServer http;
    private static HttpsServer https;

    public static synchronized void start() throws Exception {
        if (http != null) {
            return;
        }
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            http.createContext("/", StubServer::handle);
            http.start();
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls()));
            https.createContext("/", StubServer::handle);
            https.start();
        } catch (BindException alreadyRunning) {
            // another test sandbox of this JVM, or the start command, serves already
        }
    }

    /** A self-signed certificate for the https hosts, made once with keytool; trusted through TRUST. */
    static SSLContext tls() throws Exception {
        if (!TLS.exists() || !TRUST.exists()) {
            TLS.getParentFile().mkdirs();
            String keytool = System.getProperty("java.home") + "/bin/keytool";
            run(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=stub", "-ext", "SAN=dns:config-host.example,dns:api-host.example,dns:m.xzw.com,dns:git.example,dns:www.chok8.com,dns:q1.qlogo.cn",
                    "-keystore", TLS.getPath(), "-storetype", "PKCS12", "-storepass", "changeit");
            File cert = new File("target/stub.cer");
            run(keytool, "-exportcert", "-alias", "stub", "-keystore", TLS.getPath(), "-storepass", "changeit", "-file", cert.getPath());
            run(keytool, "-importcert", "-noprompt", "-alias", "stub", "-file", cert.getPath(), "-keystore", TRUST.getPath(), "-storetype", "PKCS12", "-storepass", "changeit");
        }
        KeyStore store = KeyStore.getInstance("PKCS12", "SUN");
        try (FileInputStream in = new FileInputStream(TLS)) {
            store.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(store, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    static void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IOException("failed: " + String.join(" ", command));
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).split(":")[0];
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = form(exchange);
            Object reply = route(host, path, form, exchange);
            if (reply instanceof byte[]) {
                send(exchange, 200, "image/png", (byte[]) reply);
            } else if (reply instanceof String) {
                String text = (String) reply;
                send(exchange, 200, text.startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            } else if (reply != null) {
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (exchange.getResponseCode() == -1) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static Object route(String host, String path, Map<String, String> form, HttpExchange exchange) throws Exception {
        if (path.startsWith("/img/")) {
            return png(path.substring(5).replace(".png", ""));
        }
        switch (host + path) {
            case "config-host.example/wendang/wd1.json":
                return read("config.json");
            case "api-host.example/api/login.php":
                return exchange instanceof com.sun.net.httpserver.HttpsExchange ? login(form.get("email"), form.get("code")) : null;
            case "appserver.example/api/gift.php":
                return object("msg", "卡密无效或已被使用");
            case "appserver.example/api/frie.php":
                return object("list", store().get("banner"));
            case "appserver.example/api/app.php":
                return list(filter(store().get("apps"), "type", form.get("type")), form.get("page"));
            case "appserver.example/api/search.php":
                return object("list", contains(store().get("apps"), "name", form.get("keyword")));
            case "appserver.example/api/details.php":
                List<Map<String, Object>> found = filter(store().get("apps"), "appid", form.get("appid"));
                return found.isEmpty() ? object("msg", "没有这个软件") : found.get(0);
            case "tools.example/api/wrie.php":
                return list(filter(store().get("news"), "type", form.get("type")), form.get("page"));
            case "tools.example/api/category.php":
                return object("list", tools("category").get(form.get("kind")));
            case "tools.example/api/list.php":
                return object("list", page(filter(tools("list").get(form.get("kind")), "type", form.get("type")), form.get("page")));
            case "tools.example/api/search.php":
                return object("list", contains(tools("search").get(form.get("kind")), "name", form.get("keyword")));
            case "tools.example/api/history.php":
            case "tools.example/api/hot.php":
                return object("list", GSON.fromJson(read("tools.json"), Map.class).get(path.substring(5, path.length() - 4)));
            case "tools.example/api/atlas.php":
                Object images = ((Map<?, ?>) GSON.fromJson(read("tools.json"), Map.class).get("atlas")).get(link(form.get("url")));
                return object("list", images == null ? Collections.emptyList() : images);
            case "tools.example/api/video.php":
            case "tools.example/api/video2.php":
                String link = link(form.get("url"));
                return link == null ? "没有找到视频" : "http://tools.example/video/" + link.replaceAll("^https?://", "").replaceAll("[^A-Za-z0-9]+", "-") + ".mp4";
            case "git.example/app/raw/master/xingzuo":
                return read("horoscope.json");
            default:
                break;
        }
        if (host.equals("m.xzw.com") && path.startsWith("/fortune/")) {
            return horoscope(path);
        }
        if (host.equals("www.chok8.com") && path.startsWith("/detail/")) {
            File page = new File(DATA, "chok8-" + path.substring(8));
            return page.isFile() ? read(page.getName()) : null;
        }
        if (path.startsWith("/video/")) {
            exchange.getResponseHeaders().add("Location", "http://tools.example/media/" + path.substring(7));
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return null;
        }
        if (path.startsWith("/media/") || path.startsWith("/live/") || path.startsWith("/music/")) {
            return "media " + path;
        }
        if (path.endsWith(".html") || path.endsWith(".php")) {
            String video = path.equals("/parse.html") ? "<video src=\"http://tools.example/media/1.mp4\"></video>"
                    : path.startsWith("/play/") ? "<video src=\"/media/" + path.substring(6, path.length() - 5) + ".m3u8\"></video>" : "";
            return "<html><head><title>" + host + path + "</title></head><body><h1>" + host + path + "</h1>" + video + "</body></html>";
        }
        return null;
    }

    static Map<String, Object> login(String email, String code) {
        if (email == null || code == null || code.isEmpty()) {
            return object("msg", "参数不完整");
        }
        String known = ACCOUNTS.putIfAbsent(email, code);
        if (known != null && !known.equals(code)) {
            return object("msg", "密码错误");
        }
        Map<String, Object> reply = object("msg", known == null ? "注册并登录成功" : "登录成功");
        reply.put("email", email);
        reply.put("token", UUID.randomUUID().toString());
        reply.put("notice", "欢迎使用工具箱，今日公告：示例公告。");
        reply.put("user", "false");
        reply.put("time", "");
        return reply;
    }

    static String horoscope(String path) throws IOException {
        List<Map<String, Object>> signs = GSON.fromJson(read("horoscope.json"), new TypeToken<List<Map<String, Object>>>() {}.getType());
        for (Map<String, Object> sign : signs) {
            if (String.valueOf(sign.get("a")).endsWith(path)) {
                String image = String.valueOf(sign.get("img")).replaceFirst("^https?://[^/]+", "");
                return "<html><head><meta name=\"description\" content=\"" + sign.get("description") + "\"></head><body>"
                        + "<div><em><img src=\"" + image + "\"></em><h2>" + sign.get("title") + "<i></i></h2></div>"
                        + "<h3><i></i>" + sign.get("text") + "<i></i></h3></body></html>";
            }
        }
        return null;
    }

    static byte[] png(String hex) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(Integer.parseInt(hex, 16));
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static Map<String, Object> object(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    static Map<String, List<Map<String, Object>>> store() throws IOException {
        return GSON.fromJson(read("store.json"), new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
    }

    static Map<String, List<Map<String, Object>>> tools(String section) throws IOException {
        Map<String, Map<String, List<Map<String, Object>>>> all = GSON.fromJson(read("tools.json"),
                new TypeToken<Map<String, Object>>() {}.getType());
        return GSON.fromJson(GSON.toJson(all.get(section)), new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
    }

    static List<Map<String, Object>> filter(List<Map<String, Object>> items, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : items == null ? Collections.<Map<String, Object>>emptyList() : items) {
            if (String.valueOf(item.get(key)).equals(value)) {
                out.add(item);
            }
        }
        return out;
    }

    static List<Map<String, Object>> contains(List<Map<String, Object>> items, String key, String text) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : items == null ? Collections.<Map<String, Object>>emptyList() : items) {
            if (text != null && String.valueOf(item.get(key)).contains(text)) {
                out.add(item);
            }
        }
        return out;
    }

    /** Page n (from 1) of the items; past the end, an empty list. */
    /** A page of the items; a type without any items gets no list at all. */
    static Map<String, Object> list(List<Map<String, Object>> items, String page) {
        return items.isEmpty() ? object("msg", "暂无内容") : object("list", page(items, page));
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> items, String page) {
        int n = page == null ? 1 : Integer.parseInt(page);
        int from = Math.min(items.size(), (n - 1) * PAGE_SIZE);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + PAGE_SIZE)));
    }

    /** The first web address in a pasted share text, or null. */
    static String link(String text) {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("https?://[^\\s]+").matcher(String.valueOf(text));
        return matcher.find() ? matcher.group() : null;
    }

    static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8);
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server on 127.0.0.1:80 and :443");
    }
}
