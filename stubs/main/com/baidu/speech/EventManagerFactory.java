// Stand-in for the Baidu speech recognition SDK (com.baidu.speech): a vendor download (aar + native
// libraries with the device's audio path), not served here and unable to run on a JVM. The "asr"
// manager is a recogniser without a microphone: a start answers ready, then finishes with the
// SDK's error shape (no account: error 4, else the recorder can't be opened: error 3) and exits.
// The microphone's sound is a setting: with an account and a "heard" text (system property
// frog.heard), the session answers with the SDK's partial and final result events of that text,
// finishes without error and exits. Stop and cancel end a running session with exit. Events come
// on the main thread.
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.speech.asr.SpeechConstant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventManagerFactory {
    private EventManagerFactory() {
    }

    public static EventManager create(Context context, String name) {
        if (!"asr".equals(name)) {
            throw new IllegalArgumentException("no event manager named " + name);
        }
        return new Recognizer();
    }

    private static final class Recognizer implements EventManager {
        private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean running;

        @Override
        public void registerListener(EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            switch (name) {
                case SpeechConstant.ASR_START:
                    start(params);
                    break;
                case SpeechConstant.ASR_STOP:
                case SpeechConstant.ASR_CANCEL:
                    handler.removeCallbacksAndMessages(null);
                    if (running) {
                        running = false;
                        post(SpeechConstant.CALLBACK_EVENT_ASR_EXIT, null);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("unknown command " + name);
            }
        }

        private void start(String params) {
            JSONObject p;
            try {
                p = params == null ? new JSONObject() : new JSONObject(params);
            } catch (JSONException e) {
                throw new IllegalArgumentException("params are not JSON: " + params, e);
            }
            running = true;
            post(SpeechConstant.CALLBACK_EVENT_ASR_READY, null);
            String error;
            String heard = System.getProperty("frog.heard", "");
            if (p.optString("appid").isEmpty() || p.optString("key").isEmpty()
                    || p.optString("secret").isEmpty()) {
                error = "{\"error\":4,\"sub_error\":4004,\"desc\":\"鉴权失败：缺少 appid、key 或 secret\"}";
            } else if (!heard.isEmpty()) {
                post(SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL, result(heard.substring(0, (heard.length() + 1) / 2), "partial_result"));
                post(SpeechConstant.CALLBACK_EVENT_ASR_PARTIAL, result(heard, "final_result"));
                error = "{\"error\":0,\"sub_error\":0,\"desc\":\"Speech Recognize success.\"}";
            } else {
                error = "{\"error\":3,\"sub_error\":3001,\"desc\":\"录音设备打开失败\"}";
            }
            post(SpeechConstant.CALLBACK_EVENT_ASR_FINISH, error);
            handler.post(() -> {
                if (running) {
                    running = false;
                    emit(SpeechConstant.CALLBACK_EVENT_ASR_EXIT, null);
                }
            });
        }

        /** The SDK's result event params: the text as the best and only candidate. */
        private static String result(String text, String type) {
            try {
                return new JSONObject().put("results_recognition", new JSONArray().put(text))
                        .put("best_result", text).put("result_type", type).put("error", 0).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        private void post(String event, String params) {
            handler.post(() -> emit(event, params));
        }

        private void emit(String event, String params) {
            for (EventListener l : listeners) {
                l.onEvent(event, params, null, 0, 0);
            }
        }
    }
}
