package africa.roam.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN server part: one request as the app sent it. The body is read whichever way the two
 * client paths encode it: JSON (Ion arguments, Retrofit @Body), form-urlencoded (Retrofit
 * @FieldMap) or multipart (Ion asForm, Retrofit @Multipart) with files.
 */
class Request {

    static class Upload {
        String name;
        String fileName;
        String contentType;
        byte[] bytes;
    }

    final String method;
    final String path;
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final Map<String, List<String>> fields = new LinkedHashMap<>();
    final List<Upload> files = new ArrayList<>();
    final Map<String, String> pathParams = new HashMap<>();
    JsonObject json = new JsonObject();
    private final String authorization;
    private final String userAgent;
    private final String locale;
    private final Store store;

    Request(HttpExchange exchange, Store store) throws IOException {
        this.store = store;
        method = exchange.getRequestMethod().toUpperCase();
        path = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        authorization = exchange.getRequestHeaders().getFirst("Authorization");
        userAgent = String.valueOf(exchange.getRequestHeaders().getFirst("User-Agent"));
        locale = exchange.getRequestHeaders().getFirst("locale");
        decodeForm(exchange.getRequestURI().getRawQuery(), query);

        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/")) {
            readMultipart(body, exchange.getRequestHeaders().getFirst("Content-Type"));
        } else if (type.contains("x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), fields);
        } else if (body.length > 0 && type.contains("json")) {
            json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonPrimitive()) {
                    add(fields, entry.getKey(), value.getAsString());
                } else if (value.isJsonArray()) {
                    for (JsonElement item : value.getAsJsonArray()) {
                        add(fields, entry.getKey(), item.isJsonPrimitive() ? item.getAsString() : item.toString());
                    }
                }
            }
        }
    }

    /** A body field, else a query parameter; null when absent, empty or the text "null". */
    String param(String name) {
        List<String> values = fields.containsKey(name) ? fields.get(name) : query.get(name);
        String value = values == null || values.isEmpty() ? null : values.get(0);
        return value == null || value.isEmpty() || "null".equals(value) ? null : value;
    }

    int intParam(String name, int fallback) {
        try {
            return param(name) == null ? fallback : (int) Double.parseDouble(param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    long pathId(String name) {
        try {
            return Long.parseLong(pathParams.get(name));
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(404, "Unknown id " + pathParams.get(name));
        }
    }

    /** The user the authorization header names, or null (anonymous or unknown). */
    JsonObject user() {
        return store.authenticate(authorization);
    }

    /** The user the authorization header names; anything else is refused with 401. */
    JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) {
            throw new ApiServer.ApiError(401, "Unauthenticated: unknown user or wrong password.");
        }
        return user;
    }

    /** {provider, token} when the header is a google/facebook token, else null. */
    JsonObject socialLogin() {
        String[] scheme = authorization == null ? new String[0] : authorization.trim().split("\\s+", 2);
        if (scheme.length < 2 || scheme[0].equalsIgnoreCase("Basic")) {
            return null;
        }
        JsonObject social = new JsonObject();
        social.addProperty("provider", scheme[0].toLowerCase());
        social.addProperty("token", scheme[1]);
        return social;
    }

    /**
     * A validation refusal: the Api (Ion) path reads 422, the old Retrofit job path reads 400.
     * Ion requests carry the app's MARKETAPP user agent.
     */
    ApiServer.ApiError invalid(String field, String message) {
        JsonObject errors = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(message);
        errors.add(field, messages);
        return new ApiServer.ApiError(userAgent.startsWith("MARKETAPP") ? 422 : 400, message, errors);
    }

    String require(String field) {
        String value = param(field);
        if (value == null) {
            throw invalid(field, "The " + field + " field is required.");
        }
        return value;
    }

    JsonObject summary() {
        JsonObject summary = new JsonObject();
        summary.addProperty("method", method);
        summary.addProperty("path", path);
        summary.addProperty("locale", locale);
        summary.add("query", ApiServer.GSON.toJsonTree(query));
        summary.add("fields", ApiServer.GSON.toJsonTree(fields));
        summary.add("json", json);
        JsonArray names = new JsonArray();
        files.forEach(file -> names.add(file.name + "=" + file.fileName));
        summary.add("files", names);
        return summary;
    }

    /** A file's type from its name: Ion labels file parts multipart/form-data, Retrofit application/octet-stream. */
    static String typeOf(Upload upload) {
        String named = URLConnection.guessContentTypeFromName(upload.fileName);
        return named != null ? named : upload.contentType != null ? upload.contentType : "application/octet-stream";
    }

    private static void add(Map<String, List<String>> map, String key, String value) {
        map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    private static void decodeForm(String text, Map<String, List<String>> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(into, URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void readMultipart(byte[] body, String contentType) {
        String boundary = match(contentType, "(?i)boundary=\"?([^\";]+)");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2; // skip CRLF (or "--" at the end)
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = header(headers, "name");
            String fileName = header(headers, "filename");
            if (fileName != null) {
                Upload upload = new Upload();
                upload.name = name;
                upload.fileName = fileName;
                upload.contentType = match(headers, "(?i)content-type:\\s*([^\\r\\n;]+)");
                upload.bytes = content;
                files.add(upload);
            } else if (name != null) {
                add(fields, name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String header(String headers, String attribute) {
        return match(headers, "(?i)[; ]" + attribute + "=\"([^\"]*)\"");
    }

    private static String match(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
