// Stand-in for the backend's trackboard endpoints: the nodeserver/action commands that add an answer to a board
// (making the board when its name is new), remove one, rename and delete a board, and the bulk add of answers to a
// new or existing board. Each change is written to the user's user-config document, which the app pulls.
package ai.cuddle.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class BoardsEndpoints {
    private static final ObjectMapper JSON = new ObjectMapper();

    private BoardsEndpoints() {
    }

    static void register(StandInServer server) {
        server.command("track", (user, body) -> change(server, user, boards -> {
            Map<String, Object> data = data(body);
            addInsight(boardNamed(boards, (String) data.get("trackboard"), true), (String) data.get("insightID"));
        }));
        server.command("untrack", (user, body) -> change(server, user, boards -> {
            Map<String, Object> data = data(body);
            insights(boardNamed(boards, (String) data.get("trackboard"), false))
                    .removeIf(insight -> insight.get("insightID").equals(data.get("insightID")));
        }));
        server.command("renameTrackboard", (user, body) -> change(server, user, boards -> {
            Map<String, Object> data = data(body);
            String newName = (String) data.get("newName");
            if (newName == null || newName.isBlank()) {
                throw new StandInServer.HttpError(400, "newName missing");
            }
            Map<String, Object> board = boardNamed(boards, (String) data.get("trackboard"), false);
            board.put("name", newName);
            board.put("displayName", newName);
        }));
        server.command("deleteTrackboard", (user, body) -> change(server, user, boards ->
                boards.remove(boardNamed(boards, (String) data(body).get("trackboard"), false))));
        server.route("POST /nodeserver/trackboard", exchange -> bulkAdd(server, server.bearerUser(exchange),
                StandInServer.json(exchange), null));
        server.route("POST /nodeserver/trackboard/{trackboardID}/insights", exchange -> bulkAdd(server,
                server.bearerUser(exchange), StandInServer.json(exchange), StandInServer.pathParam(exchange, "trackboardID")));
        server.route("POST /nodeserver/trackboard/track-details", exchange -> trackDetails(server,
                server.bearerUser(exchange), StandInServer.json(exchange)));
    }

    /** trackboard/track-details: keeps an answer's visualisation state, preferred visualisation and auto-scale on its board. */
    @SuppressWarnings("unchecked")
    private static Object trackDetails(StandInServer server, Map<String, Object> user, Object json) throws IOException {
        if (!(json instanceof Map)) {
            throw new StandInServer.HttpError(400, "body missing");
        }
        Map<String, Object> request = (Map<String, Object>) json;
        return change(server, user, boards -> {
            Map<String, Object> insight = insights(boardNamed(boards, (String) request.get("trackboard"), false)).stream()
                    .filter(held -> held.get("insightID").equals(request.get("insightID"))).findFirst()
                    .orElseThrow(() -> new StandInServer.HttpError(404, "no answer " + request.get("insightID")));
            for (String key : List.of("vizState", "userPreferredViz", "autoScaleYAxis")) {
                if (request.containsKey(key)) {
                    insight.put(key, request.get(key));
                }
            }
        });
    }

    interface BoardsChange {
        void apply(List<Map<String, Object>> boards);
    }

    /** Applies the change to the user's boards and stores the user-config document anew. */
    @SuppressWarnings("unchecked")
    private static Object change(StandInServer server, Map<String, Object> user, BoardsChange change) throws IOException {
        Map<String, Object> config = null;
        for (Map<String, Object> doc : server.database("user-config")) {
            if (user.get("userID").equals(doc.get("userID"))) {
                config = doc;
            }
        }
        if (config == null) {
            throw new StandInServer.HttpError(404, "no user config");
        }
        // A deep copy: the stored document stays as it was until putDocument replaces it.
        Map<String, Object> copy = JSON.convertValue(config, Map.class);
        List<Map<String, Object>> boards = (List<Map<String, Object>>) copy.computeIfAbsent("trackboards", key -> new ArrayList<>());
        change.apply(boards);
        server.putDocument("user-config", copy);
        return Map.of("status", "SUCCESS");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> data(Map<String, Object> body) {
        Object data = body.get("data");
        if (!(data instanceof Map)) {
            throw new StandInServer.HttpError(400, "data missing");
        }
        return (Map<String, Object>) data;
    }

    /** The board with that name (or id); a new unlocked list board when create is set and there is none. */
    private static Map<String, Object> boardNamed(List<Map<String, Object>> boards, String name, boolean create) {
        if (name == null || name.isBlank()) {
            throw new StandInServer.HttpError(400, "trackboard missing");
        }
        long sortID = 0;
        for (Map<String, Object> board : boards) {
            if (name.equalsIgnoreCase((String) board.get("name")) || name.equals(board.get("id"))) {
                return board;
            }
            sortID = Math.max(sortID, ((Number) board.getOrDefault("sortID", 0)).longValue());
        }
        if (!create) {
            throw new StandInServer.HttpError(404, "no trackboard " + name);
        }
        Map<String, Object> board = new LinkedHashMap<>();
        board.put("id", "board-" + UUID.randomUUID());
        board.put("name", name);
        board.put("displayName", name);
        board.put("sortID", sortID + 1);
        board.put("locked", false);
        board.put("displayType", "list");
        board.put("insights", new ArrayList<>());
        boards.add(board);
        return board;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> insights(Map<String, Object> board) {
        return (List<Map<String, Object>>) board.computeIfAbsent("insights", key -> new ArrayList<>());
    }

    /** Adds the answer at the end of the board; false when the board already holds it. */
    private static boolean addInsight(Map<String, Object> board, String insightID) {
        if (insightID == null || insightID.isBlank()) {
            throw new StandInServer.HttpError(400, "insightID missing");
        }
        List<Map<String, Object>> insights = insights(board);
        if (insights.stream().anyMatch(insight -> insightID.equals(insight.get("insightID")))) {
            return false;
        }
        Map<String, Object> insight = new LinkedHashMap<>();
        insight.put("insightID", insightID);
        insight.put("order", insights.size() + 1);
        insights.add(insight);
        return true;
    }

    /**
     * trackboard (new board named in the request) and trackboard/{id}/insights: adds each answer of the request's
     * data, answering which were added, which the board held already and which had no id.
     */
    @SuppressWarnings("unchecked")
    private static Object bulkAdd(StandInServer server, Map<String, Object> user, Object json, String boardId) throws IOException {
        if (!(json instanceof Map) || !(((Map<String, Object>) json).get("data") instanceof List)) {
            throw new StandInServer.HttpError(400, "data missing");
        }
        Map<String, Object> request = (Map<String, Object>) json;
        List<Map<String, Object>> success = new ArrayList<>();
        List<Map<String, Object>> duplicate = new ArrayList<>();
        List<Map<String, Object>> error = new ArrayList<>();
        Map<String, Object> response = new LinkedHashMap<>();
        change(server, user, boards -> {
            Map<String, Object> board = boardNamed(boards, boardId != null ? boardId : (String) request.get("trackboard"), boardId == null);
            for (Map<String, Object> insight : (List<Map<String, Object>>) request.get("data")) {
                String id = (String) insight.get("insightId");
                if (id == null || id.isBlank()) {
                    error.add(insight);
                } else {
                    (addInsight(board, id) ? success : duplicate).add(insight);
                }
            }
            response.put("trackboardName", board.get("name"));
            response.put("trackboardId", board.get("id"));
        });
        response.put("total", success.size() + duplicate.size() + error.size());
        response.put("success", success);
        response.put("duplicate", duplicate);
        response.put("error", error);
        return response;
    }
}
