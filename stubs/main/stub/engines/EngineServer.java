// Stand-in for the HTTP APIs of the translation and OCR engines the user binds with their own keys,
// which can't be had here: one HTTP server on 127.0.0.1 (a free port) answering, in each API's own
// request and response format,
// - Baidu general translate (GET /api/trans/vip/translate) and picture translate
//   (POST /api/trans/sdk/picture), checking the appid and the MD5 sign made with its secret;
// - Baidu OCR (POST /oauth/2.0/token, POST /rest/2.0/ocr/v1/{general_basic,accurate_basic,general,
//   accurate}), checking the API key and secret key and then the access token;
// - Tencent TMT (POST / with X-TC-Action TextTranslateBatch), checking the TC3-HMAC-SHA256
//   signature made with the SecretKey of the SecretId, and the timestamp;
// - DeepL (POST /v2/translate), checking the "DeepL-Auth-Key" header and the endpoint of the key's
//   plan (keys ending in ":fx" are Free keys, for api-free.deepl.com);
// - OpenAI-style chat completions (POST .../chat/completions, DeepSeek's path too), checking the
//   bearer key.
// Keys are only those a test registers; a bad key or sign gets the API's own error code.
// The app reaches it through the frog.engines setting, which keeps the real host in the Host header.
// Translation is a stand-in computed from the input: each text marked with the target language as
// the API names it ("[zh] hello"); the chat stand-in reads the target from the instruction and
// answers a JSON array when given one. Picture translate and OCR run tesseract (stub.backend.Ocr).
package stub.engines;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stub.backend.Ocr;
import stub.backend.Request;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class EngineServer {
    private static final Gson GSON = new Gson();
    private static final Set<String> BAIDU_LANGS = Set.of("auto", "zh", "en", "yue", "wyw", "jp", "kor", "fra",
            "spa", "th", "ara", "ru", "pt", "de", "it", "el", "nl", "pl", "bul", "est", "dan", "fin", "cs", "rom",
            "slo", "swe", "hu", "cht", "vie");
    private static final Set<String> TX_LANGS = Set.of("auto", "zh", "zh-TW", "en", "ja", "ko", "fr", "es", "it",
            "de", "tr", "ru", "pt", "vi", "id", "th", "ms", "ar", "hi");
    private static final Set<String> DEEPL_LANGS = Set.of("AR", "BG", "CS", "DA", "DE", "EL", "EN", "EN-GB", "EN-US",
            "ES", "ET", "FI", "FR", "HU", "ID", "IT", "JA", "KO", "LT", "LV", "NB", "NL", "PL", "PT", "PT-BR",
            "PT-PT", "RO", "RU", "SK", "SL", "SV", "TR", "UK", "ZH");
    private static final Pattern TARGET = Pattern.compile("(?:翻译成|翻译为|into )([^，。,.\\s]+)");

    /** Every request as "host path", the host being the real one the app named, e.g. "api-free.deepl.com /v2/translate". */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private final HttpServer server;
    private final Map<String, String> baidu = new ConcurrentHashMap<>(), tencent = new ConcurrentHashMap<>(),
            baiduOcr = new ConcurrentHashMap<>(), tokens = new ConcurrentHashMap<>();
    private final Set<String> deepl = ConcurrentHashMap.newKeySet(), bearer = ConcurrentHashMap.newKeySet(),
            ocrLimited = ConcurrentHashMap.newKeySet();

    private EngineServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "engines-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public static EngineServer start() throws IOException {
        return new EngineServer();
    }

    /** The address to put in the frog.engines setting, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A Baidu translate account (APP ID and secret key). */
    public EngineServer baidu(String appid, String secret) {
        baidu.put(appid, secret);
        return this;
    }

    /** A Tencent Cloud API key pair. */
    public EngineServer tencent(String secretId, String secretKey) {
        tencent.put(secretId, secretKey);
        return this;
    }

    /** A DeepL authentication key; one ending in ":fx" belongs to the Free plan. */
    public EngineServer deepl(String key) {
        deepl.add(key);
        return this;
    }

    /** An API key of the OpenAI-style chat service (DeepSeek's too). */
    public EngineServer bearer(String key) {
        bearer.add(key);
        return this;
    }

    /** A Baidu OCR application (API key and secret key). */
    public EngineServer baiduOcr(String apiKey, String secretKey) {
        baiduOcr.put(apiKey, secretKey);
        return this;
    }

    /** The daily quota of a Baidu OCR API ("accurate_basic", ...) is used up: it answers error 17. */
    public EngineServer ocrLimitReached(String api) {
        ocrLimited.add(api);
        return this;
    }

    /** An answer: HTTP status and JSON body. */
    private static final class Answer {
        final int status;
        final Object body;

        Answer(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        requests.add(host + " " + path);
        Answer answer;
        try {
            Request r = new Request(exchange, path);
            if (path.equals("/api/trans/vip/translate")) {
                answer = new Answer(200, baiduText(r));
            } else if (path.equals("/api/trans/sdk/picture")) {
                answer = new Answer(200, baiduPicture(r));
            } else if (path.equals("/oauth/2.0/token")) {
                answer = token(r);
            } else if (path.startsWith("/rest/2.0/ocr/v1/")) {
                answer = new Answer(200, ocr(r, path.substring(17)));
            } else if (path.equals("/v2/translate")) {
                answer = deepl(exchange, host, r);
            } else if (path.endsWith("/chat/completions")) {
                answer = chat(exchange, host, r);
            } else if (path.equals("/") && exchange.getRequestHeaders().getFirst("X-TC-Action") != null) {
                answer = new Answer(200, obj("Response", tencent(exchange, r)));
            } else {
                answer = new Answer(404, obj("message", "Not Found"));
            }
        } catch (Exception e) {
            answer = new Answer(500, obj("message", e.toString()));
        }
        byte[] body = GSON.toJson(answer.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- Baidu translate ----

    private static Map<String, Object> baiduError(String code, String message) {
        return obj("error_code", code, "error_msg", message);
    }

    /** 52003 unknown appid, 54001 bad sign, or null when the request is signed right. */
    private Map<String, Object> baiduAuth(String appid, String signed, String sign) {
        String secret = baidu.get(appid);
        if (secret == null) {
            return baiduError("52003", "UNAUTHORIZED USER");
        }
        return md5(signed + secret).equals(sign) ? null : baiduError("54001", "Invalid Sign");
    }

    private Object baiduText(Request r) {
        String q = r.opt("q"), from = r.opt("from"), to = r.opt("to"), appid = r.opt("appid"), salt = r.opt("salt");
        if (q == null || from == null || to == null || appid == null || salt == null || r.opt("sign") == null) {
            return baiduError("54000", "PARAM_FROM_TO_OR_Q_IS_EMPTY");
        }
        Map<String, Object> denied = baiduAuth(appid, appid + q + salt, r.opt("sign"));
        if (denied != null) {
            return denied;
        }
        if (!BAIDU_LANGS.contains(from) || !BAIDU_LANGS.contains(to) || to.equals("auto")) {
            return baiduError("58001", "INVALID_TO_PARAM");
        }
        List<Object> results = new ArrayList<>();
        for (String line : q.split("\n")) {
            if (!line.isEmpty()) {
                results.add(obj("src", line, "dst", mark(to, line)));
            }
        }
        return obj("from", from.equals("auto") ? baiduCode(Ocr.detect(q)) : from, "to", to, "trans_result", results);
    }

    private Object baiduPicture(Request r) throws IOException {
        String from = r.opt("from"), to = r.opt("to"), appid = r.opt("appid"), salt = r.opt("salt");
        Request.Upload image;
        try {
            image = r.file("image");
        } catch (Request.Missing e) {
            image = null;
        }
        if (image == null || from == null || to == null || appid == null || salt == null || r.opt("sign") == null) {
            return baiduError("54000", "PARAM_FROM_TO_OR_Q_IS_EMPTY");
        }
        String signed = appid + md5(image.bytes) + salt + r.opt("cuid") + r.opt("mac");
        Map<String, Object> denied = baiduAuth(appid, signed, r.opt("sign"));
        if (denied != null) {
            return denied;
        }
        if (!BAIDU_LANGS.contains(from) || !BAIDU_LANGS.contains(to) || to.equals("auto")) {
            return baiduError("58001", "INVALID_TO_PARAM");
        }
        long lang = from.equals("zh") || from.equals("cht") ? 0 : from.equals("jp") ? 2 : from.equals("kor") ? 9
                : from.equals("auto") ? 199 : 1;
        List<List<Ocr.Line>> blocks;
        try {
            blocks = Ocr.recognise(image.bytes, lang);
        } catch (Ocr.Unreadable e) {
            return baiduError("69003", "Content recognition failed");
        }
        List<Object> content = new ArrayList<>();
        StringBuilder sumSrc = new StringBuilder(), sumDst = new StringBuilder();
        for (List<Ocr.Line> block : blocks) {
            int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = 0, bottom = 0;
            StringBuilder text = new StringBuilder();
            for (Ocr.Line line : block) {
                left = Math.min(left, line.left);
                top = Math.min(top, line.top);
                right = Math.max(right, line.left + line.width);
                bottom = Math.max(bottom, line.top + line.height);
                boolean joined = text.length() > 0 && Ocr.isCjk(text.charAt(text.length() - 1));
                text.append(text.length() > 0 && !joined ? " " : "").append(line.text);
            }
            String dst = mark(to, text.toString());
            sumSrc.append(text).append('\n');
            sumDst.append(dst).append('\n');
            content.add(obj("src", text.toString(), "dst", dst, "rect",
                    left + " " + top + " " + (right - left) + " " + (bottom - top), "lineCount", block.size()));
        }
        return obj("error_code", "0", "error_msg", "success", "data", obj("from", from, "to", to,
                "content", content, "sumSrc", sumSrc.toString(), "sumDst", sumDst.toString()));
    }

    private static String baiduCode(int languageType) {
        return languageType == 0 ? "zh" : languageType == 2 ? "jp" : languageType == 9 ? "kor" : "en";
    }

    // ---- Baidu OCR ----

    private Answer token(Request r) {
        String id = r.opt("client_id"), secret = baiduOcr.get(String.valueOf(id));
        if (!"client_credentials".equals(r.opt("grant_type"))) {
            return new Answer(400, obj("error", "unsupported_grant_type", "error_description", "The authorization grant type is not supported"));
        }
        if (secret == null) {
            return new Answer(401, obj("error", "invalid_client", "error_description", "unknown client id"));
        }
        if (!secret.equals(r.opt("client_secret"))) {
            return new Answer(401, obj("error", "invalid_client", "error_description", "Client authentication failed"));
        }
        String token = "24." + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id);
        return new Answer(200, obj("access_token", token, "expires_in", 2592000, "scope", "brain_ocr_general brain_ocr_general_basic"));
    }

    private Object ocr(Request r, String api) throws IOException {
        boolean location = api.equals("general") || api.equals("accurate");
        if (!location && !api.equals("general_basic") && !api.equals("accurate_basic")) {
            return obj("error_code", 3, "error_msg", "Unsupported openapi method");
        }
        if (r.opt("access_token") == null || !tokens.containsKey(r.opt("access_token"))) {
            return obj("error_code", 110, "error_msg", "Access token invalid or no longer valid");
        }
        if (ocrLimited.contains(api)) {
            return obj("error_code", 17, "error_msg", "Open api daily request limit reached");
        }
        if (r.opt("image") == null) {
            return obj("error_code", 216101, "error_msg", "not enough param");
        }
        String language = r.opt("language_type");
        long lang = "CHN_ENG".equals(language) || language == null ? 0 : "JAP".equals(language) ? 2
                : "KOR".equals(language) ? 9 : 1;
        List<List<Ocr.Line>> blocks;
        try {
            blocks = Ocr.recognise(Base64.getDecoder().decode(r.opt("image")), lang);
        } catch (IllegalArgumentException | Ocr.Unreadable e) {
            return obj("error_code", 216201, "error_msg", "image format error");
        }
        List<Object> words = new ArrayList<>();
        for (List<Ocr.Line> block : blocks) {
            for (Ocr.Line line : block) {
                words.add(location ? obj("words", line.text, "location", obj("left", line.left, "top", line.top,
                        "width", line.width, "height", line.height)) : obj("words", line.text));
            }
        }
        Map<String, Object> result = obj("log_id", System.nanoTime(), "words_result_num", words.size(), "words_result", words);
        if (r.flag("detect_direction")) {
            result.put("direction", 0);
        }
        return result;
    }

    // ---- Tencent TMT ----

    private Object tencent(HttpExchange exchange, Request r) throws Exception {
        String requestId = UUID.randomUUID().toString();
        String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        Matcher m = Pattern.compile("^TC3-HMAC-SHA256 Credential=([^/]*)/(\\d{4}-\\d{2}-\\d{2})/([^/]+)/tc3_request, "
                + "SignedHeaders=([^,]+), Signature=([0-9a-f]+)$").matcher(auth);
        if (!m.matches()) {
            return txError(requestId, "AuthFailure.InvalidAuthorization", "Authorization is invalid.");
        }
        String secretKey = tencent.get(m.group(1));
        if (secretKey == null) {
            return txError(requestId, "AuthFailure.SecretIdNotFound", "The SecretId is not found, please ensure that your SecretId is correct.");
        }
        String timestamp = String.valueOf(exchange.getRequestHeaders().getFirst("X-TC-Timestamp"));
        long now = System.currentTimeMillis() / 1000;
        if (!timestamp.matches("\\d+") || Math.abs(now - Long.parseLong(timestamp)) > 300) {
            return txError(requestId, "AuthFailure.SignatureExpire", "Signature expired. Timestamp is outside the valid range of 5 minutes.");
        }
        StringBuilder headers = new StringBuilder();
        for (String name : m.group(4).split(";")) {
            headers.append(name).append(':').append(String.valueOf(exchange.getRequestHeaders().getFirst(name)).trim().toLowerCase()).append('\n');
        }
        String query = exchange.getRequestURI().getRawQuery();
        String canonical = exchange.getRequestMethod() + "\n" + exchange.getRequestURI().getRawPath() + "\n"
                + (query == null ? "" : query) + "\n" + headers + "\n" + m.group(4) + "\n" + sha256Hex(r.body);
        String scope = m.group(2) + "/" + m.group(3) + "/tc3_request";
        String toSign = "TC3-HMAC-SHA256\n" + timestamp + "\n" + scope + "\n" + sha256Hex(canonical.getBytes(StandardCharsets.UTF_8));
        byte[] key = hmac(("TC3" + secretKey).getBytes(StandardCharsets.UTF_8), m.group(2));
        key = hmac(hmac(key, m.group(3)), "tc3_request");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        if (!hex(hmac(key, toSign)).equals(m.group(5)) || !m.group(3).equals("tmt")
                || !m.group(2).equals(day.format(new Date(Long.parseLong(timestamp) * 1000)))) {
            return txError(requestId, "AuthFailure.SignatureFailure", "The provided credentials could not be validated. Please check your signature is correct.");
        }
        String action = exchange.getRequestHeaders().getFirst("X-TC-Action");
        if (!"TextTranslateBatch".equals(action)) {
            return txError(requestId, "InvalidAction", "The action `" + action + "` is not supported.");
        }
        if (!"2018-03-21".equals(exchange.getRequestHeaders().getFirst("X-TC-Version"))) {
            return txError(requestId, "NoSuchVersion", "The API version is not supported.");
        }
        String source = r.opt("Source"), target = r.opt("Target");
        Object texts = r.params.get("SourceTextList");
        if (source == null || target == null || r.opt("ProjectId") == null || !(texts instanceof List)) {
            return txError(requestId, "MissingParameter", "The request is missing a required parameter.");
        }
        if (!TX_LANGS.contains(source) || !TX_LANGS.contains(target) || target.equals("auto")) {
            return txError(requestId, "UnsupportedOperation.UnsupportedLanguage", "This language is not supported.");
        }
        List<String> translated = new ArrayList<>();
        for (Object text : (List<?>) texts) {
            translated.add(mark(target, String.valueOf(text)));
        }
        return obj("Source", source, "Target", target, "TargetTextList", translated, "RequestId", requestId);
    }

    private static Object txError(String requestId, String code, String message) {
        return obj("Error", obj("Code", code, "Message", message), "RequestId", requestId);
    }

    // ---- DeepL ----

    private Answer deepl(HttpExchange exchange, String host, Request r) {
        String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        String key = auth.startsWith("DeepL-Auth-Key ") ? auth.substring(15).trim() : null;
        if (key == null || !deepl.contains(key)) {
            return new Answer(403, obj("message", "Forbidden"));
        }
        boolean free = key.endsWith(":fx");
        if (free && host.equals("api.deepl.com") || !free && host.equals("api-free.deepl.com")) {
            return new Answer(403, obj("message", "Wrong endpoint. Use https://" + (free ? "api-free" : "api") + ".deepl.com"));
        }
        Object texts = r.params.get("text");
        if (!(texts instanceof List) || ((List<?>) texts).isEmpty()) {
            return new Answer(400, obj("message", "Parameter 'text' not specified."));
        }
        String target = r.opt("target_lang"), source = r.opt("source_lang");
        if (target == null || !DEEPL_LANGS.contains(target.toUpperCase())) {
            return new Answer(400, obj("message", "Value for 'target_lang' not supported."));
        }
        if (source != null && !DEEPL_LANGS.contains(source.toUpperCase())) {
            return new Answer(400, obj("message", "Value for 'source_lang' not supported."));
        }
        List<Object> translations = new ArrayList<>();
        for (Object text : (List<?>) texts) {
            String detected = source != null ? source.toUpperCase()
                    : new String[]{"ZH", "EN", "JA", "EN", "EN", "EN", "EN", "EN", "EN", "KO"}[Ocr.detect(String.valueOf(text))];
            translations.add(obj("detected_source_language", detected, "text", mark(target.toUpperCase(), String.valueOf(text))));
        }
        return new Answer(200, obj("translations", translations));
    }

    // ---- OpenAI-style chat completions ----

    private Answer chat(HttpExchange exchange, String host, Request r) {
        String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        if (!auth.startsWith("Bearer ") || !bearer.contains(auth.substring(7).trim())) {
            return new Answer(401, obj("error", obj("message", "Incorrect API key provided.",
                    "type", "invalid_request_error", "param", null, "code", "invalid_api_key")));
        }
        String model = r.opt("model");
        Object messages = r.params.get("messages");
        if (model == null || !(messages instanceof List) || ((List<?>) messages).isEmpty()) {
            return new Answer(400, obj("error", obj("message", model == null ? "you must provide a model parameter"
                    : "messages must not be empty", "type", "invalid_request_error", "param", null, "code", null)));
        }
        if (host.equals("api.deepseek.com") && !model.equals("deepseek-chat") && !model.equals("deepseek-reasoner")) {
            return new Answer(400, obj("error", obj("message", "Model Not Exist", "type", "invalid_request_error",
                    "param", null, "code", "invalid_request_error")));
        }
        String instruction = "", input = "";
        for (Object message : (List<?>) messages) {
            Map<?, ?> item = (Map<?, ?>) message;
            if ("system".equals(item.get("role"))) {
                instruction = String.valueOf(item.get("content"));
            } else if ("user".equals(item.get("role"))) {
                input = String.valueOf(item.get("content"));
            }
        }
        Matcher m = TARGET.matcher(instruction);
        String target = m.find() ? m.group(1) : "?";
        String content;
        try {
            JsonArray array = JsonParser.parseString(input).getAsJsonArray();
            List<String> out = new ArrayList<>();
            array.forEach(e -> out.add(mark(target, e.getAsString())));
            content = GSON.toJson(out);
        } catch (RuntimeException e) {
            content = mark(target, input);
        }
        int prompt = instruction.length() + input.length();
        return new Answer(200, obj("id", "chatcmpl-" + UUID.randomUUID(), "object", "chat.completion",
                "created", System.currentTimeMillis() / 1000, "model", model,
                "choices", List.of(obj("index", 0, "message", obj("role", "assistant", "content", content), "finish_reason", "stop")),
                "usage", obj("prompt_tokens", prompt, "completion_tokens", content.length(), "total_tokens", prompt + content.length())));
    }

    // ---- helpers ----

    private static String mark(String language, String text) {
        return "[" + language + "] " + text;
    }

    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] bytes) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256Hex(byte[] bytes) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest(bytes));
    }

    private static byte[] hmac(byte[] key, String message) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }
}
