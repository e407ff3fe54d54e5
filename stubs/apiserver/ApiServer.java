/*
 * Stand-in for the app's API server, which can't be had here: a small HTTP server on 127.0.0.1
 * that keeps its state in memory and computes each answer from the request, in the JSON shapes
 * that the app's beans read. Each group of screens adds its paths in a routes class of its own
 * (see ROUTES). It sends no SMS: each code it issues is printed, so that a person can type it in.
 *
 * Start: java -cp target/classes:$(cat target/classpath.txt) apiserver.ApiServer [port]
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class ApiServer {
    /** The answer code of a call that went through, as the app's ApiEndpoints.successCode. */
    public static final int OK = 200;
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Each group of screens registers its paths here. */
    public static final Consumer<ApiServer>[] ROUTES = routes(
            AccountRoutes::register,
            BrowseRoutes::register,
            SellRoutes::register,
            BillRoutes::register,
            CompanyRoutes::register,
            OrderRoutes::register,
            AuctionRoutes::register,
            StartRoutes::register,
            BuyRoutes::register,
            ProfileRoutes::register,
            ShopRoutes::register,
            WalletRoutes::register,
            RecycleRoutes::register);

    @SafeVarargs
    private static Consumer<ApiServer>[] routes(Consumer<ApiServer>... groups) {
        return groups;
    }

    public final Store store = new Store();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Handler> prefixes = new HashMap<>();
    private HttpServer server;
    /** How far the server's clock is ahead of the machine's: moved on by advance(). */
    private volatile long clockOffset;

    /** Answers one call: the object returned is sent as the data of a successful answer. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** A call that can't be done: its code and message go back in the answer. */
    public static final class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }

        public ApiError(String message) {
            this(400, message);
        }
    }

    /** An answer sent as it is, not in the JSON envelope (an image, a plain text). */
    public static final class Raw {
        public final String contentType;
        public final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public static Raw text(String text) {
            return new Raw("text/plain;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: its path, query, JSON body and the user its token belongs to. */
    public static final class Call {
        public final String path;
        public final Map<String, String> query;
        public final JsonObject body;
        public final String token;
        /** The body as sent, and its content type: what a multipart upload is read from. */
        public byte[] raw = new byte[0];
        public String contentType;
        private final Store store;

        Call(String path, Map<String, String> query, JsonObject body, String token, Store store) {
            this.path = path;
            this.query = query;
            this.body = body;
            this.token = token;
            this.store = store;
        }

        /** The body's "Data" object where it has one, else the body itself. */
        public JsonObject data() {
            JsonElement d = body.get("Data");
            return d != null && d.isJsonObject() ? d.getAsJsonObject() : body;
        }

        /** A text field of the body (or of its "Data"); null where it is missing. */
        public String text(String name) {
            JsonElement e = body.has(name) ? body.get(name) : data().get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** A text field that must be there and not be empty. */
        public String required(String name, String message) throws ApiError {
            String v = text(name);
            if (v == null || v.trim().isEmpty()) {
                throw new ApiError(message);
            }
            return v.trim();
        }

        /** The user that the request's token belongs to; a call without a valid token fails with 401. */
        public Store.User user() throws ApiError {
            Store.User u = store.userByToken(token);
            if (u == null) {
                throw new ApiError(401, "请先登录");
            }
            return u;
        }
    }

    public void post(String path, Handler handler) {
        handlers.put("/" + path, handler);
    }

    public void get(String path, Handler handler) {
        handlers.put("/" + path, handler);
    }

    /**
     * The handler registered so far for a path, or null: a later group that serves the same path
     * for its own records hands the calls about other records on to it.
     */
    public Handler handler(String path) {
        return handlers.get("/" + path);
    }

    /**
     * Paths that end in a value, such as api/front/product/detail/{id} registered as
     * "api/front/product/detail/": the handler reads the value from call.path.
     */
    public void prefix(String path, Handler handler) {
        prefixes.put("/" + path, handler);
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public ApiServer start(int port) throws IOException {
        for (Consumer<ApiServer> group : ROUTES) {
            group.accept(this);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The server's time: the machine's, moved on by advance() (the start command's wait:N). */
    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Moves the server's clock on, so that what waits for a time (an auction's end) comes. */
    public void advance(long millis) {
        clockOffset += millis;
    }

    /** The base URL that the app's setting takes ({@code -Daccountsell.api=...}). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] raw = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String text = new String(raw, StandardCharsets.UTF_8);
        JsonObject body = new JsonObject();
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            // A form's fields are read like the query's.
            query.putAll(parseQuery(text));
        } else if (!text.isEmpty() && (contentType == null || !contentType.startsWith("multipart/"))) {
            JsonElement parsed = JsonParser.parseString(text);
            if (parsed.isJsonObject()) {
                body = parsed.getAsJsonObject();
            } else {
                body.add("Data", parsed);
            }
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        Handler handler = handlers.get(path);
        String longest = "";
        for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
            // The longest registered prefix that the path goes on from wins.
            if (!handlers.containsKey(path) && path.startsWith(e.getKey()) && path.length() > e.getKey().length()
                    && e.getKey().length() > longest.length()) {
                longest = e.getKey();
                handler = e.getValue();
            }
        }
        Object answer;
        int status = 200;
        if (handler == null) {
            status = 404;
            answer = envelope(404, "no such path: " + path, null);
        } else {
            try {
                Call call = new Call(path, query, body, token, store);
                call.raw = raw;
                call.contentType = contentType;
                Object data = handler.handle(call);
                answer = data instanceof Raw ? data : envelope(OK, "成功", data);
            } catch (ApiError e) {
                answer = envelope(e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                answer = envelope(500, String.valueOf(e), null);
            }
        }
        byte[] bytes;
        String type;
        if (answer instanceof Raw) {
            bytes = ((Raw) answer).bytes;
            type = ((Raw) answer).contentType;
        } else {
            bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The app's answer envelope (its bean BaseResultData): code and state, message, data — in both
     * spellings that the app's beans read (the api/front paths' lower case, the older paths'
     * State, Message, Data) — and, for a {@link Page}, the page figures.
     */
    public static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (data instanceof Page) {
            Page p = (Page) data;
            data = p.rows;
            m.put("PageIndex", p.index);
            m.put("PageSize", p.size);
            m.put("PageCount", (p.total + p.size - 1) / p.size);
            m.put("TotalCount", p.total);
        }
        m.put("code", code);
        m.put("state", code);
        m.put("message", message);
        m.put("data", data);
        m.put("State", code);
        m.put("Message", message);
        m.put("Data", data);
        return m;
    }

    /** One page of rows with its figures: PageIndex (from 1), PageSize and the total count. */
    public static final class Page {
        public final Object rows;
        public final int index;
        public final int size;
        public final int total;

        public Page(java.util.List<?> all, int index, int size) {
            this.index = Math.max(1, index);
            this.size = Math.max(1, size);
            int from = Math.min(all.size(), (this.index - 1) * this.size);
            this.rows = new java.util.ArrayList<>(all.subList(from, Math.min(all.size(), from + this.size)));
            this.total = all.size();
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
        ApiServer s = new ApiServer().start(port);
        System.out.println("API stand-in server at " + s.baseUrl());
    }
}
