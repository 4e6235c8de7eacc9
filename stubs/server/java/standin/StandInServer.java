package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Stand-in for the shop's back end, which can't be had. JDK HttpServer + Gson, loopback only,
 * in-memory state seeded from stubs/server/data/seed.json (fresh for every start()).
 *
 * Wire contract (the app's HttpUtils / SubscriberRes / AESOperator are written to it):
 *   POST /yutianyuan/app/<HttpUtils method name>, form field jsonString = Base64(AES/CBC/PKCS5Padding(
 *   UTF-8 JSON)), key "q7Lm2Xv9Rt4Wb8Ke", IV "Nc3Hp6Zs1Yd5Fg0J". fileUpload and ocridcard are
 *   multipart/form-data (file parts "uploadFile", text parts such as businessType).
 *   Reply: always HTTP 200, {"code":200,"msg":"成功","data":...} or {"code":400|404|500,"msg":"<reason>"}.
 *   Images: GET /yutianyuan/img/* (seed placeholders) and /yutianyuan/upload/* (uploads, kept in memory).
 *   Pages: /yutianyuan/h5/getH5/{1,2,3}, /{yutianyuan,shop}/static/html5/pro_info.html?goods_id=&user_id=,
 *   /yutianyuan/h5/register (referral link), /yutianyuan/h5/payCode, /yutianyuan/h5/sign (instalment contract),
 *   POST /yutianyuan/h5/addShopCar?goods_id=&user_id=&goods_num= (the goods page's "add to cart").
 *
 * Approval rule (the stand-in's own act; no app call approves an instalment order):
 *   An instalment order (pay_type "4") is created under review: auth_status "1", order_status 0.
 *   Before every API call the stand-in reviews each order still under review:
 *   - refused when its total (goods + freight) is above the credit limit of 20000.00:
 *     auth_status "3", order_status -1 (cancelled);
 *   - approved once its user has BOTH a stored identity record (userRealnameAuthen) AND a
 *     qualification record (userZizhiAuthen): auth_status "2", order_status 1 (paid by credit,
 *     awaiting shipment); it is then listed under complete_status "1" with a repayment plan
 *     (down payment 10% of the total, due with period 1; the rest in fenqi_num equal periods plus
 *     0.5% of the financed amount per month; period k due k months after approval), and under
 *     complete_status "2" once every period is repaid;
 *   - otherwise it stays under review.
 *   No money moves through WeChat/Alipay here: those calls answer unpaid order data.
 *   Shop-side acts with no app call (for tests and demos): POST /yutianyuan/admin/ship?order_id=
 *   ships a paid order (state 1 -> 2, courier number and traces); POST
 *   /yutianyuan/admin/confirmRecharge?number= completes a pending recharge (balance, tier, bonuses).
 */
public final class StandInServer {
    static final byte[] KEY = "q7Lm2Xv9Rt4Wb8Ke".getBytes(StandardCharsets.US_ASCII);
    static final byte[] IV = "Nc3Hp6Zs1Yd5Fg0J".getBytes(StandardCharsets.US_ASCII);
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Shop shop;

    private StandInServer(HttpServer http, ExecutorService pool, Shop shop) {
        this.http = http;
        this.pool = pool;
        this.shop = shop;
    }

    /** Starts a server with fresh state on 127.0.0.1:port (0 = any free port). */
    public static StandInServer start(int port) {
        try {
            File data = dataDir();
            Shop shop = new Shop(data);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-http");
                t.setDaemon(true);
                return t;
            });
            StandInServer s = new StandInServer(http, pool, shop);
            http.createContext("/", s::handle);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try {
            pool.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The latest SMS code made for a phone, or null. */
    public String lastSmsCode(String phone) {
        return shop.lastSmsCode(phone);
    }

    /** The feedback stored so far: {user_id, feedback_content, time} each. */
    public List<String[]> feedback() {
        return shop.feedback();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer s = start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + s.port() + "/  (data: " + dataDir() + ")");
    }

    /** Data directory: -Dstandin.data, env STANDIN_DATA, else stubs/server/data found from the working directory upwards. */
    static File dataDir() {
        String p = System.getProperty("standin.data", System.getenv("STANDIN_DATA"));
        if (p != null && !p.isEmpty()) return new File(p);
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/data");
            if (new File(f, "seed.json").isFile()) return f;
        }
        throw new IllegalStateException("seed.json not found: set -Dstandin.data=<dir with seed.json>");
    }

    // ---------------------------------------------------------------- crypto

    public static String encrypt(String json) {
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, json.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String base64) {
        return new String(aes(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static byte[] aes(int mode, byte[] in) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return c.doFinal(in);
        } catch (Exception e) {
            throw new Shop.ApiError(400, "请求数据无法解密");
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + hostOf(ex) + "/";
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/yutianyuan/app/")) {
                api(ex, path.substring("/yutianyuan/app/".length()), query, base);
            } else if (path.startsWith("/yutianyuan/img/")) {
                File f = new File(new File(shop.dataDir, "img"), safeName(path.substring("/yutianyuan/img/".length())));
                if (f.isFile()) send(ex, 200, contentType(f.getName()), Files.readAllBytes(f.toPath()));
                else notFound(ex);
            } else if (path.startsWith("/yutianyuan/upload/")) {
                byte[] b = shop.upload(safeName(path.substring("/yutianyuan/upload/".length())));
                if (b != null) send(ex, 200, contentType(path), b);
                else notFound(ex);
            } else if (path.matches("/yutianyuan/h5/getH5/[123]")) {
                html(ex, shop.h5Page(path.charAt(path.length() - 1) - '0'));
            } else if (path.endsWith("/static/html5/pro_info.html")) {
                html(ex, shop.goodsPage(query.get("goods_id"), query.get("user_id")));
            } else if (path.equals("/yutianyuan/h5/addShopCar")) {
                query.putAll(form(bodyText(ex)));
                json(ex, Shop.ok(shop.addShopCarFromPage(query)));
            } else if (path.equals("/yutianyuan/h5/register")) {
                if ("POST".equals(ex.getRequestMethod())) query.putAll(form(bodyText(ex)));
                html(ex, shop.registerPage(query, "POST".equals(ex.getRequestMethod())));
            } else if (path.equals("/yutianyuan/h5/payCode")) {
                html(ex, shop.payCodePage(query.get("user_id")));
            } else if (path.equals("/yutianyuan/h5/sign")) {
                html(ex, shop.signPage(query.get("order_id")));
            } else if (path.equals("/yutianyuan/admin/ship")) {
                json(ex, Shop.ok(shop.ship(query.get("order_id"))));
            } else if (path.equals("/yutianyuan/admin/confirmRecharge")) {
                json(ex, Shop.ok(shop.confirmRecharge(query.get("number"))));
            } else if (path.startsWith("/faceid/")) {
                // The face-check vendor: the app holds no API key of its own, so every call is refused.
                send(ex, 403, "application/json; charset=utf-8", "{\"error_message\":\"AUTHENTICATION_ERROR\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                notFound(ex);
            }
        } catch (Shop.ApiError e) {
            json(ex, Shop.fail(e.code, e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, Shop.fail(500, "服务器错误：" + e));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String method, Map<String, String> query, String base) throws IOException {
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = readAll(ex.getRequestBody());
        List<Part> parts = new ArrayList<>();
        JsonObject params;
        if (ct.toLowerCase().startsWith("multipart/")) {
            parts = multipart(body, ct);
            params = new JsonObject();
            for (Part p : parts) if (p.filename == null) params.addProperty(p.name, p.text());
        } else {
            Map<String, String> f = form(new String(body, StandardCharsets.UTF_8));
            f.putAll(query);
            params = openEnvelope(f.get("jsonString"));
        }
        Map<String, Object> reply;
        try {
            reply = Shop.ok(shop.call(method, params, parts, base));
        } catch (Shop.ApiError e) {
            reply = Shop.fail(e.code, e.getMessage());
        }
        json(ex, reply);
    }

    /** Decrypts jsonString; a plain JSON text (starting with "{") is taken as is, which helps debugging. */
    static JsonObject openEnvelope(String jsonString) {
        if (jsonString == null || jsonString.trim().isEmpty()) return new JsonObject();
        String s = jsonString.trim();
        String text = s.startsWith("{") ? s : decrypt(s.replace(' ', '+'));
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // falls through
        }
        throw new Shop.ApiError(400, "请求数据格式错误");
    }

    private static String hostOf(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        if (h == null || h.isEmpty()) h = "127.0.0.1:" + ex.getLocalAddress().getPort();
        return h;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
                m.put(k, v);
            } catch (Exception e) {
                throw new Shop.ApiError(400, "请求格式错误");
            }
        }
        return m;
    }

    private static String bodyText(HttpExchange ex) throws IOException {
        return new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, Map<String, Object> reply) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void html(HttpExchange ex, String page) throws IOException {
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream o = ex.getResponseBody();
            o.write(body);
            o.close();
        }
    }

    private static String safeName(String n) {
        if (n.isEmpty() || n.contains("/") || n.contains("\\") || n.startsWith(".")) throw new Shop.ApiError(404, "文件不存在");
        return n;
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- multipart

    static final class Part {
        String name;
        String filename; // null for a text part
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");

    static List<Part> multipart(byte[] body, String contentType) {
        Matcher bm = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) throw new Shop.ApiError(400, "multipart 缺少 boundary");
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start = skipCrlf(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            int sep = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int hdrLen = 4;
            if (sep < 0 || sep > end) {
                sep = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
                hdrLen = 2;
            }
            if (sep >= 0 && sep <= end) {
                String headers = new String(body, start, sep - start, StandardCharsets.UTF_8);
                Part p = new Part();
                for (String h : headers.split("\r?\n")) {
                    if (!h.toLowerCase().startsWith("content-disposition:")) continue;
                    Matcher m = NAME.matcher(h.substring(h.indexOf(':') + 1));
                    if (m.find()) p.name = m.group(1);
                    Matcher f = FILENAME.matcher(h);
                    if (f.find()) p.filename = f.group(1);
                }
                int from = Math.min(sep + hdrLen, end);
                p.data = java.util.Arrays.copyOfRange(body, from, end);
                if (p.name != null) parts.add(p);
            }
            pos = next;
        }
        return parts;
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
