// Stands in for the app's backend: every index.php/app/<Controller>/<action> and wx/index.php?a=<action> call, computed from the request and the state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Api {
    static final class Fail extends IllegalStateException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final String[] ORDER_FIELDS = {"linkman_name", "linkman_phone", "money", "start_time", "end_time", "from_city",
            "from_address", "to_city", "to_address", "seat_num", "ride_num", "car_num", "pay_type", "reserve_money", "motorcade_id",
            "user_remark", "motorcade_remark", "is_invoice", "line_id", "invoice_money", "total_money", "form_type", "flight", "terminal",
            "motorcade_name", "car_model", "mileage", "exceed", "line_text", "line_image", "pay_time"};
    /** call → "table operation required-fields..." for the plain record lists. */
    private static final Map<String, String> CRUD = new HashMap<>();

    static {
        String[] t = {"invoice/user_invoice_", "taitou invoice_title", "address/user_address_", "address linkman phone address",
                "userlinkman/linkman_", "linkman linkman phone", "bill/user_bank_", "card bank_num"};
        for (int i = 0; i < t.length; i += 2) {
            String kind = t[i + 1].split(" ")[0], req = t[i + 1].substring(kind.length());
            CRUD.put(t[i] + "list", kind + " list");
            CRUD.put(t[i] + "add", kind + " add" + req);
            CRUD.put(t[i] + "save", kind + " save");
            CRUD.put(t[i] + "del", kind + " del");
        }
        CRUD.put("userlinkman/linkman_delete", "linkman del");
        CRUD.put("complain/complain_list", "complaint list");
        CRUD.put("complain/complain_add", "complaint add content");
        CRUD.put("invoice/user_invoice_log", "invoice list");
        CRUD.put("bill/user_getmoney_list", "withdrawal list");
    }

    private final Backend backend;

    Api(Backend backend) {
        this.backend = backend;
    }

    // ---- small helpers ----

    static JsonObject reply(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("rescode", code);
        o.addProperty("resmsg", msg);
        return o;
    }

    private static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = reply(200, msg);
        o.add("data", data);
        return o;
    }

    private static JsonObject ok(String msg, String data) {
        JsonObject o = reply(200, msg);
        o.addProperty("data", data);
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static boolean sameCity(String a, String b) {
        return !a.isEmpty() && a.replaceAll("市$", "").equals(b.replaceAll("市$", ""));
    }

    static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title></head><body style=\"font-family:sans-serif;padding:12px\"><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String s(Req r, String k) {
        String v = r.params.get(k);
        return v == null ? "" : v.trim();
    }

    private static String need(Req r, String k) {
        String v = s(r, k);
        if (v.isEmpty()) throw new Fail(400, "缺少参数：" + k);
        return v;
    }

    private static String first(Req r, String... keys) {
        for (String k : keys) if (!s(r, k).isEmpty()) return s(r, k);
        return "";
    }

    private static String phone(Req r, String k) {
        String p = need(r, k);
        if (!p.matches("1\\d{10}")) throw new Fail(300, "手机号格式不正确");
        return p;
    }

    /** The phone of a request that must carry the SMS code last sent to it. */
    private String smsChecked(Req r) {
        String p = phone(r, "phone");
        if (!s(r, "code").equals(backend.sms.get(p))) throw new Fail(300, "验证码错误");
        return p;
    }

    private static JsonArray split(String v) {
        JsonArray a = new JsonArray();
        for (String x : v.split(",")) if (!x.trim().isEmpty()) a.add(x.trim());
        return a;
    }

    private JsonArray list(String key) {
        return backend.data.getAsJsonArray(key);
    }

    private double rate(String k) {
        return num(backend.data.getAsJsonObject("rates"), k);
    }

    private static JsonObject byId(JsonArray a, String id, String what) {
        for (JsonElement e : a) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new Fail(300, what + "不存在");
    }

    // ---- users ----

    JsonObject userByPhone(String phone) {
        for (JsonObject u : backend.users.values()) if (!phone.isEmpty() && str(u, "phone").equals(phone)) return u;
        return null;
    }

    JsonObject newUser(String phone) {
        JsonObject u = new JsonObject();
        String id = backend.next();
        u.addProperty("id", id);
        u.addProperty("phone", phone);
        u.addProperty("user_name", phone.length() >= 4 ? "用户" + phone.substring(phone.length() - 4) : "用户" + id);
        u.addProperty("password", "");
        u.addProperty("portrait", "");
        u.addProperty("lc_tel", phone);
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        u.addProperty("cowbi", 0);
        u.add("signs", new JsonArray());
        u.add("used_coupons", new JsonArray());
        backend.users.put(id, u);
        for (JsonElement e : list("messages")) {
            JsonObject m = e.getAsJsonObject();
            message(id, str(m, "title"), str(m, "content")).addProperty("time", str(m, "time"));
        }
        return u;
    }

    /** The user the request names by user_id, or by username (the wx calls): an id, a phone or a nickname. */
    private JsonObject user(Req r) {
        String id = s(r, "user_id"), name = s(r, "username");
        if (id.isEmpty() && name.isEmpty()) throw new Fail(400, "缺少参数：user_id");
        JsonObject u = backend.users.get(id.isEmpty() ? name : id);
        if (u == null && !name.isEmpty()) {
            u = userByPhone(name);
            for (JsonObject x : backend.users.values()) if (u == null && str(x, "user_name").equals(name)) u = x;
        }
        if (u == null) throw new Fail(300, "用户不存在，请重新登录");
        return u;
    }

    private JsonObject login(JsonObject u, String msg) {
        JsonObject o = reply(200, msg);
        for (String k : new String[]{"user_id", "token", "phone", "user_name"}) o.addProperty(k, str(u, k.equals("user_id") ? "id" : k));
        return o;
    }

    private JsonObject partner(JsonObject u) {
        for (JsonElement e : list("partners")) if (str(e.getAsJsonObject(), "phone").equals(str(u, "phone"))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject real(JsonObject u) {
        return u.has("real") ? u.getAsJsonObject("real") : null;
    }

    /**
     * Each submission is stored as the user's "real" record and reported as passed at once; only
     * the user and the name field are checked, and none of the other details are verified.
     */
    private JsonObject verify(Req r, String type, String nameKey, String... keys) {
        JsonObject u = user(r), v = new JsonObject();
        need(r, nameKey);
        for (String k : keys) v.addProperty(k, "");
        r.params.forEach((k, x) -> { if (!k.equals("user_id")) v.addProperty(k, x.trim()); });
        v.addProperty("type", type);
        v.addProperty("signature", "");
        u.add("real", v);
        return reply(200, "提交成功，认证已通过");
    }

    // ---- records of one user ----

    private Map<String, JsonObject> table(String kind) {
        return backend.tables.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    JsonObject row(String kind, String id) {
        JsonObject o = table(kind).get(id);
        if (o == null) throw new Fail(300, "记录不存在");
        return o;
    }

    private JsonObject addRow(String kind, String userId, Map<String, String> p) {
        JsonObject o = new JsonObject();
        String id = backend.next();
        o.addProperty("id", id);
        o.addProperty("user_id", userId);
        p.forEach((k, v) -> { if (!k.equals("id") && !k.equals("user_id")) o.addProperty(k, v.trim()); });
        o.addProperty("add_time", now());
        table(kind).put(id, o);
        return o;
    }

    private JsonArray rows(String kind, String userId) {
        JsonArray a = new JsonArray();
        for (JsonObject o : table(kind).values()) if (str(o, "user_id").equals(userId)) a.add(o);
        return a;
    }

    JsonObject message(String userId, String title, String content) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("content", content);
        JsonObject o = addRow("message", userId, m);
        o.addProperty("time", str(o, "add_time").substring(0, 16));
        return o;
    }

    private JsonObject crud(String spec, Req r) {
        String[] c = spec.split(" ");
        String kind = c[0];
        switch (c[1]) {
            case "list": {
                JsonArray a = rows(kind, str(user(r), "id"));
                // AddressListActivity reads "none" from absent data; the title list reads the empty array.
                if (a.size() == 0 && kind.equals("address")) return reply(200, "ok");
                return ok("ok", kind.equals("complaint") || kind.equals("invoice") ? reverse(a) : a);
            }
            case "add": {
                JsonObject u = user(r);
                for (int i = 2; i < c.length; i++) need(r, c[i]);
                for (JsonElement e : rows(kind, str(u, "id")))
                    if (kind.equals("card") && str(e.getAsJsonObject(), "bank_num").equals(s(r, "bank_num"))) throw new Fail(300, "该银行卡已添加");
                JsonObject o = addRow(kind, str(u, "id"), r.params);
                if (kind.equals("complaint")) o.addProperty("result", "");
                return reply(200, kind.equals("complaint") ? "投诉成功" : "添加成功");
            }
            case "save": {
                JsonObject o = row(kind, need(r, "id"));
                r.params.forEach((k, v) -> { if (!k.equals("id") && !k.equals("user_id")) o.addProperty(k, v.trim()); });
                return reply(200, "修改成功");
            }
            default:
                row(kind, need(r, "id"));
                table(kind).remove(s(r, "id"));
                return reply(200, "删除成功");
        }
    }

    private static JsonArray reverse(JsonArray a) {
        JsonArray b = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) b.add(a.get(i));
        return b;
    }

    private String upload(Req r, String dir) {
        byte[] b;
        String ext;
        if (!r.files.isEmpty()) {
            String k = r.files.keySet().iterator().next(), fn = r.fileNames.get(k);
            b = r.files.get(k);
            ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.') + 1).toLowerCase() : "bin";
        } else {
            if (s(r, "img").isEmpty()) throw new Fail(400, "缺少参数：" + (dir.equals("voice") ? "file" : "img"));
            String img = s(r, "img");
            ext = img.startsWith("data:") ? img.replaceAll("(?s)^data:[a-z]+/([a-z0-9.+-]+).*", "$1").replace("jpeg", "jpg") : "jpg";
            try {
                b = Base64.getMimeDecoder().decode(img.substring(img.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                throw new Fail(300, "文件格式不正确");
            }
        }
        if (b.length == 0) throw new Fail(300, "文件为空");
        String name = "u" + backend.next() + "." + ext;
        backend.files.put(name, b);
        return "Uploads/" + dir + "/" + name;
    }

    // ---- fleets, routes, orders ----

    JsonObject fleet(String id) {
        return byId(list("fleets"), id, "车队");
    }

    private JsonObject[] offer(String id) {
        for (JsonElement l : list("lines"))
            for (JsonElement o : l.getAsJsonObject().getAsJsonArray("offers"))
                if (str(o.getAsJsonObject(), "id").equals(id)) return new JsonObject[]{l.getAsJsonObject(), o.getAsJsonObject()};
        return null;
    }

    private JsonObject withFleet(JsonObject x) {
        JsonObject o = x.deepCopy(), f = fleet(str(x, "motorcade_id"));
        o.addProperty("user_id", str(f, "id"));
        o.addProperty("motorcade_name", str(f, "motorcade_name"));
        o.addProperty("city", str(f, "city"));
        return o;
    }

    JsonObject addOrder(Req r) {
        JsonObject u = user(r);
        String form = need(r, "order_form");
        if (!form.matches("[1-5]")) throw new Fail(300, "订单类型不正确");
        JsonObject o = new JsonObject();
        for (String k : ORDER_FIELDS) o.addProperty(k, "");
        r.params.forEach((k, v) -> o.addProperty(k, v.trim()));
        String id = backend.next();
        o.addProperty("id", id);
        o.addProperty("user_id", str(u, "id"));
        o.addProperty("order_sun", "CB" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        o.addProperty("add_time", now());
        for (String k : new String[]{"status", "order_type", "sign_type", "pact_type", "is_appraise", "pay_type"}) o.addProperty(k, "0");
        o.addProperty("invoice", s(r, "invoice_money").isEmpty());
        JsonObject[] lo = offer(s(r, "line_id"));
        if (lo != null) {
            o.addProperty("line_text", str(lo[0], "line_text"));
            o.addProperty("line_image", str(lo[0], "image"));
            for (String k : new String[]{"car_model", "seat_num", "motorcade_id"}) if (str(o, k).isEmpty()) o.addProperty(k, str(lo[1], k));
            if (str(o, "mileage").isEmpty()) o.addProperty("mileage", str(lo[0], "mileage"));
        }
        if (!str(o, "motorcade_id").isEmpty()) o.addProperty("motorcade_name", str(fleet(str(o, "motorcade_id")), "motorcade_name"));
        o.add("include", split(s(r, "include")));
        o.add("exclusive", split(s(r, "exclusive")));
        o.remove("voice");
        o.remove("voice_duration");
        if (!s(r, "voice").isEmpty()) {
            JsonArray v = split(s(r, "voice")), d = new JsonArray();
            String[] secs = s(r, "voice_duration").split(",");
            for (int i = 0; i < v.size(); i++) d.add(i < secs.length && secs[i].trim().matches("\\d+") ? Integer.parseInt(secs[i].trim()) : 0);
            o.add("voice", v);
            o.add("voice_duration", d);
        }
        if (!str(o, "car_num").matches("\\d+")) o.addProperty("car_num", "1");
        if (!str(o, "money").matches("\\d+(\\.\\d+)?")) o.addProperty("money", "0");
        double total = num(o, "money") * num(o, "car_num");
        if (!str(o, "reserve_money").matches("\\d+(\\.\\d+)?")) o.addProperty("reserve_money", money(total * rate("deposit")));
        double inv = o.get("invoice").getAsBoolean() ? total * rate("invoice") : 0;
        o.addProperty("invoice_money", money(inv));
        o.addProperty("total_money", money(total + inv));
        backend.orders.put(id, o);
        message(str(u, "id"), "订单通知", "订单" + str(o, "order_sun") + "已提交，等待审核");
        return o;
    }

    private JsonObject reqOrder(Req r) {
        return backend.order(need(r, "order_id"));
    }

    private static boolean inTab(JsonObject o, String tab) {
        int t = Backend.type(o);
        switch (tab) {
            case "1": return t <= 4 && !str(o, "status").equals("2");
            case "2": return t >= 5 && t <= 8 || t == 12;
            case "3": return t == 9;
            default: return true;
        }
    }

    private static JsonObject trip(JsonObject o) {
        JsonObject t = new JsonObject();
        String[] keys = {"order_id", "id", "order_sun", "order_sun", "motorcade_id", "motorcade_id", "motorcade_name", "motorcade_name",
                "total_money", "total_money", "order_form", "order_form", "form_type", "form_type", "time", "start_time", "from_city", "from_city",
                "form_address", "from_address", "to_city", "to_city", "to_address", "to_address", "terminal", "terminal", "flight", "flight"};
        for (int i = 0; i < keys.length; i += 2) t.addProperty(keys[i], str(o, keys[i + 1]));
        return t;
    }

    private static String pdfUrl(JsonObject o) {
        return "https://www.bus-docs.example/wx/pdf/" + str(o, "id") + ".pdf";
    }

    private static JsonObject sign(JsonObject u, JsonObject o) {
        if (!str(o, "user_id").equals(str(u, "id"))) throw new Fail(300, "不是您的订单");
        if (real(u) == null) throw new Fail(50, "请先完成实名认证");
        if (str(o, "sign_type").equals("0")) o.addProperty("sign_type", "1");
        if (!str(o, "pact_type").equals("2")) o.addProperty("pact_type", "1");
        JsonObject res = reply(200, "签署成功");
        JsonObject l = new JsonObject();
        l.addProperty("pdf", pdfUrl(o));
        l.addProperty("pact_type", str(o, "pact_type"));
        res.add("list", l);
        res.add("data", l);
        return res;
    }

    String contractPage(JsonObject o) {
        JsonObject u = backend.users.get(str(o, "user_id"));
        String[][] rows = {{"合同编号", str(o, "order_sun")}, {"甲方（用车方）", str(u, "user_name") + " " + str(u, "phone")},
                {"乙方（车队）", str(o, "motorcade_name")}, {"行程", str(o, "from_city") + str(o, "from_address") + " — " + str(o, "to_city") + str(o, "to_address")},
                {"时间", str(o, "start_time") + " 至 " + str(o, "end_time")}, {"车辆", str(o, "car_num") + "辆 " + str(o, "seat_num") + "座 " + str(o, "car_model")},
                {"总价", "￥" + str(o, "total_money")}, {"订金", "￥" + str(o, "reserve_money")},
                {"签署方式", str(o, "sign_type").equals("2") ? "线下签署" : "线上签署"},
                {"签署状态", new String[]{"未签署", "用车方已签署，等待车队签署", "双方已签署"}[(int) num(o, "pact_type")]}};
        StringBuilder b = new StringBuilder("<table border=\"1\" cellpadding=\"4\" style=\"border-collapse:collapse\">");
        for (String[] x : rows) b.append("<tr><td>").append(x[0]).append("</td><td>").append(esc(x[1])).append("</td></tr>");
        return html("包车租赁合同", b.append("</table><p><a href=\"").append(pdfUrl(o)).append("\">下载合同PDF</a></p>").toString());
    }

    // ---- index.php/app/<Controller>/<action> ----

    JsonObject app(String call, Req r) {
        String crud = CRUD.get(call);
        if (crud != null) return crud(crud, r);
        switch (call) {
            case "login/verification": {
                // The code is only stored in backend.sms for smsChecked to compare later; no SMS
                // goes out, although the reply says one was sent.
                String phone = phone(r, r.params.containsKey("gryhphone") ? "gryhphone" : "phone"), code = String.format("%04d", new java.util.Random().nextInt(10000));
                backend.sms.put(phone, code);
                return reply(200, "验证码已发送");
            }
            case "login/enroll": {
                String phone = smsChecked(r), pw = need(r, "password");
                if (userByPhone(phone) != null) return reply(100, "手机号已注册");
                JsonObject u = newUser(phone);
                u.addProperty("password", pw);
                if (!s(r, "username").isEmpty()) u.addProperty("user_name", s(r, "username"));
                return login(u, "注册成功");
            }
            case "login/phone_login": {
                String phone = smsChecked(r);
                JsonObject u = userByPhone(phone);
                return login(u != null ? u : newUser(phone), "登录成功");
            }
            case "login/password_edit": {
                JsonObject u = userByPhone(smsChecked(r));
                String pw = need(r, "password");
                if (u == null) throw new Fail(300, "该手机号未注册");
                u.addProperty("password", pw);
                return reply(200, "密码修改成功");
            }
            case "login/register": {
                String openid = first(r, "openid", "uid", "unionid");
                if (openid.isEmpty()) throw new Fail(400, "缺少参数：openid");
                JsonObject u = null;
                for (JsonObject x : backend.users.values()) if (str(x, "openid").equals(openid)) u = x;
                if (u == null) {
                    u = newUser("");
                    u.addProperty("openid", openid);
                    if (!s(r, "name").isEmpty()) u.addProperty("user_name", s(r, "name"));
                    u.addProperty("portrait", s(r, "iconurl"));
                }
                return login(u, "登录成功");
            }
            case "login/phone_real": {
                JsonObject u = user(r), other = userByPhone(phone(r, "phone"));
                if (other != null && other != u) return reply(100, "该手机号已绑定其他账号");
                u.addProperty("phone", s(r, "phone"));
                return login(u, "绑定成功");
            }
            case "user/member": {
                JsonObject u = user(r), d = new JsonObject(), p = partner(u);
                for (String k : new String[]{"phone", "user_name", "portrait", "lc_tel", "cowbi"}) d.addProperty(k, str(u, k));
                d.addProperty("user_id", str(u, "id"));
                d.addProperty("real_type", real(u) == null ? "0" : str(real(u), "type"));
                d.addProperty("partner", p == null ? "0" : str(p, "status"));
                return ok("ok", d);
            }
            case "user/user_name": user(r).addProperty("user_name", need(r, "user_name")); return reply(200, "修改成功");
            case "user/user_portrait": {
                JsonObject u = user(r);
                u.addProperty("portrait", "https://api.example/" + upload(r, "head"));
                return ok("修改成功", str(u, "portrait"));
            }
            case "user/user_cancel": backend.users.remove(str(user(r), "id")); return reply(200, "账号已注销");
            case "user/user_real":
                return verify(r, "1", r.params.containsKey("name") ? "name" : "real_name", "real_name", "phone", "id_num", "bank_card", "bank_sn");
            case "user/company_real":
                return verify(r, "2", "company_name", "company_name", "linkman", "phone", "email", "bank_user", "bank_card", "bank_sn",
                        "province", "city", "area", "address", "business_sun", "shop_img");
            case "user/user_real_acquire": {
                JsonObject v = real(user(r));
                if (v == null) throw new Fail(300, "还没有提交实名认证");
                JsonObject d = v.deepCopy();
                if (str(d, "real_name").isEmpty()) d.addProperty("real_name", str(d, "name"));
                return ok("ok", d);
            }
            case "user/user_authentication": {
                JsonObject v = real(user(r));
                if (v == null) return reply(50, "未实名认证");
                JsonObject o = str(v, "signature").isEmpty() ? reply(100, "已认证，请先创建电子签章") : reply(200, "已实名认证");
                o.addProperty("data", str(v, "type"));
                return o;
            }
            case "identity/identity": {
                JsonObject u = user(r), p = partner(u), d = null;
                if (p != null) {
                    d = new JsonObject();
                    d.addProperty("type", u.has("identity_seen") ? "1" : "0");
                    d.addProperty("status", str(p, "status"));
                    u.addProperty("identity_seen", true);
                }
                return ok("ok", d);
            }
            case "user/partner": {
                JsonObject p = partner(user(r)), d = new JsonObject();
                if (p == null) throw new Fail(300, "您还不是合伙人");
                double sum = 0;
                for (JsonElement e : p.getAsJsonArray("money")) sum += num(e.getAsJsonObject(), "money");
                d.addProperty("status", str(p, "status"));
                d.addProperty("customer_count", String.valueOf(p.getAsJsonArray("customers").size()));
                d.addProperty("order_count", String.valueOf(p.getAsJsonArray("money").size()));
                d.addProperty("money", money(sum));
                return ok("ok", d);
            }
            case "user/partner_message": {
                JsonObject p = partner(user(r)), d = new JsonObject();
                d.addProperty("status", p == null ? "0" : str(p, "status"));
                return ok(p == null ? "未申请合伙人" : "审核已通过", d);
            }
            case "user/partner_list":
            case "bill/partner_money_list": {
                JsonObject p = partner(user(r));
                JsonArray a = p == null ? new JsonArray() : p.getAsJsonArray(call.startsWith("user") ? "customers" : "money").deepCopy();
                // The partner pages read "none" from a code other than 200.
                if (a.size() == 0) throw new Fail(300, "暂无数据");
                return ok("ok", a);
            }
            case "qrshare/getcode": return ok("ok", "https://api.example/Uploads/qrcode/q" + str(user(r), "id") + ".png");
            case "versions/member": {
                JsonObject v = backend.data.getAsJsonObject("version").deepCopy();
                v.addProperty("appurl", "https://service.example/" + str(v, "apk"));
                return ok("ok", v);
            }
            case "news/news_title": return ok("ok", list("news").deepCopy());
            case "consult/present": {
                Map<String, String> p = new HashMap<>(r.params);
                p.put("phone", phone(r, "phone"));
                addRow("consult", "", p);
                return reply(200, "提交成功，客服会尽快与您联系");
            }
            case "index/information": return ok("ok", backend.data.get("service").deepCopy());
            case "emptycar/empty_car_menu": {
                JsonObject o = reply(200, "ok");
                String[] names = {"jiesong", "rizu", "wangfan"};
                for (JsonElement e : list("packages")) {
                    JsonObject p = e.getAsJsonObject(), cur;
                    String n = names[(int) num(p, "car_type") - 1];
                    if ((cur = o.getAsJsonObject(n)) != null && num(cur, "money") <= num(p, "money")) continue;
                    JsonObject m = new JsonObject();
                    for (String k : new String[]{"content", "mileage", "money"}) m.addProperty(k, str(p, k));
                    o.add(n, m);
                }
                return o;
            }
            case "emptycar/client_empty_car_list": {
                String type = s(r, "car_type"), city = s(r, "city");
                java.util.List<JsonObject> l = new java.util.ArrayList<>();
                for (JsonElement e : list("packages")) {
                    JsonObject p = withFleet(e.getAsJsonObject());
                    if ((type.isEmpty() || str(p, "car_type").equals(type)) && (city.isEmpty() || sameCity(str(p, "city"), city))) l.add(p);
                }
                l.sort((a, b) -> Double.compare(num(a, "money"), num(b, "money")) * (s(r, "money").equals("2") ? -1 : 1));
                JsonArray a = new JsonArray();
                l.forEach(a::add);
                return ok(a.size() == 0 ? "该城市暂无车辆" : "ok", a);
            }
            case "city/city_list": return ok("ok", list("cities").deepCopy());
            case "line/line_list": {
                JsonArray a = new JsonArray();
                for (JsonElement e : list("lines")) {
                    JsonObject l = e.getAsJsonObject().deepCopy();
                    l.remove("offers");
                    if (s(r, "province").isEmpty() || sameCity(str(l, "province"), s(r, "province"))) a.add(l);
                }
                return ok("ok", a);
            }
            case "line/client_line_car_list": {
                JsonObject l = byId(list("lines"), need(r, "id"), "线路").deepCopy(), o = reply(200, "ok");
                JsonArray a = new JsonArray();
                for (JsonElement e : l.getAsJsonArray("offers")) a.add(withFleet(e.getAsJsonObject()));
                l.remove("offers");
                o.add("line", l);
                o.add("data", a);
                return o;
            }
            case "car/car_pic": {
                JsonArray a = new JsonArray();
                for (JsonElement f : list("fleets"))
                    for (JsonElement c : f.getAsJsonObject().getAsJsonArray("cars")) {
                        JsonArray img = c.getAsJsonObject().getAsJsonArray("img").deepCopy();
                        while (img.size() < 4) img.add(img.get(0));
                        JsonObject x = new JsonObject();
                        x.add("img", img);
                        a.add(x);
                    }
                return ok("ok", a);
            }
            case "virtualorder/virtual_appraise": return ok("ok", list("sample_reviews").deepCopy());
            case "virtualorder/order_list": {
                String type = s(r, "type"), ct = s(r, "car_type");
                int[][] seats = {{0, 999}, {5, 7}, {9, 19}, {23, 33}, {37, 57}};
                int[] range = ct.matches("[0-4]") ? seats[Integer.parseInt(ct)] : seats[0];
                JsonArray a = new JsonArray();
                for (JsonElement e : list("reference_orders")) {
                    JsonObject v = e.getAsJsonObject().deepCopy();
                    double seat = num(v, "seat_num");
                    if (!type.isEmpty() && !str(v, "type").equals(type) || seat < range[0] || seat > range[1]) continue;
                    v.addProperty("image", v.getAsJsonArray("image").size() > 0 ? v.getAsJsonArray("image").get(0).getAsString() : "");
                    a.add(v);
                }
                return ok(a.size() == 0 ? "暂无参考订单" : "ok", a);
            }
            case "virtualorder/order_details": return ok("ok", byId(list("reference_orders"), need(r, "id"), "参考订单").deepCopy());
            case "pic/card_pic": return reply(200, upload(r, "card"));
            case "pic/complaint_pic": return reply(200, upload(r, "complaint"));
            case "voice/voice": {
                JsonObject o = reply(200, "上传成功");
                o.addProperty("voice_path", upload(r, "voice"));
                return o;
            }
            case "userneed/add":
                r.params.putIfAbsent("order_form", "4");
                return ok("提交成功", str(addOrder(r), "id"));
            case "order/order_add": return ok("提交成功", str(addOrder(r), "id"));
            case "order/order_list": {
                String uid = str(user(r), "id"), tab = need(r, "order_type");
                if (!tab.matches("[1-4]")) throw new Fail(300, "order_type 只能是 1-4");
                JsonArray a = new JsonArray();
                for (JsonObject o : backend.orderList()) if (str(o, "user_id").equals(uid) && inTab(o, tab)) a.add(o);
                return ok("ok", a);
            }
            case "order/order_details": return ok("ok", reqOrder(r));
            case "order/order_cancel": {
                JsonObject o = reqOrder(r);
                int t = Backend.type(o);
                if (t >= 9) throw new Fail(300, t == 12 ? "已申请取消，请等待审核" : "订单已结束，不能取消");
                if (!first(r, "reason", "content", "cancel_reason").isEmpty()) o.addProperty("cancel_reason", first(r, "reason", "content", "cancel_reason"));
                backend.setType(o, t >= 5 ? 12 : 13, t >= 5 ? "已申请取消订单，等待审核" : "订单已取消");
                return reply(200, t >= 5 ? "已提交取消申请" : "取消成功");
            }
            case "order/look_car": {
                JsonObject o = reqOrder(r), res = reply(200, o.has("cars") ? "ok" : "车队正在安排车辆");
                res.addProperty("motorcade", str(o, "motorcade_name"));
                res.add("data", o.has("cars") ? o.get("cars") : new JsonArray());
                return res;
            }
            case "order/contract": {
                JsonObject o = reqOrder(r);
                String st = need(r, "sign_type");
                if (!st.matches("[12]")) throw new Fail(300, "sign_type 只能是 1 或 2");
                if (Backend.type(o) < 5 || Backend.type(o) > 9) throw new Fail(300, "支付订金后才能签署合同");
                o.addProperty("sign_type", st);
                return reply(200, st.equals("1") ? "已选择线上签署" : "已选择线下签署");
            }
            case "order/order_pay": {
                JsonObject o = reqOrder(r);
                if (Backend.type(o) != 4) throw new Fail(300, "订单不是待支付状态");
                double paid = num(o, "reserve_money") + num(o, "invoice_money");
                if (!s(r, "coupon_id").isEmpty()) {
                    JsonObject c = byId(list("coupons"), s(r, "coupon_id"), "优惠券");
                    JsonArray used = backend.users.get(str(o, "user_id")).getAsJsonArray("used_coupons");
                    if (used.contains(c.get("id"))) throw new Fail(300, "优惠券已使用");
                    used.add(c.get("id"));
                    o.addProperty("coupon_id", str(c, "id"));
                    paid = Math.max(0, paid - num(c, "money"));
                }
                o.addProperty("pay_money", money(paid));
                // No payment is taken here: the order is simply marked as paid and moved to type
                // 5.
                o.addProperty("pay_type", "1");
                o.addProperty("pay_time", now());
                backend.setType(o, 5, "订金已支付，等待车队派车");
                return reply(200, "支付成功");
            }
            case "order/look_order_offer": {
                String id = str(reqOrder(r), "id");
                JsonArray a = new JsonArray();
                for (JsonObject q : backend.offers.values())
                    if (str(q, "order_id").equals(id)) {
                        JsonObject x = q.deepCopy();
                        x.addProperty("invalid", System.currentTimeMillis() / 1000 < num(q, "end_time") ? "1" : "0");
                        a.add(x);
                    }
                return ok("ok", a);
            }
            case "order/confirm_offer": {
                JsonObject q = backend.offers.get(need(r, "id"));
                if (q == null) throw new Fail(300, "报价不存在");
                if (System.currentTimeMillis() / 1000 >= num(q, "end_time")) throw new Fail(300, "此报价已失效");
                JsonObject o = backend.order(str(q, "order_id"));
                if (Backend.type(o) != 2) throw new Fail(300, "订单不在待确认报价状态");
                double m = num(q, "money"), inv = o.get("invoice").getAsBoolean() ? m * rate("invoice") : 0;
                for (String k : new String[]{"motorcade_id", "motorcade_name", "money", "include", "exclusive"}) o.add(k, q.get(k).deepCopy());
                o.addProperty("car_num", "1");
                o.addProperty("reserve_money", money(m * rate("deposit")));
                o.addProperty("invoice_money", money(inv));
                o.addProperty("total_money", money(m + inv));
                o.addProperty("offer_id", str(q, "id"));
                backend.setType(o, 3, "您已确认" + str(q, "motorcade_name") + "的报价");
                return reply(200, "报价成功");
            }
            case "order/order_appraise": {
                JsonObject o = reqOrder(r), u = backend.users.get(str(o, "user_id")), f = fleet(str(o, "motorcade_id")), v = new JsonObject();
                if (Backend.type(o) != 9 || !str(o, "is_appraise").equals("0")) throw new Fail(300, "该订单不能评价");
                String rating = first(r, "rating", "star"), p = str(u, "phone");
                v.addProperty("order_id", str(o, "id"));
                v.addProperty("phone", p.length() == 11 ? p.substring(0, 3) + "****" + p.substring(7) : str(u, "user_name"));
                v.addProperty("add_time", now().substring(0, 10));
                v.addProperty("rating", rating.matches("[1-5]") ? rating : "5");
                v.addProperty("portrait", str(u, "portrait"));
                v.add("content", split(first(r, "content", "type")));
                JsonArray all = new JsonArray();
                all.add(v);
                all.addAll(f.getAsJsonArray("reviews"));
                f.add("reviews", all);
                o.addProperty("is_appraise", "1");
                return reply(200, "评价成功");
            }
            case "order/look_order_appraise": return ok("ok", fleet(need(r, "id")).get("reviews").deepCopy());
            case "invoice/order_list": {
                String uid = str(user(r), "id");
                JsonArray a = new JsonArray();
                for (JsonObject o : backend.orderList()) if (str(o, "user_id").equals(uid) && Backend.type(o) == 9 && !o.has("invoice_id")) a.add(trip(o));
                return ok("ok", a);
            }
            case "invoice/invoice_add": {
                JsonObject u = user(r), o = reqOrder(r);
                need(r, "title");
                if (!str(o, "user_id").equals(str(u, "id")) || Backend.type(o) != 9) throw new Fail(300, "该行程不能开发票");
                if (o.has("invoice_id")) throw new Fail(300, "该行程已申请发票");
                JsonObject v = addRow("invoice", str(u, "id"), r.params);
                JsonObject t = trip(o);
                for (String k : t.keySet()) if (!v.has(k)) v.add(k, t.get(k));
                if (str(v, "money").isEmpty()) v.addProperty("money", str(o, "total_money"));
                v.addProperty("motorcade_linkman", s(r, "motorcade_linkname"));
                v.addProperty("type", "0");
                o.addProperty("invoice_id", str(v, "id"));
                return reply(200, "提交成功");
            }
            case "address/motorcade_address": {
                JsonObject f = fleet(need(r, "motorcade_id")), d = new JsonObject();
                d.addProperty("user_name", str(f, "motorcade_name"));
                for (String k : new String[]{"address", "linkman", "linkman_phone"}) d.addProperty(k, str(f, k));
                return ok("ok", d);
            }
            case "bill/user_tally_box": {
                JsonObject u = user(r), p = partner(u), d = new JsonObject();
                double in = 0, out = 0;
                if (p != null) for (JsonElement e : p.getAsJsonArray("money")) in += num(e.getAsJsonObject(), "money");
                for (JsonElement e : rows("withdrawal", str(u, "id"))) out += num(e.getAsJsonObject(), "money");
                d.addProperty("balance", money(in - out));
                d.addProperty("money", money(in - out));
                d.addProperty("totle", money(in));
                return ok("ok", d);
            }
            case "bill/user_getmoney": {
                JsonObject u = user(r);
                double m;
                try {
                    m = Double.parseDouble(need(r, "money"));
                } catch (NumberFormatException e) {
                    throw new Fail(300, "金额不正确");
                }
                JsonObject box = app("bill/user_tally_box", r).getAsJsonObject("data"), card = null;
                if (m <= 0 || m > num(box, "money")) throw new Fail(300, "可提现金额不足");
                String cid = first(r, "bank_num", "bank_id", "card_id", "id");
                for (JsonElement e : rows("card", str(u, "id")))
                    if (card == null && (cid.isEmpty() || str(e.getAsJsonObject(), "id").equals(cid) || str(e.getAsJsonObject(), "bank_num").equals(cid)))
                        card = e.getAsJsonObject();
                if (card == null) throw new Fail(300, "请先添加银行卡");
                Map<String, String> w = new LinkedHashMap<>();
                w.put("money", money(m));
                for (String k : new String[]{"bank_type", "bank_num", "bank_user"}) w.put(k, str(card, k));
                w.put("status", "0");
                w.put("status_text", "审核中");
                addRow("withdrawal", str(u, "id"), w);
                return reply(200, "提现申请已提交");
            }
            case "eqb/establish_user": {
                JsonObject u = user(r), v = real(u);
                if (v == null || !str(v, "type").equals("1")) throw new Fail(300, "请先完成个人实名认证");
                // No e-signature account is created with any outside service; the id is just "EQB"
                // followed by the user id.
                u.addProperty("eqb_id", "EQB" + str(u, "id"));
                return ok("个人账户已创建", str(u, "eqb_id"));
            }
            case "eqb/seal_user": {
                String eid = need(r, "e_id");
                for (JsonObject u : backend.users.values()) if (str(u, "eqb_id").equals(eid)) return ok("签章已生成", "Uploads/seal/u" + str(u, "id") + ".png");
                throw new Fail(300, "e签宝账户不存在");
            }
            case "eqb/establish_company_private":
            case "eqb/establish_company": {
                JsonObject u = user(r), v = real(u);
                String key = call.endsWith("private") ? "eqb_company" : "eqb_licence";
                if (v == null || !str(v, "type").equals("2")) throw new Fail(300, "请先完成企业实名认证");
                if (key.equals("eqb_licence") && !u.has("eqb_company")) throw new Fail(300, "请先创建企业账户");
                if (u.has(key)) return reply(100, "已创建");
                u.addProperty(key, true);
                return reply(200, "创建成功");
            }
            case "eqb/seal_company": {
                JsonObject u = user(r);
                if (!u.has("eqb_licence")) throw new Fail(300, "请先上传营业执照");
                return ok("签章已生成", "Uploads/seal/c" + str(u, "id") + ".png");
            }
            case "eqb/pic_up":
            case "eqb/pic_company": {
                JsonObject v = real(user(r));
                if (v == null) throw new Fail(300, "请先完成实名认证");
                v.addProperty("signature", need(r, "url"));
                return ok("签章已保存", s(r, "url"));
            }
            case "contract/contract_list": {
                String uid = str(user(r), "id");
                JsonArray a = new JsonArray();
                for (JsonObject o : backend.orderList())
                    if (str(o, "user_id").equals(uid) && !str(o, "sign_type").equals("0")) {
                        JsonObject t = trip(o);
                        t.addProperty("sign_type", str(o, "sign_type"));
                        t.addProperty("pact_type", str(o, "pact_type"));
                        t.addProperty("pdf", pdfUrl(o));
                        a.add(t);
                    }
                return ok("ok", a);
            }
            case "contract/sign_b":
            case "contract/stamp": {
                JsonObject u = user(r), v = real(u);
                if (call.endsWith("stamp") && (v == null || str(v, "signature").isEmpty())) throw new Fail(300, "请先创建电子签章");
                return sign(u, reqOrder(r));
            }
            default:
        }
        throw new Fail(404, "没有这个接口：" + call);
    }

    // ---- wx/index.php?a=<action> ----

    JsonObject wx(String a, Req r) {
        switch (a) {
            case "app_shoujiregist": return app("login/verification", r);
            case "app_user_reg": {
                JsonObject o = app("login/enroll", r);
                o.addProperty("data", str(o, "user_id"));
                return o;
            }
            case "app_updategerenziliao": user(r).addProperty("lc_tel", phone(r, "lc_tel")); return reply(200, "修改成功");
            case "app_every_day_sign": {
                JsonObject u = user(r);
                String today = LocalDate.now().toString();
                for (JsonElement e : u.getAsJsonArray("signs")) if (e.getAsString().equals(today)) throw new Fail(300, "今天已经签到过了");
                u.getAsJsonArray("signs").add(today);
                int n = (int) rate("sign_cowbi");
                points(u, "QD" + today.replace("-", ""), "+", n, "每日签到");
                return reply(200, "+" + n + "牛币");
            }
            case "app_cowbi_history": {
                JsonObject u = user(r), l = new JsonObject(), o = reply(200, "ok");
                java.util.Set<String> days = new java.util.HashSet<>();
                for (JsonElement e : u.getAsJsonArray("signs")) days.add(e.getAsString());
                LocalDate d = LocalDate.now();
                if (!days.contains(d.toString())) d = d.minusDays(1);
                int n = 0;
                while (days.contains(d.minusDays(n).toString())) n++;
                l.addProperty("sign_number", String.valueOf(n));
                l.addProperty("cowbi", str(u, "cowbi"));
                l.add("sign_days", u.get("signs").deepCopy());
                o.add("list", l);
                return o;
            }
            case "app_remaining_sum": {
                JsonObject u = user(r), l = new JsonObject(), o = reply(200, "ok");
                l.addProperty("cowbi", str(u, "cowbi"));
                l.add("array", reverse(rows("points", str(u, "id"))));
                o.add("list", l);
                return o;
            }
            case "app_push_list":
            case "app_push_delete": {
                JsonObject u = user(r);
                if (a.endsWith("delete")) {
                    JsonObject m = row("message", need(r, "id"));
                    if (!str(m, "user_id").equals(str(u, "id"))) throw new Fail(300, "记录不存在");
                    table("message").remove(str(m, "id"));
                }
                JsonObject o = reply(200, a.endsWith("delete") ? "删除成功" : "ok");
                // Message_PushActivity reads "none" from an absent list.
                JsonArray l = reverse(rows("message", str(u, "id")));
                if (l.size() > 0) o.add("list", l);
                return o;
            }
            case "app_coupon_list":
            case "app_coupon_post": {
                JsonObject u = user(r), order = null, o = reply(200, "ok");
                if (a.endsWith("post")) {
                    for (JsonObject x : backend.orders.values())
                        if (str(x, "order_sun").equals(s(r, "ordernumber")) || str(x, "id").equals(s(r, "id"))) order = x;
                    if (order == null) throw new Fail(300, "订单不存在");
                }
                JsonArray l = new JsonArray();
                for (JsonElement e : list("coupons")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    boolean used = u.getAsJsonArray("used_coupons").contains(c.get("id"));
                    boolean expired = str(c, "end_time").compareTo(LocalDate.now().toString()) < 0;
                    c.addProperty("status", used ? "1" : expired ? "2" : "0");
                    if (order == null || !used && !expired && num(order, "total_money") >= num(c, "full")) l.add(c);
                }
                o.add("list", l);
                return o;
            }
            case "app_shangping": {
                JsonObject o = reply(200, "ok"), l = new JsonObject();
                l.add("用品", list("goods").deepCopy());
                o.add("list", l);
                return o;
            }
            case "app_shop_add": {
                JsonObject u = user(r), g = byId(list("goods"), first(r, "shangpin_id", "id"), "商品");
                int price = (int) num(g, "nrb");
                if (num(u, "cowbi") < price) throw new Fail(300, "牛币不足");
                addRow("purchase", str(u, "id"), r.params);
                points(u, "DH" + str(g, "id"), "-", price, "兑换" + str(g, "title"));
                return reply(200, "兑换成功");
            }
            case "app_zfym_shuju": {
                JsonObject ord = reqOrder(r).deepCopy(), o = reply(200, "ok");
                ord.addProperty("url", "http://www.legacy-service.example/wx/index.php?a=app_zfym_shuju&order_id=" + str(ord, "id"));
                ord.addProperty("pdf", pdfUrl(ord));
                o.add("list", ord);
                return o;
            }
            case "app_e_sign": return sign(user(r), reqOrder(r));
            default:
        }
        throw new Fail(404, "没有这个接口：" + a);
    }

    void points(JsonObject u, String no, String type, int n, String title) {
        u.addProperty("cowbi", (int) num(u, "cowbi") + (type.equals("+") ? n : -n));
        Map<String, String> p = new LinkedHashMap<>();
        p.put("ordernumber", no);
        p.put("type", type);
        p.put("operate_money", String.valueOf(n));
        p.put("title", title);
        addRow("points", str(u, "id"), p).addProperty("time", now().substring(0, 16));
    }
}
