// Stand-in for the backend's onboarding endpoints: the first questions offered to a user on the Ask tab
// (GET /nodeserver/onboarding/questions/{userID}) and the user guides (GET /nodeserver/guides/{userID}), both
// for the project in the user's config document, from data-onboarding.json; and the onboarding a user went through
// (POST /nodeserver/onboarding), kept in the user's config document.
package ai.cuddle.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OnboardingEndpoints {

    private OnboardingEndpoints() {
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer server) {
        server.route("GET /nodeserver/onboarding/questions/{userID}",
                exchange -> forProject(server, exchange, "questionGroups"));
        server.route("GET /nodeserver/guides/{userID}", exchange -> {
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            List<Map<String, Object>> guides = forProject(server, exchange, "guides");
            guides.replaceAll(guide -> {
                Map<String, Object> copy = new LinkedHashMap<>(guide);
                copy.put("url", host + guide.get("url"));
                return copy;
            });
            return guides;
        });
        // An onboarding the user went through is kept in the user's config (onBoardingStates: type, then source), which the app pulls.
        server.route("POST /nodeserver/onboarding", exchange -> {
            Map<String, Object> user = server.bearerUser(exchange);
            Map<String, Object> request = (Map<String, Object>) StandInServer.json(exchange);
            for (Map<String, Object> doc : new ArrayList<>(server.database("user-config"))) {
                if (user.get("userID").equals(doc.get("userID"))) {
                    Map<String, Object> states = new LinkedHashMap<>((Map<String, Object>) doc.getOrDefault("onBoardingStates", Map.of()));
                    Map<String, Object> sources = new LinkedHashMap<>((Map<String, Object>) states.getOrDefault(request.get("type"), Map.of()));
                    sources.put((String) request.get("source"), true);
                    states.put((String) request.get("type"), sources);
                    Map<String, Object> changed = new LinkedHashMap<>(doc);
                    changed.put("onBoardingStates", states);
                    server.putDocument("user-config", changed);
                }
            }
            return Map.of("message", "Onboarding saved");
        });
    }

    /** The entries under data-onboarding.json's key for the project of the user named in the path. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> forProject(StandInServer server, HttpExchange exchange, String key) {
        Map<String, Object> user = server.bearerUser(exchange);
        String userID = StandInServer.pathParam(exchange, "userID");
        if (!userID.equals(user.get("userID"))) {
            throw new StandInServer.HttpError(403, "Not this user's onboarding");
        }
        String project = null;
        for (Map<String, Object> config : server.database("user-config")) {
            if (userID.equals(config.get("userID"))) {
                project = (String) config.get("projectID");
            }
        }
        Map<String, Object> byProject = (Map<String, Object>) ((Map<String, Object>) server.data.get("onboarding")).get(key);
        List<Map<String, Object>> entries = (List<Map<String, Object>>) byProject.get(project);
        return entries == null ? new ArrayList<>() : new ArrayList<>(entries);
    }
}
