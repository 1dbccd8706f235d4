// Stand-in for the app's API server (its hosts are *.example placeholders): serves routes.txt over data.json on 127.0.0.1.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Each request is answered from its route row (routes.txt), its parameters (query, form, JSON or multipart body),
 * the caller's user (headers "user" and "token", as HeaderInterceptor sends them) and the data set, in the envelope
 * BaseResponse reads: {"code":"1","msg":"ok","data":...}; a failure has code "0" and a message. A "user" object in an answer
 * is the users collection's user as it stands (a profile edit shows wherever the user is shown). Strings in the data
 * that start with /files/ are answered as absolute URLs on the host the request came to, as are "/files/ paths quoted in a
 * JSON text (a rich post's content_json).
 * The port is the stand-in's own: it answers GET and HEAD of /files/ itself, writing its headers as a file server does
 * (Content-Length, Content-Range: the JDK's HttpServer would send them as "Content-length", "Content-range"), and hands
 * every other request on to the HttpServer, one request a connection.
 * Use: ApiServer s = ApiServer.start(0); s.url() is "http://127.0.0.1:PORT/"; s.stop().
 */
public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ServerSocket front;
    private final ExecutorService pool;
    private final Map<String, String[]> routes = new LinkedHashMap<>();
    private final JsonObject data;
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Object files = new Object();
    /** The room (room_id) each caller's requests named last: a player is in one room at a time, the one he last joined, readied, started or opened (publish ... current). */
    private final Map<String, String> rooms = new HashMap<>();
    /** Where the publish action sends (channel, JSON): the netplay websocket stand-in (centrifugo.CentrifugoServer::publish). */
    public volatile BiConsumer<String, String> publisher;
    /** Whether a user (by id) is connected to the netplay websocket stand-in, e.g. id -> ws.subscribers("user:" + id) > 0 (presence=). */
    public volatile java.util.function.Predicate<String> connected;

    private ApiServer(int port) throws IOException {
        for (String line : read("routes.txt").split("\n")) {
            String[] row = line.trim().split("\\s+");
            if (row.length >= 3 && row[0].startsWith("/")) routes.put(row[0], row);
        }
        data = JsonParser.parseString(read("data.json")).getAsJsonObject();
        long start = System.currentTimeMillis() / 1000; // a created_at below 0 in the data: that many seconds before the start (e.g. a live room)
        for (JsonElement c : data.asMap().values()) if (c.isJsonArray()) for (JsonElement e : c.getAsJsonArray())
            if (e.isJsonObject() && num(e, "created_at") < 0) e.getAsJsonObject().addProperty("created_at", start + (long) num(e, "created_at"));
        if (Integer.getInteger("market.netplay.relay.port") != null) // the relay stand-in's port on 127.0.0.1 (netplayrelay.NetplayRelay), as netplay_relay's
            data.getAsJsonObject("netplay_relay").addProperty("port", Integer.getInteger("market.netplay.relay.port"));
        for (String[] row : routes.values()) // relay=KEY (members ... new): the data's rooms without a session of their own get the relay a created room gets
            if (row.length > 3 && "members".equals(row[1]) && options(row).containsKey("relay"))
                for (JsonElement e : coll(row[2])) if (e.isJsonObject() && at(e, "mitm_session").stream().allMatch(x -> empty(x.getAsString()))) relay(e.getAsJsonObject(), options(row));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        pool.execute(() -> {
            while (!front.isClosed()) {
                try {
                    Socket c = front.accept();
                    pool.execute(() -> relay(c));
                } catch (IOException | RuntimeException e) { // closed, or the pool stopped: the stand-in is stopping
                    return;
                }
            }
        });
    }

    /** One connection: GET or HEAD of /files/ (but /files/bos/) is answered here, anything else is piped to the HttpServer. */
    private void relay(Socket c) {
        try (c; Socket back = new Socket()) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) {
                head.write(b);
                if (b == '\n' && head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) break;
            }
            String text = head.toString(StandardCharsets.ISO_8859_1);
            String[] line = text.split("\r\n", 2)[0].split(" ");
            String path = line.length > 1 ? URLDecoder.decode(line[1].split("\\?")[0], "UTF-8") : "";
            if (("GET".equals(line[0]) || "HEAD".equals(line[0])) && path.startsWith("/files/") && !path.startsWith("/files/bos/")) {
                String range = null;
                for (String h : text.split("\r\n")) if (h.regionMatches(true, 0, "Range:", 0, 6)) range = h.substring(6).trim();
                // one file answer at a time, each until its client has closed it (at most 1 s), as a small single-threaded
                // file server answers: two size answers at the same instant make the served downloader (Aria 3.8.16) count
                // a group's sizes complete twice and fetch its files twice, which a phone's network seldom meets
                synchronized (files) {
                    serveFile(c.getOutputStream(), line[0], range, path.substring(7));
                    c.shutdownOutput();
                    c.setSoTimeout(1000);
                    while (in.read() >= 0) ;
                }
                return;
            }
            back.connect(http.getAddress());
            back.getOutputStream().write(head.toByteArray());
            pool.execute(() -> {
                try {
                    in.transferTo(back.getOutputStream());
                } catch (IOException e) {
                    // the answer is done and the connection closed
                }
            });
            back.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException | RuntimeException e) {
            // the caller went away, or spoke no HTTP (a TLS hello to an https:// URL)
        }
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int port() {
        return front.getLocalPort();
    }

    /** The base URL to give the app, ending with '/'. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException e) {
            // closed already
        }
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in at " + s.url() + " (" + s.routes.size() + " routes)");
        System.out.println("point the app at it: -Dmarket.api.url=" + s.url() + " -Dmarket.cache.url=" + s.url()
                + " -Dmarket.up.url=" + s.url() + " -Dmarket.report.url=" + s.url() + " -Dmarket.pic.url=" + s.url() + "files/bos/v1/mitanor-res/");
        Thread.currentThread().join();
    }

    /** Reads a file of the stand-in from the class path, else from the folder apiserver.dir (default: the source folder). */
    private static String read(String name) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream(name)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String dir = System.getProperty("apiserver.dir", "stubs/api-server/apiserver");
        return new String(Files.readAllBytes(Paths.get(dir, name)), StandardCharsets.UTF_8);
    }

    /** A failed answer: HTTP status and message. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** One request: its parameters, and what the headers tell about the caller. */
    static final class Req {
        final Map<String, JsonElement> params = new LinkedHashMap<>();
        final Map<String, String> caller = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>(); // the uploaded files' bytes, by part name (keep=)
        JsonObject user;
        String base, path, query = "";

        /** A request of the same caller with no parameters yet: one item of a batch that add stores item by item. */
        Req sub() {
            Req q = new Req();
            q.user = user;
            q.caller.putAll(caller);
            return q;
        }

        String get(String name) {
            JsonElement e = params.get(name);
            // a dotted name reads a field of a posted JSON object (e.g. body.page)
            if (e == null && name.contains(".")) {
                e = params.get(name.substring(0, name.indexOf('.')));
                for (String k : name.substring(name.indexOf('.') + 1).split("\\.")) e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(k) : null;
            }
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
            return e != null && !e.isJsonNull() ? e.toString() : caller.get(name);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
        // one request a connection, so that each request comes through the stand-in's port (see relay)
        ex.getResponseHeaders().set("Connection", "close");
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/bos/")) {
                bos(ex, path, body, base);
                return;
            }
            String[] row = routes.get(path);
            if (row == null) throw new Fail(404, "no route " + path);
            JsonElement out;
            synchronized (this) {
                Req r = parse(ex, body);
                r.base = base;
                r.path = path;
                if (ex.getRequestURI().getRawQuery() != null) r.query = ex.getRequestURI().getRawQuery();
                out = run(row, r);
                if (out != null) out = fresh(out.deepCopy());
            }
            String listed = options(row).get("listed");
            if (listed != null) { // listed=f: the answer as {f: answer} (an entry class holding the list in one field)
                JsonObject o = new JsonObject();
                o.add(listed, out);
                out = o;
            }
            String bare = options(row).get("bare");
            if (bare != null) { // bare=code[:field]: answered as {code:0, field:answer}, as hosts outside the API envelope answer
                JsonObject o = new JsonObject();
                o.addProperty(bare.split(":")[0], 0);
                if (bare.contains(":")) o.add(bare.split(":")[1], out);
                send(ex, 200, o, base);
                return;
            }
            send(ex, 200, envelope("1", "ok", out), base);
        } catch (Fail f) {
            send(ex, f.status, envelope("0", f.getMessage(), null), base);
        } catch (Exception e) {
            send(ex, 500, envelope("0", String.valueOf(e), null), base);
        }
    }

    private static JsonObject envelope(String code, String msg, JsonElement out) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", out == null ? JsonNull.INSTANCE : out);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject o, String base) throws IOException {
        byte[] b = GSON.toJson(absolute(o.deepCopy(), base)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** Turns the data's /files/ paths into URLs on the host that was asked. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(absolute(m.getValue(), base));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) { // a path, or one quoted in JSON text (a rich post's content_json)
            return new JsonPrimitive(e.getAsString().replaceAll("(^|\")/files/", "$1" + base + "/files/"));
        }
        return e;
    }

    private Req parse(HttpExchange ex, byte[] body) {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.params);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("json") && text.trim().startsWith("{")) {
            r.params.putAll(JsonParser.parseString(text).getAsJsonObject().asMap());
        } else if (type.contains("x-www-form-urlencoded")) {
            form(text, r.params);
        } else if (type.contains("multipart/form-data") && type.contains("boundary=")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String raw : new String(body, StandardCharsets.ISO_8859_1).split("--" + boundary)) { // byte for byte: a file part keeps its bytes
                String part = new String(raw.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                int name = part.indexOf("name=\""), gap = part.indexOf("\r\n\r\n");
                if (name < 0 || gap < 0) continue;
                int file = part.substring(0, gap).indexOf("filename=\"");
                if (file >= 0) { // an uploaded file is answered as the /files/ URL of its name
                    String key = part.substring(name + 6, part.indexOf('"', name + 6));
                    JsonPrimitive url = new JsonPrimitive("/files/" + part.substring(file + 10, part.indexOf('"', file + 10)));
                    r.files.put(key, raw.substring(raw.indexOf("\r\n\r\n") + 4, raw.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                    if (!key.endsWith("[]")) r.params.put(key, url);
                    else r.params.computeIfAbsent(key.substring(0, key.length() - 2), k -> new JsonArray()).getAsJsonArray().add(url); // images[] parts gather in the list images, as PHP reads them
                    continue;
                }
                String value = part.substring(gap + 4);
                r.params.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                        new JsonPrimitive(value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value));
            }
        }
        for (String h : new String[]{"serial", "token", "user"}) {
            String v = ex.getRequestHeaders().getFirst(h);
            if (v != null) r.caller.put(h, v);
        }
        // The caller is the user whose id and token both match.
        for (JsonElement u : coll("users")) {
            JsonObject o = u.getAsJsonObject();
            if (same(o.get("user_id"), r.caller.get("user")) && same(o.get("token"), r.caller.get("token"))) r.user = o;
        }
        if (r.user == null) r.caller.remove("user");
        return r;
    }

    private static void form(String s, Map<String, JsonElement> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    new JsonPrimitive(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8)));
        }
    }

    private JsonArray coll(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            data.add(name, e);
        }
        return e.getAsJsonArray();
    }

    private static Map<String, String> options(String[] row) {
        Map<String, String> o = new LinkedHashMap<>();
        for (int i = 3; i < row.length; i++) {
            int eq = row[i].indexOf('=');
            o.merge(eq < 0 ? row[i] : row[i].substring(0, eq), eq < 0 ? "" : row[i].substring(eq + 1), (a, b) -> a + " " + b);
        }
        return o;
    }

    /** The values at a dotted path; arrays on the way yield each element. */
    private static List<JsonElement> at(JsonElement e, String path) {
        List<JsonElement> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.addAll(at(x, path));
        } else if (path.isEmpty()) {
            out.add(e);
        } else if (e.isJsonObject()) {
            int dot = path.indexOf('.');
            out.addAll(at(e.getAsJsonObject().get(dot < 0 ? path : path.substring(0, dot)), dot < 0 ? "" : path.substring(dot + 1)));
        }
        return out;
    }

    private static boolean same(JsonElement e, String v) {
        if (e == null || v == null || !e.isJsonPrimitive()) return false;
        String s = e.getAsString();
        if (s.equals(v)) return true;
        try {
            return Double.parseDouble(s) == Double.parseDouble(v);
        } catch (NumberFormatException x) {
            return false;
        }
    }

    private static boolean has(JsonElement item, String path, String v) {
        for (JsonElement x : at(item, path)) if (same(x, v)) return true;
        return false;
    }

    private static double num(JsonElement item, String path) {
        for (JsonElement x : at(item, path)) {
            try {
                return Double.parseDouble(x.getAsString());
            } catch (RuntimeException ignored) {
            }
        }
        return 0;
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty() || v.equals("0");
    }

    /** The items of the row's collection that pass its filters. */
    private List<JsonElement> select(String coll, Map<String, String> o, Req r) {
        List<JsonElement> out = new ArrayList<>();
        String id = o.get("id");
        String mine = o.get("mine");
        if ((mine != null || (id != null && id.startsWith("user:"))) && r.user == null) throw new Fail(401, "login required");
        if (id != null && r.get(id.split(":")[0]) == null) throw new Fail(400, "missing " + id.split(":")[0]);
        String q = o.containsKey("q") ? r.get(o.get("q")) : null;
        // sameas=param:field: only items whose field equals that field of the item (same collection) whose id is the param
        List<JsonElement> same = o.containsKey("sameas") ? new ArrayList<>() : null;
        if (o.containsKey("sameas")) for (JsonElement e : coll(coll)) if (has(e, "id", r.get(o.get("sameas").split(":")[0]))) same = at(e, o.get("sameas").split(":")[1]);
        String[] qf = o.getOrDefault("qf", "name|title").split("\\|");
        // ofmine=COLL:path|path[:skip]: only items whose id is at one of the paths (a list, or comma-separated text) of an item
        //   of COLL that the caller made (user_id), leaving out those whose skip field is set (e.g. the topics the caller posted in)
        Set<String> ofmine = o.containsKey("ofmine") ? new HashSet<>() : null;
        if (ofmine != null && r.user != null) {
            String[] m = o.get("ofmine").split(":");
            for (JsonElement e : coll(m[0])) {
                if (!has(e, "user_id", r.get("user")) || m.length > 2 && at(e, m[2]).stream().anyMatch(x -> !empty(x.getAsString()))) continue;
                for (String p : m[1].split("\\|")) for (JsonElement x : at(e, p)) for (String v : x.getAsString().split(",")) ofmine.add(v.trim());
            }
        }
        // ofby=param:value>path:COLL|value>path:COLL: the of= that the request's param picks, in place of the row's (e.g. a tab's type)
        String ofc = o.containsKey("ofby") ? picked(o.get("ofby"), r) : null;
        if (ofc == null) ofc = o.get("of");
        String[] of = ofc == null ? null : ofc.split(":");
        next:
        for (JsonElement item : coll(coll)) {
            if (id != null && !has(item, id.split(":")[1], r.get(id.split(":")[0]))) continue;
            if (mine != null && !has(item, mine, r.get("user"))) continue;
            if (o.containsKey("not") && has(item, o.get("not").split(":")[1], r.get(o.get("not").split(":")[0]))) continue; // not=param:path: other than the one the param names
            if (same != null && (same.isEmpty() || !has(item, o.get("sameas").split(":")[1], same.get(0).getAsString()))) continue;
            // anyof=param:path: items whose path equals one of the comma-separated values of the param (a batch by ids)
            if (o.containsKey("anyof") && Arrays.stream(String.valueOf(r.get(o.get("anyof").split(":")[0])).split(",")).noneMatch(x -> has(item, o.get("anyof").split(":")[1], x.trim()))) continue;
            if (ofmine != null && at(item, "id").stream().noneMatch(x -> ofmine.contains(x.getAsString()))) continue;
            // of=path:COLL: only items whose path holds the id of an item of COLL the caller liked (e.g. posts of followed topics).
            if (of != null && at(item, of[0]).stream().noneMatch(x -> callerLikes(of[1], x.getAsString(), r))) continue;
            // liked: only items the caller follows/likes (the like action's state, e.g. followed topics); liked=param: those the
            //   user whose id is the param follows/likes, the caller where the param is empty (a user's follows)
            if (o.containsKey("liked") && !likes.getOrDefault(o.getOrDefault("as", coll) + ":" + item.getAsJsonObject().get("id").getAsString(), new HashSet<>())
                    .contains(empty(r.get(o.get("liked"))) ? caller(r) : "u" + r.get(o.get("liked")))) continue;
            // likers=param:COLL: only users (by user_id) who liked/followed the item of COLL whose id is the param (fans, topic followers).
            if (o.containsKey("likers") && !likes.getOrDefault(o.get("likers").split(":")[1] + ":" + r.get(o.get("likers").split(":")[0]), new HashSet<>()).contains("u" + at(item, "user_id").stream().findFirst().map(JsonElement::getAsString).orElse(""))) continue;
            for (String f : o.getOrDefault("f", "").split(" ")) {
                if (f.isEmpty()) continue;
                String[] pf = f.split(":");
                if (empty(r.get(pf[0])) || r.get(pf[0]).equals("all")) continue; // all: an option 全部 (no filter)
                // a posted JSON list (e.g. allow_list) passes items that hold any of its values
                JsonElement v = r.params.get(pf[0]);
                if (v != null && v.isJsonArray() ? v.getAsJsonArray().asList().stream().noneMatch(x -> has(item, pf[1], x.getAsString()))
                        : !has(item, pf[1], r.get(pf[0]))) continue next;
            }
            // whereby=param:value>path:v|value>path:v: the where= that the request's param picks (e.g. a tab's type)
            String wb = o.containsKey("whereby") ? picked(o.get("whereby"), r) : null;
            if (wb != null && !has(item, wb.split(":")[0], wb.split(":")[1])) continue;
            JsonElement seen = o.containsKey("presence") && o.containsKey("where") ? dress(item.deepCopy(), Map.of("presence", o.get("presence")), r) : item; // presence=: where= reads his netplay state too (where=is_online:true)
            for (String w : o.getOrDefault("where", "").split(" ")) { // where=path:!v: items whose path is not v (or has none)
                if (!w.isEmpty() && w.split(":")[1].startsWith("!") == has(seen, w.split(":")[0], w.split(":")[1].replaceFirst("^!", ""))) continue next;
            }
            if (o.containsKey("le")) {
                String[] le = o.get("le").split(":");
                if (!empty(r.get(le[0])) && num(item, le[1]) > Double.parseDouble(r.get(le[0]))) continue;
            }
            if (q != null && !q.isEmpty()) {
                boolean hit = false;
                for (String p : qf) for (JsonElement x : at(item, p)) hit |= x.getAsString().toLowerCase().contains(q.toLowerCase());
                if (!hit) continue;
            }
            out.add(item);
        }
        // sortby=field, or sortby=param:value>field|value>field (the field the request's param picks): largest first
        //   (asc=param:value: smallest first where the request's param is the value)
        if (o.containsKey("sortby")) {
            String f = o.get("sortby").contains(":") ? picked(o.get("sortby"), r) : o.get("sortby");
            int way = o.containsKey("asc") && o.get("asc").split(":")[1].equals(r.get(o.get("asc").split(":")[0])) ? -1 : 1;
            if (f != null) out.sort((a, b) -> way * Double.compare(num(b, f), num(a, f)));
        }
        // group=f:path: one item (a copy of the first) per value at path, with how many there are as f (a user's games among their archives)
        if (o.containsKey("group")) {
            String[] g = o.get("group").split(":");
            Map<String, JsonObject> one = new LinkedHashMap<>();
            Map<String, Long> n = new HashMap<>();
            for (JsonElement e : out) {
                String k = String.valueOf(at(e, g[1]));
                one.computeIfAbsent(k, x -> e.getAsJsonObject().deepCopy()).addProperty(g[0], n.merge(k, 1L, Long::sum));
            }
            out = new ArrayList<>(one.values());
        }
        return out;
    }

    private JsonElement run(String[] row, Req r) {
        String action = row[1], coll = row[2];
        Map<String, String> o = options(row);
        if (o.containsKey("need")) need(o.get("need"), r);
        String kept = o.get("keep");
        if (kept != null && r.files.containsKey(kept)) { // keep=f (any row): the uploaded file f kept under /files/ on a path of its own, as the object storage keeps its objects; f is its URL
            r.params.put(kept, new JsonPrimitive("/files/bos/v1/uploads/" + UUID.randomUUID().toString().substring(0, 8) + r.get(kept).substring(6)));
            objects.put(r.get(kept), r.files.get(kept));
        }
        if (r.user != null && !empty(r.get("room_id"))) rooms.put(r.get("user"), r.get("room_id"));
        // unless=COLL: refuses a caller who already has an item in COLL (e.g. the novice coupons, taken once)
        if (o.containsKey("unless") && r.user != null && coll(o.get("unless")).asList().stream().anyMatch(e -> has(e, "user_id", r.get("user")))) throw new Fail(200, "already taken");
        switch (action) {
            case "object": {
                JsonElement e = data.get(coll);
                if (e == null) throw new Fail(404, "no " + coll);
                return e.deepCopy();
            }
            case "list": {
                JsonArray a = new JsonArray();
                List<JsonElement> l = select(coll, o, r);
                // head=N:NAME: the items the caller liked as NAME lead page 1 as one {"style":N,"value":[...]}, left out below (pinned followed topics)
                JsonArray head = new JsonArray();
                if (o.containsKey("head")) {
                    String[] h = o.get("head").split(":"); // head=N:NAME:COLL: the liked items of COLL instead
                    for (JsonElement e : coll(h.length > 2 ? h[2] : coll)) if (callerLikes(h[1], e.getAsJsonObject().get("id").getAsString(), r)) head.add(e.deepCopy());
                    l = new ArrayList<>(l);
                    l.removeIf(head::contains);
                    for (JsonElement e : head) flagged(e, h.length > 2 ? h[2] : coll, o, r);
                    // headif=param: only where the caller likes one and the request's param is empty or 0 (the followed topics over the 关注 feed's 全部)
                    if ((empty(r.get("page")) || "1".equals(r.get("page"))) && (!o.containsKey("headif") || head.size() > 0 && empty(r.get(o.get("headif"))))) {
                        JsonObject w = new JsonObject();
                        w.addProperty("style", Integer.parseInt(o.get("head").split(":")[0]));
                        w.add("value", head);
                        a.add(w);
                    }
                }
                if (o.containsKey("size")) l = Arrays.asList(page(l, o, r).getAsJsonArray("data").asList().toArray(new JsonElement[0]));
                if (o.containsKey("idlist")) { // idlist=f: {f: [the ids of the items]} (e.g. the followed ones of the categories asked)
                    for (JsonElement e : l) a.add(e.getAsJsonObject().get("id"));
                    JsonObject d = new JsonObject();
                    d.add(o.get("idlist"), a);
                    return d;
                }
                for (JsonElement e : l) {
                    if (o.containsKey("out")) { // out=f: each item's field f alone (e.g. names)
                        a.add(e.getAsJsonObject().get(o.get("out")).deepCopy());
                        continue;
                    }
                    if (!o.containsKey("wrap")) {
                        a.add(flagged(dress(e.deepCopy(), o, r), coll, o, r));
                        continue;
                    }
                    JsonObject w = new JsonObject(); // wrap=N: {"style":N,"value":item}
                    w.addProperty("style", Integer.parseInt(o.get("wrap")));
                    w.add("value", flagged(e.deepCopy(), coll, o, r));
                    a.add(w);
                }
                return a;
            }
            case "page": {
                JsonObject p = page(select(coll, o, r), o, r);
                for (JsonElement e : p.getAsJsonArray("data")) flagged(dress(e, o, r), coll, o, r);
                if (o.containsKey("extra")) { // extra=summary: {"extra":{"summary": how many items}} (e.g. 共N人打赏 over the rewards)
                    JsonObject x = new JsonObject();
                    x.add(o.get("extra"), p.get("total"));
                    p.add("extra", x);
                }
                return p;
            }
            case "one": {
                List<JsonElement> l = select(coll, o, r);
                if (l.isEmpty() && o.containsKey("default")) { // default=V: the item for V where none fits (e.g. an ad space without ads)
                    r.params.put(o.get("id").split(":")[0], new JsonPrimitive(o.get("default")));
                    l = select(coll, o, r);
                }
                if (o.containsKey("claim")) { // claim=f: the caller's item (f its user id), else the first free one (f empty) becomes the caller's
                    String f = o.get("claim");
                    if (r.user == null) throw new Fail(401, "login required");
                    List<JsonElement> own = l.stream().filter(e -> has(e, f, r.get("user"))).collect(Collectors.toList());
                    l = own.isEmpty() ? l.stream().filter(e -> at(e, f).stream().allMatch(x -> empty(x.getAsString()))).limit(1).collect(Collectors.toList()) : own;
                    if (!l.isEmpty()) l.get(0).getAsJsonObject().add(f, r.user.get("user_id"));
                }
                if (l.isEmpty() && o.containsKey("or")) { // or=COLL:path: else the COLL item whose path is the id param, a URL on this host read as its /files/ path (a post's own share link)
                    String[] c = o.get("or").split(":");
                    String v = String.valueOf(r.get(o.get("id").split(":")[0])).replace(r.base, "");
                    l = coll(c[0]).asList().stream().filter(e -> has(e, c[1], v)).collect(Collectors.toList());
                }
                if (l.isEmpty() && o.containsKey("nullifnone")) return null; // nullifnone: success with no data where none fits
                if (l.isEmpty()) throw new Fail(o.containsKey("failifnone") ? 200 : 404, "no " + coll + " item " + r.get(o.get("id").split(":")[0])); // failifnone: code 0 in a 200 answer
                if (o.containsKey("code") && !l.get(0).getAsJsonObject().has(o.get("code"))) // code=f: an item without a code in f gets a new one
                    l.get(0).getAsJsonObject().addProperty(o.get("code"), UUID.randomUUID().toString().substring(0, 8).toUpperCase());
                if (o.containsKey("flag")) return flagged(dress(l.get(0).deepCopy(), o, r), coll, o, r);
                return o.containsKey("out") ? l.get(0).getAsJsonObject().get(o.get("out")).deepCopy() : dress(l.get(0).deepCopy(), o, r);
            }
            case "pick": {
                JsonElement best = null;
                for (JsonElement e : select(coll, o, r)) if (best == null || num(e, o.get("max")) > num(best, o.get("max"))) best = e;
                if (best == null) throw new Fail(404, "no " + coll + " item fits");
                return best.deepCopy();
            }
            case "ids": {
                String[] pf = row[3].split(":");
                JsonArray a = new JsonArray();
                String v = r.get(pf[0]);
                if (v == null) throw new Fail(400, "missing " + pf[0]);
                // a JSON list (e.g. the installed packages of an update check) gives its items' field of that name
                List<String> keys = new ArrayList<>();
                if (v.trim().startsWith("[")) for (JsonElement x : JsonParser.parseString(v).getAsJsonArray()) for (JsonElement k : x.isJsonPrimitive() ? List.of(x) : at(x, pf[1])) keys.add(k.getAsString());
                else keys.addAll(Arrays.asList(v.split(",")));
                for (String id : keys) for (String c : coll.split("\\|")) for (JsonElement e : coll(c)) if (has(e, pf[1], id.trim())) a.add(e.deepCopy());
                return a;
            }
            case "newer": {
                JsonArray a = new JsonArray();
                for (JsonElement e : coll(coll)) {
                    String key = at(e, row[3]).isEmpty() ? null : at(e, row[3]).get(0).getAsString();
                    String have = key == null ? null : r.get(key);
                    if (have != null && num(e, row[4]) > Double.parseDouble(have)) a.add(e.deepCopy());
                }
                return a;
            }
            case "add":
                return o.containsKey("bos") ? dress(add(coll, o, r), Map.of("bos", o.get("bos")), r) : add(coll, o, r); // bos=: the new item's keys answered as URLs (a UP remark's pictures)
            case "del": {
                List<JsonElement> l = select(coll, o, r);
                if (l.isEmpty() && !o.containsKey("noneok")) throw new Fail(404, "no " + coll + " item fits");
                for (JsonElement e : l) coll(coll).remove(e);
                JsonObject d = new JsonObject();
                d.addProperty("deleted", l.size());
                return o.containsKey("out") ? d.get(o.get("out")) : d; // out=deleted: the count alone (where the entry reads a string)
            }
            case "like":
                return like(coll, o, r);
            case "publish":
                return publish(coll, o, r);
            case "bump": {
                List<JsonElement> l = select(coll, o, r);
                if (l.isEmpty()) throw new Fail(404, "no " + coll + " item " + r.get(o.get("id").split(":")[0]));
                JsonObject item = l.get(0).getAsJsonObject();
                String f = o.get("field");
                item.addProperty(f, (long) num(item, f) + 1);
                JsonObject d = new JsonObject();
                d.add(f, item.get(f));
                return d;
            }
            case "praises": { // how many items, the sum of their sum= field, the first five, whether the caller is among them
                List<JsonElement> l = select(coll, o, r);
                JsonObject d = new JsonObject();
                JsonArray top = new JsonArray();
                double sum = 0;
                boolean mine = false;
                for (JsonElement e : l) {
                    sum += num(e, o.get("sum"));
                    mine |= r.user != null && has(e, "user_id", r.get("user"));
                    if (top.size() < 5) top.add(e.deepCopy());
                }
                d.addProperty("is_praised", mine);
                d.add("top5", top);
                d.addProperty("total", l.size());
                d.addProperty("summary", (long) sum);
                return d;
            }
            case "members":
                return members(coll, o, r);
            case "count": { // how many items pass the filters, as {"count":N}
                int n = select(coll, o, r).size();
                JsonObject d = new JsonObject();
                d.addProperty("count", n);
                return o.containsKey("exists") ? new JsonPrimitive(n > 0) : d; // exists: whether any passes, true/false
            }
            case "login":
                if (o.containsKey("logout") && r.user != null) { // logout: the device leaves the caller's user and gets its own guest
                    r.user.remove("serial");
                    r.user = null;
                }
                return dress(login(coll, r), o, r); // tally=: the user's counts from the rows (follows, fans)
            case "put": {
                List<JsonElement> l = select(coll, o, r);
                if (o.containsKey("every")) { // every: the fix= fields on every item that passes the filters, answered as {"count":N}
                    for (JsonElement e : l) fix(e.getAsJsonObject(), o);
                    JsonObject d = new JsonObject();
                    d.addProperty("count", l.size());
                    return d;
                }
                if (l.isEmpty()) throw new Fail(404, "no " + coll + " item " + r.get(o.get("id").split(":")[0]));
                JsonObject item = l.get(0).getAsJsonObject();
                if (o.containsKey("inc")) { // inc=f:max: counts the change in f, refused once f has reached the item's max where it has one (a post's edits)
                    String[] c = o.get("inc").split(":");
                    if (c.length > 1 && item.has(c[1]) && num(item, c[0]) >= num(item, c[1])) throw new Fail(200, "no " + c[0] + " left");
                    item.addProperty(c[0], (long) num(item, c[0]) + 1);
                }
                for (String s : o.getOrDefault("set", "").split("\\|")) if (!s.isEmpty() && r.get(s.split(">")[0]) != null) item.addProperty(s.split(">")[s.split(">").length - 1], r.get(s.split(">")[0]));
                fix(item, o);
                event(item, null, o, r); // event=TYPE to=PREFIX:field: the change published, as members does (a game started)
                if (o.containsKey("mutual")) { // mutual=NAME:path: the caller and the user whose id is at the item's path like each other (a like of kind NAME on the user's id)
                    String kind = o.get("mutual").split(":")[0], other = at(item, o.get("mutual").split(":")[1]).get(0).getAsString();
                    likes.computeIfAbsent(kind + ":" + other, k -> new HashSet<>()).add("u" + r.get("user"));
                    likes.computeIfAbsent(kind + ":" + r.get("user"), k -> new HashSet<>()).add("u" + other);
                }
                if (o.containsKey("out")) return item.get(o.get("out")).deepCopy(); // out=f: that field alone
                return "users".equals(coll) ? publicUserWithToken(item) : item.deepCopy();
            }
            case "member": {
                JsonObject list = data.getAsJsonObject(coll);
                boolean in = has(list.get("serials"), "", r.get(row[3]));
                JsonObject d = new JsonObject();
                d.addProperty("is_black", in);
                d.addProperty("blacklist", in);
                d.add("black_tips", in ? list.get("tips").deepCopy() : new JsonArray());
                return d;
            }
            case "since": {
                String[] pf = row[3].split(":");
                long last = 0;
                for (JsonElement e : coll(coll)) if (has(e, pf[1], r.get(pf[0]))) last = Math.max(last, (long) num(e, "created_at"));
                return new JsonPrimitive(last);
            }
            default:
                throw new Fail(500, "unknown action " + action);
        }
    }

    /**
     * members COLL id=param:field join|leave|set=param>field (new: first stores the request as a new item, as add does,
     * relay=KEY giving it the relay server that the data's KEY names, as mitm_address, mitm_port and a mitm_session, as the
     * data's items without a mitm_session get them at the start):
     * the caller in the item's "users" (netplay room members): join seats it on the lowest free seat of seat_count as a
     * "player", else as a "spectator" where allow_spectator is 1 (a stored password must match); leave drops it (the
     * owner passes to the next player, a room left empty is deleted); set sets the caller's field (0/1 as false/true where
     * the field is a flag) and the member's fix= fields; who=param acts on the member the request names instead of the caller.
     * join moves=TYPE takes the caller out of the other rooms he is in first, as leave does, each change published as TYPE.
     * player_count and spectator_count are counted again; the answer is the item without its password. With event=TYPE
     * to=PREFIX:field the change is published as the room screen reads it: {"type":TYPE,"data":the member,"room":the item}.
     */
    private JsonElement members(String coll, Map<String, String> o, Req r) {
        if (r.user == null) throw new Fail(401, "login required");
        JsonObject item;
        if (o.containsKey("new")) {
            item = add(coll, o, r).getAsJsonObject();
            for (JsonElement e : coll(coll)) if (has(e, o.getOrDefault("idf", "id"), item.get(o.getOrDefault("idf", "id")).getAsString())) item = e.getAsJsonObject();
            item.addProperty("is_pwd", !empty(r.get("password"))); // a room with a password shows its lock
            if (o.containsKey("relay")) relay(item, o); // relay=KEY: the relay server of the data's KEY, and a session of the room's own
        } else {
            List<JsonElement> l = select(coll, o, r);
            if (l.isEmpty()) throw new Fail(404, "no " + coll + " item " + r.get(o.get("id").split(":")[0]));
            item = l.get(0).getAsJsonObject();
        }
        if (!item.has("users") || !item.get("users").isJsonArray()) item.add("users", new JsonArray());
        JsonArray users = item.getAsJsonArray("users");
        JsonObject me = null;
        String who = o.containsKey("who") ? r.get(o.get("who")) : r.get("user"); // who=param: the member named by the request (e.g. one kicked)
        for (JsonElement u : users) if (has(u, "user_id", who)) me = u.getAsJsonObject();
        if ((o.containsKey("join") || o.containsKey("new")) && me == null) {
            if (!o.containsKey("new") && !empty(at(item, "password").isEmpty() ? null : at(item, "password").get(0).getAsString())
                    && !has(item, "password", r.get("password"))) throw new Fail(200, "房间口令错误");
            Set<Integer> taken = new HashSet<>();
            for (JsonElement u : users) if (has(u, "role", "player")) taken.add((int) num(u, "seat"));
            int seat = 1;
            while (taken.contains(seat)) seat++;
            boolean player = seat <= Math.max(1, (int) num(item, "seat_count"));
            if (!player && !has(item, "allow_spectator", "1")) throw new Fail(200, "房间已满");
            // moves=TYPE (join): the caller first leaves the other rooms he is in, as leave does, each published as TYPE
            if (o.containsKey("moves")) for (JsonElement e : new ArrayList<>(coll(coll).asList())) for (JsonElement u : at(e, "users")) {
                if (e == item || !has(u, "user_id", who)) continue;
                leave(coll, e.getAsJsonObject(), u.getAsJsonObject(), who);
                count(e.getAsJsonObject());
                event(e.getAsJsonObject(), u.getAsJsonObject(), Map.of("event", o.get("moves"), "to", o.get("to")), r);
            }
            me = new JsonObject();
            for (String k : new String[]{"user_id", "name", "avatar"}) me.add(k, r.user.get(k));
            me.addProperty("role", player ? "player" : "spectator");
            me.addProperty("seat", player ? seat : 0);
            me.addProperty("ready", false);
            users.add(me);
        } else if (o.containsKey("leave") && me != null) {
            leave(coll, item, me, who);
        } else if (o.containsKey("set")) {
            if (me == null) throw new Fail(200, "not in the room");
            String[] s = o.get("set").split(">");
            String v = r.get(s[0]);
            JsonElement was = me.get(s[s.length - 1]);
            if (was != null && was.isJsonPrimitive() && was.getAsJsonPrimitive().isBoolean()) me.addProperty(s[s.length - 1], "1".equals(v) || "true".equals(v));
            else if (v != null && v.matches("-?\\d+")) me.addProperty(s[s.length - 1], Long.parseLong(v)); else me.addProperty(s[s.length - 1], v);
            fix(me, o);
        }
        count(item);
        JsonObject out = item.deepCopy();
        out.remove("password");
        event(item, me, o, r);
        return out;
    }

    /** A member leaves the room: the owner passes to the next player, a room left empty is deleted. */
    private void leave(String coll, JsonObject item, JsonObject me, String who) {
        JsonArray users = item.getAsJsonArray("users");
        users.remove(me);
        if (has(item, "owner_user_id", who)) {
            for (JsonElement u : users) if (has(u, "role", "player")) { item.add("owner_user_id", u.getAsJsonObject().get("user_id")); break; }
        }
        if (users.size() == 0) coll(coll).remove(item);
    }

    /** The room's player_count and spectator_count, counted again. */
    private static void count(JsonObject item) {
        int players = 0;
        for (JsonElement u : item.getAsJsonArray("users")) if (has(u, "role", "player")) players++;
        item.addProperty("player_count", players);
        item.addProperty("spectator_count", item.getAsJsonArray("users").size() - players);
    }

    /** relay=KEY (members): the relay server that the data's KEY names, as mitm_address and mitm_port, and a session of the room's own (session-ID). */
    private void relay(JsonObject item, Map<String, String> o) {
        JsonObject relay = data.get(o.get("relay")).getAsJsonObject();
        item.add("mitm_address", relay.get("address"));
        item.add("mitm_port", relay.get("port"));
        item.addProperty("mitm_session", "session-" + item.get(o.getOrDefault("idf", "id")).getAsString());
    }

    /** event=TYPE to=PREFIX:field (members, put): {"type":TYPE,"data":the member,"room":the item without its password} to PREFIX:<the item's field>. */
    private void event(JsonObject item, JsonObject member, Map<String, String> o, Req r) {
        BiConsumer<String, String> p = publisher;
        if (!o.containsKey("event") || p == null) return;
        JsonObject msg = new JsonObject();
        msg.addProperty("type", o.get("event"));
        msg.add("data", member == null ? JsonNull.INSTANCE : member.deepCopy());
        msg.add("room", item.deepCopy());
        msg.getAsJsonObject("room").remove("password");
        String[] to = o.get("to").split(":");
        p.accept(to[0] + ":" + at(item, to[1]).get(0).getAsString(), GSON.toJson(absolute(msg, r.base)));
    }

    /**
     * What an answered item (a copy) reads from other collections, as the server joins it:
     * join=COLL:key overlays the public fields of the COLL item with the same key (a space takes its user's profile edits;
     * join=COLL:list.key each object of the item's list, as a feed section's apps take their times from apps);
     * with=f:COLL:path[:key] sets f (a dotted path) to the COLL items whose path equals the item's key (default id),
     * with1= to the first of them (e.g. a post's quoted post or topic); tally=f:COLL:path[:key] to how many there are
     * (tally=f:likers:KIND: how many liked/followed the item as KIND; tally=f:liked:KIND: how many of KIND its user_id did).
     */
    private JsonElement dress(JsonElement e, Map<String, String> o, Req r) {
        if (!e.isJsonObject()) return e;
        JsonObject item = e.getAsJsonObject();
        if (o.containsKey("self")) item.add(o.get("self"), item.deepCopy()); // self=f: the item's own fields again as f (the edit page reads a collection as its thread)
        if (o.containsKey("presence") && !at(item, "user_id").isEmpty()) { // presence=COLL: a user's netplay state from the rooms and connections
            String uid = at(item, "user_id").get(0).getAsString();
            JsonElement room = null; // the room whose users hold him (the one his requests named last first)
            for (JsonElement x : coll(o.get("presence"))) if (has(x, "users.user_id", uid) && (room == null || has(x, "room_id", rooms.get(uid)))) room = x;
            java.util.function.Predicate<String> c = connected;
            item.addProperty("is_playing", room != null);
            item.addProperty("room_id", room == null ? 0 : (long) num(room, "room_id"));
            if (room != null) item.add("game_name", room.getAsJsonObject().get("game_name"));
            item.addProperty("is_online", room != null || c != null && c.test(uid));
        }
        for (String j : o.getOrDefault("join", "").split(" ")) {
            if (!j.contains(":")) continue;
            String[] k = j.split(":");
            int dot = k[1].lastIndexOf('.'); // a dotted key (appList.id) joins each object of that list (the feed's apps) by its own key; the fields a section's entry sets itself (a banner's cover) stand
            for (JsonElement in : dot < 0 ? List.of(item) : at(item, k[1].substring(0, dot))) {
                String key = k[1].substring(dot + 1);
                if (!in.isJsonObject()) continue;
                for (JsonElement x : coll(k[0])) {
                    if (at(in, key).isEmpty() || !has(x, key, at(in, key).get(0).getAsString())) continue;
                    for (Map.Entry<String, JsonElement> f : ("users".equals(k[0]) ? publicUser(x.getAsJsonObject()) : x.getAsJsonObject()).entrySet()) if (dot < 0 || !in.getAsJsonObject().has(f.getKey())) in.getAsJsonObject().add(f.getKey(), f.getValue().deepCopy());
                }
            }
        }
        for (String a : o.getOrDefault("alias", "").split(" ")) if (a.contains(":") && !at(item, a.split(":")[1]).isEmpty()) item.add(a.split(":")[0], at(item, a.split(":")[1]).get(0).deepCopy()); // alias=f:path: f as the first value at path (a post's first picture as a link card's img_url)
        for (String h : o.getOrDefault("hide", "").split(" ")) item.remove(h); // hide=f: the answer without the item's field f (a room's password)
        for (String opt : new String[]{"with", "with1", "tally"}) {
            for (String w : o.getOrDefault(opt, "").split(" ")) {
                if (!w.contains(":")) continue;
                String[] k = w.split(":");
                List<JsonElement> key = at(item, k.length > 3 ? k[3] : "id");
                String v = key.isEmpty() ? "" : key.get(0).getAsString();
                JsonArray found = new JsonArray();
                long n = 0;
                if ("likers".equals(k[1])) n = likes.getOrDefault(k[2] + ":" + v, new HashSet<>()).size();
                else if ("liked".equals(k[1])) {
                    String who = "u" + (at(item, "user_id").isEmpty() ? "" : at(item, "user_id").get(0).getAsString());
                    for (Map.Entry<String, Set<String>> l : likes.entrySet()) if (l.getKey().startsWith(k[2] + ":") && l.getValue().contains(who)) n++;
                } else {
                    for (JsonElement x : coll(k[1])) if (key.stream().anyMatch(y -> !y.getAsString().isEmpty() && has(x, k[2], y.getAsString()))) found.add(x.deepCopy()); // a list key: any of its values
                    n = found.size();
                }
                JsonObject in = item;
                String[] path = k[0].split("\\.");
                for (int i = 0; i < path.length - 1 && in != null; i++) in = in.has(path[i]) && in.get(path[i]).isJsonObject() ? in.getAsJsonObject(path[i]) : null;
                if (in == null) continue;
                if ("tally".equals(opt)) in.addProperty(path[path.length - 1], n);
                else if ("with".equals(opt)) in.add(path[path.length - 1], found);
                else if (found.size() > 0) in.add(path[path.length - 1], found.get(0));
            }
        }
        for (String b : o.getOrDefault("bos", "").split("\\|")) { // bos=a|b: a field holding the key of an object the app put in the object storage (or a list of keys), answered as that object's URL (a state's picture and file, a UP remark's pictures); bos=f.b: b of each with= item f
            int dot = b.lastIndexOf('.');
            String f = b.substring(dot + 1);
            for (JsonElement in : dot < 0 ? List.of(item) : at(item, b.substring(0, dot))) {
                if (!in.isJsonObject() || !in.getAsJsonObject().has(f)) continue;
                JsonElement v = in.getAsJsonObject().get(f);
                JsonArray keys = v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
                if (!v.isJsonArray()) keys.add(v);
                synchronized (this) {
                    for (int i = 0; i < keys.size(); i++) for (String path : objects.keySet()) if (keys.get(i).isJsonPrimitive() && path.startsWith("/files/bos/v1/") && path.substring(path.indexOf('/', 14) + 1).equals(keys.get(i).getAsString())) keys.set(i, new JsonPrimitive(path)); // the object's path: /files/bos/v1/BUCKET/KEY
                }
                if (!v.isJsonArray()) in.getAsJsonObject().add(f, keys.get(0));
            }
        }
        return item;
    }

    /** spec=param:value>X|value>X (sortby, ofby, whereby): the X that the request's param picks, else null. */
    private static String picked(String spec, Req r) {
        for (String c : spec.split(":", 2)[1].split("\\|")) if (c.split(">")[0].equals(r.get(spec.split(":")[0]))) return c.split(">")[1];
        return null;
    }

    /** need=COLL:a|b>f: the request's a (and b, held as f) must match one item of COLL, e.g. a code the stand-in holds. */
    private void need(String spec, Req r) {
        next:
        for (JsonElement e : coll(spec.split(":")[0])) {
            for (String s : spec.split(":")[1].split("\\|")) if (!has(e, s.split(">")[s.split(">").length - 1], r.get(s.split(">")[0]))) continue next;
            return;
        }
        throw new Fail(200, "wrong verification code");
    }

    /** The page envelope BasePageResponseV12 reads; page size from per_page/limit/page_size, else size=, else 10. */
    private static JsonObject page(List<JsonElement> all, Map<String, String> o, Req r) {
        String at = o.containsKey("at") ? o.get("at") + "." : ""; // at=f: page and size are fields of the posted object f
        int page = Math.max(1, Integer.parseInt(empty(r.get(at + "page")) ? "1" : r.get(at + "page")));
        String s = r.get(at + "per_page") != null ? r.get(at + "per_page") : r.get(at + "limit") != null ? r.get(at + "limit")
                : r.get(at + "page_size") != null ? r.get(at + "page_size") : r.get(at + "pageSize");
        int size = Math.max(1, Integer.parseInt(s != null ? s : o.getOrDefault("size", "10")));
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        JsonArray items = new JsonArray();
        for (JsonElement e : all.subList(from, to)) items.add(e.deepCopy());
        JsonObject p = new JsonObject();
        p.addProperty("current_page", page);
        p.addProperty("per_page", size);
        p.addProperty("from", to > from ? from + 1 : 0);
        p.addProperty("to", to > from ? to : 0);
        p.addProperty("total", all.size());
        p.addProperty("last_page", Math.max(1, (all.size() + size - 1) / size));
        String rest = r.query.replaceAll("(^|&)page=[^&]*", "").replaceFirst("^&", "");
        String self = r.base + r.path + "?" + (rest.isEmpty() ? "" : rest + "&") + "page=";
        if (to < all.size()) p.addProperty("next_page_url", self + (page + 1));
        if (page > 1) p.addProperty("prev_page_url", self + (page - 1));
        p.add("data", items);
        return p;
    }

    private int nextId(JsonArray a, String idf) {
        int max = 0;
        for (JsonElement e : a) max = Math.max(max, (int) num(e, idf));
        return max + 1;
    }

    /** Stores the posted fields as a new item (id, created_at and, with the option user, the caller) and answers it (with out=, only that field). */
    private JsonElement add(String coll, Map<String, String> o, Req r) {
        if (o.containsKey("each")) { // each=f: every element of the posted list f is stored as one item; the answer lists them
            String[] ef = o.get("each").split(">"); // each=f>g: a list of plain values (e.g. uploaded files' URLs), each stored as g
            JsonElement list = r.params.get(ef[0]);
            if (list == null || !list.isJsonArray()) throw new Fail(400, "missing " + ef[0]);
            Map<String, String> one = new LinkedHashMap<>(o);
            one.remove("each");
            // replace=f: the items whose f equals the posted f are dropped first, and each new item takes the posted f.
            String f = o.get("replace");
            if (f != null) coll(coll).asList().removeIf(e -> has(e, f, r.get(f)));
            JsonArray out = new JsonArray();
            for (JsonElement e : list.getAsJsonArray()) {
                Req q = r.sub();
                if (e.isJsonObject()) q.params.putAll(e.getAsJsonObject().asMap());
                else q.params.put(ef[ef.length - 1], e);
                if (f != null) q.params.put(f, r.params.get(f));
                out.add(add(coll, one, q));
            }
            return out;
        }
        String[] lf = o.getOrDefault("lines", "").split(">"); // lines=f>t: a request without t stores each line of its text f as one item (f and t the line), answered as their list (batch-parsed cheats)
        if (lf.length > 1 && r.get(lf[1]) == null) {
            Map<String, String> one = new LinkedHashMap<>(o);
            one.remove("lines");
            JsonArray out = new JsonArray();
            for (String line : String.valueOf(r.get(lf[0])).split("\n")) {
                if (line.trim().isEmpty()) continue;
                Req q = r.sub();
                q.params.putAll(r.params);
                q.params.put(lf[0], new JsonPrimitive(line.trim()));
                q.params.put(lf[1], new JsonPrimitive(line.trim()));
                out.add(add(coll, one, q));
            }
            return out;
        }
        JsonArray a = coll(coll);
        // under=list: the new item goes into the list field of the first item that passes the row's filters (one made from
        //   id=param:field where none does); under=path.field:param>list: into the list of the object at path (in that item)
        //   whose field is the request's param; the answer is that item of COLL
        JsonObject holder = null;
        if (o.containsKey("under")) {
            String u = o.get("under"), list = u.substring(u.indexOf('>') + 1);
            List<JsonElement> l = select(coll, o, r);
            if (l.isEmpty() && !u.contains(">")) {
                JsonObject n = new JsonObject();
                n.addProperty(o.get("id").split(":")[1], r.get(o.get("id").split(":")[0]));
                a.add(n);
                l = List.of(n);
            }
            if (l.isEmpty()) throw new Fail(404, "no " + coll + " item fits");
            JsonObject in = holder = l.get(0).getAsJsonObject();
            if (u.contains(">")) {
                String[] k = u.substring(0, u.indexOf('>')).split(":");
                in = null;
                for (JsonElement e : at(holder, k[0].substring(0, k[0].lastIndexOf('.')))) if (has(e, k[0].substring(k[0].lastIndexOf('.') + 1), r.get(k[1]))) in = e.getAsJsonObject();
                if (in == null) throw new Fail(404, "no " + k[0] + " " + r.get(k[1]));
            }
            if (!in.has(list) || !in.get(list).isJsonArray()) in.add(list, new JsonArray());
            a = in.getAsJsonArray(list);
        }
        JsonObject item = new JsonObject();
        // from=COLL:param:field: the new item starts as a copy of the item of COLL whose field is the request's param
        if (o.containsKey("from")) {
            String[] c = o.get("from").split(":");
            for (JsonElement e : coll(c[0])) if (has(e, c[2], r.get(c[1]))) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) item.add(f.getKey(), f.getValue().deepCopy());
            if (item.size() == 0) throw new Fail(404, "no " + c[0] + " item " + r.get(c[1]));
        }
        List<String> json = Arrays.asList(o.getOrDefault("json", "").split("\\|"));
        for (Map.Entry<String, JsonElement> p : r.params.entrySet()) {
            if (Arrays.asList("sign", "timestamp", "token").contains(p.getKey())) continue;
            // Fields named in json= arrive as JSON text in a form field and are stored as JSON.
            boolean text = json.contains(p.getKey()) && p.getValue().isJsonPrimitive();
            item.add(p.getKey(), text ? JsonParser.parseString(p.getValue().getAsString()) : p.getValue());
        }
        // pairs=f>ids:list:k:v: the posted JSON object f ({key: value}) also stored as the list ids of its keys and the list
        //   list of {k: key, v: value} (a collection's games {app id: reason} as its app_ids and reasons)
        String[] pf = o.getOrDefault("pairs", "").split("[>:]");
        if (pf.length > 4 && item.has(pf[0]) && item.get(pf[0]).isJsonObject()) {
            JsonArray ids = new JsonArray(), list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : item.getAsJsonObject(pf[0]).entrySet()) {
                ids.add(e.getKey());
                JsonObject x = new JsonObject();
                x.addProperty(pf[3], e.getKey());
                x.add(pf[4], e.getValue());
                list.add(x);
            }
            item.add(pf[1], ids);
            item.add(pf[2], list);
        }
        // urls=f>g:k: the posted list f of objects (pictures) is stored as g, and f as the list of their k (each picture's url)
        for (String u : o.getOrDefault("urls", "").split(" ")) {
            String f = u.split(">")[0], g = u.substring(u.indexOf('>') + 1).split(":")[0];
            if (!u.contains(">") || !item.has(f) || !item.get(f).isJsonArray()) continue;
            item.add(g, item.get(f));
            item.add(f, new JsonArray());
            for (JsonElement x : at(item.get(g), u.split(":")[1])) item.getAsJsonArray(f).add(x);
        }
        // csv=a|b: fields posted as "x,y" text are stored as lists; fix=f:v stores a fixed value (e.g. the post type of the path).
        for (String c : o.getOrDefault("csv", "").split("\\|")) {
            if (!item.has(c) || !item.get(c).isJsonPrimitive()) continue;
            JsonArray l = new JsonArray();
            for (String v : item.get(c).getAsString().split(",")) if (!v.isEmpty()) l.add(v);
            item.add(c, l);
        }
        // items=f: the posted f (a cheat's code text, or a list of {title,val}) is stored as the cheat items the game reads:
        // index 0 "关闭" with no code, then "开启" with the text, or each entry in turn.
        if (o.containsKey("items") && item.has(o.get("items"))) {
            JsonElement v = item.get(o.get("items"));
            JsonArray l = new JsonArray();
            l.add(cheatItem(0, "关闭", ""));
            if (v.isJsonArray()) for (JsonElement e : v.getAsJsonArray()) l.add(cheatItem(l.size(), at(e, "title").get(0).getAsString(), at(e, "val").get(0).getAsString()));
            else l.add(cheatItem(1, "开启", v.getAsString()));
            item.add(o.get("items"), l);
        }
        fix(item, o);
        // dup=a>b also stores the posted a as field b (the name the answer's readers use).
        for (String d : o.getOrDefault("dup", "").split(" ")) if (d.contains(">") && r.params.containsKey(d.split(">")[0])) item.add(d.split(">")[1], r.params.get(d.split(">")[0]));
        // copy=[C:]a>f[>g]: the field f of the item of COLL (or of C) whose id (a user's user_id) is the posted a, stored as f (or g)
        //   (e.g. an answer takes its question's title, a goods the recharge of its child account, a reply the name of the user it answers)
        for (String c : o.getOrDefault("copy", "").split(" ")) {
            if (!c.contains(">")) continue;
            String[] k = c.substring(c.indexOf(':') + 1).split(">");
            for (JsonElement e : c.contains(":") ? coll(c.split(":")[0]) : a) {
                if (has(e, c.startsWith("users:") ? "user_id" : "id", r.get(k[0])) && e.getAsJsonObject().has(k[1])) item.add(k[k.length - 1], e.getAsJsonObject().get(k[1]).deepCopy());
            }
        }
        // with=f:COLL:path:a|b (add): f holds the COLL items whose path is one of the posted a and b ("x,y" text), as the
        //   server answers a new post's topics from its topic_ids and source_topic_id; with1= the first of them (a question's source_topic)
        for (String opt : new String[]{"with", "with1"}) for (String w : o.getOrDefault(opt, "").split(" ")) {
            if (w.split(":").length < 4) continue;
            String[] k = w.split(":");
            Set<String> want = new HashSet<>();
            for (String p : k[3].split("\\|")) for (String v : String.valueOf(r.get(p)).split(",")) want.add(v.trim());
            JsonArray found = new JsonArray();
            for (JsonElement x : coll(k[1])) if (want.stream().anyMatch(v -> has(x, k[2], v))) found.add(x.deepCopy());
            if ("with".equals(opt)) item.add(k[0], found); else if (found.size() > 0) item.add(k[0], found.get(0));
        }
        // code=f: a new random code of six digits as f, printed to the stand-in's log as the SMS or mail carries it (a sent verification code)
        if (o.containsKey("code")) {
            item.addProperty(o.get("code"), String.format("%06d", new java.security.SecureRandom().nextInt(1000000)));
            System.out.println("api stand-in " + r.path + " sends " + item);
        }
        String idf = o.getOrDefault("idf", "id");
        item.addProperty(idf, nextId(a, idf));
        if (o.containsKey("link")) item.addProperty(o.get("link").split(":")[0], String.format(o.get("link").split(":", 2)[1], item.get(idf).getAsString())); // link=f:fmt: the item's own link (a post's share_url) from its id
        // datetext: created_at as "yyyy-MM-dd HH:mm:ss" text (where the entry class reads it so), else seconds
        if (o.containsKey("datetext")) item.addProperty("created_at", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(java.time.LocalDateTime.now()));
        else item.addProperty("created_at", System.currentTimeMillis() / 1000);
        if (o.containsKey("user") && r.user != null) {
            item.add("user", publicUser(r.user));
            item.add("user_id", r.user.get("user_id"));
            if (o.containsKey("named")) item.add(o.get("named"), r.user.get("name")); // named=f: the caller's name as f
        }
        String[] tf = o.getOrDefault("take", "").split(">"); // take=a>f: the posted a taken from the caller's field f (a reward paid from his beans)
        if (tf.length > 1 && r.user != null && r.get(tf[0]) != null) r.user.addProperty(tf[1], (long) (num(r.user, tf[1]) - Double.parseDouble(r.get(tf[0]))));
        a.add(item);
        if (holder != null) return holder.deepCopy();
        if ("users".equals(coll)) return publicUserWithToken(item); // a registered user, as login answers it
        return o.containsKey("out") ? item.get(o.get("out")).deepCopy() : item.deepCopy();
    }

    /** fix=f:v (several, space-separated): stores the fixed value v as f (v [] an empty list); now=f: the time it is done (seconds) as f. */
    private static void fix(JsonObject item, Map<String, String> o) {
        for (String f : o.getOrDefault("fix", "").split(" ")) if (f.contains(":")) item.add(f.split(":")[0], f.split(":", 2)[1].equals("[]") ? new JsonArray() : new JsonPrimitive(f.split(":", 2)[1]));
        for (String f : o.getOrDefault("now", "").split(" ")) if (!f.isEmpty()) item.addProperty(f, System.currentTimeMillis() / 1000);
    }

    /** flag=f (one, list, page): the item with whether the caller likes/follows it (the like action's state; as=NAME: that kind) in f. */
    private JsonElement flagged(JsonElement e, String coll, Map<String, String> o, Req r) {
        if (o.containsKey("flag") && e.isJsonObject()) e.getAsJsonObject().addProperty(o.get("flag"), callerLikes(o.getOrDefault("as", coll), e.getAsJsonObject().get("id").getAsString(), r));
        return e;
    }

    /** Whether the caller likes/follows the item with that id, as a like of that kind (the like action's state). */
    private boolean callerLikes(String kind, String id, Req r) {
        return likes.getOrDefault(kind + ":" + id, new HashSet<>()).contains(caller(r));
    }

    /** Who the caller is for likes and follows: its user id, else its device serial. */
    private static String caller(Req r) {
        return r.user != null ? "u" + r.get("user") : "s" + r.get("serial");
    }

    private static JsonObject cheatItem(int index, String name, String code) {
        JsonObject c = new JsonObject();
        c.addProperty("index", index);
        c.addProperty("name", name);
        c.addProperty("cheat_code", code);
        return c;
    }

    /**
     * publish COLL to=PREFIX:name [user]: sends the request's fields (with user, the caller as "user") to the channel
     * PREFIX:value on the websocket stand-in; value is the request's parameter name, or with a collection (not "-")
     * the field name of the first item that passes the row's filters (e.g. mine=users.user_id: the caller's rooms); with
     * current, of those the one whose field is the room the caller's requests named last (the room he is in now).
     */
    private JsonElement publish(String coll, Map<String, String> o, Req r) {
        String[] to = o.get("to").split(":");
        String value;
        if ("-".equals(coll)) {
            value = r.get(to[1]);
        } else {
            List<JsonElement> l = select(coll, o, r);
            if (l.isEmpty()) throw new Fail(404, "no " + coll + " item fits");
            JsonElement it = l.stream().filter(e -> o.containsKey("current") && has(e, to[1], rooms.get(r.get("user")))).findFirst().orElse(l.get(0));
            value = at(it, to[1]).isEmpty() ? null : at(it, to[1]).get(0).getAsString();
        }
        if (empty(value)) throw new Fail(400, "missing " + to[1]);
        JsonObject msg = new JsonObject();
        for (Map.Entry<String, JsonElement> p : r.params.entrySet()) {
            if (!Arrays.asList("sign", "timestamp", "token").contains(p.getKey())) msg.add(p.getKey(), p.getValue());
        }
        if (o.containsKey("user") && r.user != null) msg.add("user", publicUser(r.user));
        BiConsumer<String, String> p = publisher;
        if (p != null) p.accept(to[0] + ":" + value, GSON.toJson(msg));
        return msg;
    }

    /** A like, favourite or follow by the caller (user id, else device serial); counts go into the item's count= field; as=NAME keeps a second kind of like of the same items apart. */
    private JsonElement like(String coll, Map<String, String> o, Req r) {
        String id = r.get(o.get("id"));
        if (id == null) throw new Fail(400, "missing " + o.get("id"));
        if (o.containsKey("mine") && r.user == null) throw new Fail(401, "login required"); // mine: the caller's own like, as the mine= rows, refused to a guest
        String who = caller(r);
        JsonObject d = new JsonObject();
        for (String one : id.split(",")) {
            JsonObject item = null;
            for (JsonElement e : coll(coll)) if (has(e, "id", one.trim())) item = e.getAsJsonObject();
            if (item == null) throw new Fail(404, "no " + coll + " item " + one);
            Set<String> set = likes.computeIfAbsent(o.getOrDefault("as", coll) + ":" + one.trim(), k -> new HashSet<>()); // as=NAME: a second kind of like (e.g. favourites beside praise)
            boolean was = set.contains(who), now = o.containsKey("get") ? was : o.containsKey("on") || (o.containsKey("toggle") && !was); // get: the state, unchanged
            if (now) set.add(who); else set.remove(who);
            String count = o.get("count");
            if (count != null && now != was) item.addProperty(count, (long) num(item, count) + (now ? 1 : -1));
            d.addProperty("is_like", now ? "1" : "0");
            if (count != null) d.addProperty(count, String.valueOf((long) num(item, count)));
        }
        if ("item".equals(o.get("out"))) {
            // out=item flag=f: the (last) item as it stands now, with the caller's state in its field f (e.g. a post and is_top).
            JsonObject item = null;
            for (JsonElement e : coll(coll)) if (has(e, "id", id.split(",")[id.split(",").length - 1].trim())) item = e.getAsJsonObject().deepCopy();
            item.addProperty(o.getOrDefault("flag", "is_like"), "1".equals(d.get("is_like").getAsString()));
            return item;
        }
        if ("bool".equals(o.get("out"))) return new JsonPrimitive("1".equals(d.get("is_like").getAsString()));
        return "state".equals(o.get("out")) ? d.get("is_like") : d;
    }

    /** A user shown in an answer ("user": {user_id, ...}) as the users collection holds it now (e.g. a name or level after an edit). */
    private JsonElement fresh(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) fresh(x);
        if (!e.isJsonObject()) return e;
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            fresh(f.getValue());
            if (!"user".equals(f.getKey()) || !f.getValue().isJsonObject()) continue;
            for (JsonElement u : coll("users")) {
                if (at(f.getValue(), "user_id").isEmpty() || !has(u, "user_id", at(f.getValue(), "user_id").get(0).getAsString())) continue;
                for (Map.Entry<String, JsonElement> p : publicUser(u.getAsJsonObject()).entrySet()) f.getValue().getAsJsonObject().add(p.getKey(), p.getValue());
            }
        }
        return e;
    }

    private static JsonObject publicUser(JsonObject u) {
        JsonObject p = u.deepCopy();
        for (String k : new String[]{"token", "password", "serial", "phone"}) p.remove(k);
        // a verified user's real_age: full years from the birthday (yyyy-MM-dd) to today
        if (u.has("is_realname") && u.get("is_realname").getAsBoolean() && u.has("birthday") && u.get("birthday").getAsString().matches("\\d{4}-\\d{2}-\\d{2}")) {
            p.addProperty("real_age", java.time.Period.between(java.time.LocalDate.parse(u.get("birthday").getAsString()), java.time.LocalDate.now()).getYears());
        }
        return p;
    }

    /** username/phone with password must match a user (whose device it becomes); a signed-in caller gets itself; a device login (serial) finds its user or makes a guest. */
    private JsonElement login(String coll, Req r) {
        JsonArray users = coll(coll);
        String name = r.get("username") != null ? r.get("username") : r.get("phone");
        if (name != null && r.get("password") != null) {
            for (JsonElement u : users) {
                if ((has(u, "username", name) || has(u, "phone", name)) && has(u, "password", r.get("password"))) {
                    // the device signed in on finds this user at its next device login (e.g. a refresh that carries no user header)
                    String serial = r.params.containsKey("serial") ? r.get("serial") : r.caller.get("serial");
                    if (!empty(serial)) {
                        for (JsonElement x : users) if (has(x, "serial", serial)) x.getAsJsonObject().remove("serial");
                        u.getAsJsonObject().addProperty("serial", serial);
                    }
                    return publicUserWithToken(u.getAsJsonObject());
                }
            }
            throw new Fail(200, "wrong account or password");
        }
        if (r.get("openid") != null) { // a QQ (platform 1) or WeChat (2) login: the user of that openid, else a new one with its name and avatar
            String key = "openid_" + r.get("platform");
            for (JsonElement u : users) if (has(u, key, r.get("openid"))) return publicUserWithToken(u.getAsJsonObject());
            JsonObject n = new JsonObject();
            n.addProperty("user_id", nextId(users, "user_id"));
            n.addProperty(key, r.get("openid"));
            n.addProperty("name", r.get("name"));
            n.addProperty("avatar", r.get("avatar"));
            n.addProperty("level", 1);
            users.add(n);
            return publicUserWithToken(n);
        }
        if (r.user != null) return publicUserWithToken(r.user); // a signed-in caller refreshes itself
        String serial = r.params.containsKey("serial") ? r.get("serial") : r.caller.get("serial");
        if (empty(serial)) throw new Fail(200, "serial required");
        for (JsonElement u : users) if (has(u, "serial", serial)) return publicUserWithToken(u.getAsJsonObject());
        JsonObject g = new JsonObject();
        int id = nextId(users, "user_id");
        g.addProperty("user_id", id);
        g.addProperty("username", "guest" + id);
        g.addProperty("name", "Guest " + id);
        g.addProperty("avatar", "/files/avatar-" + id + ".png");
        g.addProperty("level", 1);
        g.addProperty("is_guest", true);
        g.addProperty("is_first_login", true);
        g.addProperty("serial", serial);
        for (String k : new String[]{"brand", "device", "version", "vercode"}) if (r.get(k) != null) g.addProperty(k, r.get(k));
        users.add(g);
        return publicUserWithToken(g);
    }

    private static JsonObject publicUserWithToken(JsonObject u) {
        if (!u.has("token")) u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject p = publicUser(u);
        p.add("token", u.get("token"));
        if (u.has("phone")) p.add("phone", u.get("phone"));
        return p;
    }

    /**
     * Baidu BOS object storage (the served bce-java-sdk's BosClient, path style, endpoint BASE/files/bos as the data's
     * token hands it out): PUT /files/bos/v1/BUCKET/KEY stores the bytes (ETag: their MD5), GET hands them back;
     * multipart: POST ?uploads starts, PUT ?partNumber&uploadId stores a part, POST ?uploadId joins the parts,
     * DELETE ?uploadId drops them, GET BUCKET?uploads lists open uploads. Objects stay in objects (name: the path).
     */
    private void bos(HttpExchange ex, String path, byte[] body, String base) throws IOException {
        Map<String, JsonElement> q = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), q);
        // a bare flag such as "?uploads" (listMultipartUploads) has no '='
        for (String p : String.valueOf(ex.getRequestURI().getRawQuery()).split("&")) if (!p.isEmpty() && !p.contains("=")) q.put(p, new JsonPrimitive(""));
        String method = ex.getRequestMethod(), upload = q.containsKey("uploadId") ? q.get("uploadId").getAsString() : null;
        JsonObject o = new JsonObject();
        String[] bk = path.substring("/files/bos/v1/".length()).split("/", 2);
        o.addProperty("bucket", bk[0]);
        if (bk.length > 1) o.addProperty("key", bk[1]);
        byte[] out = null;
        String etag = null;
        synchronized (this) {
            if ("PUT".equals(method)) {
                objects.put(upload != null ? path + "#" + upload + "#" + q.get("partNumber").getAsString() : path, body);
                etag = md5(body);
            } else if ("POST".equals(method) && q.containsKey("uploads")) {
                o.addProperty("uploadId", UUID.randomUUID().toString().replace("-", ""));
            } else if ("POST".equals(method) && upload != null) {
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (int n = 1; objects.containsKey(path + "#" + upload + "#" + n); n++) all.write(objects.remove(path + "#" + upload + "#" + n));
                objects.put(path, all.toByteArray());
                o.addProperty("location", base + path);
                o.addProperty("eTag", md5(all.toByteArray()));
            } else if ("DELETE".equals(method)) {
                objects.keySet().removeIf(k -> upload != null ? k.startsWith(path + "#" + upload + "#") : k.equals(path));
            } else if (q.containsKey("uploads")) {
                o.add("uploads", new JsonArray());
            } else if ((out = objects.get(path)) == null) {
                send(ex, 404, envelope("0", "NoSuchKey", null), base);
                return;
            }
        }
        if (etag != null) ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        if (out == null && !"PUT".equals(method) && !"DELETE".equals(method)) out = GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out != null && "GET".equals(method) && bk.length > 1 ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out == null ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (out != null) os.write(out);
        }
    }

    private static String md5(byte[] b) {
        try {
            StringBuilder h = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("MD5").digest(b)) h.append(String.format("%02x", x));
            return h.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bytes stored under an object storage path (e.g. "/files/bos/v1/BUCKET/KEY"), or null. */
    public synchronized byte[] object(String path) {
        return objects.get(path);
    }

    /** The items a collection holds now, as JSON text (what the app has stored through add/put/like). */
    public synchronized String items(String coll) {
        return coll(coll).toString();
    }

    /** /files/NAME, written as a file server answers: a small PNG (colour from the name) for .png, a zip of one entry for zip/ENTRY.zip, a core state for .state, an empty zip for .zip/.apk, else the name as text. */
    private static void serveFile(OutputStream out, String method, String range, String name) throws IOException {
        byte[] b;
        String type;
        if (name.endsWith(".png")) {
            b = png(name.hashCode() & 0xffffff);
            type = "image/png";
        } else if (name.startsWith("zip/") && name.endsWith(".zip")) { // zip/ENTRY.zip: a zip holding ENTRY (its text: ENTRY)
            String entry = name.substring(4, name.length() - 4);
            ByteArrayOutputStream zb = new ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(zb)) {
                z.putNextEntry(new java.util.zip.ZipEntry(entry));
                z.write(entry.getBytes(StandardCharsets.UTF_8));
            }
            b = zb.toByteArray();
            type = "application/zip";
        } else if (name.startsWith("jar/") && name.endsWith(".jar")) { // jar/NAME.jar: a J2ME game's jar whose manifest names its MIDlet NAME
            String midlet = name.substring(4, name.length() - 4);
            java.util.jar.Manifest mf = new java.util.jar.Manifest();
            mf.getMainAttributes().put(java.util.jar.Attributes.Name.MANIFEST_VERSION, "1.0");
            mf.getMainAttributes().putValue("MIDlet-Name", midlet);
            mf.getMainAttributes().putValue("MIDlet-Vendor", "Example Studio");
            mf.getMainAttributes().putValue("MIDlet-Version", "1.0");
            mf.getMainAttributes().putValue("MIDlet-1", midlet + ", , " + midlet);
            ByteArrayOutputStream jb = new ByteArrayOutputStream();
            new java.util.jar.JarOutputStream(jb, mf).close();
            b = jb.toByteArray();
            type = "application/java-archive";
        } else if (name.endsWith(".state")) { // a player's shared state of the libretro core stand-in (RetroDroid's format): no cheats or options
            ByteArrayOutputStream sb = new ByteArrayOutputStream();
            try (java.io.DataOutputStream d = new java.io.DataOutputStream(sb)) {
                d.writeUTF("RetroDroid state");
                d.writeUTF(name);
                d.writeInt(0);
                d.writeInt(0);
            }
            b = sb.toByteArray();
            type = "application/octet-stream";
        } else if (name.endsWith(".zip") || name.endsWith(".apk")) {
            b = new byte[22];
            b[0] = 'P';
            b[1] = 'K';
            b[2] = 5;
            b[3] = 6;
            type = "application/zip";
        } else {
            b = (name + "\n").getBytes(StandardCharsets.UTF_8);
            type = "application/octet-stream";
        }
        // as a file server answers: ranges ("Range: bytes=FROM-[TO]") with 206 and Content-Range, HEAD with the length only
        int from = 0, to = b.length - 1;
        StringBuilder head = new StringBuilder("HTTP/1.1 200 OK\r\n");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] ft = range.substring(6).split("-", -1);
            from = Integer.parseInt(ft[0]);
            if (!ft[1].isEmpty()) to = Math.min(to, Integer.parseInt(ft[1]));
            head = new StringBuilder("HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + from + "-" + to + "/" + b.length + "\r\n");
        }
        head.append("Content-Type: ").append(type).append("\r\nContent-Length: ").append(to - from + 1)
                .append("\r\nAccept-Ranges: bytes\r\nConnection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!"HEAD".equals(method)) out.write(b, from, to - from + 1);
        out.flush();
    }

    /** An 8x8 PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < 8; y++) {
                z.write(0);
                for (int x = 0; x < 8; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(d, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        d.writeInt(body.length);
        d.write(t);
        d.write(body);
        d.writeInt((int) crc.getValue());
    }
}
