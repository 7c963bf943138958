// Stand-in for the backend's drill-down service (drilldown-answer/v2), which is not rebuilt: the attribute values
// of the tapped row become filters of the answer's query (a tapped month of a trend its period), and the answer is
// broken down by the next attribute of data-ask.json the query is not yet broken down by; with none left, it lists
// the transaction behind the tapped value, all its attributes and measures, as a LIST.
package ai.cuddle.stubs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
final class DrillDownEndpoints {

    static void register(StandInServer server) {
        AskEndpoints ask = new AskEndpoints(server.data);
        List<Map<String, Object>> held = (List<Map<String, Object>>) ((Map<String, Object>) server.data.get("ask")).get("attributes");
        server.route("POST /nodeserver/drilldown-answer/v2", exchange -> {
            server.bearerUser(exchange);
            Map<String, Object> request = (Map<String, Object>) StandInServer.json(exchange);
            Map<String, Object> query = request == null ? null : (Map<String, Object>) request.get("query");
            Map<String, Object> row = request == null ? null : (Map<String, Object>) request.get("data");
            if (query == null || query.get("measures") == null || row == null) {
                throw new StandInServer.HttpError(400, "no query or tapped row");
            }
            Map<String, Object> drilled = new LinkedHashMap<>(query);
            List<Map<String, Object>> had = (List<Map<String, Object>>) query.getOrDefault("attributes", List.of());
            List<Map<String, Object>> attributes = new ArrayList<>();
            Map<String, Object> next = null;
            for (Map<String, Object> attribute : held) {
                Map<String, Object> cell = (Map<String, Object>) row.get(attribute.get("label"));
                Map<String, Object> kept = had.stream().filter(a -> attribute.get("name").equals(a.get("type"))).findFirst().orElse(null);
                if (cell != null) {
                    attributes.add(AskEndpoints.attributeOf(attribute, false, List.of(String.valueOf(cell.get("value")))));
                } else if (kept != null) {
                    attributes.add(kept);
                } else if (next == null) {
                    next = attribute;
                }
            }
            if (next != null) {
                attributes.add(AskEndpoints.attributeOf(next, true, null));
            } else {
                attributes.forEach(a -> a.put("groupBy", true));
            }
            drilled.put("attributes", attributes);
            Map<String, Object> period = (Map<String, Object>) row.get("Period");
            if (period != null && String.valueOf(period.get("value")).matches("\\d{4}-\\d{2}")) {
                drilled.put("period", ask.periodFor(String.valueOf(period.get("value")), null, null));
            } else if (query.get("period") != null) {
                Map<String, Object> within = new LinkedHashMap<>((Map<String, Object>) query.get("period"));
                within.remove("periodicity");
                drilled.put("period", within);
            }
            drilled.remove("order");
            drilled.put("label", AskEndpoints.labelOf(drilled));
            drilled.put("insightID", ask.insightId(drilled));
            Map<String, Object> answer = ask.answer(drilled);
            if (next == null && answer.get("answer") != null) {
                Map<String, Object> visualisation = (Map<String, Object>) ((Map<String, Object>) answer.get("answer")).get("visualisation");
                visualisation.put("preferredType", Map.of("type", "LIST"));
            }
            return answer;
        });
    }
}
