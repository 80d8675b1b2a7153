// Stand-in for the app's own backend, which can't be had: an HTTP server on 127.0.0.1 (a free port)
// answering every endpoint of the app's Retrofit interfaces, under /translate-api/api/ and under the
// fallback prefix /x-api/api/ that VpnInterceptor switches to, in the envelope HttpResponse reads
// ({code, error, data}, code 0 = success), from state kept in memory while it runs.
// - Sign-in stand-in: WeChat/QQ login accepts the code/openid it is given, makes (or finds) that user
//   and gives a token; the app sends it in the "token" header.
// - Billing stand-in: orders are made but never paid, so an order grants nothing.
// - OCR runs tesseract (see Ocr); translation is a stand-in computed from the input: the source text,
//   with the glossary's terms replaced, marked with the target language, e.g. "[zh] hello".
// Codes: 1000 missing parameter, 1001 not signed in, 1002 no remaining count, 1003 not found,
// 1004 not allowed now, 1005 balance too low, 1007 image unreadable, 1008 no text found.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** Free translations a new user gets (a GIFT entry). */
    public static final int FREE_TIMES = 3;
    private static final String[] PREFIXES = {"/translate-api/api/", "/x-api/api/"};
    private static final Gson GSON = new GsonBuilder().create();

    /** Every request path as received, e.g. "/x-api/api/index/marquee" with the fallback switch on. */
    public final List<String> paths = Collections.synchronizedList(new ArrayList<>());
    public final List<Order> orders = new ArrayList<>();
    /** Client events and customer-service logs, as {event, remark} / {type, region}. */
    public final List<Map<String, Object>> logs = new ArrayList<>();

    private final HttpServer server;
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Glossary> market = new ArrayList<>();
    private final Map<String, Map<String, Object>> activations = new HashMap<>();
    private final Map<String, Integer> rewardCodes = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private long nextId = 10001;

    public static final class Order {
        public final long orderId, userId, productId;
        public final int payType;
        public boolean paid;

        Order(long orderId, long userId, long productId, int payType) {
            this.orderId = orderId;
            this.userId = userId;
            this.productId = productId;
            this.payType = payType;
        }
    }

    /** An entry of product/user/remain, as RemainingTimesBean reads it. */
    static final class Remain {
        final int productPayType;
        int times;
        final String desc;
        final String expireTime;

        Remain(int productPayType, int times, String desc, String expireTime) {
            this.productPayType = productPayType;
            this.times = times;
            this.desc = desc;
            this.expireTime = expireTime;
        }
    }

    static final class User {
        final long id;
        String nickname, avatar;
        final String inviteCode;
        final List<Remain> remains = new ArrayList<>();
        final List<Glossary> glossaries = new ArrayList<>();
        final Map<Long, Integer> taskStatus = new HashMap<>();
        final List<Map<String, Object>> goldRecords = new ArrayList<>(), exchanges = new ArrayList<>(),
                partnerTasks = new ArrayList<>();
        int gold, adRewarded, partnerAmount, partnerStatus = -1, weekMediaStatus = -1;
        User invitedBy;

        User(long id, String nickname, String avatar) {
            this.id = id;
            this.nickname = nickname;
            this.avatar = avatar;
            this.inviteCode = "F" + Long.toString(id, 36).toUpperCase();
        }
    }

    static final class Glossary {
        final long id;
        long marketId;
        String source, owner, createTime;
        int marketStatus = -1;
        final List<Map<String, Object>> items = new ArrayList<>();

        Glossary(long id, String source, String owner) {
            this.id = id;
            this.source = source;
            this.owner = owner;
            this.createTime = now();
        }
    }

    /** An error answered in the envelope. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // id, group in product/pay/info, ProductType code, price and origin price (fen), times, days, text
    private static final Object[][] PRODUCTS = {
            {1L, "fbs", 1, 100, 600, 50, 30, "首充特惠50次"},
            {2L, "month", 2, 1800, 2500, 300, 30, "月度会员"},
            {3L, "gas", 3, 600, 800, 200, 90, "加油包200次"},
            {4L, "gas", 3, 1500, 2000, 600, 180, "加油包600次"},
            {5L, "superMonth", 5, 3000, 4000, 0, 30, "超级月会员"},
            {6L, "adMonth", 6, 600, 1000, 0, 30, "去广告月卡"},
            {7L, "ctMonth", 7, 2500, 3000, 0, 30, "超级会员连续包月"},
            {8L, "ctMonthGas", 9, 1200, 1500, 500, 30, "连续包月加油包"},
            {9L, "superYear", 10, 19800, 36000, 0, 365, "超级年会员"},
            {10L, "forever", 11, 39800, 99800, 0, 36500, "永久会员"},
    };
    // id, name, gold, ConsumeType (1 direct, 2 code), translation times
    private static final Object[][] REWARDS = {
            {1, "翻译次数20次", 100, 1, 20},
            {2, "翻译次数100次兑换码", 400, 2, 100},
    };
    // id, TaskType, rewardTimes, adTotal
    private static final long[][] TASKS = {{1, 1, 20, 0}, {2, 2, 30, 0}, {3, 3, 2, 3}};

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public static BackendServer start() throws IOException {
        return new BackendServer();
    }

    /** The address to put in the frog.server setting, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        paths.add(path);
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                body = files.get(path.substring(7));
                type = "application/octet-stream";
            } else {
                String route = null;
                for (String prefix : PREFIXES) {
                    if (path.startsWith(prefix)) {
                        route = path.substring(prefix.length());
                    }
                }
                if (route == null) {
                    status = 404;
                    throw new Failure(404, "没有这个接口: " + path);
                }
                body = envelope(0, null, route(new Request(exchange, route)));
            }
        } catch (Request.Missing e) {
            body = envelope(1000, "缺少参数: " + e.getMessage(), null);
        } catch (Failure e) {
            body = envelope(e.code, e.getMessage(), null);
        } catch (Exception e) {
            status = 500;
            body = envelope(500, e.toString(), null);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] envelope(int code, String error, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("error", error);
        map.put("data", data);
        return GSON.toJson(map).getBytes(StandardCharsets.UTF_8);
    }

    private Object route(Request r) throws Exception {
        switch (r.route) {
            case "translate/screen/submit/region":
            case "translate/screen/submit/region/ocr":
                return regions(r);
            case "translate/submit/gas":
            case "translate/submit/v1":
                return image(r);
            case "translate/submit/text/gas":
            case "translate/submit/text/v1":
            case "translate/submit/text/mf":
                return text(r);
            case "uploadt":
                return upload(r);
            default:
                synchronized (this) {
                    return state(r);
                }
        }
    }

    private Object state(Request r) {
        switch (r.route) {
            case "user/login/wx":
                return login("wx:" + r.str("code"), null, null);
            case "user/login/qq":
                r.str("accessToken");
                return login("qq:" + r.str("openid"), r.opt("nickname"), r.opt("avatar"));
            case "user/logout":
                user(r);
                tokens.remove(r.token);
                return null;
            case "user/unregister": {
                User u = user(r);
                tokens.values().removeIf(v -> v == u);
                users.values().removeIf(v -> v == u);
                return null;
            }
            case "product/user/remain":
                return user(r).remains;
            case "product/info": {
                List<Object> list = new ArrayList<>();
                for (Object[] p : PRODUCTS) {
                    list.add(obj("id", p[0], "type", p[2], "time", p[5], "price", p[3], "status", 1));
                }
                return list;
            }
            case "product/pay/info": {
                Map<String, Object> groups = new LinkedHashMap<>();
                for (Object[] p : PRODUCTS) {
                    @SuppressWarnings("unchecked")
                    List<Object> group = (List<Object>) groups.computeIfAbsent((String) p[1], k -> new ArrayList<>());
                    group.add(obj("productId", p[0], "price", p[3], "originPrice", p[4], "contentDesc", p[7],
                            "preferenceDesc", "立省" + ((int) p[4] - (int) p[3]) / 100 + "元", "expireDay", p[6],
                            "times", p[5], "repeatPrice", p[3]));
                }
                return groups;
            }
            case "product/submit":
                return submitOrder(user(r), r.num("productId"), (int) r.num("payType"));
            case "index/marquee":
                return List.of(obj("content", "欢迎使用青蛙翻译，已有" + users.size() + "位用户登录", "type", 0),
                        obj("content", "新用户赠送" + FREE_TIMES + "次翻译", "type", 1, "target", "pay"));
            case "index/configs":
                return obj("aiCategory", List.of("游戏", "漫画", "小说", "日常"), "aiTone", List.of("正式", "口语", "幽默"));
            case "index/activate": {
                boolean first = !activations.containsKey(r.str("clientId"));
                activations.put(r.str("clientId"), obj("version", r.opt("version"), "os", r.opt("os"),
                        "model", r.opt("model"), "channel", r.opt("channel")));
                return obj("first", first);
            }
            case "translate/guides":
                return List.of(obj("id", 1, "name", "悬浮球翻译入门", "url", "https://primary.example/guide/1.html"),
                        obj("id", 2, "name", "区域翻译与术语库", "url", "https://primary.example/guide/2.html"));
            case "log/client":
                logs.add(obj("event", r.str("event"), "remark", r.opt("remark")));
                return null;
            case "log/cslog":
                logs.add(obj("type", r.str("type"), "region", r.opt("region")));
                return null;
            default:
                if (r.route.startsWith("glossary/")) {
                    return glossary(r, user(r));
                }
                if (r.route.startsWith("reward/") || r.route.startsWith("task/")) {
                    return reward(r, user(r));
                }
                if (r.route.startsWith("partner/")) {
                    return partner(r, user(r));
                }
                throw new Failure(404, "没有这个接口: " + r.route);
        }
    }

    private User user(Request r) {
        User u = r.token == null ? null : tokens.get(r.token);
        if (u == null) {
            throw new Failure(1001, "登录已失效，请重新登录");
        }
        return u;
    }

    private Object login(String key, String nickname, String avatar) {
        User u = users.get(key);
        if (u == null) {
            String name = nickname != null ? nickname : (key.startsWith("wx:") ? "微信用户" : "QQ用户")
                    + key.substring(Math.max(3, key.length() - 4));
            u = new User(nextId++, name, avatar != null ? avatar : "");
            u.remains.add(new Remain(0, FREE_TIMES, "新用户赠送", null));
            users.put(key, u);
        } else {
            if (nickname != null) {
                u.nickname = nickname;
            }
            if (avatar != null) {
                u.avatar = avatar;
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return obj("user", obj("registerId", String.valueOf(u.id), "nickname", u.nickname, "avatar", u.avatar),
                "token", token, "inviteCode", u.inviteCode);
    }

    private Object submitOrder(User u, long productId, int payType) {
        Object[] product = null;
        for (Object[] p : PRODUCTS) {
            if ((long) p[0] == productId) {
                product = p;
            }
        }
        if (product == null) {
            throw new Failure(1003, "商品不存在");
        }
        if (payType != 1 && payType != 2) {
            throw new Request.Missing("payType");
        }
        Order order = new Order(nextId++, u.id, productId, payType);
        orders.add(order);
        String amount = String.format("%.2f", (int) product[3] / 100.0);
        if (payType == 2) {
            String param = "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + order.orderId
                    + "&subject=" + product[7] + "&total_amount=" + amount;
            return obj("orderId", order.orderId, "alipayAppParam", param + "&sign=" + md5(param));
        }
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + order.orderId;
        return obj("orderId", order.orderId, "wxAppParam", obj("appid", "stand-in", "partnerid", "stand-in",
                "prepayid", prepay, "noncestr", nonce, "timestamp", timestamp, "packages", "Sign=WXPay",
                "sign", md5(prepay + nonce + timestamp)));
    }

    // ---- translation ----

    /** Takes one translation from the user's counts, or answers 1002. */
    private synchronized void take(User u, boolean apply) {
        for (Remain remain : u.remains) {
            if (remain.times > 0) {
                if (apply) {
                    remain.times--;
                }
                return;
            }
        }
        throw new Failure(1002, "剩余翻译次数不足，请购买会员或翻译包");
    }

    private synchronized Glossary glossaryOf(User u, Request r) {
        long id = r.num("glossaryId", 0);
        for (Glossary g : u.glossaries) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    private static String translate(String text, long dstLang, Glossary glossary) {
        if (glossary != null) {
            for (Map<String, Object> item : glossary.items) {
                text = text.replace((String) item.get("glossary"), (String) item.get("translate"));
            }
        }
        return "[" + tag(dstLang) + "] " + text;
    }

    private static String tag(long lang) {
        String[] tags = {"zh", "en", "ja", "pt", "fr", "de", "it", "es", "ru", "ko", "th", "ar"};
        return lang == 24 ? "zh-TW" : lang >= 0 && lang < tags.length ? tags[(int) lang] : "lang" + lang;
    }

    private Object text(Request r) {
        User u;
        synchronized (this) {
            u = user(r);
        }
        List<Object> texts = r.list("texts");
        long ocrLang = r.num("ocrLang", 199), dstLang = r.num("dstLang");
        take(u, false);
        List<Object> src = new ArrayList<>(), dst = new ArrayList<>();
        StringBuilder all = new StringBuilder();
        for (Object t : texts) {
            String s = r.flag("filterLine") ? String.valueOf(t).replace('\n', ' ') : String.valueOf(t);
            all.append(s);
            src.add(obj("words", s));
            dst.add(obj("words", translate(s, dstLang, null)));
        }
        take(u, true);
        return obj("detectLang", ocrLang == 199 ? Ocr.detect(all.toString()) : ocrLang, "srcList", src, "dstList", dst);
    }

    /** OCR of the "img" part, as blocks of lines; marks (watermarks) are left out when asked. */
    private List<List<Ocr.Line>> ocr(Request r, User u) throws IOException {
        Request.Upload img = r.file("img");
        long ocrLang = r.num("ocrLang");
        r.num("dstLang");
        take(u, false);
        List<List<Ocr.Line>> blocks;
        try {
            blocks = Ocr.recognise(img.bytes, ocrLang);
        } catch (Ocr.Unreadable e) {
            throw new Failure(1007, e.getMessage());
        }
        String mark = r.flag("filterMark") ? r.opt("mark") : null;
        if (mark != null) {
            for (List<Ocr.Line> block : blocks) {
                block.removeIf(line -> line.text.contains(mark));
            }
            blocks.removeIf(List::isEmpty);
        }
        if (blocks.isEmpty()) {
            throw new Failure(1008, "未识别到文字");
        }
        return blocks;
    }

    private long detected(Request r, List<List<Ocr.Line>> blocks) {
        long ocrLang = r.num("ocrLang");
        StringBuilder all = new StringBuilder();
        blocks.forEach(b -> b.forEach(l -> all.append(l.text)));
        return ocrLang == 199 ? Ocr.detect(all.toString()) : ocrLang;
    }

    private Object image(Request r) throws IOException {
        User u;
        synchronized (this) {
            u = user(r);
        }
        List<List<Ocr.Line>> blocks = ocr(r, u);
        Glossary glossary = glossaryOf(u, r);
        long dstLang = r.num("dstLang");
        List<Object> src = new ArrayList<>(), dst = new ArrayList<>();
        for (List<Ocr.Line> block : blocks) {
            for (Ocr.Line line : block) {
                Map<String, Object> location = obj("top", line.top, "left", line.left, "width", line.width, "height", line.height);
                src.add(obj("words", line.text, "location", location));
                if (!r.flag("onlyOcr")) {
                    dst.add(obj("words", translate(line.text, dstLang, glossary), "location", location));
                }
            }
        }
        take(u, true);
        return obj("detectLang", detected(r, blocks), "srcList", src, "dstList", dst);
    }

    /** Regions and lines with boxes as "left,top,width,height" in image pixels. */
    private Object regions(Request r) throws IOException {
        User u;
        synchronized (this) {
            u = user(r);
        }
        List<List<Ocr.Line>> blocks = ocr(r, u);
        Glossary glossary = glossaryOf(u, r);
        long dstLang = r.num("dstLang");
        List<Object> regions = new ArrayList<>();
        for (List<Ocr.Line> block : blocks) {
            int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = 0, bottom = 0;
            List<Object> lines = new ArrayList<>();
            StringBuilder text = new StringBuilder();
            for (Ocr.Line line : block) {
                left = Math.min(left, line.left);
                top = Math.min(top, line.top);
                right = Math.max(right, line.left + line.width);
                bottom = Math.max(bottom, line.top + line.height);
                text.append(line.text);
                lines.add(obj("boundingBox", line.left + "," + line.top + "," + line.width + "," + line.height,
                        "textHeight", String.valueOf(line.height), "text", line.text,
                        "translateText", r.flag("onlyOcr") ? null : translate(line.text, dstLang, glossary)));
            }
            regions.add(obj("boundingBox", left + "," + top + "," + (right - left) + "," + (bottom - top),
                    "dir", "h", "lang", tag(Ocr.detect(text.toString())), "lines", lines));
        }
        take(u, true);
        return obj("orientation", "Up", "regions", regions, "locationType", 0, "detectLang", detected(r, blocks));
    }

    private Object upload(Request r) {
        synchronized (this) {
            user(r);
        }
        Request.Upload file = r.file("file");
        String name = UUID.randomUUID().toString().replace("-", "")
                + (file.fileName.contains(".") ? file.fileName.substring(file.fileName.lastIndexOf('.')) : "");
        files.put(name, file.bytes);
        return url() + "/files/" + name;
    }

    // ---- glossaries ----

    private Glossary own(User u, long id) {
        for (Glossary g : u.glossaries) {
            if (g.id == id) {
                return g;
            }
        }
        throw new Failure(1003, "术语库不存在");
    }

    private Glossary onMarket(long marketId) {
        for (Glossary g : market) {
            if (g.marketId == marketId) {
                return g;
            }
        }
        throw new Failure(1003, "术语库不存在");
    }

    private static Object searchBean(Glossary g) {
        return obj("id", g.marketId, "userName", g.owner, "source", g.source, "createTime", g.createTime,
                "langFrom", 199, "langTo", 0);
    }

    private Object glossary(Request r, User u) {
        switch (r.route) {
            case "glossary/list": {
                List<Object> list = new ArrayList<>();
                for (Glossary g : u.glossaries) {
                    list.add(obj("id", g.id, "marketId", g.marketId, "source", g.source, "total", g.items.size(),
                            "marketStatus", g.marketStatus));
                }
                return list;
            }
            case "glossary/list/item":
                return own(u, r.num("id")).items;
            case "glossary/market/item":
                return onMarket(r.num("id")).items;
            case "glossary/add": {
                Glossary g = new Glossary(nextId++, r.str("source"), u.nickname);
                u.glossaries.add(g);
                return obj("source", g.source, "id", g.id);
            }
            case "glossary/edit": {
                Glossary g = own(u, r.num("id"));
                g.source = r.str("source");
                return obj("source", g.source, "id", g.id);
            }
            case "glossary/del":
                u.glossaries.remove(own(u, r.num("id")));
                return null;
            case "glossary/add/item": {
                Glossary g = own(u, r.num("glossaryId"));
                Map<String, Object> item = obj("id", nextId++, "glossary", r.str("glossary"), "translate", r.str("translate"));
                g.items.add(item);
                return obj("source", item.get("glossary"), "id", item.get("id"));
            }
            case "glossary/del/item": {
                Glossary g = own(u, r.num("glossaryId"));
                long id = r.num("id");
                if (!g.items.removeIf(item -> (long) item.get("id") == id)) {
                    throw new Failure(1003, "术语不存在");
                }
                return null;
            }
            case "glossary/import/item": {
                Glossary g = own(u, r.num("glossaryId"));
                // A JSON array of {glossary, translate}, or an object of term -> translation.
                Object json = GSON.fromJson(r.str("json"), Object.class);
                List<Map<String, Object>> added = new ArrayList<>();
                if (json instanceof List) {
                    for (Object o : (List<?>) json) {
                        Map<?, ?> m = o instanceof Map ? (Map<?, ?>) o : Map.of();
                        if (m.get("glossary") != null && m.get("translate") != null) {
                            added.add(obj("id", nextId++, "glossary", String.valueOf(m.get("glossary")),
                                    "translate", String.valueOf(m.get("translate"))));
                        }
                    }
                } else if (json instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
                        added.add(obj("id", nextId++, "glossary", String.valueOf(e.getKey()), "translate", String.valueOf(e.getValue())));
                    }
                }
                if (added.isEmpty()) {
                    throw new Request.Missing("json");
                }
                g.items.addAll(added);
                return added.size();
            }
            case "glossary/market/search": {
                String source = r.str("source");
                List<Object> list = new ArrayList<>();
                for (Glossary g : market) {
                    if (g.source.contains(source)) {
                        list.add(searchBean(g));
                    }
                }
                return list;
            }
            case "glossary/market/list": {
                List<Object> list = new ArrayList<>();
                for (int i = market.size() - 1; i >= 0 && list.size() < 20; i--) {
                    list.add(searchBean(market.get(i)));
                }
                return list;
            }
            case "glossary/market/download": {
                Glossary shared = onMarket(r.num("id"));
                Glossary copy = new Glossary(nextId++, shared.source, u.nickname);
                for (Map<String, Object> item : shared.items) {
                    copy.items.add(obj("id", nextId++, "glossary", item.get("glossary"), "translate", item.get("translate")));
                }
                u.glossaries.add(copy);
                return obj("source", copy.source, "id", copy.id);
            }
            case "glossary/share": {
                Glossary g = own(u, r.num("id"));
                // No reviewer here: a shared glossary is approved and on the market at once.
                if (g.marketStatus != 1) {
                    g.marketStatus = 1;
                    g.marketId = g.id;
                    market.add(g);
                }
                return null;
            }
            default:
                throw new Failure(404, "没有这个接口: " + r.route);
        }
    }

    // ---- gold, rewards and tasks ----

    private void goldRecord(User u, int gold, int consumeType, String productName, String code, String nickname) {
        u.goldRecords.add(0, obj("nickname", nickname, "gold", gold, "createTime", now(), "rewardCode", code,
                "consumeType", consumeType, "productName", productName));
    }

    private Object reward(Request r, User u) {
        switch (r.route) {
            case "reward/gold/info":
                return obj("gold", u.gold, "invitor", u.invitedBy == null ? "" : u.invitedBy.nickname,
                        "inviteCode", u.inviteCode, "content", "邀请一位好友绑定您的邀请码，您得100金币，好友得5次翻译",
                        "invitorIcon", u.invitedBy == null ? "" : u.invitedBy.avatar);
            case "reward/gold/list":
                return u.goldRecords;
            case "reward/product/list": {
                List<Object> list = new ArrayList<>();
                for (Object[] p : REWARDS) {
                    list.add(obj("name", p[1], "consumeGold", p[2], "consumeType", p[3], "id", p[0]));
                }
                return list;
            }
            case "reward/exchange/list":
                return u.exchanges;
            case "reward/exchange": {
                long id = r.num("id");
                for (Object[] p : REWARDS) {
                    if ((int) p[0] == id) {
                        if (u.gold < (int) p[2]) {
                            throw new Failure(1005, "金币不足");
                        }
                        u.gold -= (int) p[2];
                        String code = "";
                        if ((int) p[3] == 1) {
                            u.remains.add(new Remain(0, (int) p[4], (String) p[1], null));
                        } else {
                            code = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
                            rewardCodes.put(code, (int) p[4]);
                        }
                        goldRecord(u, -(int) p[2], (int) p[3], (String) p[1], code, u.nickname);
                        u.exchanges.add(0, obj("name", p[1], "createTime", now(), "rewardCode", code, "consumeType", p[3]));
                        return null;
                    }
                }
                throw new Failure(1003, "商品不存在");
            }
            case "reward/exchange/code": {
                Integer times = rewardCodes.remove(r.str("code"));
                if (times == null) {
                    throw new Failure(1003, "兑换码无效或已使用");
                }
                u.remains.add(new Remain(0, times, "兑换码兑换", null));
                return null;
            }
            case "reward/invite/times": {
                String code = r.str("code");
                User inviter = null;
                for (User other : users.values()) {
                    if (other.inviteCode.equalsIgnoreCase(code) && other != u) {
                        inviter = other;
                    }
                }
                if (inviter == null) {
                    throw new Failure(1003, "邀请码无效");
                }
                if (u.invitedBy != null) {
                    throw new Failure(1004, "已绑定过邀请码");
                }
                u.invitedBy = inviter;
                inviter.gold += 100;
                goldRecord(inviter, 100, 0, "邀请好友", "", u.nickname);
                u.remains.add(new Remain(4, 5, "绑定邀请码", null));
                return null;
            }
            case "task/info": {
                r.str("channel");
                List<Object> tasks = new ArrayList<>();
                for (long[] t : TASKS) {
                    tasks.add(obj("id", t[0], "type", t[1], "rewardProduct", 4, "rewardTimes", t[2],
                            "taskStatus", u.taskStatus.getOrDefault(t[0], 0), "adRewarded", t[3] > 0 ? u.adRewarded : 0,
                            "adTotal", t[3]));
                }
                return obj("tasks", tasks);
            }
            case "task/submit": {
                long id = r.num("taskId");
                for (long[] t : TASKS) {
                    if (t[0] != id) {
                        continue;
                    }
                    int status = u.taskStatus.getOrDefault(id, 0);
                    if (status == 1 || status == 2) {
                        throw new Failure(1004, status == 1 ? "任务已完成" : "任务审核中");
                    }
                    if (t[1] == 3) {
                        // A watched reward video: rewarded at once, finished after adTotal videos.
                        u.adRewarded++;
                        u.remains.add(new Remain(4, (int) t[2], "观看视频奖励", null));
                        if (u.adRewarded >= t[3]) {
                            u.taskStatus.put(id, 1);
                        }
                    } else {
                        // A review screenshot or a post link waits for review.
                        r.str(t[1] == 1 ? "img" : "content");
                        u.taskStatus.put(id, 2);
                    }
                    return null;
                }
                throw new Failure(1003, "任务不存在");
            }
            default:
                throw new Failure(404, "没有这个接口: " + r.route);
        }
    }

    // ---- partner ----

    private static Object page(Request r, List<Map<String, Object>> all) {
        int size = (int) Math.max(1, r.num("size")), page = (int) Math.max(1, r.num("page"));
        List<Map<String, Object>> records = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        return obj("pages", (all.size() + size - 1) / size, "total", all.size(), "size", size, "records", records);
    }

    private Object partner(Request r, User u) {
        switch (r.route) {
            case "partner/info":
                return obj("amount", u.partnerAmount, "partnerCode", u.inviteCode, "partnerStatus", u.partnerStatus,
                        "partnerRemark", "好友通过您的邀请码付费，您得10%佣金", "weekTaskSummary", "每周发布一条推广视频",
                        "weekTaskRemark", "在抖音、快手、B站或小红书发布介绍本应用的视频，提交链接", "withdrawRemark",
                        "余额可提现到微信或支付宝", "weekTaskStatus", 1, "normalTaskSummary", "邀请好友付费得佣金",
                        "normalTaskRemark", "好友付费后佣金计入余额", "normalTaskStatus", 1, "weekMediaStatus", u.weekMediaStatus);
            case "partner/apply":
                if (u.partnerStatus == 0 || u.partnerStatus == 1) {
                    throw new Failure(1004, u.partnerStatus == 0 ? "申请审核中" : "已是合伙人");
                }
                u.partnerStatus = 0;
                return null;
            case "partner/withdraw": {
                long payType = r.num("payType"), amount = r.num("cashAmount");
                if (payType == 2) {
                    r.str("account");
                    r.str("name");
                }
                if (amount <= 0 || amount > u.partnerAmount) {
                    throw new Failure(1005, "余额不足");
                }
                u.partnerAmount -= (int) amount;
                String transfer = "T" + (nextId++);
                return obj("params", payType == 1 ? "mchId=stand-in&appId=stand-in&package=" + transfer : transfer);
            }
            case "partner/task/submit": {
                String content = r.str("content");
                long taskType = r.num("taskType");
                int platform = content.contains("douyin") ? 1 : content.contains("kuaishou") ? 2
                        : content.contains("bilibili") || content.contains("b23.tv") ? 3 : content.contains("xiaohongshu") ? 4 : 0;
                u.partnerTasks.add(0, obj("platform", platform, "rewardAmount", 0, "taskType", taskType,
                        "content", content, "createTime", now(), "status", 0));
                if (taskType == 1) {
                    u.weekMediaStatus = 0;
                }
                return null;
            }
            case "partner/task/list":
                return page(r, u.partnerTasks);
            case "partner/order/list": {
                // Commission on the paid orders of users who bound this user's code.
                List<Map<String, Object>> list = new ArrayList<>();
                for (Order order : orders) {
                    for (User other : users.values()) {
                        if (order.paid && other.id == order.userId && other.invitedBy == u) {
                            list.add(obj("inviteUserNickname", other.nickname, "commissionAmount",
                                    (int) PRODUCTS[(int) order.productId - 1][3] / 10, "createTime", now(), "status", 1));
                        }
                    }
                }
                return page(r, list);
            }
            default:
                throw new Failure(404, "没有这个接口: " + r.route);
        }
    }

    // ---- helpers ----

    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
