// Stand-in for the app's own server (which can't be had), written for this project from the app/api callers: every answer is computed from in-memory state seeded by stubs/server/data.json.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public final class ApiServer {
    /** The appId the app's login sends; other apps are refused. */
    static final String APP_ID = "84";
    static final int OK = 200, TOKEN_INVALID = 101, BAD_REQUEST = 400, NOT_FOUND = 404,
            WRONG_PASSWORD = 1001, NO_COINS = 1002, NOT_PAID = 1004;

    private final HttpServer http;
    private final JSONObject data;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> logins = new HashMap<>();
    private final Map<String, JSONObject> anchors = new LinkedHashMap<>();
    private final Map<String, Call> calls = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(10000000);
    private boolean thirdPartyPayment;
    private final ExecutorService presence = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "presence");
        t.setDaemon(true);
        return t;
    });
    private MqttClient mqtt;
    private JSONObject promptConfig;

    static final class Account {
        String userId, password, userName, avatar = "", about = "", birthday, country = "United States", countryCode = "US", pushToken;
        int gender;
        long coins, vipExpired, freeShow, freeOncam, offerStart, signupBonus;
        int freeMsgs, adChances;
        boolean paid, disturbed;
        final Set<String> follows = new LinkedHashSet<>(), blacklist = new LinkedHashSet<>(), likes = new LinkedHashSet<>();
        final List<JSONObject> records = new ArrayList<>(), calls = new ArrayList<>(), recharges = new ArrayList<>();
    }

    static final class Call {
        String channel, user, anchor;
        int price, minutes;
        long started, ended;
    }

    private ApiServer(int port, String dataFile) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        for (Object o : data.getJSONArray("anchors")) anchors.put(((JSONObject) o).getString("userId"), (JSONObject) o);
        for (String uid : anchors.keySet()) files.put("video-" + uid + "-1", "placeholder video".getBytes(StandardCharsets.UTF_8)); // each anchor's scripted-call video
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        for (Object c : data.getJSONArray("propCategories")) for (Object o : ((JSONObject) c).getJSONArray("vpbProps")) giftAnimation((JSONObject) o);
    }

    /** Each gift's animation: a 2 s SVGA 1.x movie (a zip holding movie.spec), served from files/. */
    private void giftAnimation(JSONObject prop) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("movie.spec"));
            zip.write("{\"ver\":\"1.1.0\",\"movie\":{\"viewBox\":{\"width\":300,\"height\":300},\"fps\":20,\"frames\":40},\"images\":{},\"sprites\":[]}".getBytes(StandardCharsets.UTF_8));
        }
        files.put("gift-" + prop.getString("id") + ".svga", bytes.toByteArray());
        prop.put("svgaUrl", url() + "files/gift-" + prop.getString("id") + ".svga");
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public static ApiServer start(int port, String dataFile) throws IOException {
        ApiServer server = new ApiServer(port, dataFile);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Creates an ID+password account and returns its userId. */
    public synchronized String seedAccount(String password, long coins) {
        Account a = newAccount();
        a.password = password;
        a.coins = coins;
        return a.userId;
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("stand-in server at " + server.url());
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/files/")) {
                byte[] file = files.get(path.substring(7));
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            Map<String, String> q = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), q);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, byte[]> parts = new HashMap<>();
            if (type.startsWith("multipart/")) parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), q, parts);
            else parseForm(new String(body, StandardCharsets.UTF_8), q);
            JSONObject reply;
            synchronized (this) {
                reply = route(ex.getRequestMethod(), path, q, parts, ex.getRequestHeaders().getFirst("token"));
            }
            send(ex, 200, JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, new byte[0], "text/plain");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts go into fields; parts with a filename into files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            int n = head.indexOf("name=\"");
            if (n < 0) continue;
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            if (head.contains("filename=")) files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            else fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static JSONObject reply(int code, String msg, Object data) {
        JSONObject r = new JSONObject(true);
        r.put("code", code);
        r.put("msg", msg);
        r.put("data", data);
        if (code != OK) r.put("error", true);
        return r;
    }

    private static JSONObject ok(Object data) {
        return reply(OK, "", data);
    }

    private static JSONObject fail(int code, String msg) {
        return reply(code, msg, null);
    }

    private static JSONObject items(List<?> list) {
        return new JSONObject().fluentPut("items", list);
    }

    private static List<JSONObject> page(List<JSONObject> all, Map<String, String> q) {
        int p = Math.max(1, intOf(q.get("p"), 1)), size = Math.max(1, intOf(q.get("pagesize"), 20));
        int from = Math.min(all.size(), (p - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int intOf(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return fallback;
        }
    }

    // ---- routes ----

    private JSONObject route(String method, String path, Map<String, String> q, Map<String, byte[]> parts, String token) {
        String key = method + " " + path;
        switch (key) {
            case "POST /account/login": return login(q);
            case "POST /account/authenticate": return authenticate(q);
            case "GET /latest": return ok(new JSONObject());
        }
        Account me = token == null ? null : accounts.get(tokens.get(token));
        if (me == null) return fail(TOKEN_INVALID, "token invalid");
        String[] seg = path.substring(1).split("/");
        if (seg.length == 3 && seg[0].equals("user") && method.equals("POST")) return userAction(me, seg[1], seg[2], q);
        if (seg.length == 3 && seg[0].equals("user") && seg[2].equals("albums")) return albums(seg[1], q);
        if (seg.length == 2 && seg[0].equals("users") && !seg[1].equals("multiple")) return anchorDetail(me, seg[1]);
        switch (key) {
            case "POST /account/delete": accounts.remove(me.userId); tokens.values().remove(me.userId); return ok("deleted");
            case "POST /account/heartbeat": return ok("ok");
            case "GET /my/profile": return profile(me, q.get("uid"));
            case "POST /my/profile": return updateProfile(me, q);
            case "POST /upload": return upload(parts);
            case "GET /my/balance": return ok(account(me));
            case "GET /my/maininfo": return ok(mainInfo(me));
            case "GET /chat/config": return ok(chatConfig(me));
            case "GET /my/calls": return ok(items(page(me.calls, q)));
            case "GET /advertising": return ok(items(new ArrayList<>()));
            case "GET /reward": return reward(me);
            // This route answers an empty object, whereas Alibaba Cloud STS issues a temporary
            // AccessKeyId, AccessKeySecret and SecurityToken.
            case "GET /aliyun/sts": return ok(new JSONObject());
            case "POST /device/token": if (q.get("token") == null) return fail(BAD_REQUEST, "no token"); me.pushToken = q.get("token"); return ok("ok");
            case "GET /tencent/tlssig": return ok(new JSONObject().fluentPut("timSig", imSignature(me)));
            // The RTM token is the same string as the IM signature; Agora itself accepts only RTM
            // tokens built with the project's App Certificate.
            case "GET /agora/rtm/token": return ok(new JSONObject().fluentPut("token", imSignature(me)));
            case "POST /task/do": return ok("ok");
            case "GET /task/watchad": return ok(adConfig(me));
            case "POST /task/watchad": return watchAd(me);
            case "POST /donotdisturb": me.disturbed = "ON".equals(q.get("switch")); return ok(q.get("switch"));
            case "GET /robot/medias": return robotMedias(me);
            case "GET /robot/aiam/speechs": return speeches(q.get("uid"));
            case "POST /my/oncams": return useFreeChance(me, true);
            case "POST /my/show": return useFreeChance(me, false);
            case "POST /firebase/rewarded-referral": return ok("ok");
            case "GET /anchors": return anchorList(me, q);
            case "GET /anchors/nearby": return nearby(me);
            case "GET /anchors/oncam":
            case "GET /anchors/show": return matchList(me, q);
            case "GET /anchors/price": return prices();
            case "GET /users/multiple": return usersByIds(q.get("uids"));
            case "GET /chat/video/autocall": return autoCall(me);
            case "GET /my/blacklists": return ok(items(usersOf(me.blacklist, me)));
            case "GET /search": return search(me, q);
            case "GET /my/follows": return ok(items(page(usersOf(me.follows, me), q)));
            case "POST /my/gift/consume": return gift(me, q);
            case "POST /my/msgs": return message(me, q.get("replyid"));
            case "GET /pay2/products": return products();
            // Every receipt gets NOT_PAID and nothing is sent to Google Play for a check; Google
            // Play itself reports a valid purchase token as purchased.
            case "POST /pay2/iap/receipt/verify/googleplay": return fail(NOT_PAID, "receipt can't be verified");
            case "GET /pay2/queryorder": return queryOrder(q.get("trade_sn"));
            case "GET /pay2/prepare": return prepareOrder(me, q);
            case "GET /pay2/countrys": return ok(items(data.getJSONArray("countries")));
            case "GET /pay2/channel": return ok(items(payChannels(me, q)));
            case "GET /pay/orders": return ok(items(page(byDay(me.recharges, "payTime", 0), q)));
            case "GET /my/records": return ok(items(page(byDay(me.records, "time", intOf(q.get("t"), 0)), q)));
            case "POST /chat/video/call": return createCall(me, q);
            case "POST /chat/video/start": return startCall(me, q.get("channel"));
            case "POST /chat/video/sync": return syncCall(me, q.get("channel"));
            case "POST /chat/video/end": return endCall(me, q.get("channel"));
            case "POST /chat/video/leave":
            case "POST /chat/video/join":
            case "POST /chat/video/cancel":
            case "POST /chat/video/refuse": return callOf(me, q.get("channel")) == null ? fail(NOT_FOUND, "no such call") : ok("ok");
            case "POST /robot/vv/accept":
            case "POST /robot/vv/hangup": return anchors.containsKey(q.get("robotid")) ? ok("ok") : fail(NOT_FOUND, "no such user");
            case "GET /my/coupons": return ok(items(new ArrayList<>()));
        }
        return fail(NOT_FOUND, "no route " + key);
    }

    // ---- accounts ----

    private Account newAccount() {
        Account a = new Account();
        a.userId = String.valueOf(ids.incrementAndGet());
        a.userName = "user" + a.userId;
        a.password = String.valueOf(100000 + (UUID.randomUUID().hashCode() & 0x7fffffff) % 900000);
        a.coins = data.getLongValue("newAccountCoins");
        a.freeShow = data.getLongValue("freeShowChances");
        a.freeOncam = data.getLongValue("freeOncamChances");
        a.freeMsgs = data.getIntValue("freeMessages");
        a.adChances = data.getIntValue("watchAdChances");
        accounts.put(a.userId, a);
        return a;
    }

    private JSONObject login(Map<String, String> q) {
        if (!APP_ID.equals(q.get("appId"))) return fail(BAD_REQUEST, "unknown app");
        Account a = accounts.get(q.get("account"));
        if (a == null || !a.password.equals(q.get("password"))) return fail(WRONG_PASSWORD, "wrong account or password");
        return ok(loginUser(a));
    }

    /** A sign-in provider's uid and token (or the device id for "udid") name one account; a new one is made on first sign-in. */
    private JSONObject authenticate(Map<String, String> q) {
        String platform = q.get("platform");
        boolean device = "udid".equals(platform);
        String subject = device ? q.get("udid") : q.get("uid");
        if (platform == null || subject == null || subject.isEmpty() || (!device && (q.get("access_token") == null || q.get("access_token").isEmpty())))
            return fail(BAD_REQUEST, "sign-in token missing");
        String userId = logins.get(platform + ":" + subject);
        Account a = userId == null ? null : accounts.get(userId);
        if (a == null) {
            a = newAccount();
            if (q.get("diplayname") != null) a.userName = q.get("diplayname");
            if (q.get("photourl") != null) a.avatar = q.get("photourl");
            a.signupBonus = data.getLongValue("rewardCoins");
            a.coins += a.signupBonus;
            logins.put(platform + ":" + subject, a.userId);
        }
        return ok(loginUser(a));
    }

    private JSONObject loginUser(Account a) {
        String token = UUID.randomUUID().toString();
        tokens.values().remove(a.userId);
        tokens.put(token, a.userId);
        JSONObject u = user(a);
        u.put("token", token);
        u.put("password", a.password);
        u.put("timSig", imSignature(a));
        u.put("unionCode", a.countryCode);
        u.put("disturbed", a.disturbed);
        return u;
    }

    /** The IM stand-in's login signature: the user id signed with this server's run. */
    private String imSignature(Account a) {
        // The result is a 32-bit string hash written in hex. Tencent IM itself accepts only a
        // UserSig signed with HMAC-SHA256 under the app's secret key.
        return Integer.toHexString((a.userId + ":" + System.identityHashCode(this)).hashCode());
    }

    private static JSONObject user(Account a) {
        JSONObject u = new JSONObject(true);
        u.put("userId", a.userId);
        u.put("userName", a.userName);
        u.put("avatar", a.avatar);
        u.put("about", a.about);
        u.put("gender", a.gender);
        u.put("birthday", a.birthday);
        u.put("country", a.country);
        u.put("countryCode", a.countryCode);
        return u;
    }

    private JSONObject profile(Account me, String uid) {
        if (uid == null || uid.isEmpty() || uid.equals(me.userId)) return ok(loginUserNoToken(me));
        Account other = accounts.get(uid);
        if (other != null) return ok(user(other));
        return anchors.containsKey(uid) ? ok(anchor(uid, me)) : fail(NOT_FOUND, "no such user");
    }

    private JSONObject loginUserNoToken(Account a) {
        JSONObject u = user(a);
        u.put("password", a.password);
        u.put("disturbed", a.disturbed);
        return u;
    }

    private JSONObject updateProfile(Account me, Map<String, String> q) {
        String gender = q.get("gender");
        if (gender != null) {
            if (me.gender != 0) return fail(BAD_REQUEST, "gender can be set only once");
            if (!gender.equals("1") && !gender.equals("2")) return fail(BAD_REQUEST, "bad gender");
            me.gender = Integer.parseInt(gender);
        }
        String birthday = q.get("birthday");
        if (birthday != null) {
            if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")) return fail(BAD_REQUEST, "bad birthday");
            me.birthday = birthday;
        }
        if (q.get("username") != null) {
            if (q.get("username").trim().isEmpty()) return fail(BAD_REQUEST, "empty name");
            me.userName = q.get("username").trim();
        }
        if (q.get("intro") != null) me.about = q.get("intro");
        if (q.get("avatar") != null) me.avatar = q.get("avatar");
        return ok("ok");
    }

    private JSONObject upload(Map<String, byte[]> parts) {
        byte[] file = parts.get("file");
        if (file == null || file.length == 0) return fail(BAD_REQUEST, "no file");
        String id = UUID.randomUUID().toString();
        files.put(id, file);
        return ok(url() + "files/" + id);
    }

    private JSONObject account(Account a) {
        JSONObject acc = new JSONObject(true);
        acc.put("paid", a.paid);
        acc.put("gemsBalance", a.coins);
        acc.put("rewardCoins", a.signupBonus);
        acc.put("freeMsgsCount", a.freeMsgs);
        acc.put("freeShowBalance", a.freeShow);
        acc.put("freeOncamBalance", a.freeOncam);
        acc.put("vipInfo", new JSONObject().fluentPut("vipExpired", a.vipExpired).fluentPut("grade", vip(a) ? 1 : 0).fluentPut("permanent", false));
        return acc;
    }

    private static boolean vip(Account a) {
        return a.vipExpired > System.currentTimeMillis() / 1000;
    }

    private JSONObject mainInfo(Account me) {
        JSONObject m = new JSONObject(true);
        m.put("supportConfig", new JSONObject().fluentPut("officialUid", data.getString("officialUid")));
        JSONArray languages = new JSONArray();
        for (String lang : new String[]{"en", "es", "pt"}) languages.add(new JSONObject().fluentPut("language", lang).fluentPut("tabs", data.getJSONArray("tabs")));
        m.put("languageInfo", languages);
        m.put("tagList", new JSONArray(java.util.List.of("NEARBY", "ON_CAM", "DISCOVER", "CHAT", "DASHBOARD")));
        m.put("userAccount", account(me));
        m.put("sdkConfig", new JSONObject().fluentPut("purchasePostTimes", new JSONObject().fluentPut("af_status_off", true).fluentPut("adjust_times", 1).fluentPut("facebook_times", 1)));
        m.put("thirdPartyPayment", thirdPartyPayment);
        if (promptConfig != null) m.put("promptConfig", promptConfig);
        m.put("countryMode", false);
        m.put("propCategories", data.getJSONArray("propCategories"));
        return m;
    }

    private JSONObject chatConfig(Account me) {
        JSONObject c = new JSONObject(true);
        c.put("country", me.country);
        c.put("avatar", me.avatar);
        c.put("userName", me.userName);
        c.put("mode", me.paid ? 1 : 0);
        c.put("aiaConfig", new JSONObject().fluentPut("open", !me.paid).fluentPut("maxCoins", 60).fluentPut("interval", "60-120"));
        return c;
    }

    /** The first-recharge offer: it runs for offerSeconds from the first ask, for accounts that never paid. */
    private JSONObject reward(Account me) {
        long now = System.currentTimeMillis() / 1000;
        if (me.offerStart == 0) me.offerStart = now;
        long left = me.paid ? 0 : Math.max(0, data.getLongValue("offerSeconds") - (now - me.offerStart));
        return ok(new JSONObject().fluentPut("countDown", left));
    }

    private JSONObject adConfig(Account me) {
        return new JSONObject(true).fluentPut("enableRewardMessageList", me.adChances > 0).fluentPut("enableNativeMessageDetail", !me.paid)
                .fluentPut("enableNativeMessageList", !me.paid).fluentPut("chances", me.adChances).fluentPut("rewardPerAd", 10);
    }

    private JSONObject watchAd(Account me) {
        if (me.adChances <= 0) return fail(BAD_REQUEST, "no chances left");
        me.adChances--;
        me.coins += 10;
        return ok(adConfig(me));
    }

    /** VIP users match and show without using their free chances. */
    private JSONObject useFreeChance(Account me, boolean oncam) {
        if (vip(me)) return ok(new JSONObject().fluentPut("freeShowBalance", me.freeShow).fluentPut("freeOncamBalance", me.freeOncam));
        long left = oncam ? me.freeOncam : me.freeShow;
        if (left <= 0) return fail(NO_COINS, "no free chances left");
        if (oncam) me.freeOncam--; else me.freeShow--;
        return ok(new JSONObject().fluentPut("freeShowBalance", me.freeShow).fluentPut("freeOncamBalance", me.freeOncam));
    }

    /** A message to a user: free for paying users, else it uses one of the free messages. */
    private JSONObject message(Account me, String to) {
        if (to == null || (!anchors.containsKey(to) && !accounts.containsKey(to))) return fail(NOT_FOUND, "no such user");
        if (me.paid) return ok("ok");
        if (me.freeMsgs <= 0) return fail(NO_COINS, "no free messages left");
        me.freeMsgs--;
        return ok("ok");
    }

    // ---- anchors ----

    private JSONObject anchor(String uid, Account me) {
        JSONObject src = anchors.get(uid);
        JSONObject a = new JSONObject(true);
        for (String k : new String[]{"userId", "userName", "country", "countryCode", "birthday", "about", "tags", "languages"}) a.put(k, src.get(k));
        a.put("gender", 2);
        a.put("role", 1);
        a.put("avatar", url() + "files/avatar-" + uid);
        a.put("cover", url() + "files/cover-" + uid);
        a.put("onCamVideo", url() + "files/oncam-" + uid);
        a.put("state", stateOf(uid));
        a.put("followed", me.follows.contains(uid));
        return a;
    }

    /** 0 offline, 1 online, 2 busy in a started call. */
    private int stateOf(String uid) {
        return !anchors.get(uid).getBooleanValue("online") ? 0 : calls.values().stream().anyMatch(c -> c.anchor.equals(uid) && c.started != 0 && c.ended == 0) ? 2 : 1;
    }

    /** The push token the app last uploaded for this account. */
    public synchronized String pushTokenOf(String userId) {
        return accounts.get(userId).pushToken;
    }

    /** The anchor's own side going online or offline. */
    public synchronized void setAnchorOnline(String uid, boolean online) {
        anchors.get(uid).put("online", online);
        publishState(uid);
    }

    /** Sends the anchor's state as the app's presence subscriber reads it, to the broker at the "duha.mqtt.url" setting (none: nothing is sent). */
    private void publishState(String uid) {
        String url = System.getProperty("duha.mqtt.url");
        if (url == null) return;
        String topic = "anchor/state/" + anchors.get(uid).getString("countryCode");
        byte[] payload = new JSONObject(true).fluentPut("anchorId", uid).fluentPut("state", stateOf(uid)).toJSONString().getBytes(StandardCharsets.UTF_8);
        presence.execute(() -> {
            try {
                if (mqtt == null || !mqtt.isConnected() || !mqtt.getServerURI().equals(url)) {
                    if (mqtt != null) mqtt.close(true);
                    mqtt = new MqttClient(url, MqttClient.generateClientId(), new MemoryPersistence());
                    mqtt.connect();
                }
                mqtt.publish(topic, payload, 2, false);
            } catch (MqttException e) {
                System.out.println("stand-in server: anchor state not published: " + e);
            }
        });
    }

    private List<JSONObject> visibleAnchors(Account me, String region) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject src : anchors.values()) {
            String uid = src.getString("userId");
            if (me.blacklist.contains(uid)) continue;
            if (region == null || region.equals("recommend") || region.equals(src.getString("region"))) list.add(anchor(uid, me));
        }
        return list;
    }

    private JSONObject anchorList(Account me, Map<String, String> q) {
        String region = q.get("l");
        boolean known = region == null || region.equals("recommend") || data.getJSONArray("tabs").stream().anyMatch(t -> region.equals(((JSONObject) t).getString("key")));
        return known ? ok(items(page(visibleAnchors(me, region), q))) : fail(NOT_FOUND, "no such tab");
    }

    private JSONObject search(Account me, Map<String, String> q) {
        String word = q.getOrDefault("q", "").trim().toLowerCase();
        List<JSONObject> found = new ArrayList<>();
        if (!word.isEmpty()) for (JSONObject a : visibleAnchors(me, null))
            if (a.getString("userName").toLowerCase().contains(word) || a.getString("userId").equals(word)) found.add(a);
        return ok(items(page(found, q)));
    }

    private JSONObject anchorDetail(Account me, String uid) {
        if (anchors.containsKey(uid)) return ok(anchor(uid, me));
        Account other = accounts.get(uid);
        return other == null ? fail(NOT_FOUND, "no such user") : ok(user(other));
    }

    private JSONObject usersByIds(String uids) {
        JSONArray list = new JSONArray();
        if (uids != null) for (String uid : uids.split(",")) {
            uid = uid.trim();
            if (anchors.containsKey(uid)) list.add(anchor(uid, new Account()));
            else if (accounts.containsKey(uid)) list.add(user(accounts.get(uid)));
        }
        return ok(list);
    }

    private List<JSONObject> usersOf(Set<String> uids, Account me) {
        List<JSONObject> list = new ArrayList<>();
        for (String uid : uids) if (anchors.containsKey(uid)) list.add(anchor(uid, me));
        return list;
    }

    private JSONObject albums(String uid, Map<String, String> q) {
        if (!anchors.containsKey(uid)) return fail(NOT_FOUND, "no such user");
        boolean video = "video".equals(q.get("type"));
        List<JSONObject> media = new ArrayList<>();
        for (int i = 1; i <= 4; i++)
            media.add(new JSONObject(true).fluentPut("url", url() + "files/" + (video ? "video-" : "photo-") + uid + "-" + i).fluentPut("picture", !video).fluentPut("locked", i > 2));
        return ok(items(page(media, q)));
    }

    private JSONObject nearby(Account me) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : visibleAnchors(me, null))
            list.add(new JSONObject(true).fluentPut("anchorInfo", a).fluentPut("distance", anchors.get(a.getString("userId")).getString("distance")));
        return ok(new JSONObject(true).fluentPut("location", me.country).fluentPut("nearbyInfos", list));
    }

    private JSONObject matchList(Account me, Map<String, String> q) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : visibleAnchors(me, null))
            if (a.getIntValue("state") == 1) list.add(new JSONObject(true).fluentPut("anchorInfo", a).fluentPut("likeUser", me.likes.contains(a.getString("userId"))));
        return ok(items(page(list, q)));
    }

    private JSONObject prices() {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : anchors.values()) list.add(new JSONObject(true).fluentPut("uid", a.getString("userId")).fluentPut("videoChatPrice", a.getIntValue("price")));
        return ok(items(list));
    }

    private JSONObject autoCall(Account me) {
        List<JSONObject> free = new ArrayList<>();
        for (JSONObject a : visibleAnchors(me, null)) if (a.getIntValue("state") == 1) free.add(a);
        return free.isEmpty() ? fail(NOT_FOUND, "no anchor free") : ok(free.get((int) (System.nanoTime() % free.size())));
    }

    private JSONObject userAction(Account me, String uid, String action, Map<String, String> q) {
        if (!anchors.containsKey(uid) && !accounts.containsKey(uid)) return fail(NOT_FOUND, "no such user");
        switch (action) {
            case "follow": me.follows.add(uid); return ok("ok");
            case "unfollow": me.follows.remove(uid); return ok("ok");
            case "blacklist": me.blacklist.add(uid); me.follows.remove(uid); return ok("ok");
            case "unblacklist": me.blacklist.remove(uid); return ok("ok");
            case "like": me.likes.add(uid); return ok(new JSONObject());
            case "untop": return ok("ok");
            case "report": return q.get("reasonid") == null ? fail(BAD_REQUEST, "no reason") : ok("ok");
        }
        return fail(NOT_FOUND, "no such action");
    }

    /** The scripted calls: a video of each online anchor the user hasn't blocked, for users who never paid. */
    private JSONObject robotMedias(Account me) {
        JSONArray list = new JSONArray();
        if (!me.paid) for (JSONObject a : visibleAnchors(me, null))
            if (a.getIntValue("state") == 1) list.add(new JSONObject(true).fluentPut("userId", a.getString("userId"))
                    .fluentPut("videoUrl", url() + "files/video-" + a.getString("userId") + "-1").fluentPut("mute", false));
        return ok(list);
    }

    private JSONObject speeches(String uid) {
        JSONObject anchor = uid == null ? null : anchors.get(uid);
        if (anchor == null) return fail(NOT_FOUND, "no such user");
        List<String> lines = new ArrayList<>();
        for (Object line : data.getJSONArray("speech")) lines.add(((String) line).replace("{name}", anchor.getString("userName")));
        return ok(items(List.of(new JSONObject().fluentPut("text", lines))));
    }

    // ---- coins ----

    private JSONObject gift(Account me, Map<String, String> q) {
        JSONObject gift = null;
        for (Object c : data.getJSONArray("propCategories"))
            for (Object o : ((JSONObject) c).getJSONArray("vpbProps")) if (((JSONObject) o).getString("id").equals(q.get("giftid"))) gift = (JSONObject) o;
        if (gift == null || !anchors.containsKey(q.get("to_uid"))) return fail(NOT_FOUND, "no such gift or user");
        int coins = gift.getIntValue("gemsPrice");
        if (me.coins < coins) return fail(NO_COINS, "not enough coins");
        me.coins -= coins;
        record(me, 3, q.get("to_uid"), coins);
        return ok("ok");
    }

    /** A spending: type 2 a video call minute, 3 a gift. */
    private void record(Account me, int type, String toUid, int coins) {
        me.records.add(0, new JSONObject(true).fluentPut("type", type).fluentPut("toUid", toUid).fluentPut("coins", coins).fluentPut("time", System.currentTimeMillis() / 1000));
    }

    /** Newest first, one entry per day: {date, items}; type 0 keeps every item. */
    private static List<JSONObject> byDay(List<JSONObject> entries, String timeKey, int type) {
        Map<String, JSONObject> days = new LinkedHashMap<>();
        for (JSONObject e : entries) {
            if (type != 0 && e.getIntValue("type") != type) continue;
            String date = java.time.LocalDate.ofEpochDay(e.getLongValue(timeKey) / 86400).toString();
            days.computeIfAbsent(date, d -> new JSONObject(true).fluentPut("date", d).fluentPut("items", new JSONArray())).getJSONArray("items").add(e);
        }
        return new ArrayList<>(days.values());
    }

    /** The pay channel's notice that an order was paid: credits its coins or VIP days once. */
    public synchronized void completeOrder(String orderId) {
        JSONObject order = orders.get(orderId);
        if (order == null || order.getIntValue("status") == 1) return;
        order.put("status", 1);
        JSONObject product = product(order.getString("pid"));
        Account a = accounts.get(order.getString("userId"));
        if (a == null) return;
        a.paid = true;
        a.coins += product.getLongValue("coins");
        long now = System.currentTimeMillis() / 1000;
        if (product.getIntValue("vipDays") > 0) a.vipExpired = Math.max(a.vipExpired, now) + product.getIntValue("vipDays") * 86400L;
        a.recharges.add(0, new JSONObject(true).fluentPut("type", product.getString("type") == null ? "inapp" : product.getString("type"))
                .fluentPut("payTime", now).fluentPut("price", product.getString("price")));
    }

    private JSONObject product(String pid) {
        for (Object p : data.getJSONArray("products")) if (((JSONObject) p).getString("id").equals(pid)) return (JSONObject) p;
        return null;
    }

    private JSONObject products() {
        JSONArray list = new JSONArray();
        for (Object o : data.getJSONArray("products")) {
            JSONObject p = (JSONObject) o;
            list.add(new JSONObject().fluentPut("id", p.getString("id")).fluentPut("coins", p.getIntValue("coins")).fluentPut("vipDays", p.getIntValue("vipDays"))
                    .fluentPut("firstRecharge", p.getBooleanValue("firstRecharge")));
        }
        return ok(list);
    }

    /** Orders are made but never paid: there is no pay channel here, so their status stays unpaid (0). */
    private JSONObject prepareOrder(Account me, Map<String, String> q) {
        String pid = q.get("pid");
        if (pid == null || product(pid) == null) return fail(NOT_FOUND, "no such product");
        String orderId = "o" + ids.incrementAndGet();
        orders.put(orderId, new JSONObject().fluentPut("status", 0).fluentPut("userId", me.userId).fluentPut("pid", pid).fluentPut("mobile", q.get("mobile")));
        return ok(new JSONObject(true).fluentPut("orderId", orderId).fluentPut("link", url() + "pay/" + orderId).fluentPut("packageNames", new JSONArray()));
    }

    /** The mobile number an order was prepared with, if any. */
    public synchronized String orderMobile(String orderId) {
        return orders.containsKey(orderId) ? orders.get(orderId).getString("mobile") : null;
    }

    /** The server-driven prompt main info carries from now on (null: none). */
    public synchronized void setPromptConfig(JSONObject config) {
        promptConfig = config;
    }

    /** Whether main info offers pay channels other than Google Play (off until set). */
    public synchronized void setThirdPartyPayment(boolean on) {
        thirdPartyPayment = on;
    }

    /** The pay channels of data.json for the asked country (else the user's), when the product exists. */
    private List<JSONObject> payChannels(Account me, Map<String, String> q) {
        List<JSONObject> list = new ArrayList<>();
        String country = q.get("countryCode") == null || q.get("countryCode").isEmpty() ? me.countryCode : q.get("countryCode");
        if (product(String.valueOf(q.get("pid"))) == null) return list;
        for (Object o : data.getJSONArray("payChannels")) if (((JSONObject) o).getString("countryCode").equals(country)) list.add((JSONObject) o);
        return list;
    }

    private JSONObject queryOrder(String orderId) {
        JSONObject order = orderId == null ? null : orders.get(orderId);
        if (order == null) return fail(NOT_FOUND, "no such order");
        return ok(new JSONArray().fluentAdd(new JSONObject().fluentPut("status", order.getIntValue("status"))));
    }

    // ---- video calls ----

    private Call callOf(Account me, String channel) {
        Call c = channel == null ? null : calls.get(channel);
        return c != null && (c.user.equals(me.userId) || c.anchor.equals(me.userId)) ? c : null;
    }

    /** A call made at the anchor's price; user is the side that pays, whichever side dials. */
    private Call newCall(String user, String anchor) {
        Call c = new Call();
        c.channel = "ch" + ids.incrementAndGet();
        c.user = user;
        c.anchor = anchor;
        c.price = anchors.get(anchor).getIntValue("price");
        calls.put(c.channel, c);
        return c;
    }

    /** The anchor's side calling a user: makes the call and returns its channel, which the anchor's invite over IM names. */
    public synchronized String anchorCalls(String anchor, String userId) {
        return newCall(userId, anchor).channel;
    }

    private JSONObject createCall(Account me, Map<String, String> q) {
        String uid = q.get("uid");
        JSONObject anchor = uid == null ? null : anchors.get(uid);
        if (anchor == null) return fail(NOT_FOUND, "no such user");
        if (me.blacklist.contains(uid)) return fail(BAD_REQUEST, "user blocked");
        if (anchor(uid, me).getIntValue("state") != 1) return fail(BAD_REQUEST, "user not available");
        if (me.coins < anchor.getIntValue("price")) return fail(NO_COINS, "not enough coins");
        Call c = newCall(me.userId, uid);
        // The call token is the IM signature with the channel name added; Agora itself accepts
        // only RTC tokens built from the App ID, App Certificate, channel name and uid.
        return ok(new JSONObject(true).fluentPut("channelId", c.channel).fluentPut("token", imSignature(me) + c.channel));
    }

    private JSONObject startCall(Account me, String channel) {
        Call c = callOf(me, channel);
        if (c == null || c.ended != 0) return fail(NOT_FOUND, "no such call");
        if (c.started == 0) {
            c.started = System.currentTimeMillis();
            publishState(c.anchor);
        }
        return ok(new JSONObject());
    }

    /** The per-minute tick: each sync of a running call charges one minute at the anchor's price. */
    private JSONObject syncCall(Account me, String channel) {
        Call c = callOf(me, channel);
        if (c == null || c.started == 0 || c.ended != 0) return fail(NOT_FOUND, "no running call");
        if (me.coins < c.price) return fail(NO_COINS, "not enough coins");
        me.coins -= c.price;
        c.minutes++;
        record(me, 2, c.anchor, c.price);
        return ok(new JSONObject());
    }

    private JSONObject endCall(Account me, String channel) {
        Call c = callOf(me, channel);
        if (c == null) return fail(NOT_FOUND, "no such call");
        if (c.ended == 0) {
            c.ended = System.currentTimeMillis();
            if (c.started != 0) {
                me.calls.add(0, new JSONObject(true).fluentPut("callUserInfo", anchor(c.anchor, me))
                        .fluentPut("chatStartTime", c.started / 1000).fluentPut("chatEndTime", c.ended / 1000));
                publishState(c.anchor);
            }
        }
        long duration = c.started == 0 ? 0 : (c.ended - c.started) / 1000;
        return ok(new JSONObject(true).fluentPut("totalDuration", duration).fluentPut("balance", me.coins));
    }
}
