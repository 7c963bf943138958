// Stand-in for the backend's answer feedback: the nodeserver/action commands "upvote" and "downvote" that
// AnswerFeedbackService sends for an answer ({insightID, query}). The vote is recorded for the user and the answer,
// once the query is found to name measures of the sales table in data-ask.json. (An answer's additional info is
// answered by AskEndpoints.)
package ai.cuddle.stubs;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
final class AnswerInfoEndpoints {
    // userID -> insightID -> the user's vote on that answer.
    private final Map<String, Map<String, String>> votes = new HashMap<>();

    private AnswerInfoEndpoints() {
    }

    static void register(StandInServer server) {
        AnswerInfoEndpoints feedback = new AnswerInfoEndpoints();
        List<Map<String, Object>> measures = (List<Map<String, Object>>) ((Map<String, Object>) server.data.get("ask")).get("measures");
        for (String vote : List.of("upvote", "downvote")) {
            server.command(vote, (user, body) -> {
                Map<String, Object> data = (Map<String, Object>) body.get("data");
                Map<String, Object> query = data == null ? null : (Map<String, Object>) data.get("query");
                String insightId = data == null ? null : (String) data.get("insightID");
                if (insightId == null || query == null) {
                    throw new StandInServer.HttpError(400, "no answer to give feedback on");
                }
                boolean known = ((List<Map<String, Object>>) query.getOrDefault("measures", List.of())).stream()
                        .anyMatch(m -> measures.stream().anyMatch(held -> held.get("name").equals(m.get("name"))));
                if (!known) {
                    throw new StandInServer.HttpError(400, "the answer names no measure of the data");
                }
                feedback.votes.computeIfAbsent((String) user.get("userID"), id -> new HashMap<>()).put(insightId, vote);
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("status", "SUCCESS");
                answer.put("insightID", insightId);
                answer.put("feedback", vote);
                return answer;
            });
        }
    }
}
