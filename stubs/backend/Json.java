/*
 * Backend stand-in (stubs/backend): small JSON helpers for the server's handlers.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class Json {

    private Json() {
    }

    /** An object from key, value pairs; values are JSON elements, strings, numbers, booleans or null. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], of(pairs[i + 1]));
        }
        return o;
    }

    static JsonElement of(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof String) {
            return new JsonPrimitive((String) v);
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object item : (Collection<?>) v) {
                a.add(of(item));
            }
            return a;
        } else if (v instanceof Map) {
            JsonObject o = new JsonObject();
            ((Map<?, ?>) v).forEach((k, x) -> o.add(String.valueOf(k), of(x)));
            return o;
        }
        throw new IllegalArgumentException("No JSON for " + v.getClass());
    }

    /** The error body the user services parse: {"errors": {field: [{"error": code}]}}. */
    static JsonObject errors(String field, String code) {
        JsonArray list = new JsonArray();
        list.add(obj("error", code));
        return obj("errors", obj(field, list));
    }

    static BackendServer.ApiError refuse(int status, String field, String code) {
        return new BackendServer.ApiError(status, errors(field, code));
    }

    /** The same error as the nutrition API gives it: {"errors": [code, ...]}. */
    static JsonObject codeList(JsonElement body) {
        JsonArray codes = new JsonArray();
        if (body != null && body.isJsonObject() && body.getAsJsonObject().get("errors") instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().getAsJsonObject("errors").entrySet()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    String code = item.getAsJsonObject().get("error").getAsString();
                    codes.add("base".equals(e.getKey()) ? code : e.getKey() + "_" + code);
                }
            }
            return obj("errors", codes);
        }
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : obj("errors", codes);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Integer integer(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            array.getAsJsonArray().forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }

    /** Copies every non-null member of patch into target. */
    static void merge(JsonObject target, JsonObject patch) {
        for (Map.Entry<String, JsonElement> e : patch.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                target.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }
}
