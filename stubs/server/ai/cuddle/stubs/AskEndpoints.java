// Stand-in for the app's question-answering backend (question interpreter, answer service, answer documents,
// suggested questions, pill recommendations, additional info), which is not rebuilt: a question's words pick
// the measures, attributes, filter values and period of the small sales table in data-ask.json, and each
// answer is computed from that table for the query the app sends; a question for an analysis by an attribute
// gets that attribute's curated analysis.
package ai.cuddle.stubs;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
final class AskEndpoints {
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMM yyyy", Locale.US);
    private static final List<String> TREND_WORDS = Arrays.asList("trend", "monthly", "month-wise", "time");

    private final Map<String, Object> data;
    private final Map<String, Object> ask;
    private final List<Map<String, Object>> measures;
    private final List<Map<String, Object>> attributes;
    private final List<String> columns;
    private final List<List<Object>> rows;
    // insightID -> the query the interpreter (or the explore service, ExploreEndpoints) made for it.
    private final Map<String, Map<String, Object>> insights;

    AskEndpoints(Map<String, Object> data) {
        this.data = data;
        ask = (Map<String, Object>) data.get("ask");
        measures = (List<Map<String, Object>>) ask.get("measures");
        attributes = (List<Map<String, Object>>) ask.get("attributes");
        columns = (List<String>) ask.get("columns");
        rows = (List<List<Object>>) ask.get("rows");
        insights = insights(data);
    }

    /** The insightID -> query map the server's data holds, shared by the interpreter and the explore service. */
    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> insights(Map<String, Object> data) {
        return (Map<String, Map<String, Object>>) data.computeIfAbsent("insights", k -> new HashMap<>());
    }

    static void register(StandInServer server) {
        AskEndpoints ask = new AskEndpoints(server.data);
        // The seeded boards' answers (data.json's trackboards): each insight id answers the query its question makes.
        ((Map<String, String>) ask.ask.getOrDefault("boardInsights", Map.of())).forEach((id, question) -> {
            Map<String, Object> query = new LinkedHashMap<>(((List<Map<String, Object>>) ask.interpret(question, null).get("query")).get(0));
            query.put("insightID", id);
            ask.insights.put(id, query);
        });
        server.route("POST /nodeserver/interpreter-details", exchange -> {
            Map<String, Object> user = server.bearerUser(exchange);
            Map<String, Object> question = (Map<String, Object>) StandInServer.json(exchange);
            Map<String, Object> asked = question == null ? null : (Map<String, Object>) question.get("question");
            if (asked == null || asked.get("query") == null) {
                throw new StandInServer.HttpError(400, "no question");
            }
            AutosuggestEndpoints.addRecentQuestion(server, user, (String) asked.get("query"));
            return ask.interpret((String) asked.get("query"), (String) user.get("userID"));
        });
        server.route("POST /nodeserver/answer/v3", exchange -> {
            server.bearerUser(exchange);
            Map<String, Object> request = (Map<String, Object>) StandInServer.json(exchange);
            return ask.answer(request == null ? null : (Map<String, Object>) request.get("query"));
        });
        server.route("POST /nodeserver/answer/for-period/v3", exchange -> {
            server.bearerUser(exchange);
            Map<String, Object> request = (Map<String, Object>) StandInServer.json(exchange);
            Map<String, Object> data = request == null ? null : (Map<String, Object>) request.get("data");
            if (data == null || data.get("query") == null) {
                throw new StandInServer.HttpError(400, "no query");
            }
            Map<String, Object> query = new LinkedHashMap<>((Map<String, Object>) data.get("query"));
            Map<String, Object> period = ask.periodFor((String) data.get("selectedPeriod"), (String) data.get("periodicity"),
                    (Map<String, Object>) query.get("period"));
            query.put("period", period);
            query.put("label", labelOf(query));
            query.put("insightID", ask.insightId(query));
            ask.insights.put((String) query.get("insightID"), query);
            return ask.answer(query);
        });
        server.route("GET /nodeserver/doc/answer/v3/{insightID}", exchange -> {
            server.bearerUser(exchange);
            String insightId = StandInServer.pathParam(exchange, "insightID");
            Map<String, Object> query = ask.insights.get(insightId);
            if (query == null) {
                throw new StandInServer.HttpError(404, "no answer document " + insightId);
            }
            Map<String, Object> answer = ask.answer(query);
            answer.put("insightID", insightId);
            return answer;
        });
        server.route("POST /question-recommendation/recommendation/suggested", exchange -> {
            server.bearerUser(exchange);
            return Map.of("suggestedQuestions", ask.suggestedQuestions((Map<String, Object>) StandInServer.json(exchange)));
        });
        server.route("POST /nodeserver/pill-recommendation", exchange -> {
            server.bearerUser(exchange);
            Map<String, Object> request = (Map<String, Object>) StandInServer.json(exchange);
            return ask.pills(request == null ? null : (Map<String, Object>) request.get("query"));
        });
        server.route("POST /nodeserver/knowledge-api/query/additionalinfo", exchange -> {
            server.bearerUser(exchange);
            return ask.additionalInfo((Map<String, Object>) StandInServer.json(exchange));
        });
    }

    /** The interpreter: the question's measures, group-by attributes, filter values and period, as one query. */
    Map<String, Object> interpret(String text, String userId) {
        String lower = text.toLowerCase(Locale.ROOT);
        List<String> words = Arrays.asList(lower.split("[^a-z0-9-]+"));
        List<Map<String, Object>> entities = new ArrayList<>();
        List<Map<String, Object>> queryMeasures = new ArrayList<>();
        for (Map<String, Object> measure : measures) {
            String word = firstWord(words, (List<String>) measure.get("words"));
            if (word != null) {
                queryMeasures.add(measureOf(measure));
                entities.add(entity("MEASURE", measure, word));
            }
        }
        List<Map<String, Object>> queryAttributes = new ArrayList<>();
        for (Map<String, Object> attribute : attributes) {
            String word = firstWord(words, (List<String>) attribute.get("words"));
            if (word != null) {
                queryAttributes.add(attributeOf(attribute, true, null));
                entities.add(entity("ATTRIBUTE", attribute, word));
            }
            int column = columns.indexOf(attribute.get("name"));
            TreeSet<String> values = new TreeSet<>();
            for (List<Object> row : rows) {
                if (words.contains(((String) row.get(column)).toLowerCase(Locale.ROOT))) {
                    values.add((String) row.get(column));
                }
            }
            if (!values.isEmpty()) {
                queryAttributes.add(attributeOf(attribute, false, new ArrayList<>(values)));
            }
        }
        Map<String, Object> question = new LinkedHashMap<>();
        Map<String, Object> interpretation = new LinkedHashMap<>();
        interpretation.put("originalQuery", text);
        interpretation.put("userID", userId);
        interpretation.put("timestamp", System.currentTimeMillis());
        question.put("interpretation", interpretation);
        question.put("status", "Complete");
        // "... analysis by <attribute>": the curated analysis of the attribute, one answer per measure asked (all if none)
        Map<String, Object> by = queryAttributes.stream().filter(a -> Boolean.TRUE.equals(a.get("groupBy"))).findFirst().orElse(null);
        if (words.contains("analysis") && by != null) {
            interpretation.put("entities", entities);
            Map<String, Object> query = new LinkedHashMap<>();
            query.put("category", "QUERY_DATA_RETRIEVAL");
            query.put("type", "DATA_RETRIEVAL");
            query.put("measures", queryMeasures);
            query.put("period", periodOf(lower));
            query.put("userID", userId);
            question.put("curatedAnalysis", ExploreEndpoints.curatedAnalysesOf(data, Map.of("attribute", by, "query", query)));
            return question;
        }
        if (queryMeasures.isEmpty()) {
            interpretation.put("entities", entities);
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("code", "404");
            error.put("type", "NO_MEASURE");
            error.put("displayMessage", "Sorry, there is no answer to \"" + text + "\". Ask about "
                    + String.join(", ", labels(measures)) + ".");
            question.put("error", error);
            return question;
        }
        Map<String, Object> period = periodOf(lower);
        if (words.stream().anyMatch(TREND_WORDS::contains) || lower.contains("by month") || lower.contains("over time")) {
            period.put("periodicity", "MONTHLY");
        }
        entities.add(period);
        interpretation.put("entities", entities);

        Map<String, Object> query = new LinkedHashMap<>();
        query.put("category", "QUERY_DATA_RETRIEVAL");
        query.put("type", "DATA_RETRIEVAL");
        query.put("measures", queryMeasures);
        query.put("attributes", queryAttributes);
        query.put("period", period);
        query.put("userID", userId);
        Matcher top = Pattern.compile("(top|bottom) (\\d+)").matcher(lower);
        if (top.find()) {
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("type", top.group(1).toUpperCase(Locale.ROOT));
            order.put("limit", Integer.parseInt(top.group(2)));
            order.put("measureName", queryMeasures.get(0).get("name"));
            query.put("order", order);
        }
        query.put("label", labelOf(query));
        query.put("insightID", insightId(query));
        insights.put((String) query.get("insightID"), query);
        question.put("query", List.of(query));
        question.put("couchID", "question-" + query.get("insightID"));
        return question;
    }

    /** An Answer for the query: its measures summed over the rows of its period and filters, by its group-by attributes. */
    Map<String, Object> answer(Map<String, Object> query) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("query", query);
        List<Map<String, Object>> queryMeasures = query == null ? null : (List<Map<String, Object>>) query.get("measures");
        List<Map<String, Object>> known = new ArrayList<>();
        for (Map<String, Object> measure : queryMeasures == null ? List.<Map<String, Object>>of() : queryMeasures) {
            measures.stream().filter(m -> m.get("name").equals(measure.get("name"))).findFirst().ifPresent(known::add);
        }
        if (known.isEmpty()) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("code", "400");
            error.put("displayMessage", "The query names no measure of the data.");
            answer.put("error", error);
            answer.put("status", "Error");
            return answer;
        }
        Map<String, Object> period = query.get("period") == null ? periodOf("") : (Map<String, Object>) query.get("period");
        List<String> months = monthsOf(period);
        String periodicity = (String) period.get("periodicity");
        boolean trend = periodicity != null;
        List<String> groupBy = new ArrayList<>();
        List<Map<String, Object>> groupAttributes = new ArrayList<>();
        Map<Integer, List<String>> filters = new HashMap<>();
        for (Map<String, Object> attribute : (List<Map<String, Object>>) query.getOrDefault("attributes", List.of())) {
            int column = columns.indexOf(attribute.get("type"));
            if (column < 0) {
                continue;
            }
            if (Boolean.TRUE.equals(attribute.get("groupBy"))) {
                groupBy.add((String) attribute.get("type"));
                groupAttributes.add(attribute);
            }
            List<Map<String, Object>> values = (List<Map<String, Object>>) attribute.get("filterValues");
            if (values != null && !values.isEmpty()) {
                List<String> allowed = new ArrayList<>();
                values.forEach(value -> allowed.add((String) value.get("value")));
                filters.put(column, allowed);
            }
        }
        // group key -> sums of the measures
        Map<List<String>, double[]> sums = new LinkedHashMap<>();
        for (List<Object> row : rows) {
            if (!months.contains((String) row.get(0))) {
                continue;
            }
            boolean kept = filters.entrySet().stream().allMatch(f -> f.getValue().contains((String) row.get(f.getKey())));
            if (!kept) {
                continue;
            }
            List<String> key = new ArrayList<>();
            if (trend) {
                key.add(bucket((String) row.get(0), periodicity));
            }
            groupBy.forEach(name -> key.add((String) row.get(columns.indexOf(name))));
            double[] total = sums.computeIfAbsent(key, k -> new double[known.size()]);
            for (int i = 0; i < known.size(); i++) {
                total[i] += ((Number) row.get(columns.indexOf(known.get(i).get("name")))).doubleValue();
            }
        }
        List<Map.Entry<List<String>, double[]>> groups = new ArrayList<>(sums.entrySet());
        Map<String, Object> order = (Map<String, Object>) query.get("order");
        if (order != null) {
            groups.sort((a, b) -> Double.compare(b.getValue()[0], a.getValue()[0]));
            if ("BOTTOM".equals(order.get("type"))) {
                java.util.Collections.reverse(groups);
            }
            int limit = ((Number) order.getOrDefault("limit", groups.size())).intValue();
            groups = new ArrayList<>(groups.subList(0, Math.min(limit, groups.size())));
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map.Entry<List<String>, double[]> group : groups) {
            Map<String, Object> line = new LinkedHashMap<>();
            int k = 0;
            if (trend) {
                String bucket = group.getKey().get(k++);
                line.put("Period", value(bucket, bucket.length() == 7 && bucket.charAt(4) == '-'
                        ? YearMonth.parse(bucket).format(MONTH) : bucket, "DATE"));
            }
            for (Map<String, Object> attribute : groupAttributes) {
                String v = group.getKey().get(k++);
                line.put((String) attribute.get("label"), value(v, v, "STRING"));
            }
            for (int i = 0; i < known.size(); i++) {
                line.put((String) known.get(i).get("label"), value(group.getValue()[i], display(known.get(i), group.getValue()[i]), "NUMBER"));
            }
            result.add(line);
        }
        String type = trend ? (known.size() > 1 ? "MULTI_MEASURE_TREND" : "TREND")
                : groupBy.isEmpty() ? (known.size() > 1 ? "TABLE" : "NUMBER")
                : groupBy.size() > 1 || known.size() > 1 ? "TABLE" : "BAR";
        List<Map<String, Object>> suggested = new ArrayList<>();
        for (String other : trend ? List.of("TREND", "COLUMN", "TABLE") : groupBy.isEmpty() ? List.of("NUMBER", "TABLE")
                : List.of("BAR", "COLUMN", "TABLE", "LIST")) {
            suggested.add(Map.of("type", other.equals("TREND") && known.size() > 1 ? "MULTI_MEASURE_TREND" : other));
        }
        Map<String, Object> visualisation = new LinkedHashMap<>();
        visualisation.put("preferredType", Map.of("type", type));
        visualisation.put("suggestedTypes", suggested);
        Map<String, Object> metadata = new LinkedHashMap<>();
        metadata.put("length", result.size());
        metadata.put("fields", result.isEmpty() ? 0 : result.get(0).size());
        metadata.put("size", result.toString().length());
        metadata.put("dataTooLarge", false);
        metadata.put("attributes", groupAttributes);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("code", 200);
        response.put("result", result);
        response.put("visualisation", visualisation);
        response.put("resultMetadata", metadata);
        response.put("insightID", query.get("insightID"));
        response.put("periodDisplayTitle", period.get("label") + " (" + rangeOf(months) + ")");
        response.put("cues", Map.of("periodCues", List.of("THIS_MONTH", "LAST_MONTH", "THIS_QUARTER", "LAST_QUARTER", "THIS_YEAR")));
        response.put("pills", pills(query));
        response.put("createdAt", System.currentTimeMillis());
        answer.put("answer", response);
        answer.put("status", "Complete");
        answer.put("canFollow", true);
        return answer;
    }

    /** Breakdown pills: the query by each attribute it is not yet grouped by (the first two suggested). */
    Map<String, Object> pills(Map<String, Object> query) {
        List<Map<String, Object>> suggested = new ArrayList<>();
        List<Map<String, Object>> others = new ArrayList<>();
        if (query != null && query.get("measures") != null) {
            List<Map<String, Object>> have = (List<Map<String, Object>>) query.getOrDefault("attributes", List.of());
            for (Map<String, Object> attribute : attributes) {
                if (have.stream().anyMatch(a -> Boolean.TRUE.equals(a.get("groupBy")) && attribute.get("name").equals(a.get("type")))) {
                    continue;
                }
                Map<String, Object> pill = new LinkedHashMap<>(query);
                List<Map<String, Object>> withIt = new ArrayList<>(have);
                withIt.add(attributeOf(attribute, true, null));
                pill.put("attributes", withIt);
                pill.put("label", labelOf(pill));
                pill.put("insightID", insightId(pill));
                insights.put((String) pill.get("insightID"), pill);
                (suggested.size() < 2 ? suggested : others).add(pill);
            }
        }
        Map<String, Object> pills = new LinkedHashMap<>();
        pills.put("suggested", suggested);
        pills.put("others", others);
        return pills;
    }

    /** Suggested questions: the data's own, then the interpretation's measure by each attribute. */
    List<String> suggestedQuestions(Map<String, Object> interpretation) {
        List<String> questions = new ArrayList<>();
        List<Map<String, Object>> entities = interpretation == null ? null : (List<Map<String, Object>>) interpretation.get("entities");
        if (entities != null) {
            for (Map<String, Object> entity : entities) {
                if ("MEASURE".equals(entity.get("category"))) {
                    attributes.forEach(a -> questions.add(entity.get("label") + " by " + ((String) a.get("label")).toLowerCase(Locale.ROOT)));
                }
            }
        }
        questions.addAll((List<String>) ask.get("suggestedQuestions"));
        String asked = interpretation == null ? null : (String) interpretation.get("originalQuery");
        questions.removeIf(q -> q.equalsIgnoreCase(asked));
        return new ArrayList<>(new java.util.LinkedHashSet<>(questions));
    }

    /** Title and glossary of each measure and attribute of the query, by its name. */
    Map<String, Object> additionalInfo(Map<String, Object> query) {
        Map<String, Object> info = new LinkedHashMap<>();
        if (query == null) {
            return info;
        }
        for (Map<String, Object> measure : (List<Map<String, Object>>) query.getOrDefault("measures", List.of())) {
            measures.stream().filter(m -> m.get("name").equals(measure.get("name"))).findFirst()
                    .ifPresent(m -> info.put((String) m.get("name"), Map.of("title", m.get("label"), "glossary", m.get("glossary"))));
        }
        for (Map<String, Object> attribute : (List<Map<String, Object>>) query.getOrDefault("attributes", List.of())) {
            attributes.stream().filter(a -> a.get("name").equals(attribute.get("type"))).findFirst()
                    .ifPresent(a -> info.put((String) a.get("name"), Map.of("title", a.get("label"), "glossary", a.get("glossary"))));
        }
        return info;
    }

    /** The period a question names (this/last month or quarter, this/last year, a month's name), else this year. */
    private Map<String, Object> periodOf(String text) {
        for (String relative : List.of("THIS_MONTH", "LAST_MONTH", "THIS_QUARTER", "LAST_QUARTER", "THIS_YEAR", "LAST_YEAR")) {
            String token = relative.toLowerCase(Locale.ROOT).replace('_', ' ');
            if (text.contains(token)) {
                return periodFor(relative, null, null);
            }
        }
        for (String month : monthsHeld()) {
            String name = YearMonth.parse(month).getMonth().getDisplayName(TextStyle.FULL, Locale.US).toLowerCase(Locale.ROOT);
            if (text.matches(".*\\b" + name + "\\b.*")) {
                return periodFor(month, null, null);
            }
        }
        return periodFor("THIS_YEAR", null, null);
    }

    /** A PERIOD element for a relative period (THIS_MONTH...) or a month (2026-10), keeping a trend's periodicity. */
    Map<String, Object> periodFor(String selected, String periodicity, Map<String, Object> old) {
        String chosen = selected == null ? "THIS_YEAR" : selected;
        Map<String, Object> temporal = new LinkedHashMap<>();
        String label;
        if (chosen.matches("\\d{4}-\\d{2}")) {
            label = YearMonth.parse(chosen).format(MONTH);
            temporal.put("type", "SPECIFIC");
            temporal.put("value", chosen);
            temporal.put("periodType", "MONTH");
        } else {
            label = chosen.charAt(0) + chosen.substring(1).toLowerCase(Locale.ROOT).replace('_', ' ');
            temporal.put("type", "RELATIVE");
            temporal.put("relative", chosen);
            temporal.put("periodType", chosen.substring(chosen.indexOf('_') + 1));
        }
        temporal.put("token", label);
        Map<String, Object> period = new LinkedHashMap<>();
        period.put("category", "PERIOD");
        period.put("label", label);
        period.put("token", label.toLowerCase(Locale.ROOT));
        period.put("temporals", List.of(temporal));
        Object kept = periodicity != null ? periodicity : old == null ? null : old.get("periodicity");
        if (kept != null) {
            period.put("periodicity", kept);
        }
        return period;
    }

    /** The months of the data a period covers; the latest month held is "this month". */
    private List<String> monthsOf(Map<String, Object> period) {
        List<String> held = monthsHeld();
        YearMonth latest = YearMonth.parse(held.get(held.size() - 1));
        List<Map<String, Object>> temporals = (List<Map<String, Object>>) period.get("temporals");
        Map<String, Object> temporal = temporals == null || temporals.isEmpty() ? Map.of("relative", "THIS_YEAR") : temporals.get(0);
        List<String> months = new ArrayList<>();
        for (String month : held) {
            YearMonth m = YearMonth.parse(month);
            String relative = (String) temporal.get("relative");
            boolean in;
            if (temporal.get("value") != null) {
                in = month.equals(String.valueOf(temporal.get("value")));
            } else if ("THIS_MONTH".equals(relative)) {
                in = m.equals(latest);
            } else if ("LAST_MONTH".equals(relative)) {
                in = m.equals(latest.minusMonths(1));
            } else if ("THIS_QUARTER".equals(relative) || "LAST_QUARTER".equals(relative)) {
                YearMonth ref = "THIS_QUARTER".equals(relative) ? latest : latest.minusMonths(3);
                in = m.getYear() == ref.getYear() && (m.getMonthValue() - 1) / 3 == (ref.getMonthValue() - 1) / 3;
            } else if ("LAST_YEAR".equals(relative)) {
                in = m.getYear() == latest.getYear() - 1;
            } else {
                in = m.getYear() == latest.getYear();
            }
            if (in) {
                months.add(month);
            }
        }
        return months;
    }

    /** The month (2026-10), quarter (2026 Q4) or year of a trend's point, by the periodicity. */
    private static String bucket(String month, String periodicity) {
        YearMonth m = YearMonth.parse(month);
        if ("QUARTERLY".equals(periodicity)) {
            return m.getYear() + " Q" + ((m.getMonthValue() - 1) / 3 + 1);
        }
        return "YEARLY".equals(periodicity) ? String.valueOf(m.getYear()) : month;
    }

    private List<String> monthsHeld() {
        TreeSet<String> months = new TreeSet<>();
        rows.forEach(row -> months.add((String) row.get(0)));
        return new ArrayList<>(months);
    }

    private static String rangeOf(List<String> months) {
        if (months.isEmpty()) {
            return "no data";
        }
        String first = YearMonth.parse(months.get(0)).format(MONTH);
        String last = YearMonth.parse(months.get(months.size() - 1)).format(MONTH);
        return first.equals(last) ? first : first + " - " + last;
    }

    private static String firstWord(List<String> words, List<String> candidates) {
        return words.stream().filter(candidates::contains).findFirst().orElse(null);
    }

    private static Map<String, Object> entity(String category, Map<String, Object> held, String token) {
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("category", category);
        entity.put("label", held.get("label"));
        entity.put("token", token);
        entity.put("entity", held.get("name"));
        return entity;
    }

    private static Map<String, Object> measureOf(Map<String, Object> held) {
        Map<String, Object> measure = new LinkedHashMap<>();
        measure.put("name", held.get("name"));
        measure.put("label", held.get("label"));
        return measure;
    }

    static Map<String, Object> attributeOf(Map<String, Object> held, boolean groupBy, List<String> values) {
        Map<String, Object> attribute = new LinkedHashMap<>();
        attribute.put("type", held.get("name"));
        attribute.put("label", held.get("label"));
        attribute.put("groupBy", groupBy);
        attribute.put("entityType", "ATTRIBUTE");
        if (values != null) {
            List<Map<String, Object>> filterValues = new ArrayList<>();
            values.forEach(v -> filterValues.add(Map.of("label", v, "value", v, "filterValue", v)));
            attribute.put("filterValues", filterValues);
        }
        return attribute;
    }

    /** "Revenue by Region for North, Last month". */
    static String labelOf(Map<String, Object> query) {
        StringBuilder label = new StringBuilder();
        List<String> names = new ArrayList<>();
        ((List<Map<String, Object>>) query.get("measures")).forEach(m -> names.add((String) m.get("label")));
        label.append(String.join(" and ", names));
        List<String> by = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (Map<String, Object> attribute : (List<Map<String, Object>>) query.getOrDefault("attributes", List.of())) {
            if (Boolean.TRUE.equals(attribute.get("groupBy"))) {
                by.add((String) attribute.get("label"));
            }
            for (Map<String, Object> value : (List<Map<String, Object>>) attribute.getOrDefault("filterValues", List.of())) {
                values.add((String) value.get("label"));
            }
        }
        if (!by.isEmpty()) {
            label.append(" by ").append(String.join(", ", by));
        }
        if (!values.isEmpty()) {
            label.append(" for ").append(String.join(", ", values));
        }
        Map<String, Object> period = (Map<String, Object>) query.get("period");
        if (period != null && period.get("label") != null) {
            label.append(", ").append(period.get("label"));
        }
        return label.toString();
    }

    private static List<String> labels(List<Map<String, Object>> held) {
        List<String> labels = new ArrayList<>();
        held.forEach(h -> labels.add((String) h.get("label")));
        return labels;
    }

    /** An id that stays the same for the same query (its measures, attributes, period and order). */
    String insightId(Map<String, Object> query) {
        String key = String.valueOf(query.get("measures")) + query.get("attributes") + query.get("period") + query.get("order");
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder id = new StringBuilder("insight-");
            for (int i = 0; i < 8; i++) {
                id.append(String.format("%02x", digest[i]));
            }
            return id.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> value(Object value, Object display, String type) {
        Map<String, Object> cell = new LinkedHashMap<>();
        cell.put("value", value);
        cell.put("display", display);
        cell.put("type", type);
        return cell;
    }

    private static String display(Map<String, Object> measure, double value) {
        String number = NumberFormat.getIntegerInstance(Locale.US).format(Math.round(value));
        return "units".equals(measure.get("name")) ? number : "$" + number;
    }
}
