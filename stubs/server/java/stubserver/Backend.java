// Stands in for the app's backend: its state, the operators' steps, and the HTTP(S) routing for every host the app names.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BiFunction;

final class Backend extends Thread implements BiFunction<String, Object[], Object>, HttpHandler {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String NAME = "stubserver";
    private static final Map<String, String[]> STEP_PARAMS = new HashMap<>();

    static {
        String[][] steps = {{"reset"}, {"smsCode", "phone"}, {"addUser", "phone"}, {"order", "order_id"}, {"orders", "user_id"},
                {"user", "phone"}, {"review", "order_id", "pass"}, {"quote", "order_id", "motorcade_id", "money", "valid"},
                {"confirm", "order_id"}, {"dispatch", "order_id"}, {"finish", "order_id"}, {"reject", "order_id"}, {"cancel", "order_id"},
                {"signContract", "order_id"}, {"setOrderType", "order_id", "type"}, {"answerComplaint", "id", "result"},
                {"issueInvoice", "id"}, {"setVersion", "code", "name"}, {"push", "user_id", "title", "content"},
                {"setPartner", "phone", "status"}, {"points", "user_id", "n"}, {"fail", "call"}};
        for (String[] s : steps) STEP_PARAMS.put(s[0], java.util.Arrays.copyOfRange(s, 1, s.length));
    }

    JsonObject data;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> offers = new LinkedHashMap<>();
    final Map<String, Map<String, JsonObject>> tables = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Integer> failing = new HashMap<>();
    private int seq;
    private final Api api = new Api(this);
    private final CountDownLatch bound = new CountDownLatch(1);
    private Throwable error;

    private Backend() {
        super(NAME);
        setDaemon(true);
    }

    @SuppressWarnings("unchecked")
    static BiFunction<String, Object[], Object> shared() {
        synchronized (NAME.intern()) {
            for (Thread t : Thread.getAllStackTraces().keySet())
                if (NAME.equals(t.getName()) && t instanceof BiFunction && t.isAlive()) return (BiFunction<String, Object[], Object>) t;
            Backend b = new Backend();
            b.reset();
            b.start();
            try {
                b.bound.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            if (b.error != null) throw new IllegalStateException("stub server could not start: " + b.error, b.error);
            return b;
        }
    }

    @Override
    public void run() {
        HttpServer http = null;
        try {
            InetAddress lo = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
            http = HttpServer.create(new InetSocketAddress(lo, Integer.getInteger("stubserver.http", 80)), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, Integer.getInteger("stubserver.https", 443)), 0);
            char[] pw = "changeit".toCharArray();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(KeyStore.getInstance(new File(System.getProperty("stubserver.keystore", "target/server.jks")), pw), pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            for (HttpServer s : new HttpServer[]{http, https}) {
                s.createContext("/", this);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, NAME + "-worker");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
            }
        } catch (Throwable e) {
            error = e;
            if (http != null) http.stop(0);
        }
        bound.countDown();
        while (error == null) LockSupport.park();
    }

    // ---- operator steps and test access, called with strings from any class loader ----

    @Override
    @SuppressWarnings("unchecked")
    public synchronized Object apply(String step, Object[] a) {
        String s0 = a.length > 0 ? (String) (a[0] instanceof Map ? null : a[0]) : null;
        JsonObject o = a.length > 0 && step.matches("review|quote|confirm|dispatch|finish|reject|cancel|signContract|setOrderType|order")
                ? order(s0) : null;
        switch (step) {
            case "reset": reset(); return null;
            case "smsCode": return sms.get(s0);
            case "addUser": { JsonObject u = api.userByPhone(s0); return Api.str(u != null ? u : api.newUser(s0), "id"); }
            case "addOrder": return Api.str(api.addOrder(new Req((Map<String, String>) a[0])), "id");
            case "order": return o.toString();
            case "orders": {
                JsonArray r = new JsonArray();
                for (JsonObject x : orderList()) if (Api.str(x, "user_id").equals(s0)) r.add(x);
                return r.toString();
            }
            case "user": { JsonObject u = api.userByPhone(s0); return u == null ? null : u.toString(); }
            case "review":
                need(o, "0".equals(Api.str(o, "status")), "订单已审核");
                boolean pass = !"false".equals(a[1]) && !"0".equals(a[1]);
                o.addProperty("status", pass ? "1" : "2");
                o.addProperty("order_type", pass ? "1" : "11");
                notify(o, pass ? "订单已通过审核" : "订单未通过审核");
                break;
            case "quote": return quote(o, (String) a[1], (String) a[2], a[3] == null ? null : Long.valueOf((String) a[3]));
            case "confirm": {
                boolean quoted = "145".contains(Api.str(o, "order_form"));
                need(o, quoted ? type(o) == 3 : type(o) <= 3, quoted ? "订单还没有确认报价" : "订单不在待确认状态");
                o.addProperty("status", "1");
                setType(o, 4, "车队已确认订单，请支付订金");
                break;
            }
            case "dispatch": dispatch(o); break;
            case "finish":
                need(o, type(o) >= 6 && type(o) <= 8, "订单不在进行中");
                o.addProperty("is_appraise", "0");
                setType(o, 9, "行程已完成，欢迎评价");
                break;
            case "reject": need(o, type(o) < 5, "订单已支付，不能拒接"); setType(o, 10, "车队无法接单"); break;
            case "cancel": need(o, type(o) != 9 && type(o) != 13, "订单不能取消"); setType(o, 13, "订单已取消"); break;
            case "signContract":
                need(o, !"0".equals(Api.str(o, "sign_type")), "用户还没有选择签署方式");
                o.addProperty("pact_type", "2");
                notify(o, "车队已签署合同");
                break;
            case "setOrderType": setType(o, Integer.parseInt((String) a[1]), null); break;
            case "answerComplaint": {
                JsonObject c = api.row("complaint", s0);
                c.addProperty("result", (String) a[1]);
                api.message(Api.str(c, "user_id"), "投诉处理结果", (String) a[1]);
                break;
            }
            case "issueInvoice": {
                JsonObject v = api.row("invoice", s0);
                v.addProperty("type", "1");
                api.message(Api.str(v, "user_id"), "发票通知", "您申请的发票（" + Api.str(v, "title") + "）已开具");
                break;
            }
            case "setVersion":
                data.getAsJsonObject("version").addProperty("versioncode", s0);
                data.getAsJsonObject("version").addProperty("versionname", (String) a[1]);
                break;
            case "push": api.message(s0, (String) a[1], (String) a[2]); break;
            case "fail": failing.merge(s0, 1, Integer::sum); break;
            case "points": api.points(users.get(s0), "ZS" + next(), "+", Integer.parseInt((String) a[1]), "平台赠送"); break;
            case "setPartner": {
                JsonObject p = null;
                for (JsonElement e : data.getAsJsonArray("partners")) if (Api.str(e.getAsJsonObject(), "phone").equals(s0)) p = e.getAsJsonObject();
                if (p == null) {
                    p = JsonParser.parseString("{\"customers\": [], \"money\": []}").getAsJsonObject();
                    p.addProperty("phone", s0);
                    data.getAsJsonArray("partners").add(p);
                }
                p.addProperty("status", (String) a[1]);
                break;
            }
            default: throw new Api.Fail(404, "no such step: " + step);
        }
        return o == null ? null : o.toString();
    }

    synchronized void reset() {
        try {
            data = JsonParser.parseString(Files.readString(Path.of(System.getProperty("stubserver.data", "stubs/server/data.json"))))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stub server data file: " + e, e);
        }
        users.clear(); sms.clear(); orders.clear(); offers.clear(); tables.clear(); files.clear(); failing.clear();
        seq = 1000;
    }

    String next() {
        return String.valueOf(++seq);
    }

    JsonObject order(String id) {
        JsonObject o = id == null ? null : orders.get(id);
        if (o == null) throw new Api.Fail(300, "订单不存在");
        return o;
    }

    List<JsonObject> orderList() {
        List<JsonObject> l = new ArrayList<>(orders.values());
        java.util.Collections.reverse(l);
        return l;
    }

    static int type(JsonObject o) {
        return Integer.parseInt(Api.str(o, "order_type"));
    }

    private static void need(JsonObject o, boolean ok, String msg) {
        if (!ok) throw new Api.Fail(300, msg + "（订单" + Api.str(o, "order_sun") + "）");
    }

    void setType(JsonObject o, int t, String msg) {
        o.addProperty("order_type", String.valueOf(t));
        if (msg != null) notify(o, msg);
    }

    void notify(JsonObject o, String msg) {
        api.message(Api.str(o, "user_id"), "订单通知", "订单" + Api.str(o, "order_sun") + "：" + msg);
    }

    private String quote(JsonObject o, String fleetId, String money, Long valid) {
        need(o, "145".contains(Api.str(o, "order_form")) && type(o) <= 2 && !"2".equals(Api.str(o, "status")), "订单不在报价阶段");
        JsonObject f = fleetId != null ? api.fleet(fleetId) : null;
        for (JsonElement e : data.getAsJsonArray("fleets"))
            if (f == null && Api.sameCity(Api.str(e.getAsJsonObject(), "city"), Api.str(o, "from_city"))) f = e.getAsJsonObject();
        if (f == null) f = data.getAsJsonArray("fleets").get(0).getAsJsonObject();
        JsonObject pkg = null;
        for (JsonElement e : data.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            if (Api.str(p, "motorcade_id").equals(Api.str(f, "id")) && (pkg == null || Api.num(p, "money") < Api.num(pkg, "money"))) pkg = p;
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", next());
        q.addProperty("order_id", Api.str(o, "id"));
        q.addProperty("motorcade_id", Api.str(f, "id"));
        q.addProperty("motorcade_name", Api.str(f, "motorcade_name"));
        q.addProperty("money", money != null ? money : Api.money((pkg == null ? 1000 : Api.num(pkg, "money")) * Math.max(1, Api.num(o, "car_num"))));
        q.addProperty("remark", pkg == null ? "含司机服务" : Api.str(pkg, "content"));
        q.add("include", pkg == null ? new JsonArray() : pkg.get("include").deepCopy());
        q.add("exclusive", pkg == null ? new JsonArray() : pkg.get("exclusive").deepCopy());
        long end = System.currentTimeMillis() / 1000 + (valid != null ? valid : (long) (Api.num(data.getAsJsonObject("rates"), "quote_hours") * 3600));
        q.addProperty("end_time", String.valueOf(end));
        q.addProperty("end_times", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(end * 1000)));
        offers.put(Api.str(q, "id"), q);
        o.addProperty("status", "1");
        setType(o, 2, Api.str(f, "motorcade_name") + "已报价，请查看");
        return Api.str(q, "id");
    }

    private void dispatch(JsonObject o) {
        need(o, type(o) == 5, "订单未支付或已派车");
        JsonObject f = api.fleet(Api.str(o, "motorcade_id"));
        JsonArray cars = f.getAsJsonArray("cars"), drivers = f.getAsJsonArray("drivers"), sent = new JsonArray();
        int n = Math.max(1, (int) Api.num(o, "car_num"));
        JsonArray carIds = new JsonArray(), driverIds = new JsonArray();
        for (int i = 0; i < n; i++) {
            JsonObject c = cars.get(i % cars.size()).getAsJsonObject().deepCopy(), d = drivers.get(i % drivers.size()).getAsJsonObject();
            for (String k : d.keySet()) if (!k.equals("id")) c.add(k, d.get(k));
            c.addProperty("driver_id", Api.str(d, "id"));
            sent.add(c);
            carIds.add(Api.str(c, "id"));
            driverIds.add(Api.str(d, "id"));
        }
        o.add("cars", sent);
        o.add("car_id", carIds);
        o.add("driver_id", driverIds);
        setType(o, 6, "车队已派车，司机" + Api.str(sent.get(0).getAsJsonObject(), "driver_name") + "将为您服务");
    }

    // ---- HTTP ----

    @Override
    public void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath(), low = path.toLowerCase(Locale.ROOT);
            String last = path.substring(path.lastIndexOf('/') + 1);
            Req r = new Req(ex);
            synchronized (this) {
                String call = low.startsWith("/index.php/app/") ? low.substring(15) : r.params.getOrDefault("a", last);
                Integer n = failing.remove(call);
                if (n != null) {
                    if (n > 1) failing.put(call, n - 1);
                    send(ex, 500, "text/plain", "stub failure".getBytes());
                    return;
                }
                if (last.contains(".") && !last.toLowerCase(Locale.ROOT).endsWith(".php")) file(ex, last);
                else if (low.startsWith("/index.php/app/")) json(ex, () -> api.app(low.substring(15), r));
                else if (low.equals("/wx/index.php") && r.method.equals("GET") && "app_zfym_shuju".equals(r.params.get("a")))
                    send(ex, 200, "text/html; charset=utf-8", api.contractPage(order(r.params.get("order_id"))).getBytes(StandardCharsets.UTF_8));
                else if (low.equals("/wx/index.php")) json(ex, () -> api.wx(r.params.getOrDefault("a", ""), r));
                else if (low.startsWith("/index.php/home/")) page(ex, low.substring(16));
                else if (low.startsWith("/stub/")) json(ex, () -> step(path.substring(6), r.params));
                else send(ex, 404, "text/plain", "not found".getBytes());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject step(String step, Map<String, String> p) {
        String[] names = STEP_PARAMS.get(step);
        Object[] args;
        if (step.equals("addOrder")) args = new Object[]{p};
        else if (names == null) throw new Api.Fail(404, "no such step: " + step);
        else {
            args = new Object[names.length];
            for (int i = 0; i < names.length; i++) args[i] = p.get(names[i]);
        }
        Object res = apply(step, args);
        JsonObject r = Api.reply(200, "ok");
        if (res != null) r.add("data", res.toString().matches("(?s)[\\[{].*") ? JsonParser.parseString(res.toString()) : GSON.toJsonTree(res));
        return r;
    }

    private void json(HttpExchange ex, java.util.function.Supplier<JsonObject> f) throws IOException {
        JsonObject r;
        try {
            r = f.get();
        } catch (Api.Fail e) {
            r = Api.reply(e.code, e.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    private void page(HttpExchange ex, String name) throws IOException {
        String html;
        if (name.equals("news/news_list")) {
            StringBuilder b = new StringBuilder();
            for (JsonElement e : data.getAsJsonArray("news")) {
                JsonObject n = e.getAsJsonObject();
                b.append("<h4>").append(Api.esc(Api.str(n, "title"))).append("</h4><p><small>").append(Api.str(n, "add_time"))
                        .append("</small><br>").append(Api.esc(Api.str(n, "content"))).append("</p>");
            }
            html = Api.html("最新行业", b.toString());
        } else {
            JsonObject p = data.getAsJsonObject("pages").getAsJsonObject(name.substring(name.indexOf('/') + 1));
            if (p == null) {
                send(ex, 404, "text/plain", "not found".getBytes());
                return;
            }
            html = Api.html(Api.str(p, "title"), "<p>" + Api.esc(Api.str(p, "text")) + "</p>");
        }
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, String name) throws IOException {
        String n = name.toLowerCase(Locale.ROOT), ext = n.substring(n.lastIndexOf('.') + 1);
        byte[] b = files.get(name);
        String type = Map.of("jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif", "amr", "audio/amr",
                "mp3", "audio/mpeg", "aac", "audio/aac", "m4a", "audio/mp4", "3gp", "audio/3gpp", "wav", "audio/wav").getOrDefault(ext, "application/octet-stream");
        if (b == null && ext.matches("png|jpe?g|gif|webp|bmp")) {
            b = png(name);
            type = "image/png";
        } else if (b == null && ext.equals("apk")) {
            b = new byte[22];
            b[0] = 'P'; b[1] = 'K'; b[2] = 5; b[3] = 6;
            type = "application/vnd.android.package-archive";
        } else if (b == null && ext.equals("pdf")) {
            JsonObject o = null;
            for (JsonObject x : orders.values()) if (name.equals(Api.str(x, "id") + ".pdf") || name.equals(Api.str(x, "order_sun") + ".pdf")) o = x;
            if (o != null) {
                b = pdf("Charter contract " + Api.str(o, "order_sun"), "Order form: " + Api.str(o, "order_form") + "  Cars: " + Api.str(o, "car_num"),
                        "Total: " + Api.str(o, "total_money") + " CNY  Deposit: " + Api.str(o, "reserve_money") + " CNY",
                        "Signed by customer: " + (Api.num(o, "pact_type") >= 1 ? "yes" : "no") + "  by fleet: " + (Api.num(o, "pact_type") >= 2 ? "yes" : "no"));
                type = "application/pdf";
            }
        }
        if (b == null) send(ex, 404, "text/plain", "not found".getBytes());
        else send(ex, 200, type, b);
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f));
        g.fillRect(0, 0, 96, 64);
        g.setColor(Color.DARK_GRAY);
        g.drawRect(0, 0, 95, 63);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 40 800 Td");
        for (String l : lines) text.append(" (").append(l.replaceAll("[()\\\\]", "")).append(") Tj T*");
        text.append(" ET");
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>", "<</Length " + text.length() + ">>stream\n" + text + "\nendstream"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int at = b.length();
        b.append(xref).append("trailer\n<</Size ").append(objs.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(at).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
