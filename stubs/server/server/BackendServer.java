// Backend stand-in for the Yoga Club app: a replacement for the real server, which cannot be had.
// A small HTTP server on 127.0.0.1 serving the endpoints the app calls (see ../ENDPOINTS.md), with in-memory
// state and content read from content.json. Start it with BackendServer.start(...) or `java server.BackendServer [content.json]`.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** NONE: the token is not looked at; OPTIONAL: no header is fine, a bad one is 401; REQUIRED: 401 without a valid one. */
    enum Auth { NONE, OPTIONAL, REQUIRED }

    interface Handler { Object handle(Req r) throws Exception; }

    record Route(String method, Pattern pattern, Auth auth, Handler handler) {}

    /** A response other than a 200 JSON body. */
    record Resp(int status, String contentType, byte[] body) {}

    /** Thrown by handlers to answer with an error status and body. */
    @SuppressWarnings("serial")
    static final class HttpError extends RuntimeException {
        final int status;
        final JsonElement body;

        HttpError(int status, JsonElement body) {
            super("HTTP " + status);
            this.status = status;
            this.body = body;
        }
    }

    /** A parsed request: path groups, query, form fields (url-encoded or multipart), JSON body, the signed-in user. */
    static final class Req {
        final List<String> groups = new ArrayList<>();
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        JsonElement json;
        byte[] file;
        Headers headers;
        State.Account user;
        String token;

        String p(String name) { return form.containsKey(name) ? form.get(name) : query.get(name); }

        String need(String name) {
            String v = p(name);
            if (v == null || v.isBlank()) throw error(422, name, "can't be blank");
            return v.trim();
        }

        int id(int index) {
            try {
                return Integer.parseInt(groups.get(index));
            } catch (NumberFormatException e) {
                throw error(404, "id", "not found");
            }
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final State state = new State();
    final Content content;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;
    private String baseUrl;
    private Dto dto;
    private final Map<String, Integer> failing = new HashMap<>();
    private final Map<String, Long> delaying = new HashMap<>();

    private BackendServer(Content content) {
        this.content = content;
        state.popupKind = content.root.has("popup_kind") ? content.root.get("popup_kind").getAsString() : "triple";
    }

    /** Starts the server on 127.0.0.1, on a free port, with content read from dataFile. */
    public static BackendServer start(Path dataFile) {
        BackendServer s = new BackendServer(Content.load(dataFile));
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.baseUrl = "http://127.0.0.1:" + s.port() + "/";
        s.dto = new Dto(s.content, s.state, s.baseUrl);
        new Routes(s, s.dto).install();
        s.http.createContext("/", s::exchange);
        s.http.start();
        return s;
    }

    /** Starts the server with stubs/server/content.json relative to the working directory. */
    public static BackendServer start() { return start(Path.of("stubs/server/content.json")); }

    public int port() { return http.getAddress().getPort(); }

    /** E.g. "http://127.0.0.1:PORT/". */
    public String baseUrl() { return baseUrl; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Makes the next `times` requests whose path starts with pathPrefix fail with 503, as an unreachable server would. */
    public void failRequests(String pathPrefix, int times) { synchronized (state) { failing.put(pathPrefix, times); } }

    /** Holds the answer to the next request whose path starts with pathPrefix for millis, as a slow network would. */
    public void delayNextAnswer(String pathPrefix, long millis) { synchronized (state) { delaying.put(pathPrefix, millis); } }

    /** How many of the failures set by failRequests(pathPrefix, ...) are still to come. */
    public int failuresLeft(String pathPrefix) { synchronized (state) { return failing.getOrDefault(pathPrefix, 0); } }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = args.length > 0 ? start(Path.of(args[0])) : start();
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- set-up and inspection for tests ----

    /** Creates a confirmed e-mail account and returns a fresh access token for it (sent as "Authorization: Bearer TOKEN"). */
    public String addAccount(String email, String password, String firstName) {
        synchronized (state) {
            if (state.findByEmail(email) != null) throw new IllegalStateException("e-mail already registered: " + email);
            State.Account a = state.create(email, password, firstName, null);
            a.confirmedEmail = true;
            return state.issueToken(a);
        }
    }

    /** Lets a Google id token or access token sign in as email (Google itself can't be asked). */
    public void addGoogleToken(String googleToken, String email, String firstName) {
        synchronized (state) { state.googleTokens.put(googleToken, new String[] {email, firstName}); }
    }

    /** Dates the account's creation at the epoch second createdAt (an account a day old sees the lesson result's upsell). */
    public void setAccountCreatedAt(String email, long createdAt) { synchronized (state) { account(email).createdAt = createdAt; } }

    /** Gives an account paid access until expiresAtSeconds (epoch seconds), as a card payment on the web would. */
    public void grantSubscription(String email, long expiresAtSeconds) {
        grantSubscription(email, expiresAtSeconds, "yearly.subscription");
    }

    /** The same for the plan productId (e.g. "android.annual.gift", the year with the gift mat). */
    public void grantSubscription(String email, long expiresAtSeconds, String productId) {
        synchronized (state) {
            State.Account a = account(email);
            State.Subscription sub = new State.Subscription();
            sub.productId = productId;
            sub.paymentSystem = "cloudpayments";
            sub.months = 12;
            sub.startedAt = State.now();
            sub.expiresAt = a.subscriptionExpiresAt = expiresAtSeconds;
            a.subscriptions.add(sub);
        }
    }

    /** Content edit, as the studio would make it: lesson id gets a new title, updated now (so a delta sync lists it). */
    public void renameLesson(int id, String title) {
        synchronized (state) {
            JsonObject lesson = content.lessons.get(id);
            lesson.addProperty("title", title);
            lesson.addProperty("updated_at", State.now());
        }
    }

    /** Content edit: deletes lesson id now (a delta sync lists it in deleted_ids). */
    public void deleteLesson(int id) {
        synchronized (state) {
            content.lessons.remove(id);
            JsonObject deleted = new JsonObject();
            deleted.addProperty("id", id);
            deleted.addProperty("deleted_at", State.now());
            content.root.getAsJsonArray("deleted_lessons").add(deleted);
        }
    }

    /** Sets subscription_popup.kind: "double", "triple" or "gift". */
    public void setPopupKind(String kind) { synchronized (state) { state.popupKind = kind; } }

    /** Whether the lesson result offers tips (by default as the content says). */
    public void setTipsDisplayed(boolean displayed) { synchronized (state) { state.tipsDisplayed = displayed; } }

    /** The latest password-reset token "mailed" to email, or null. */
    public String passwordResetToken(String email) { return lastToken(email, "reset_password"); }

    /** The latest e-mail confirmation token "mailed" to email, or null. */
    public String confirmationToken(String email) { return lastToken(email, "confirmation"); }

    private String lastToken(String email, String kind) {
        String token = null;
        for (Map<String, String> m : sentEmails()) if (m.get("to").equalsIgnoreCase(email) && m.get("kind").equals(kind)) token = m.get("token");
        return token;
    }

    /** Contact-form messages received: keys name, email, text, tech_info, user_id. */
    public List<Map<String, String>> contactMessages() { return copy(state.contactMessages); }

    /** Mails the real server would send: keys to, kind (confirmation | reset_password), token. */
    public List<Map<String, String>> sentEmails() { return copy(state.sentEmails); }

    /** Mindbox (Galvenor) operations received: keys mode, endpointId, deviceUUID, operation, body (JSON text). */
    public List<Map<String, String>> mindboxOperations() { return copy(state.mindboxOperations); }

    /** Device (FCM) tokens registered by POST /api/v2/devices, in order. */
    public List<String> deviceTokens() {
        List<String> list = new ArrayList<>();
        for (Map<String, String> d : copy(state.devices)) list.add(d.get("token"));
        return list;
    }

    /** Records a lesson email finished now, as the player's POST /api/v2/users/views would (duration in seconds). */
    public void addLessonView(String email, int lessonId, long seconds) { synchronized (state) { state.addView(account(email), lessonId, seconds, null); } }

    /** The same, finished at the epoch second createdAt. */
    public void addLessonView(String email, int lessonId, long seconds, long createdAt) {
        synchronized (state) { state.addView(account(email), lessonId, seconds, null).createdAt = createdAt; }
    }

    /** The user as GET /api/v2/users/me gives it (UserNetworkEntity). */
    public JsonObject user(String email) { synchronized (state) { return dto.user(account(email)); } }

    /** The address a user asked to change to, not confirmed yet (or null). */
    public String unconfirmedEmail(String email) { synchronized (state) { return account(email).unconfirmedEmail; } }

    /** The ids of the contraindications a user chose. */
    public List<Integer> contraindications(String email) { synchronized (state) { return new ArrayList<>(account(email).contraindicationIds); } }

    public boolean showVideoAds(String email) { synchronized (state) { return account(email).showVideoAds; } }

    /** Whether token still signs its user in (signing out revokes it). */
    public boolean isTokenValid(String token) { synchronized (state) { return state.byToken.containsKey(token); } }

    public boolean hasAccount(String email) { synchronized (state) { return state.findByEmail(email) != null; } }

    public List<Integer> favorites(String email) { synchronized (state) { return new ArrayList<>(account(email).favorites); } }

    public List<Integer> finishedChallengeDays(String email) { synchronized (state) { return new ArrayList<>(account(email).finishedDays.keySet()); } }

    /** Finished lessons of a user: keys lesson_id, duration, challenge_day_id. */
    public List<Map<String, Object>> lessonViews(String email) {
        synchronized (state) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (State.View v : account(email).views) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("lesson_id", v.lessonId);
                m.put("duration", v.duration);
                m.put("challenge_day_id", v.dayId);
                list.add(m);
            }
            return list;
        }
    }

    /** The Accept-Language of each lesson fetch (GET /api/v2/smart_lessons) the user made, in order. */
    public List<String> lessonFetchLanguages(String email) { synchronized (state) { return new ArrayList<>(account(email).lessonFetchLanguages); } }

    /** Keys email_promotion, email_notification, push_notification. */
    public Map<String, Boolean> notificationSettings(String email) {
        synchronized (state) {
            State.Account a = account(email);
            return Map.of("email_promotion", a.emailPromotion, "email_notification", a.emailNotification, "push_notification", a.pushNotification);
        }
    }

    private State.Account account(String email) {
        State.Account a = state.findByEmail(email);
        if (a == null) throw new IllegalArgumentException("no account " + email);
        return a;
    }

    private List<Map<String, String>> copy(List<Map<String, String>> list) {
        synchronized (state) {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> m : list) out.add(new LinkedHashMap<>(m));
            return out;
        }
    }

    // ---- HTTP plumbing ----

    /** Registers a route; "{name}" in the path matches one path segment, other regex is kept. */
    void route(String method, String path, Auth auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{[a-z_]+}", "([^/]+)")), auth, handler));
    }

    static HttpError error(int status, String field, String message) { return new HttpError(status, errors(field, message)); }

    /** The error body the app decodes as ExceptionData: {"errors": {field: [message]}}. */
    static JsonElement errors(String field, String message) { return Dto.o("errors", Dto.o(field, List.of(message))); }

    static Resp json(int status, JsonElement body) {
        return new Resp(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void exchange(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            resp = dispatch(ex);
        } catch (HttpError e) {
            resp = json(e.status, e.body);
        } catch (Exception e) {
            resp = json(500, errors("base", String.valueOf(e)));
        }
        holdIfAsked(ex.getRequestURI().getRawPath());
        ex.getResponseHeaders().set("Content-Type", resp.contentType());
        ex.sendResponseHeaders(resp.status(), resp.body().length == 0 ? -1 : resp.body().length);
        if (resp.body().length > 0) ex.getResponseBody().write(resp.body());
        ex.close();
    }

    private void holdIfAsked(String path) {
        Long millis = null;
        synchronized (state) {
            for (String prefix : List.copyOf(delaying.keySet())) if (path.startsWith(prefix)) millis = delaying.remove(prefix);
        }
        if (millis == null) return;
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private Resp dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getRawPath().replaceAll("(.)/$", "$1");
        synchronized (state) {
            for (Map.Entry<String, Integer> f : failing.entrySet()) {
                if (f.getValue() > 0 && path.startsWith(f.getKey())) {
                    f.setValue(f.getValue() - 1);
                    throw error(503, "base", "service unavailable");
                }
            }
        }
        Route found = null;
        Matcher matcher = null;
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern().matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (r.method().equals(ex.getRequestMethod())) {
                found = r;
                matcher = m;
                break;
            }
        }
        if (found == null) throw pathKnown ? error(405, "base", "method not allowed") : error(404, "base", "not found");
        Req req = new Req();
        req.headers = ex.getRequestHeaders();
        for (int g = 1; g <= matcher.groupCount(); g++) req.groups.add(decode(matcher.group(g)));
        parsePairs(ex.getRequestURI().getRawQuery(), req.query);
        byte[] body = ex.getRequestBody().readAllBytes();
        String rawType = String.valueOf(req.headers.getFirst("Content-Type")), type = rawType.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parsePairs(text, req.form);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, rawType, req);
        } else if (text.startsWith("{") || text.startsWith("[")) {
            try {
                req.json = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw error(400, "body", "is not valid JSON");
            }
        }
        String header = req.headers.getFirst("Authorization");
        synchronized (state) {
            if (found.auth() != Auth.NONE && header != null) {
                req.token = header.startsWith("Bearer ") ? header.substring(7).trim() : "";
                req.user = state.byToken.get(req.token);
                if (req.user == null) throw error(401, "base", "invalid access token");
            }
            if (found.auth() == Auth.REQUIRED && req.user == null) throw error(401, "base", "authorization required");
            String lang = req.headers.getFirst("Accept-Language");
            if (req.user != null && lang != null && lang.length() >= 2) req.user.language = lang.substring(0, 2).toLowerCase();
            Object result = found.handler().handle(req);
            return result instanceof Resp r ? r : json(200, result == null ? Dto.o() : Dto.j(result));
        }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static void parsePairs(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /** Minimal multipart/form-data: text parts go to req.form, the part with a filename to req.file. */
    private static void parseMultipart(byte[] body, String type, Req req) {
        String boundary = "--" + type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), data = part.substring(split + 4).replaceAll("\r\n\\z", "");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) req.file = bytes;
            else if (name.find()) req.form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }
}
