// Stand-in for the app's backend and its Couchbase Sync Gateway, which can't be reached from here: one
// HTTP server on 127.0.0.1 answering from the users and documents in data.json (beside this class).
package ai.cuddle.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StandInServer {
    private static final ObjectMapper JSON = new ObjectMapper();

    /** Answers one request with a value sent as JSON, or throws HttpError. */
    interface Endpoint {
        Object answer(HttpExchange exchange) throws IOException;
    }

    /** Answers one nodeserver/action command of the signed-in user (its JSON body as a map). */
    interface Command {
        Object answer(Map<String, Object> user, Map<String, Object> body) throws IOException;
    }

    static final class HttpError extends RuntimeException {
        final int status;
        // What to answer instead of the gateway's error body, when the endpoint has its own.
        Object body;

        HttpError(int status, String reason) {
            super(reason);
            this.status = status;
        }
    }

    // The data files read at start, in order; each area's endpoints may add its own file.
    private static final String[] DATA_FILES = {"data.json", "data-ask.json", "data-onboarding.json", "data-account.json", "data-discovery.json", "data-nudges.json", "data-explore.json"};

    private final HttpServer server;
    final Map<String, Object> data;
    final List<Map<String, Object>> users;
    // Sync Gateway database name -> its documents; a document's sequence is its position + 1.
    private final Map<String, List<Map<String, Object>>> databases = new LinkedHashMap<>();
    // A document put anew -> its sequence: the next after its database's last, so the changes feed reports it.
    private final Map<Map<String, Object>, Long> sequences = new IdentityHashMap<>();
    // "METHOD /path" -> endpoint.
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    // nodeserver/action's "command" -> handler.
    private final Map<String, Command> commands = new HashMap<>();
    // userID -> the access token login/token gave that user.
    private final Map<String, String> tokens = new HashMap<>();

    @SuppressWarnings("unchecked")
    public StandInServer(int port) throws IOException {
        data = loadData();
        users = (List<Map<String, Object>>) data.get("users");
        Map<String, List<Map<String, Object>>> gateway = (Map<String, List<Map<String, Object>>>) data.get("syncGateway");
        for (Map.Entry<String, List<Map<String, Object>>> db : gateway.entrySet()) {
            List<Map<String, Object>> docs = new ArrayList<>();
            for (Map<String, Object> doc : db.getValue()) {
                docs.add(withRevision(doc));
            }
            databases.put(db.getKey(), docs);
        }

        endpoints.put("GET /nodeserver/theme/default", exchange -> data.get("theme"));
        endpoints.put("GET /configurationapi/settings", exchange -> data.get("configuration"));
        endpoints.put("POST /login/token", this::login);
        endpoints.put("GET /login/authWays", exchange -> Map.of("value", data.get("authWays")));
        for (String db : databases.keySet()) {
            endpoints.put("GET /" + db + "/_changes", exchange -> changes(db, exchange));
        }
        endpoints.put("POST /nodeserver/action", this::action);
        // Each area's endpoints, in their own classes beside this one.
        AskEndpoints.register(this);
        VoiceEndpoints.register(this);
        OnboardingEndpoints.register(this);
        AccountEndpoints.register(this);
        DiscoveryEndpoints.register(this);
        BoardsEndpoints.register(this);
        NudgesEndpoints.register(this);
        AutoAnalysisEndpoints.register(this);
        ExploreEndpoints.register(this);
        AutosuggestEndpoints.register(this, port);
        DriverAnalysisEndpoints.register(this);
        AnswerInfoEndpoints.register(this);
        DrillDownEndpoints.register(this);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Adds a handler of one nodeserver/action command. */
    void command(String name, Command handler) {
        commands.put(name, handler);
    }

    /** nodeserver/action: the command named in the JSON body, run for the signed-in user. */
    @SuppressWarnings("unchecked")
    private Object action(HttpExchange exchange) throws IOException {
        Map<String, Object> user = bearerUser(exchange);
        Map<String, Object> body = (Map<String, Object>) json(exchange);
        Command handler = body == null ? null : commands.get(body.get("command"));
        if (handler == null) {
            throw new HttpError(400, "unknown command");
        }
        return handler.answer(user, body);
    }

    /** A path parameter of the request, named as in the route's {name} segment. */
    @SuppressWarnings("unchecked")
    static String pathParam(HttpExchange exchange, String name) {
        return ((Map<String, String>) exchange.getAttribute("pathParams")).get(name);
    }

    /** Adds an endpoint under "METHOD /path"; a {name} segment matches any one segment (see pathParam). */
    void route(String key, Endpoint endpoint) {
        endpoints.put(key, endpoint);
    }

    /** A Sync Gateway database's documents; a document added or replaced here reaches the app with its next changes. */
    List<Map<String, Object>> database(String db) {
        return databases.computeIfAbsent(db, name -> new ArrayList<>());
    }

    /** Stores a document (new revision) at the end of its database's feed, replacing the one with its _id. */
    synchronized void putDocument(String db, Map<String, Object> doc) throws IOException {
        List<Map<String, Object>> docs = database(db);
        int generation = 1;
        for (Map<String, Object> old : docs) {
            if (old.get("_id").equals(doc.get("_id"))) {
                generation = Integer.parseInt(((String) old.get("_rev")).split("-")[0]) + 1;
            }
        }
        long last = 0;
        for (int i = 0; i < docs.size(); i++) {
            last = Math.max(last, sequence(docs, i));
        }
        docs.removeIf(old -> old.get("_id").equals(doc.get("_id")));
        Map<String, Object> copy = new LinkedHashMap<>(doc);
        copy.remove("_rev");
        copy = withRevision(copy);
        copy.put("_rev", generation + ((String) copy.get("_rev")).substring(1));
        docs.add(copy);
        sequences.put(copy, last + 1);
    }

    private long sequence(List<Map<String, Object>> docs, int position) {
        return sequences.getOrDefault(docs.get(position), position + 1L);
    }

    /** The user whose access token (from login/token) is in the Authorization header, or 401. */
    Map<String, Object> bearerUser(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String token = header == null ? "" : header.replaceFirst("(?i)^Bearer\\s+", "").trim();
        for (Map<String, Object> user : users) {
            if (token.equals(tokens.get(user.get("userID")))) {
                return user;
            }
        }
        throw new HttpError(401, "Invalid access token");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        AutosuggestEndpoints.stop(this);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(Integer.parseInt(System.getProperty("sift.server.port", "8765")));
        server.start();
        System.out.println("Stand-in server on http://127.0.0.1:" + server.getPort() + "/");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().replaceAll("/+", "/");
            Endpoint endpoint = endpoints.get(request);
            for (Map.Entry<String, Endpoint> route : endpoints.entrySet()) {
                Map<String, String> params = new HashMap<>();
                if (endpoint == null && route.getKey().contains("{") && matches(route.getKey(), request, params)) {
                    exchange.setAttribute("pathParams", params);
                    endpoint = route.getValue();
                }
            }
            if (endpoint == null) {
                throw new HttpError(404, "no such endpoint");
            }
            send(exchange, 200, endpoint.answer(exchange));
        } catch (HttpError e) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("error", e.status == 401 ? "Unauthorized" : e.status == 404 ? "not_found" : "Bad Request");
            error.put("reason", e.getMessage());
            send(exchange, e.status, e.body != null ? e.body : error);
        } finally {
            exchange.close();
        }
    }

    /** Whether the request "METHOD /path" fits the route, whose {name} segments are put in params. */
    private static boolean matches(String route, String request, Map<String, String> params) {
        String[] routeParts = route.split("/");
        String[] requestParts = request.split("/");
        if (routeParts.length != requestParts.length) {
            return false;
        }
        for (int i = 0; i < routeParts.length; i++) {
            if (routeParts[i].startsWith("{") && routeParts[i].endsWith("}")) {
                params.put(routeParts[i].substring(1, routeParts[i].length() - 1),
                        URLDecoder.decode(requestParts[i], StandardCharsets.UTF_8));
            } else if (!routeParts[i].equals(requestParts[i])) {
                return false;
            }
        }
        return true;
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        // An endpoint answering bytes sends a page as it is.
        byte[] bytes = body instanceof byte[] ? (byte[]) body : JSON.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The Sync Gateway changes feed: the documents after sequence `since` that are in the user's channels
     * (and, with filter=sync_gateway/bychannel, in the requested ones).
     */
    @SuppressWarnings("unchecked")
    private Object changes(String db, HttpExchange exchange) {
        Map<String, Object> user = authenticate(exchange);
        Map<String, String> query = query(exchange);
        List<String> allowed = new ArrayList<>((List<String>) user.get("channels"));
        String filter = query.get("filter");
        if (filter != null) {
            if (!filter.equals("sync_gateway/bychannel") || query.get("channels") == null) {
                throw new HttpError(400, "unknown filter " + filter);
            }
            allowed.retainAll(Arrays.asList(query.get("channels").split(",")));
        }
        long since = 0;
        if (query.get("since") != null) {
            try {
                since = Long.parseLong(query.get("since").split(":")[0]);
            } catch (NumberFormatException e) {
                throw new HttpError(400, "bad since " + query.get("since"));
            }
        }
        boolean includeDocs = "true".equals(query.get("include_docs"));

        List<Map<String, Object>> docs = databases.get(db);
        List<Map<String, Object>> results = new ArrayList<>();
        long last = since;
        for (int i = 0; i < docs.size(); i++) {
            Map<String, Object> doc = docs.get(i);
            long seq = sequence(docs, i);
            last = Math.max(last, seq);
            if (seq <= since) {
                continue;
            }
            List<String> channels = (List<String>) doc.getOrDefault("channels", new ArrayList<>());
            if (channels.stream().noneMatch(allowed::contains)) {
                continue;
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("seq", seq);
            result.put("id", doc.get("_id"));
            result.put("changes", List.of(Map.of("rev", doc.get("_rev"))));
            if (Boolean.TRUE.equals(doc.get("_deleted"))) {
                result.put("deleted", true);
            }
            if (includeDocs) {
                result.put("doc", doc);
            }
            results.add(result);
        }
        Map<String, Object> feed = new LinkedHashMap<>();
        feed.put("results", results);
        feed.put("last_seq", last);
        return feed;
    }

    /**
     * login/token: the user whose e-mail and password are in the form gets a LoginResponse with a new access
     * token and the user's projects (user-projects); an SSO token (grant_type id_token) signs in the account it names; a wrong
     * password gets 401 with a LoginResponse carrying the error.
     */
    private Object login(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        String ssoUser = "id_token".equals(form.get("grant_type")) ? ssoUsername(form.get("id_token")) : null;
        Map<String, Object> user = null;
        for (Map<String, Object> candidate : users) {
            if (((String) candidate.get("email")).equalsIgnoreCase(ssoUser != null ? ssoUser : form.getOrDefault("username", ""))
                    && (ssoUser != null || candidate.get("password").equals(form.get("password")))) {
                user = candidate;
            }
        }
        if (user == null) {
            HttpError error = new HttpError(401, "Invalid username or password");
            Map<String, Object> failure = new LinkedHashMap<>();
            failure.put("status", "FAILURE");
            failure.put("message", error.getMessage());
            failure.put("error", true);
            error.body = failure;
            throw error;
        }
        String token = UUID.randomUUID().toString();
        tokens.put((String) user.get("userID"), token);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("status", "SUCCESS");
        response.put("firstName", user.get("firstName"));
        response.put("lastName", user.get("lastName"));
        response.put("userID", user.get("userID"));
        response.put("email", user.get("email"));
        response.put("accesstoken", token);
        response.put("tokentype", "Bearer");
        response.put("refreshtoken", token);
        response.put("expiresin", 86400);
        response.put("couchAPIKey", user.get("couchAPIKey"));
        response.put("error", false);
        response.put("hasAcceptedPrivacyPolicy", user.getOrDefault("hasAcceptedPrivacyPolicy", true));
        for (Map<String, Object> doc : database("user-projects")) {
            if (user.get("userID").equals(doc.get("_id"))) {
                response.put("projects", doc.get("projects"));
            }
        }
        return response;
    }

    /** The account an SSO provider's token (a JWT) names in its preferred_username (Microsoft) or email (Google) claim, or null. */
    @SuppressWarnings("unchecked")
    private static String ssoUsername(String idToken) {
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
        try {
            Map<String, Object> claims = parts.length < 2 ? Map.of() : JSON.readValue(Base64.getUrlDecoder().decode(parts[1]), Map.class);
            return (String) claims.getOrDefault("preferred_username", claims.get("email"));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The user whose e-mail (or user id) and Sync Gateway key (couchAPIKey) are in the basic credentials. */
    private Map<String, Object> authenticate(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header != null && header.regionMatches(true, 0, "Basic ", 0, 6)) {
            String credentials;
            try {
                credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                credentials = "";
            }
            int colon = credentials.indexOf(':');
            if (colon > 0) {
                String name = credentials.substring(0, colon);
                String password = credentials.substring(colon + 1);
                for (Map<String, Object> user : users) {
                    boolean named = name.equalsIgnoreCase((String) user.get("email")) || name.equals(user.get("userID"));
                    if (named && password.equals(user.get("couchAPIKey"))) {
                        return user;
                    }
                }
            }
        }
        exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Sync Gateway\"");
        throw new HttpError(401, "Login required");
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The fields of a form-encoded request body. */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** A JSON request body, as maps and lists. */
    static Object json(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        return body.length == 0 ? null : JSON.readValue(body, Object.class);
    }

    /** A copy of the document with _rev set, as the gateway stores it: generation 1 and a digest of the body. */
    private static Map<String, Object> withRevision(Map<String, Object> doc) throws IOException {
        Map<String, Object> copy = new LinkedHashMap<>(doc);
        if (copy.get("_rev") == null) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(JSON.writeValueAsBytes(doc));
                copy.put("_rev", "1-" + String.format("%032x", new BigInteger(1, digest)));
            } catch (NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
        }
        return copy;
    }

    /**
     * The data files beside this class on the test classpath, merged: a later file's Sync Gateway documents are
     * added to their databases, its other keys added to the data.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> loadData() throws IOException {
        Map<String, Object> merged = new LinkedHashMap<>();
        Map<String, List<Object>> gateway = new LinkedHashMap<>();
        for (String file : DATA_FILES) {
            try (InputStream in = StandInServer.class.getResourceAsStream(file)) {
                Map<String, Object> part = JSON.readValue(in, Map.class);
                Map<String, List<Object>> dbs = (Map<String, List<Object>>) part.remove("syncGateway");
                if (dbs != null) {
                    dbs.forEach((db, docs) -> gateway.computeIfAbsent(db, name -> new ArrayList<>()).addAll(docs));
                }
                merged.putAll(part);
            }
        }
        merged.put("syncGateway", gateway);
        return merged;
    }

    // The autosuggest websocket's own server (AutosuggestEndpoints), started and stopped with this one.
    okhttp3.mockwebserver.MockWebServer autosuggest;

    /** The autosuggest websocket's server URL, for the app's autosuggest_url setting. */
    public String getAutosuggestUrl() {
        return "http://127.0.0.1:" + autosuggest.getPort() + "/";
    }
}
