// Stand-in for the backend's nudge endpoints (list, count, delete, mark read, detail of a nudge) and its follow
// endpoints (can follow, maximum allowed, follow and unfollow commands, removing an unfollowed area); following an
// answer not followed before makes a new area of its insight. Nudges are
// the user's documents in the Sync Gateway "notifications" database; follows are the "nudges" of the user's
// "user-config" document. Changes are stored as new revisions, which reach the app by its next pull.
package ai.cuddle.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class NudgesEndpoints {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String NUDGES = "notifications";
    private static final String CONFIG = "user-config";
    private static final int PAGE_SIZE = 2;

    private NudgesEndpoints() {
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer server) {
        // each nudge carries the answer to its query, as an asked question's answer, computed from the sales table
        AskEndpoints ask = new AskEndpoints(server.data);
        for (Map<String, Object> nudge : server.database(NUDGES)) {
            Map<String, Object> query = ((List<Map<String, Object>>) ask.interpret((String) ((Map<String, Object>) nudge.get("query")).get("label"), null).get("query")).get(0);
            query.put("insightID", nudge.get("insightID"));
            nudge.put("answer", ask.answer(query).get("answer"));
        }
        server.route("GET /nodeserver/nudges/meta/{userId}", exchange -> {
            List<Map<String, Object>> nudges = nudges(server, ownUser(server, exchange), null);
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("unreadCount", nudges.stream().filter(n -> n.get("status") == null).count());
            meta.put("activeCount", nudges.stream().filter(n -> "active".equals(n.get("activeStatus"))).count());
            meta.put("totalCount", nudges.size());
            return meta;
        });
        server.route("GET /nodeserver/nudges/total-count/{userId}", exchange ->
                Map.of("totalCount", nudges(server, ownUser(server, exchange), StandInServer.query(exchange).get("followID")).size()));
        server.route("GET /nodeserver/nudges/list/{userId}", exchange -> {
            Map<String, String> query = StandInServer.query(exchange);
            List<Map<String, Object>> nudges = nudges(server, ownUser(server, exchange), query.get("followID"));
            int from = 0;
            for (int i = 0; i < nudges.size(); i++) {
                if (nudges.get(i).get("_id").equals(query.get("lastNudgeID"))) {
                    from = i + 1;
                }
            }
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> nudge : nudges.subList(from, Math.min(from + PAGE_SIZE, nudges.size()))) {
                Map<String, Object> item = new LinkedHashMap<>(nudge);
                item.put("id", nudge.get("_id"));
                page.add(item);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("result", page);
            answer.put("next", from + PAGE_SIZE < nudges.size());
            return answer;
        });
        server.route("DELETE /nodeserver/nudges/list/{userId}", exchange -> {
            String userId = ownUser(server, exchange);
            List<Object> ids = (List<Object>) StandInServer.json(exchange);
            int deleted = 0;
            for (Map<String, Object> nudge : nudges(server, userId, null)) {
                if (ids != null && ids.contains(nudge.get("_id"))) {
                    update(server, nudge, "cleared", true);
                    deleted++;
                }
            }
            return Map.of("deleted", deleted);
        });
        server.route("PUT /nodeserver/nudges/mark-read/{nudgeId}", exchange -> {
            update(server, nudge(server, exchange, StandInServer.pathParam(exchange, "nudgeId")), "status", "read");
            return Map.of("status", "SUCCESS");
        });
        server.route("GET /nodeserver/nudges/details/{alertID}", exchange ->
                wrapper(nudge(server, exchange, StandInServer.pathParam(exchange, "alertID"))));
        server.route("POST /nodeserver/nudges/query", exchange -> {
            Map<String, Object> user = server.bearerUser(exchange);
            Map<String, Object> query = (Map<String, Object>) StandInServer.json(exchange);
            Object insightID = query == null ? null : query.get("insightID");
            return nudges(server, (String) user.get("userID"), null).stream()
                    .filter(n -> insightID != null && insightID.equals(n.get("insightID")))
                    .findFirst().map(NudgesEndpoints::wrapper)
                    .orElseThrow(() -> new StandInServer.HttpError(404, "no nudge of that query"));
        });

        server.route("POST /nodeserver/follow/max-allowed", exchange -> {
            server.bearerUser(exchange);
            return Map.of("maxNumberOfFollowsAllowed", maxFollows(server));
        });
        server.route("POST /nodeserver/canFollow", exchange -> {
            Map<String, Object> user = server.bearerUser(exchange);
            Map<String, Object> body = (Map<String, Object>) StandInServer.json(exchange);
            Map<String, Object> area = area(body);
            Map<String, Object> nudges = follows(server, user);
            Map<String, Object> answer = new LinkedHashMap<>();
            Map<String, Object> following = find((List<Map<String, Object>>) nudges.get("follow"), area);
            if (following != null) {
                answer.put("status", "FOLLOWING");
                answer.put("follow", Map.of("followId", following.get("followId")));
            } else if (((List<Object>) nudges.get("follow")).size() >= maxFollows(server)) {
                answer.put("status", "DENY_FOLLOW");
                answer.put("error", "EXCEEDS_FOLLOW_COUNT");
            } else {
                answer.put("status", "ALLOW_FOLLOW");
            }
            answer.put("maxNumberOfFollowsAllowed", String.valueOf(maxFollows(server)));
            return answer;
        });
        server.command("follow", (user, body) -> {
            Map<String, Object> nudges = follows(server, user);
            List<Map<String, Object>> follow = (List<Map<String, Object>>) nudges.get("follow");
            List<Map<String, Object>> unfollow = (List<Map<String, Object>>) nudges.get("unfollow");
            Map<String, Object> area = area(body);
            Map<String, Object> entry = find(follow, area);
            if (entry == null) {
                if (follow.size() >= maxFollows(server)) {
                    throw new StandInServer.HttpError(400, "EXCEEDS_FOLLOW_COUNT");
                }
                entry = find(unfollow, area);
                if (entry == null) {
                    // an answer not followed before becomes a new business area, named after its insight
                    List<Object> insights = (List<Object>) area.getOrDefault("insightIDs", List.of());
                    if (area.get("followId") == null && insights.isEmpty()) {
                        throw new StandInServer.HttpError(400, "nothing to follow");
                    }
                    if (area.get("followId") == null) {
                        area.put("followId", "follow-" + insights.get(0));
                    }
                    entry = area;
                }
                unfollow.remove(entry);
                follow.add(entry);
                saveFollows(server, user, nudges);
            }
            return Map.of("status", "SUCCESS", "follow", Map.of("followId", entry.get("followId")));
        });
        server.command("unfollow", (user, body) -> {
            Map<String, Object> nudges = follows(server, user);
            Map<String, Object> entry = find((List<Map<String, Object>>) nudges.get("follow"), area(body));
            if (entry == null) {
                throw new StandInServer.HttpError(400, "not following");
            }
            ((List<Object>) nudges.get("follow")).remove(entry);
            ((List<Object>) nudges.get("unfollow")).add(entry);
            saveFollows(server, user, nudges);
            return Map.of("status", "SUCCESS");
        });
        server.route("POST /nodeserver/removeUnfollowed", exchange -> {
            Map<String, Object> user = server.bearerUser(exchange);
            Map<String, Object> nudges = follows(server, user);
            Map<String, Object> entry = find((List<Map<String, Object>>) nudges.get("unfollow"),
                    area((Map<String, Object>) StandInServer.json(exchange)));
            if (entry != null) {
                ((List<Object>) nudges.get("unfollow")).remove(entry);
                saveFollows(server, user, nudges);
            }
            return Map.of("status", "SUCCESS");
        });
    }

    /** The user id of the path, which must be the signed-in user's. */
    private static String ownUser(StandInServer server, com.sun.net.httpserver.HttpExchange exchange) {
        Object userID = server.bearerUser(exchange).get("userID");
        if (!userID.equals(StandInServer.pathParam(exchange, "userId"))) {
            throw new StandInServer.HttpError(403, "not this user's nudges");
        }
        return (String) userID;
    }

    /** The user's nudges not deleted (of the follow [followId] when given), latest first. */
    private static List<Map<String, Object>> nudges(StandInServer server, String userId, String followId) {
        List<Map<String, Object>> nudges = new ArrayList<>();
        for (Map<String, Object> doc : server.database(NUDGES)) {
            if (userId.equals(doc.get("userID")) && !Boolean.TRUE.equals(doc.get("cleared"))
                    && (followId == null || followId.isEmpty() || followId.equals(doc.get("followId")))) {
                nudges.add(doc);
            }
        }
        nudges.sort(Comparator.comparing(doc -> -((Number) doc.get("createdTime")).longValue()));
        return nudges;
    }

    private static Map<String, Object> nudge(StandInServer server, com.sun.net.httpserver.HttpExchange exchange, String id) {
        Object userID = server.bearerUser(exchange).get("userID");
        return server.database(NUDGES).stream()
                .filter(doc -> doc.get("_id").equals(id) && userID.equals(doc.get("userID")))
                .findFirst().orElseThrow(() -> new StandInServer.HttpError(404, "no such nudge"));
    }

    private static void update(StandInServer server, Map<String, Object> nudge, String field, Object value) throws IOException {
        Map<String, Object> changed = new LinkedHashMap<>(nudge);
        changed.put(field, value);
        server.putDocument(NUDGES, changed);
    }

    /** An AlertWraper: the nudge document as its alertResponse, with its answer's data and chart type as JSON. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> wrapper(Map<String, Object> nudge) {
        Map<String, Object> wrapper = new LinkedHashMap<>();
        wrapper.put("docId", nudge.get("_id"));
        wrapper.put("status", nudge.get("status"));
        wrapper.put("createdTime", nudge.get("createdTime"));
        Map<String, Object> answer = (Map<String, Object>) nudge.get("answer");
        wrapper.put("answerJson", JSON.valueToTree(answer.get("result")).toString());
        wrapper.put("visualizationJson", JSON.valueToTree(((Map<String, Object>) answer.get("visualisation")).get("preferredType")).toString());
        Map<String, Object> response = new LinkedHashMap<>(nudge);
        response.keySet().removeIf(key -> key.startsWith("_") || key.equals("channels") || key.equals("type")
                || key.equals("label") || key.equals("activeStatus") || key.equals("tags"));
        wrapper.put("alertResponse", response);
        return wrapper;
    }

    @SuppressWarnings("unchecked")
    private static int maxFollows(StandInServer server) {
        return ((Number) ((Map<String, Object>) server.data.get("nudgeFollows")).get("maxNumberOfFollowsAllowed")).intValue();
    }

    /**
     * The business area a follow request names: data.followId, or a query (with data.followID) whose insight it
     * covers.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> area(Map<String, Object> body) {
        Map<String, Object> data = body == null ? null : (Map<String, Object>) body.get("data");
        Map<String, Object> query = body == null ? null : (Map<String, Object>) body.get("query");
        if (data != null && data.get("query") != null) {
            query = (Map<String, Object>) data.get("query");
        }
        Map<String, Object> area = new LinkedHashMap<>();
        Object followId = data == null ? null : data.getOrDefault("followId", data.get("followID"));
        if (followId == null && query != null) {
            followId = query.get("followId");
        }
        area.put("followId", followId);
        if (query != null) {
            area.put("label", query.get("label"));
            area.put("insightIDs", query.get("insightID") == null ? List.of() : List.of(query.get("insightID")));
        }
        return area;
    }

    /** The entry of [list] for the area: the same followId, or one covering the area's insight. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> find(List<Map<String, Object>> list, Map<String, Object> area) {
        List<Object> insights = (List<Object>) area.getOrDefault("insightIDs", List.of());
        for (Map<String, Object> entry : list) {
            boolean sameId = area.get("followId") != null && Objects.equals(area.get("followId"), entry.get("followId"));
            List<Object> covered = (List<Object>) entry.getOrDefault("insightIDs", List.of());
            if (sameId || (area.get("followId") == null && !insights.isEmpty() && covered.containsAll(insights))) {
                return entry;
            }
        }
        return null;
    }

    /** The "nudges" of the user's config document: copies of its follow and unfollow lists. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> follows(StandInServer server, Map<String, Object> user) {
        Map<String, Object> nudges = (Map<String, Object>) config(server, user).getOrDefault("nudges", Map.of());
        Map<String, Object> copy = new LinkedHashMap<>();
        for (String key : List.of("follow", "unfollow")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> entry : (List<Map<String, Object>>) nudges.getOrDefault(key, List.of())) {
                list.add(new LinkedHashMap<>(entry));
            }
            copy.put(key, list);
        }
        return copy;
    }

    private static Map<String, Object> config(StandInServer server, Map<String, Object> user) {
        return server.database(CONFIG).stream().filter(doc -> user.get("userID").equals(doc.get("userID")))
                .findFirst().orElseThrow(() -> new StandInServer.HttpError(404, "no user config"));
    }

    private static void saveFollows(StandInServer server, Map<String, Object> user, Map<String, Object> nudges) throws IOException {
        Map<String, Object> config = new LinkedHashMap<>(config(server, user));
        config.put("nudges", nudges);
        server.putDocument(CONFIG, config);
    }
}
