// Stand-in for the backend's explore service (is an answer explorable, its explore groups, a group's next
// questions, a business object's curated analyses), which is not rebuilt: the groups of data-explore.json are
// filled from the explored query itself, with its measure swapped for each other measure of data-ask.json, or
// broken down by each of its attributes that the query is not yet broken down by. Feedback on an explored
// relation is kept on the user, under "exploreFeedback".
package ai.cuddle.stubs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
final class ExploreEndpoints {
    private final Map<String, Object> explore;
    // The measures and attributes of the data the answers are computed from.
    private final Map<String, Object> held;
    // insightID -> query, shared with AskEndpoints: the queries handed out are answered by their answer document.
    private final Map<String, Map<String, Object>> insights;

    private ExploreEndpoints(Map<String, Object> data) {
        explore = (Map<String, Object>) data.get("explore");
        held = (Map<String, Object>) data.get("ask");
        insights = AskEndpoints.insights(data);
    }

    static void register(StandInServer server) {
        ExploreEndpoints explore = new ExploreEndpoints(server.data);
        StandInServer.Endpoint explorable = exchange -> {
            server.bearerUser(exchange);
            return String.valueOf(!explore.groups((Map<String, Object>) StandInServer.json(exchange)).isEmpty());
        };
        server.route("POST /nodeserver/explore/isAnswerExplorable", explorable);
        server.route("POST /nodeserver/explore/isAnswerExplorable/latest", explorable);
        server.route("POST /nodeserver/explore/answergroups", exchange -> {
            Map<String, Object> user = server.bearerUser(exchange);
            return explore.response(user, (Map<String, Object>) StandInServer.json(exchange));
        });
        server.route("POST /nodeserver/explore/questiongroups/latest", exchange -> {
            Map<String, Object> user = server.bearerUser(exchange);
            Map<String, Object> body = (Map<String, Object>) StandInServer.json(exchange);
            Object query = body == null ? null : body.get("query");
            return explore.response(user, query instanceof Map ? (Map<String, Object>) query : body);
        });
        server.route("POST /nodeserver/curatedanalysis/search", exchange -> {
            server.bearerUser(exchange);
            Map<String, Object> body = (Map<String, Object>) StandInServer.json(exchange);
            return explore.curatedAnalyses(body == null ? Map.of() : body);
        });
        server.route("POST /nodeserver/explore/more", exchange -> {
            Map<String, Object> user = server.bearerUser(exchange);
            Map<String, Object> body = (Map<String, Object>) StandInServer.json(exchange);
            Map<String, Object> query = body == null ? null : (Map<String, Object>) body.get("explorable");
            Map<String, Object> group = body == null ? null : (Map<String, Object>) body.get("group");
            if (query == null || group == null) {
                throw new StandInServer.HttpError(400, "no explorable or group");
            }
            String type = (String) ((Map<String, Object>) group.get("groupDetail")).get("type");
            List<String> shown = new ArrayList<>();
            for (Map<String, Object> queryVO : (List<Map<String, Object>>) group.getOrDefault("queries", List.of())) {
                shown.add((String) ((Map<String, Object>) queryVO.get("query")).get("label"));
            }
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("userId", user.get("userID"));
            response.put("explorable", query);
            response.put("groups", explore.groups(query).stream().filter(g -> type.equals(g.get("type")))
                    .map(g -> explore.page(g, query, shown)).toList());
            return response;
        });
        server.route("POST /nodeserver/feedback/usercontext/relation", exchange -> {
            Map<String, Object> user = server.bearerUser(exchange);
            ((List<Object>) user.computeIfAbsent("exploreFeedback", k -> new ArrayList<>())).add(StandInServer.json(exchange));
            return Map.of("status", "SUCCESS");
        });
    }

    static List<Map<String, Object>> curatedAnalysesOf(Map<String, Object> data, Map<String, Object> request) {
        return new ExploreEndpoints(data).curatedAnalyses(request);
    }

    /**
     * The curated analysis of the chosen business object: one template per measure of the query (all measures if
     * none), the query broken down by the attribute, titled with the totals of data-ask.json's rows per value
     * (only the chosen values' rows when some are chosen).
     */
    private List<Map<String, Object>> curatedAnalyses(Map<String, Object> request) {
        Map<String, Object> attribute = (Map<String, Object>) request.get("attribute");
        List<String> columns = (List<String>) held.get("columns");
        int column = attribute == null ? -1 : columns.indexOf((String) attribute.get("type"));
        if (column < 0) {
            return List.of();
        }
        List<String> chosen = new ArrayList<>();
        for (Map<String, Object> value : (List<Map<String, Object>>) attribute.getOrDefault("businessObjects", List.of())) {
            chosen.add((String) value.get("label"));
        }
        Map<String, Object> query = (Map<String, Object>) request.getOrDefault("query", Map.of());
        List<Map<String, Object>> measures = (List<Map<String, Object>>) query.get("measures");
        if (measures == null || measures.isEmpty()) {
            measures = (List<Map<String, Object>>) held.get("measures");
        }
        Map<String, Object> by = new LinkedHashMap<>();
        by.put("type", attribute.get("type"));
        by.put("label", attribute.get("label"));
        by.put("groupBy", true);
        by.put("entityType", "ATTRIBUTE");
        List<Map<String, Object>> templates = new ArrayList<>();
        for (Map<String, Object> measure : measures) {
            int at = columns.indexOf((String) measure.get("name"));
            if (at < 0) {
                continue;
            }
            Map<String, Long> totals = new LinkedHashMap<>();
            for (List<Object> row : (List<List<Object>>) held.get("rows")) {
                if (chosen.isEmpty() || chosen.contains((String) row.get(column))) {
                    totals.merge((String) row.get(column), ((Number) row.get(at)).longValue(), Long::sum);
                }
            }
            Map<String, Object> base = new LinkedHashMap<>(query);
            base.put("attributes", List.of(by));
            Map<String, Object> next = withLabel(base, "measures", List.of(measure));
            List<String> values = new ArrayList<>();
            totals.forEach((value, total) -> values.add(value + " " + total));
            Map<String, Object> template = new LinkedHashMap<>();
            template.put("insightID", next.get("insightID"));
            template.put("query", next);
            template.put("customTitle", next.get("label") + ": " + String.join(", ", values));
            templates.add(template);
        }
        Map<String, Object> analysis = new LinkedHashMap<>();
        analysis.put("id", 1);
        analysis.put("title", attribute.get("label") + " analysis");
        analysis.put("name", attribute.get("label") + " analysis");
        analysis.put("type", chosen.isEmpty() ? "ATTRIBUTE" : "BUSINESS_OBJECT");
        analysis.put("entity", attribute.get("type"));
        analysis.put("request", Map.of("title", attribute.get("label") + " analysis", "answerTemplates", templates));
        return List.of(analysis);
    }

    /** The explore groups of the query, each with its first page of questions. */
    private Map<String, Object> response(Map<String, Object> user, Map<String, Object> query) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> group : groups(query)) {
            groups.add(page(group, query, List.of()));
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("userId", user.get("userID"));
        response.put("explorable", query);
        response.put("groups", groups);
        return response;
    }

    /** The groups of data-explore.json that have questions for the query, with all their questions. */
    private List<Map<String, Object>> groups(Map<String, Object> query) {
        List<Map<String, Object>> groups = new ArrayList<>();
        List<Map<String, Object>> measures = query == null ? null : (List<Map<String, Object>>) query.get("measures");
        if (measures == null || measures.isEmpty()) {
            return groups;
        }
        List<Map<String, Object>> attributes = (List<Map<String, Object>>) query.getOrDefault("attributes", List.of());
        for (Map<String, Object> kind : (List<Map<String, Object>>) explore.get("groups")) {
            List<Map<String, Object>> queries = new ArrayList<>();
            if ("measures".equals(kind.get("explores"))) {
                for (Map<String, Object> measure : (List<Map<String, Object>>) held.get("measures")) {
                    if (measures.stream().noneMatch(m -> measure.get("name").equals(m.get("name")))) {
                        queries.add(withLabel(query, "measures", List.of(measure)));
                    }
                }
            } else {
                for (Map<String, Object> attribute : (List<Map<String, Object>>) held.get("attributes")) {
                    if (attributes.stream().noneMatch(a -> Boolean.TRUE.equals(a.get("groupBy")) && attribute.get("name").equals(a.get("type")))) {
                        List<Map<String, Object>> by = new ArrayList<>(attributes);
                        Map<String, Object> added = new LinkedHashMap<>();
                        added.put("type", attribute.get("name"));
                        added.put("label", attribute.get("label"));
                        added.put("groupBy", true);
                        added.put("entityType", "ATTRIBUTE");
                        by.add(added);
                        queries.add(withLabel(query, "attributes", by));
                    }
                }
            }
            if (!queries.isEmpty()) {
                Map<String, Object> group = new LinkedHashMap<>(kind);
                group.put("queries", queries);
                groups.add(group);
            }
        }
        return groups;
    }

    /** A GroupVO with the next page of the group's questions not yet shown; moreAvailable if others are left. */
    private Map<String, Object> page(Map<String, Object> group, Map<String, Object> query, List<String> shown) {
        List<Map<String, Object>> left = new ArrayList<>();
        for (Map<String, Object> next : (List<Map<String, Object>>) group.get("queries")) {
            if (!shown.contains((String) next.get("label"))) {
                left.add(next);
            }
        }
        int size = Math.min(((Number) group.get("pageSize")).intValue(), left.size());
        Map<String, Object> config = new LinkedHashMap<>((Map<String, Object>) group.get("config"));
        config.put("moreAvailable", left.size() > size);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("type", group.get("type"));
        detail.put("name", group.get("name"));
        detail.put("config", config);
        List<Map<String, Object>> queries = new ArrayList<>();
        for (Map<String, Object> next : left.subList(0, size)) {
            Map<String, Object> queryVO = new LinkedHashMap<>();
            queryVO.put("query", next);
            queryVO.put("relation", Map.of("type", group.get("type")));
            queries.add(queryVO);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("groupDetail", detail);
        page.put("queries", queries);
        return page;
    }

    /** The query with one part replaced, labelled "Profit by Region for North, This year" like the asked ones. */
    private Map<String, Object> withLabel(Map<String, Object> query, String key, Object value) {
        Map<String, Object> next = new LinkedHashMap<>(query);
        next.put(key, value);
        String label = AskEndpoints.labelOf(next);
        next.put("label", label);
        next.put("insightID", "explore-" + Integer.toHexString(label.hashCode()));
        insights.put((String) next.get("insightID"), next);
        return next;
    }
}
