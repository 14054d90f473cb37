/*
 * Stand-in for the app's own backend (the AppUrl endpoints), which can't be had here.
 * A small working server on the JDK's com.sun.net.httpserver: it reads the two request forms the app
 * sends (gateway minfo/call.action or call2.action with opttype + jdata; every other <path>.action with
 * one jsondata field), keeps its state while it runs and answers in the envelope the app reads.
 * Each part of the app has its endpoints in its own handler class (see HANDLER_CLASSES).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {

    /** The handler classes; each has {@code public static void register(StubServer s)}. */
    static final String[] HANDLER_CLASSES = {
            "stubserver.StartHandlers", "stubserver.FeedHandlers", "stubserver.DetailHandlers",
            "stubserver.VideoHandlers", "stubserver.UserHandlers", "stubserver.AdHandlers", "stubserver.WebHandlers"
    };

    /** One endpoint: returns a JsonObject (sent as JSON) or a String (sent as an HTML page). */
    public interface Endpoint {
        Object handle(Req req) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, Endpoint> actions = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> calls = new ConcurrentHashMap<>();
    public final State state;

    private StubServer(int port, State state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        state.resolveDomain(domain());
        for (String handlerClass : HANDLER_CLASSES) {
            try {
                Class.forName(handlerClass).getMethod("register", StubServer.class).invoke(null, this);
            } catch (ClassNotFoundException notInBuild) {
                // a handler class that is not in the build
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(handlerClass, e);
            }
        }
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port, new State());
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "28080"));
        StubServer s = start(port);
        System.out.println("stub server listening on http://127.0.0.1:" + s.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The domain the app's SP_APP_INPUT_DOMAIN is set to. */
    public String domain() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers {@code path} (e.g. "newmobile/artlist.action", no leading slash; any other page path too). */
    public void action(String path, Endpoint e) {
        actions.put(path, e);
    }

    /** Registers a gateway operation of minfo/call.action and call2.action. */
    public void call(String opttype, Endpoint e) {
        calls.put(opttype, e);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.startsWith("/")) path = path.substring(1);
            if (path.startsWith("jkd/")) path = path.substring(4);
            if (path.startsWith("img/") && path.endsWith(".png")) {
                sendBytes(ex, "image/png", placeholderPng(path));
                return;
            }
            Map<String, String> form = new ConcurrentHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || !type.contains("multipart")) {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            }
            Req req = new Req(path, form, state);
            req.host = domain() + "/jkd/";
            req.cookie = String.valueOf(ex.getRequestHeaders().getFirst("Cookie"));
            Endpoint e;
            if (path.endsWith("call.action") || path.endsWith("call2.action")) {
                e = calls.get(req.opttype);
            } else {
                e = actions.get(path);
            }
            Object answer;
            if (e == null) {
                answer = Json.fail("no such endpoint: " + path + (req.opttype.isEmpty() ? "" : " " + req.opttype));
            } else {
                answer = e.handle(req);
            }
            log(path + (req.opttype.isEmpty() ? "" : " " + req.opttype) + " openid=" + req.openid);
            if (answer instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", (String) answer);
            } else {
                send(ex, 200, "application/json; charset=utf-8", String.valueOf(answer));
            }
        } catch (Exception err) {
            err.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", Json.fail(String.valueOf(err)).toString());
        }
    }

    static void log(String line) {
        if (Boolean.parseBoolean(System.getProperty("stub.log", "true"))) {
            System.out.println("[stub] " + line);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException | IOException bad) {
                into.put(k, v);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The picture of an item: a plain placeholder, one solid colour taken from its name. */
    private static byte[] placeholderPng(String path) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(160, 100,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0x7f7f7f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void sendBytes(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** One request: its form fields, the parsed jsondata (or jdata, with its pars), and who sent it. */
    public static class Req {
        public final String path;
        public final Map<String, String> form;
        /** jsondata (action form) or jdata (gateway form), parsed; empty when absent. */
        public final JsonObject json;
        /** the gateway's jdata.pars, or for the action form the same object as json. */
        public final JsonObject pars;
        public final String opttype;
        public final String openid;
        public final State state;
        /** this server's address with the app's path prefix ("http://127.0.0.1:port/jkd/"), for links */
        public String host = "";
        /** the Cookie header the app's web views send (xz_jkd_appkey=<openid>!android!<version>), or "null" */
        public String cookie = "";

        Req(String path, Map<String, String> form, State state) {
            this.path = path;
            this.form = form;
            this.state = state;
            this.opttype = form.getOrDefault("opttype", "");
            String raw = form.containsKey("jsondata") ? form.get("jsondata") : form.get("jdata");
            json = parseObject(raw);
            JsonElement p = json.get("pars");
            JsonObject pars = json;
            if (p != null && p.isJsonObject()) {
                pars = p.getAsJsonObject();
            } else if (p != null && p.isJsonPrimitive()) {
                JsonObject parsed = parseObject(p.getAsString());
                if (parsed.size() > 0) pars = parsed;
            }
            this.pars = pars;
            String id = Json.str(pars, "openid");
            if (id.isEmpty()) id = Json.str(pars, "openID");
            if (id.isEmpty()) id = Json.str(json, "openid");
            if (id.isEmpty()) id = form.getOrDefault("openid", "");
            this.openid = id;
        }

        /** A field of the request: pars first, then json, then the plain form. */
        public String str(String name) {
            String v = Json.str(pars, name);
            if (v.isEmpty()) v = Json.str(json, name);
            if (v.isEmpty()) v = form.getOrDefault(name, "");
            return v;
        }

        public int integer(String name, int dflt) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** The sender as a known user, or null. */
        public State.User user() {
            return state.users.get(openid);
        }

        private static JsonObject parseObject(String raw) {
            if (raw == null || raw.trim().isEmpty()) return new JsonObject();
            String text = raw.trim();
            // some callers URL-encode the JSON once or twice more
            for (int i = 0; i < 2 && !text.startsWith("{") && text.contains("%"); i++) {
                try {
                    text = URLDecoder.decode(text, "UTF-8");
                } catch (Exception e) {
                    break;
                }
            }
            try {
                JsonElement el = JsonParser.parseString(text);
                return el.isJsonObject() ? el.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }
}
