// Part of the stand-in of the app's own backend (see BackendServer): one parsed request, its token
// and parameters from the query, a JSON body, a url-encoded or multipart form, and uploaded files;
// the engines' stand-in (stub.engines) reads its requests with it too.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Request {
    /** The path after the prefix, e.g. "glossary/add". */
    final String route;
    final String token;
    public final Map<String, Object> params = new HashMap<>();
    final Map<String, Upload> files = new HashMap<>();
    /** The body as received. */
    public final byte[] body;

    public static final class Upload {
        final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** A required parameter is missing: answered with code 1000 and its name. */
    public static final class Missing extends RuntimeException {
        Missing(String name) {
            super(name);
        }
    }

    public Request(HttpExchange exchange, String route) throws IOException {
        this.route = route;
        this.token = exchange.getRequestHeaders().getFirst("token");
        readForm(exchange.getRequestURI().getRawQuery());
        body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readForm(new String(body, StandardCharsets.ISO_8859_1));
        } else if (type != null && type.startsWith("multipart/")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0 && type != null && type.contains("json")) {
            Map<String, Object> json = new Gson().fromJson(new String(body, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() {}.getType());
            if (json != null) {
                params.putAll(json);
            }
        }
    }

    private void readForm(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void readMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headStart);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                String name = attribute(head, "name");
                String fileName = attribute(head, "filename");
                byte[] content = new byte[Math.max(0, next - 2 - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, content, 0, content.length);
                if (fileName != null) {
                    files.put(name, new Upload(fileName, content));
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The parameter as text (JSON numbers without a ".0"), or null when absent or empty. */
    public String opt(String name) {
        Object value = params.get(name);
        if (value == null) {
            return null;
        }
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            value = ((Double) value).longValue();
        }
        String text = value.toString();
        return text.isEmpty() ? null : text;
    }

    public String str(String name) {
        String value = opt(name);
        if (value == null) {
            throw new Missing(name);
        }
        return value;
    }

    public long num(String name) {
        try {
            return Long.parseLong(str(name));
        } catch (NumberFormatException e) {
            throw new Missing(name);
        }
    }

    public long num(String name, long fallback) {
        return opt(name) == null ? fallback : num(name);
    }

    public boolean flag(String name) {
        return "true".equals(opt(name));
    }

    @SuppressWarnings("unchecked")
    public List<Object> list(String name) {
        Object value = params.get(name);
        if (!(value instanceof List) || ((List<Object>) value).isEmpty()) {
            throw new Missing(name);
        }
        return (List<Object>) value;
    }

    public Upload file(String name) {
        Upload upload = files.get(name);
        if (upload == null || upload.bytes.length == 0) {
            throw new Missing(name);
        }
        return upload;
    }

}
