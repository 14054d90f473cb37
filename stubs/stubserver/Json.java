/* Part of the backend stand-in (see StubServer): the answer envelope the app reads. */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Json {
    private static final Gson GSON = new Gson();

    private Json() {
    }

    /** {ret: ok} with both message fields the app reads. */
    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("ret", "ok");
        o.addProperty("rtn_code", "0");
        o.addProperty("rtn_msg", "ok");
        o.addProperty("return_msg", "ok");
        return o;
    }

    /** {ret: fail} carrying the message in rtn_msg and return_msg. */
    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", "fail");
        o.addProperty("rtn_code", "1");
        o.addProperty("rtn_msg", msg);
        o.addProperty("return_msg", msg);
        return o;
    }

    /** ok() with the payload under both "datas" and "data". */
    public static JsonObject okWith(JsonElement payload) {
        JsonObject o = ok();
        o.add("datas", payload);
        o.add("data", payload);
        return o;
    }

    public static JsonElement tree(Object o) {
        return GSON.toJsonTree(o);
    }

    public static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
