// Stand-in for the backend's account endpoints (password change, timezone, privacy policy acceptance, data
// resync, the device's push token and logout), answering for the signed-in user from the users and the
// timezones in data-account.json.
package ai.cuddle.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer server) {
        // Body: newPassword and password (the current one); the session's access token stays valid.
        server.route("PUT /organization/user/changepassword", exchange -> {
            Map<String, Object> user = server.bearerUser(exchange);
            Map<String, Object> body = (Map<String, Object>) StandInServer.json(exchange);
            Object current = body == null ? null : body.get("password");
            Object next = body == null ? null : body.get("newPassword");
            if (!user.get("password").equals(current)) {
                throw failure("INCORRECT_PASSWORD");
            }
            if (next == null || next.toString().isEmpty() || next.equals(current)) {
                throw failure(next == null || next.toString().isEmpty() ? "EMPTY_PASSWORD" : "SAME_PASSWORD");
            }
            user.put("password", next);
            String token = exchange.getRequestHeaders().getFirst("Authorization").replaceFirst("(?i)^Bearer\\s+", "").trim();
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("status", "SUCCESS");
            response.put("accesstoken", token);
            response.put("refreshtoken", token);
            response.put("tokentype", "Bearer");
            response.put("expiresin", 86400);
            return response;
        });

        server.route("GET /nodeserver/organisation/user/{userID}/timezone",
                exchange -> timezone(server, sameUser(server, exchange)));
        server.route("PUT /nodeserver/organisation/user/{userID}/timezone", exchange -> {
            Map<String, Object> user = sameUser(server, exchange);
            String code = StandInServer.query(exchange).get("timezoneCode");
            if (code == null || !timezones(server).containsKey(code)) {
                throw new StandInServer.HttpError(400, "unknown timezone " + code);
            }
            user.put("timezone", code);
            return timezone(server, user);
        });

        server.route("PUT /nodeserver/organisation/user/{userID}/acceptprivacypolicy", exchange -> {
            Map<String, Object> user = sameUser(server, exchange);
            user.put("hasAcceptedPrivacyPolicy", true);
            return Map.of("userID", user.get("userID"), "hasAcceptedPrivacyPolicy", true);
        });

        // The user's config document asks for a resync until this clears its flag.
        server.route("POST /nodeserver/reset-resyncdata/{userID}", exchange -> {
            Map<String, Object> user = sameUser(server, exchange);
            for (Map<String, Object> doc : server.database("user-config")) {
                if (user.get("userID").equals(doc.get("_id"))) {
                    Map<String, Object> changed = new LinkedHashMap<>(doc);
                    changed.put("resyncData", false);
                    server.putDocument("user-config", changed);
                    return Map.of("userID", user.get("userID"), "resyncData", false);
                }
            }
            throw new StandInServer.HttpError(404, "no config for " + user.get("userID"));
        });

        // The devices that get the user's push messages: the token is dropped, or the device logged out.
        server.route("DELETE /nodeserver/device/token", exchange -> dropDevice(server.bearerUser(exchange),
                (Map<String, Object>) StandInServer.json(exchange), "fcmToken"));
        server.route("POST /nodeserver/device/logout", exchange -> dropDevice(server.bearerUser(exchange),
                (Map<String, Object>) StandInServer.json(exchange), "deviceId"));
    }

    private static StandInServer.HttpError failure(String message) {
        StandInServer.HttpError error = new StandInServer.HttpError(400, message);
        error.body = Map.of("status", "FAILURE", "message", message);
        return error;
    }

    /** The signed-in user, who may only reach their own {userID}. */
    private static Map<String, Object> sameUser(StandInServer server, HttpExchange exchange) {
        Map<String, Object> user = server.bearerUser(exchange);
        if (!user.get("userID").equals(StandInServer.pathParam(exchange, "userID"))) {
            throw new StandInServer.HttpError(403, "not this user");
        }
        return user;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> timezones(StandInServer server) {
        return (Map<String, Object>) server.data.get("timezones");
    }

    private static Map<String, Object> timezone(StandInServer server, Map<String, Object> user) {
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("value", user.getOrDefault("timezone", server.data.get("defaultTimezone")));
        settings.put("options", timezones(server));
        return settings;
    }

    @SuppressWarnings("unchecked")
    private static Object dropDevice(Map<String, Object> user, Map<String, Object> device, String key) {
        if (device == null || device.get(key) == null) {
            throw new StandInServer.HttpError(400, "no " + key);
        }
        String list = key.equals("deviceId") ? "loggedOutDevices" : "droppedTokens";
        ((List<Object>) user.computeIfAbsent(list, k -> new ArrayList<>())).add(device.get(key));
        return Map.of("status", "SUCCESS", key, device.get(key));
    }
}
