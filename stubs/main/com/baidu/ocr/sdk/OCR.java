// Stand-in for the Baidu cloud OCR SDK (com.baidu.ocr.sdk): distributed only as a vendor
// download (aar + native libocr-sdk.so), not served by any registry here, so it cannot run on a JVM.
// Like the SDK, it is a client of Baidu's OCR REST API: the access token from /oauth/2.0/token with
// the API key and secret key, then the recognition APIs with the image in base64. It calls
// https://aip.baidubce.com, or the engines' stand-in (stub.engines.EngineServer) when the
// frog.engines setting names one. Answers come on a background thread: the API's error_code and
// error_msg as an OCRError; a failed connection as error 283504 (network request failed).
package com.baidu.ocr.sdk;

import android.content.Context;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class OCR {
    private static final int NETWORK_REQUEST_ERROR = 283504;
    /** The token service answers no number; its failures are reported as the API's 110 (token invalid). */
    private static final int ACCESS_TOKEN_ERROR = 110;
    private static OCR instance;

    private volatile String accessToken = "";

    private OCR() {}

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        run(listener, () -> {
            JsonObject json = post("/oauth/2.0/token?grant_type=client_credentials&client_id=" + encode(ak)
                    + "&client_secret=" + encode(sk), "");
            if (!json.has("access_token")) {
                throw new OCRError(ACCESS_TOKEN_ERROR, json.get("error") + ": " + json.get("error_description"));
            }
            accessToken = json.get("access_token").getAsString();
            return new AccessToken(accessToken, json.get("expires_in").getAsLong());
        });
    }

    public void recognizeAccurateBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        recognize("accurate_basic", params, false, listener);
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        recognize("general_basic", params, false, listener);
    }

    public void recognizeAccurate(GeneralParams params, OnResultListener<GeneralResult> listener) {
        recognize("accurate", params, params.isDetectDirection(), listener);
    }

    public void recognizeGeneral(GeneralParams params, OnResultListener<GeneralResult> listener) {
        recognize("general", params, params.isDetectDirection(), listener);
    }

    public void release() {
    }

    private void recognize(String api, GeneralBasicParams params, boolean direction, OnResultListener<GeneralResult> listener) {
        run(listener, () -> {
            String image = Base64.getEncoder().encodeToString(Files.readAllBytes(params.getImageFile().toPath()));
            String form = "image=" + encode(image) + "&detect_direction=" + direction
                    + (params.getLanguageType() == null ? "" : "&language_type=" + encode(params.getLanguageType()));
            JsonObject json = post("/rest/2.0/ocr/v1/" + api + "?access_token=" + encode(accessToken), form);
            if (json.has("error_code")) {
                throw new OCRError(json.get("error_code").getAsInt(), json.get("error_msg").getAsString());
            }
            List<WordSimple> words = new ArrayList<>();
            for (JsonElement word : json.getAsJsonArray("words_result")) {
                words.add(new WordSimple(word.getAsJsonObject().get("words").getAsString()));
            }
            return new GeneralResult(json.get("words_result_num").getAsInt(), words);
        });
    }

    private interface Call<T> {
        T call() throws Exception;
    }

    private static <T> void run(final OnResultListener<T> listener, final Call<T> call) {
        Thread t = new Thread(() -> {
            T result;
            try {
                result = call.call();
            } catch (OCRError e) {
                listener.onError(e);
                return;
            } catch (Exception e) {
                listener.onError(new OCRError(NETWORK_REQUEST_ERROR, "Network request failed: " + e));
                return;
            }
            listener.onResult(result);
        }, "baidu-ocr-standin");
        t.setDaemon(true);
        t.start();
    }

    private static JsonObject post(String path, String form) throws IOException {
        String base = System.getProperty("frog.engines");
        URL url = new URL((base == null || base.isEmpty() ? "https://aip.baidubce.com" : base) + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        try (InputStream body = in) {
            return JsonParser.parseString(new String(body.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
