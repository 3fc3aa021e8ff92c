package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in for the vendor's backend: one request's parameters, merged from the query
 * string and a form, JSON or multipart body, with the token header (null when the header is
 * absent, as on the app's plain OkHttp calls) and an uploaded file if any.
 */
class Req {
    final Map<String, String> params;
    String token;
    String fileName;
    byte[] fileBytes;

    Req(Map<String, String> params) {
        this.params = params;
    }

    Req(HttpExchange ex) throws IOException {
        this(query(ex));
        token = ex.getRequestHeaders().getFirst("token");
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body;
        try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            // ISO-8859-1 maps bytes to chars one to one, so the parts can be cut as text.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split), value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = head.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=\"")) {
                    fileName = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                    fileBytes = value.getBytes(StandardCharsets.ISO_8859_1);
                } else {
                    params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet())
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else {
            decode(text, params);
        }
    }

    String get(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), map);
        return map;
    }

    static void decode(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
