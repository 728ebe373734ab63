/*
 * Parses the query string and the form body into one map, with body values replacing query values
 * of the same name. It then finds the user from the token header and dispatches by path under the
 * server's lock. Every answer, error or not, goes back as HTTP 200 with the outcome in the
 * envelope's code.
 */
package stub.server;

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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which cannot be reached from here: a small HTTP server on
 * 127.0.0.1 that answers the calls of the app's ApiService with JSON envelopes
 * {code, msg, data, csrf_token}. Its state (accounts and tokens, SMS codes, profiles, VIP,
 * orders, watch history, the AI choice) lives in memory; content comes from the data files in
 * stubs/server/data. SMS codes, which a phone would receive, are printed.
 *
 * Run: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stub.server.StubServer -Dpsmt.port=8080
 */
public class StubServer {
    public static final int NOT_BOUND = 40001;
    public static final int WRONG_PASSWORD = 40002;
    public static final int WRONG_CODE = 40003;
    public static final int BAD_PHONE = 40004;
    public static final int PHONE_TAKEN = 40005;
    public static final int BAD_REQUEST = 40006;
    public static final int NOT_FOUND = 40404;
    public static final int NOT_SIGNED_IN = 40100;
    public static final int ONE_CLICK_REGISTERED = 50002;
    public static final int ONE_CLICK_UNREGISTERED = 50003;

    /** A user's account and what the server keeps for them. */
    public static class User {
        public String uid;
        public String phone;
        public String password;
        public String nick;
        public String avatar = "";
        public String subjects = "9";
        public String areaId;
        public int unread;
        public int loginDays = 1;
        public int credits;
        public int vipDays;
        public boolean purchased;
        public String moduleId;
        public final List<JsonObject> history = new ArrayList<>();
    }

    /** An order: a grade course (type "course") or a VIP package (type "vip"). */
    public static class Order {
        public int id;
        public String uid;
        public String type;
        public String title;
        public int price;
        public int status = 1;
        public String payType;
        public int productId;
    }

    public final Path dataDir;
    public final Gson gson = new Gson();
    public final SecureRandom random = new SecureRandom();
    public final Map<String, User> usersByPhone = new LinkedHashMap<>();
    public final Map<String, User> usersByToken = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, String> bindings = new HashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<JsonObject> deviceReports = new ArrayList<>();
    /** Each call's path, in the order the calls came. */
    public final List<String> requests = new ArrayList<>();
    /** Content that replaces a data file's, by file name. */
    public final Map<String, String> overrides = new HashMap<>();
    public JsonObject config;
    public HttpServer http;
    public int nextUid = 10001;

    public StubServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        config = data("config.json").getAsJsonObject();
        for (JsonElement account : data("users.json").getAsJsonArray()) {
            register(account.getAsJsonObject().get("phone").getAsString(), account.getAsJsonObject().get("password").getAsString());
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("psmt.port", 8080);
        StubServer server = new StubServer(Paths.get(System.getProperty("psmt.stub.data", "stubs/server/data")));
        server.start(port);
        System.out.println("Stub server on " + server.baseUrl());
        System.out.println("Point the app at it with -Dpsmt.baseUrl=" + server.baseUrl());
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public JsonElement data(String file) throws IOException {
        String text = overrides.get(file);
        return new JsonParser().parse(text != null ? text : new String(Files.readAllBytes(dataDir.resolve(file)), StandardCharsets.UTF_8));
    }

    /** A user with a password, as registration makes one; returns it. */
    public synchronized User register(String phone, String password) {
        User user = new User();
        user.uid = String.valueOf(nextUid++);
        user.phone = phone;
        user.password = password;
        user.nick = "学员" + phone.substring(phone.length() - 4);
        usersByPhone.put(phone, user);
        return user;
    }

    public synchronized String issueToken(User user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        usersByToken.put(token, user);
        return token;
    }

    // ---- HTTP ----

    /** What a handler answers: the envelope's code, message and data. */
    public static class Answer {
        public final int code;
        public final String msg;
        public final Object data;

        public Answer(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    public static Answer ok(Object data) {
        return new Answer(0, "成功", data);
    }

    public static Answer error(int code, String msg) {
        return new Answer(code, msg, null);
    }

    /** A request's parameters (query and form body) and the signed-in user, if any. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final User user;

        public Request(String path, Map<String, String> params, User user) {
            this.path = path;
            this.params = params;
            this.user = user;
        }

        public String get(String name) {
            return params.get(name);
        }

        public int getInt(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }

    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        String token = exchange.getRequestHeaders().getFirst("token");
        User user;
        synchronized (this) {
            user = token == null ? null : usersByToken.get(token);
        }
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        Answer answer;
        try {
            answer = route(new Request(path, params, user));
        } catch (IOException | RuntimeException e) {
            answer = error(500, "服务器错误: " + e);
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", answer.code);
        envelope.addProperty("msg", answer.msg);
        envelope.add("data", gson.toJsonTree(answer.data));
        if (answer.data instanceof JsonObject && ((JsonObject) answer.data).has("csrf_token")) {
            envelope.add("csrf_token", ((JsonObject) answer.data).get("csrf_token"));
        }
        byte[] body = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public synchronized Answer route(Request r) throws IOException {
        requests.add(r.path);
        switch (r.path) {
            case "csrf":
                JsonObject csrf = new JsonObject();
                csrf.addProperty("csrf_token", Long.toHexString(random.nextLong()));
                return ok(csrf);
            case "app/show_page":
                return ok(object("show", config.get("show_ad").getAsInt(), "icon", config.get("festival_icon").getAsInt()));
            case "sms/login":
                return sendCode(r.get("phone"), false);
            case "login/one_click":
                // A carrier token would prove the number; without one the server can only tell
                // whether the number has an account.
                return error(usersByPhone.containsKey(r.get("phone")) ? ONE_CLICK_REGISTERED : ONE_CLICK_UNREGISTERED,
                        "本机号码认证失败，请使用其他方式登录");
            case "login":
                return login(r);
            case "register":
                return registerWithCode(r.get("phone"), r.get("code"), r.get("password"));
            case "login/bind":
                return bind(r);
            case "login/guest":
                return guest(r);
            case "selection/grades":
                return ok(data("grades.json"));
            case "vip/packages":
                return ok(data("packages.json"));
            case "region/provinces":
                return ok(regions(data("regions.json").getAsJsonObject()));
            case "region/cities":
                return regionChildren(r.get("province_id"), null);
            case "region/districts":
                return regionChildren(null, r.get("city_id"));
            case "home":
                return ok(data("home.json"));
            case "home/activity_dialog":
                return ok(object("dialog", config.get("dialog")));
            case "contact":
                return ok(object("wx", config.get("wx").getAsString()));
            case "exercises":
                JsonObject bank = data("exercises.json").getAsJsonObject();
                return ok(bank.has(r.get("subject")) ? bank.get(r.get("subject")) : new JsonArray());
            case "ai/subjects":
                return ok(object("subjects", data("subjects.json")));
            default:
                if (r.user == null) {
                    return error(NOT_SIGNED_IN, "请先登录");
                }
                return signedIn(r, r.user);
        }
    }

    public Answer signedIn(Request r, User user) throws IOException {
        switch (r.path) {
            case "member/verify_token":
                return ok(object("count", user.loginDays, "credits", user.credits));
            case "member/personal":
                return ok(personal(user));
            case "member/profile":
                return updateProfile(user, r.get("field"), r.get("value"));
            case "sms/change_phone":
                if (usersByPhone.containsKey(r.get("phone"))) {
                    return error(PHONE_TAKEN, "该手机号已被注册");
                }
                return sendCode(r.get("phone"), true);
            case "member/phone":
                if (!checkCode(r.get("phone"), r.get("code"))) {
                    return error(WRONG_CODE, "验证码错误");
                }
                usersByPhone.remove(user.phone);
                user.phone = r.get("phone");
                usersByPhone.put(user.phone, user);
                return ok(null);
            case "vip/verify":
                return ok(object("is_vip", user.vipDays > 0, "purchased", user.purchased, "days", user.vipDays));
            case "device":
                JsonObject report = gson.toJsonTree(r.params).getAsJsonObject();
                report.addProperty("uid", user.uid);
                deviceReports.add(report);
                return ok(null);
            case "coupon/exchange_all":
                return ok(object("count", data("home.json").getAsJsonObject().getAsJsonArray("module").size()));
            case "video/last":
                if (user.history.isEmpty()) {
                    return ok(object("have", 0, "position", 0, "ad", config.get("ad")));
                }
                JsonObject last = user.history.get(0);
                return ok(object("have", 1, "position", last.get("position").getAsInt(), "video_title", last.get("title").getAsString(),
                        "chapter_id", last.get("cid").getAsString(), "video_id", last.get("id").getAsString()));
            case "video/detail":
                return videoDetail(user, r.get("cid"), r.get("vid"));
            case "video/history":
                return ok(page(user.history, Math.max(r.getInt("page"), 1), 10));
            case "ai/first_practice":
                return ok(object("status", user.moduleId == null ? 1 : 2));
            case "ai/choice":
                if (r.get("mid") != null) {
                    if (findModule(r.get("mid")) == null) {
                        return error(NOT_FOUND, "没有这个模块");
                    }
                    user.moduleId = r.get("mid");
                    return ok(null);
                }
                return ok(choice(user));
            case "ai/report":
                return ok(report(user));
            case "orders":
                return ok(orders(user, r.getInt("type")));
            case "order/submit":
                return submitOrder(user, r.get("grade_id"));
            case "vip/order":
                return vipOrder(user, r.get("pay_type"), r.getInt("product_id"));
            case "pay/alipay":
            case "pay/wxpay":
                return payInfo(user, r.getInt("order_id"), r.path.endsWith("alipay"));
            default:
                return error(NOT_FOUND, "no such call: " + r.path);
        }
    }

    // ---- sign-in ----

    public static boolean validPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public Answer sendCode(String phone, boolean forChange) {
        if (!validPhone(phone)) {
            return error(BAD_PHONE, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code + (forChange ? " (change phone)" : ""));
        return new Answer(0, "发送成功", null);
    }

    /** A code is good once, for the phone it was sent to. */
    public boolean checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    public JsonObject signIn(User user, boolean newUser) {
        return object("token", issueToken(user), "user_id", user.uid, "cridits", user.credits, "newUser", newUser);
    }

    public Answer login(Request r) {
        if ("openid".equals(r.get("type"))) {
            String phone = bindings.get(r.get("platform") + ":" + r.get("openid"));
            if (phone == null) {
                return error(NOT_BOUND, "账号未绑定");
            }
            return ok(signIn(usersByPhone.get(phone), false));
        }
        User user = usersByPhone.get(r.get("username"));
        if (user == null || user.password == null || !user.password.equals(r.get("password"))) {
            return error(WRONG_PASSWORD, "账号或密码错误");
        }
        return ok(signIn(user, false));
    }

    public Answer registerWithCode(String phone, String code, String password) {
        if (!validPhone(phone)) {
            return error(BAD_PHONE, "手机号格式不正确");
        }
        if (usersByPhone.containsKey(phone)) {
            return error(PHONE_TAKEN, "该手机号已被注册");
        }
        if (password == null || password.length() < 6) {
            return error(BAD_REQUEST, "密码至少6位");
        }
        if (!checkCode(phone, code)) {
            return error(WRONG_CODE, "验证码错误");
        }
        return ok(signIn(register(phone, password), true));
    }

    public Answer bind(Request r) {
        String phone = r.get("phone");
        if (!validPhone(phone)) {
            return error(BAD_PHONE, "手机号格式不正确");
        }
        if (!checkCode(phone, r.get("code"))) {
            return error(WRONG_CODE, "验证码错误");
        }
        boolean newUser = !usersByPhone.containsKey(phone);
        User user = newUser ? register(phone, null) : usersByPhone.get(phone);
        bindings.put(r.get("platform") + ":" + r.get("openid"), phone);
        return ok(signIn(user, newUser));
    }

    /** A guest gets an account on a 160 number, which counts as no phone bound. */
    public Answer guest(Request r) {
        String phone;
        do {
            phone = "160" + String.format("%08d", random.nextInt(100000000));
        } while (usersByPhone.containsKey(phone));
        User user = register(phone, null);
        user.nick = null;
        bindings.put(r.get("platform") + ":" + r.get("openid"), phone);
        return ok(signIn(user, true));
    }

    // ---- profile ----

    public JsonObject personal(User user) throws IOException {
        JsonObject names = data("profile_subjects.json").getAsJsonObject();
        StringBuilder subjects = new StringBuilder();
        for (String id : user.subjects.split(",")) {
            if (names.has(id)) {
                subjects.append(subjects.length() == 0 ? "" : " ").append(names.get(id).getAsString());
            }
        }
        JsonObject p = object("uid", user.uid, "nick", user.nick, "avatar", user.avatar, "phone", user.phone,
                "subjects", subjects.toString(), "area", areaName(user.areaId), "unread", user.unread);
        p.add("task", object("count", String.valueOf(user.loginDays), "credits", String.valueOf(user.credits)));
        return p;
    }

    public Answer updateProfile(User user, String field, String value) throws IOException {
        if (field == null || value == null) {
            return error(BAD_REQUEST, "参数错误");
        }
        switch (field) {
            case "nick":
                user.nick = value;
                break;
            case "avatar":
                user.avatar = value;
                break;
            case "password":
                if (value.length() < 6) {
                    return error(BAD_REQUEST, "密码至少6位");
                }
                user.password = value;
                break;
            case "subjects":
                JsonObject names = data("profile_subjects.json").getAsJsonObject();
                for (String id : value.split(",")) {
                    if (!id.isEmpty() && !names.has(id)) {
                        return error(BAD_REQUEST, "没有这个学科: " + id);
                    }
                }
                user.subjects = value;
                break;
            case "area_id":
                if (areaName(value) == null) {
                    return error(NOT_FOUND, "没有这个地区");
                }
                user.areaId = value;
                break;
            default:
                return error(BAD_REQUEST, "不能修改 " + field);
        }
        return ok(null);
    }

    // ---- regions ----

    public static JsonObject regions(JsonObject level) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : level.entrySet()) {
            String name = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject().get("name").getAsString() : e.getValue().getAsString();
            out.add(e.getKey(), object("id", e.getKey(), "name", name));
        }
        return out;
    }

    public Answer regionChildren(String provinceId, String cityId) throws IOException {
        for (Map.Entry<String, JsonElement> p : data("regions.json").getAsJsonObject().entrySet()) {
            JsonObject cities = p.getValue().getAsJsonObject().getAsJsonObject("cities");
            if (p.getKey().equals(provinceId)) {
                return ok(regions(cities));
            }
            if (cityId != null && cities.has(cityId)) {
                return ok(regions(cities.getAsJsonObject(cityId).getAsJsonObject("districts")));
            }
        }
        return error(NOT_FOUND, "没有这个地区");
    }

    public String areaName(String districtId) throws IOException {
        for (Map.Entry<String, JsonElement> p : data("regions.json").getAsJsonObject().entrySet()) {
            for (Map.Entry<String, JsonElement> c : p.getValue().getAsJsonObject().getAsJsonObject("cities").entrySet()) {
                JsonObject districts = c.getValue().getAsJsonObject().getAsJsonObject("districts");
                if (districtId != null && districts.has(districtId)) {
                    return p.getValue().getAsJsonObject().get("name").getAsString() + " " + c.getValue().getAsJsonObject().get("name").getAsString()
                            + " " + districts.get(districtId).getAsString();
                }
            }
        }
        return null;
    }

    // ---- videos ----

    /** A chapter and its videos; the video asked for (or the first) goes to the top of the history. */
    public Answer videoDetail(User user, String chapterId, String videoId) throws IOException {
        JsonObject videos = data("videos.json").getAsJsonObject();
        for (JsonElement m : data("home.json").getAsJsonObject().getAsJsonArray("module")) {
            for (JsonElement c : m.getAsJsonObject().getAsJsonArray("chapters")) {
                JsonObject chapter = c.getAsJsonObject();
                if (!chapter.get("cid").getAsString().equals(chapterId) || !videos.has(chapterId)) {
                    continue;
                }
                JsonArray list = videos.getAsJsonArray(chapterId);
                JsonObject played = list.get(0).getAsJsonObject();
                for (JsonElement v : list) {
                    if (v.getAsJsonObject().get("id").getAsString().equals(videoId)) {
                        played = v.getAsJsonObject();
                    }
                }
                for (int i = user.history.size() - 1; i >= 0; i--) {
                    if (user.history.get(i).get("id").getAsString().equals(played.get("id").getAsString())) {
                        user.history.remove(i);
                    }
                }
                user.history.add(0, object("id", played.get("id").getAsString(), "cid", chapterId, "title", played.get("title").getAsString(),
                        "img", "", "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()), "position", 1));
                JsonObject detail = object("id", chapterId, "title", chapter.get("title").getAsString(), "price", chapter.get("price").getAsString(),
                        "yprice", chapter.get("yprice").getAsString());
                detail.add("videos", list);
                return ok(detail);
            }
        }
        return error(NOT_FOUND, "章节不存在");
    }

    // ---- AI study ----

    /** The subject and module with this module id, as {subject, module}, or null. */
    public JsonObject findModule(String moduleId) throws IOException {
        for (JsonElement s : data("subjects.json").getAsJsonArray()) {
            for (JsonElement m : s.getAsJsonObject().getAsJsonArray("modules")) {
                if (m.getAsJsonObject().get("id").getAsString().equals(moduleId)) {
                    JsonObject subject = object("id", s.getAsJsonObject().get("id").getAsString(), "name", s.getAsJsonObject().get("name").getAsString());
                    JsonObject found = new JsonObject();
                    found.add("subject", subject);
                    found.add("module", m);
                    return found;
                }
            }
        }
        return null;
    }

    public JsonObject choice(User user) throws IOException {
        JsonObject module = user.moduleId == null ? null : findModule(user.moduleId);
        JsonObject c = object("status", module == null ? 3 : 4);
        c.add("module", module);
        return c;
    }

    /** Each subject with its modules; the chosen module counts its practice. */
    public JsonObject report(User user) throws IOException {
        JsonObject report = new JsonObject();
        report.add("module", user.moduleId == null ? null : findModule(user.moduleId));
        report.add("assess", config.get("assess"));
        JsonArray result = new JsonArray();
        for (JsonElement s : data("subjects.json").getAsJsonArray()) {
            JsonArray modules = new JsonArray();
            for (JsonElement m : s.getAsJsonObject().getAsJsonArray("modules")) {
                boolean chosen = m.getAsJsonObject().get("id").getAsString().equals(user.moduleId);
                modules.add(object("name", m.getAsJsonObject().get("name").getAsString(), "number", chosen ? 1 : 0, "rate", chosen ? "100%" : "0%"));
            }
            JsonObject subject = object("name", s.getAsJsonObject().get("name").getAsString());
            subject.add("module", modules);
            result.add(subject);
        }
        report.add("result", result);
        return report;
    }

    // ---- orders and pay ----

    public Answer submitOrder(User user, String gradeId) throws IOException {
        for (JsonElement g : data("grades.json").getAsJsonArray()) {
            if (g.getAsJsonObject().get("id").getAsString().equals(gradeId)) {
                Order order = newOrder(user, "course", g.getAsJsonObject().get("name").getAsString() + "课程", 99);
                return ok(object("id", order.id));
            }
        }
        return error(NOT_FOUND, "没有这个年级");
    }

    public Answer vipOrder(User user, String payType, int productId) throws IOException {
        JsonObject packages = data("packages.json").getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : packages.entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            if (p.get("id").getAsInt() == productId) {
                Order order = newOrder(user, "vip", p.get("title").getAsString(), p.get("price").getAsInt());
                order.payType = payType;
                order.productId = productId;
                return ok(object("orderid", order.id));
            }
        }
        return error(NOT_FOUND, "没有这个套餐");
    }

    public Order newOrder(User user, String type, String title, int price) {
        Order order = new Order();
        order.id = 1000 + orders.size() + 1;
        order.uid = user.uid;
        order.type = type;
        order.title = title;
        order.price = price;
        orders.add(order);
        return order;
    }

    public static final String[] STATUS = {"全部", "待付款", "已完成", "已取消", "已退款"};

    /** The user's orders of this status (0: all), newest first. */
    public JsonArray orders(User user, int type) {
        JsonArray out = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.uid.equals(user.uid) && (type == 0 || o.status == type)) {
                out.add(object("id", o.id, "kind", o.type, "title", o.title, "price", o.price, "status", o.status, "status_text", STATUS[o.status]));
            }
        }
        return out;
    }

    public Order findOrder(User user, int id) {
        for (Order order : orders) {
            if (order.id == id && order.uid.equals(user.uid)) {
                return order;
            }
        }
        return null;
    }

    /** The fields a payment app needs for this order, signed by the server. */
    public Answer payInfo(User user, int orderId, boolean alipay) {
        Order order = findOrder(user, orderId);
        if (order == null) {
            return error(NOT_FOUND, "订单不存在");
        }
        String tradeNo = "PSMT" + order.id;
        if (alipay) {
            JsonObject info = object("partner", "2088000000000000", "seller_id", "pay@learning-site.example", "out_trade_no", tradeNo,
                    "subject", order.title, "body", order.title, "total_fee", order.price + ".00",
                    "notify_url", "http://127.0.0.1/pay/notify");
            info.addProperty("sign", sign(info.toString()));
            return ok(info);
        }
        JsonObject info = object("appid", "WX_APP_ID_PLACEHOLDER", "partnerid", "1900000000", "prepayid", "wx" + tradeNo,
                "packagevalue", "Sign=WXPay", "noncestr", Long.toHexString(random.nextLong()), "timestamp", System.currentTimeMillis() / 1000);
        info.addProperty("sign", sign(info.toString()));
        return ok(info);
    }

    /**
     * This signature is a SHA-256 digest of a fixed prefix and the JSON text. Alipay and WeChat
     * Pay check signatures made with the merchant's keys (RSA for Alipay, MD5 or HMAC-SHA256 for
     * WeChat Pay), so their apps would not accept these order fields.
     */
    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(("stub-key:" + text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    public static JsonArray page(List<JsonObject> items, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    /** A JSON object from name, value pairs. */
    public static JsonObject object(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) pairs[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) pairs[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) pairs[i], (Boolean) v);
            } else {
                o.addProperty((String) pairs[i], v == null ? null : v.toString());
            }
        }
        return o;
    }
}
