/* Part of the backend stand-in (see StubServer): what it keeps while it runs. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class State {

    public static class User {
        public final String openid;
        /** the request token the app stores (sent back to it PBE-encrypted as skey) */
        public final String token;
        public volatile String mobile = "";
        public volatile String password = "";
        public volatile String nickname;
        public volatile boolean guest = true;
        public volatile long coins;
        /** cash in fen */
        public volatile long cash;
        /** anything else a handler class keeps for this user */
        public final Map<String, Object> props = new ConcurrentHashMap<>();

        User(String openid, String token) {
            this.openid = openid;
            this.token = token;
            this.nickname = "user" + openid.substring(Math.max(0, openid.length() - 4));
        }
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** named tables that the handler classes keep (comments, collections, codes, ...) */
    private final Map<String, Map<String, Object>> tables = new ConcurrentHashMap<>();
    /** read by the server threads while a test may add to it: each reader walks the list as it was */
    private final List<JsonObject> items = new CopyOnWriteArrayList<>();
    private long nextId = 1000;

    State() {
        Path data = Paths.get(System.getProperty("stub.data", "stubs/stubserver/articles.json"));
        if (Files.exists(data)) {
            try {
                JsonArray all = JsonParser.parseString(new String(Files.readAllBytes(data), StandardCharsets.UTF_8))
                        .getAsJsonArray();
                all.forEach(e -> items.add(e.getAsJsonObject()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Puts the server's address in place of "${domain}" in the items' texts (picture and video links). */
    void resolveDomain(String domain) {
        for (JsonObject o : items) {
            for (String k : new ArrayList<>(o.keySet())) {
                com.google.gson.JsonElement v = o.get(k);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().contains("${domain}")) {
                    o.addProperty(k, v.getAsString().replace("${domain}", domain));
                }
            }
        }
    }

    public synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    public User newUser() {
        User u = new User(newId("op"), java.util.UUID.randomUUID().toString().replace("-", ""));
        users.put(u.openid, u);
        return u;
    }

    public Map<String, Object> table(String name) {
        return tables.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
    }

    /** The articles and videos of the data file. */
    public List<JsonObject> items() {
        return items;
    }

    public JsonObject item(String artid) {
        for (JsonObject o : items) {
            if (Json.str(o, "art_id").equals(artid) || Json.str(o, "id").equals(artid)) return o;
        }
        return null;
    }
}
