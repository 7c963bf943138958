// Stand-in for the backend's driver analysis and business-object search, which are not rebuilt: the change of the
// query's measure between the last month of its period and the month before is computed from data-ask.json's
// rows (kept to the query's business objects), and for each other attribute the value whose own change explains
// most of it is a driver; the business-object search lists the values of an attribute that contain the text.
package ai.cuddle.stubs;

import java.text.NumberFormat;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

@SuppressWarnings("unchecked")
final class DriverAnalysisEndpoints {
    private final Map<String, Object> held;
    private final List<String> columns;
    private final List<List<Object>> rows;

    private DriverAnalysisEndpoints(Map<String, Object> data) {
        held = (Map<String, Object>) data.get("ask");
        columns = (List<String>) held.get("columns");
        rows = (List<List<Object>>) held.get("rows");
    }

    static void register(StandInServer server) {
        DriverAnalysisEndpoints drivers = new DriverAnalysisEndpoints(server.data);
        server.route("POST /nodeserver/analysis/driver", exchange -> {
            server.bearerUser(exchange);
            Map<String, Object> query = (Map<String, Object>) StandInServer.json(exchange);
            return Map.of("analysis", drivers.analyse(query == null ? Map.of() : query));
        });
        server.route("GET /nodeserver/bo-search/{type}", exchange -> {
            server.bearerUser(exchange);
            String type = StandInServer.pathParam(exchange, "type");
            String text = StandInServer.query(exchange).getOrDefault("text", "").toLowerCase(Locale.ROOT);
            int column = drivers.columns.indexOf(type);
            Map<String, Object> attribute = drivers.attribute(type);
            if (column < 0 || attribute == null) {
                throw new StandInServer.HttpError(404, "no attribute " + type);
            }
            List<Map<String, Object>> found = new ArrayList<>();
            TreeSet<String> values = new TreeSet<>();
            drivers.rows.forEach(row -> values.add((String) row.get(column)));
            for (String value : values) {
                if (value.toLowerCase(Locale.ROOT).contains(text)) {
                    found.add(Map.of("label", value, "value", value, "type", type, "typeLabel", attribute.get("label")));
                }
            }
            return Map.of("result", found, "numberOfElements", found.size(), "totalElements", found.size(), "first", true, "last", true);
        });
    }

    /** The query's change first, then one driver per attribute not chosen in the query, the strongest first. */
    private List<Map<String, Object>> analyse(Map<String, Object> query) {
        List<Map<String, Object>> asked = (List<Map<String, Object>>) query.getOrDefault("measures", List.of());
        Map<String, Object> measure = asked.isEmpty() ? null : measureOf((String) asked.get(0).get("name"));
        if (measure == null) {
            return List.of(error("The question names no measure to analyse."));
        }
        String month = lastMonth((Map<String, Object>) query.get("period"));
        String before = month == null ? null : YearMonth.parse(month).minusMonths(1).toString();
        if (month == null || rows.stream().noneMatch(row -> before.equals(row.get(0)))) {
            return List.of(error("There is no earlier month to compare with."));
        }
        int at = columns.indexOf((String) measure.get("name"));
        Map<Integer, List<Object>> chosen = new LinkedHashMap<>();
        for (Map<String, Object> attribute : (List<Map<String, Object>>) query.getOrDefault("attributes", List.of())) {
            List<Object> values = new ArrayList<>();
            ((List<Map<String, Object>>) attribute.getOrDefault("filterValues", List.of())).forEach(v -> values.add(v.get("value")));
            if (!values.isEmpty() && columns.contains(attribute.get("type"))) {
                chosen.put(columns.indexOf(attribute.get("type")), values);
            }
        }
        // attribute column -> value -> change of the measure between the two months
        Map<Integer, Map<String, Double>> changes = new LinkedHashMap<>();
        double total = 0;
        for (List<Object> row : rows) {
            int sign = month.equals(row.get(0)) ? 1 : before.equals(row.get(0)) ? -1 : 0;
            if (sign == 0 || !chosen.entrySet().stream().allMatch(c -> c.getValue().contains(row.get(c.getKey())))) {
                continue;
            }
            double change = sign * ((Number) row.get(at)).doubleValue();
            total += change;
            for (int column = 1; column < at && column < columns.size(); column++) {
                if (!chosen.containsKey(column) && attribute(columns.get(column)) != null) {
                    changes.computeIfAbsent(column, c -> new LinkedHashMap<>()).merge((String) row.get(column), change, Double::sum);
                }
            }
        }
        String period = YearMonth.parse(month).getMonth().getDisplayName(java.time.format.TextStyle.SHORT, Locale.US)
                + " " + month.substring(0, 4) + " vs " + YearMonth.parse(before).getMonth().getDisplayName(java.time.format.TextStyle.SHORT, Locale.US);
        List<Map<String, Object>> analyses = new ArrayList<>();
        analyses.add(analysis(query, null, answer(measure, total, period, null)));
        List<Map<String, Object>> drivers = new ArrayList<>();
        final double whole = total;
        changes.forEach((column, values) -> values.entrySet().stream()
                .max(Comparator.comparingDouble(e -> Math.abs(e.getValue())))
                .ifPresent(top -> {
                    Map<String, Object> attribute = attribute(columns.get(column));
                    String info = top.getKey() + " changed " + measure.get("label") + " by " + signed(measure, top.getValue())
                            + (whole == 0 ? "" : ", " + Math.round(100 * top.getValue() / whole) + "% of the change");
                    Map<String, Object> filter = new LinkedHashMap<>();
                    filter.put("type", attribute.get("name"));
                    filter.put("label", attribute.get("label"));
                    filter.put("entityType", "ATTRIBUTE");
                    filter.put("filterValues", List.of(Map.of("label", top.getKey(), "value", top.getKey())));
                    Map<String, Object> driver = analysis(query, filter, answer(measure, top.getValue(), period, info));
                    driver.put("title", Map.of("text", attribute.get("label") + ": " + top.getKey()));
                    driver.put("weight", Math.abs(top.getValue()));
                    drivers.add(driver);
                }));
        drivers.sort(Comparator.comparingDouble(d -> -((Double) d.get("weight"))));
        drivers.forEach(d -> d.remove("weight"));
        analyses.addAll(drivers);
        return analyses;
    }

    /** An analysis of the query, narrowed to one business object when a filter is given. */
    private static Map<String, Object> analysis(Map<String, Object> query, Map<String, Object> filter, Map<String, Object> answer) {
        Map<String, Object> next = new LinkedHashMap<>(query);
        if (filter != null) {
            List<Map<String, Object>> attributes = new ArrayList<>((List<Map<String, Object>>) query.getOrDefault("attributes", List.of()));
            attributes.add(filter);
            next.put("attributes", attributes);
            String label = String.valueOf(query.get("label"));
            int comma = label.lastIndexOf(", ");
            String value = (String) ((List<Map<String, Object>>) filter.get("filterValues")).get(0).get("label");
            next.put("label", comma < 0 ? label + " for " + value : label.substring(0, comma) + " for " + value + label.substring(comma));
            next.put("insightID", "driver-" + Integer.toHexString(String.valueOf(next.get("label")).hashCode()));
        }
        Map<String, Object> analysis = new LinkedHashMap<>();
        analysis.put("query", next);
        analysis.put("answer", answer);
        return analysis;
    }

    /** A NUMBER answer holding the change, signed, with its sentiment. */
    private static Map<String, Object> answer(Map<String, Object> measure, double change, String period, String info) {
        Map<String, Object> display = new LinkedHashMap<>();
        display.put("label", signed(measure, change));
        display.put("sentiment", Map.of("type", change < 0 ? "NEGATIVE" : "POSITIVE"));
        Map<String, Object> cell = new LinkedHashMap<>();
        cell.put("value", change);
        cell.put("display", display);
        cell.put("type", "NUMBER");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("result", List.of(Map.of((String) measure.get("label"), cell)));
        answer.put("visualisation", Map.of("preferredType", Map.of("type", "NUMBER",
                "configuration", Map.of("values", List.of(measure.get("label"))))));
        answer.put("periodDisplayTitle", period);
        if (info != null) {
            answer.put("info", info);
        }
        return answer;
    }

    private static Map<String, Object> error(String message) {
        return Map.of("errors", List.of(Map.of("code", "400", "displayMessage", message)));
    }

    private static String signed(Map<String, Object> measure, double value) {
        String number = NumberFormat.getIntegerInstance(Locale.US).format(Math.abs(Math.round(value)));
        return (value < 0 ? "-" : "+") + ("units".equals(measure.get("name")) ? number : "$" + number);
    }

    private Map<String, Object> measureOf(String name) {
        return ((List<Map<String, Object>>) held.get("measures")).stream().filter(m -> m.get("name").equals(name)).findFirst().orElse(null);
    }

    private Map<String, Object> attribute(String name) {
        return ((List<Map<String, Object>>) held.get("attributes")).stream().filter(a -> a.get("name").equals(name)).findFirst().orElse(null);
    }

    /** The last month of the period that the data holds (the latest month held is "this month"). */
    private String lastMonth(Map<String, Object> period) {
        YearMonth latest = YearMonth.parse((String) rows.get(rows.size() - 1).get(0));
        List<Map<String, Object>> temporals = period == null ? null : (List<Map<String, Object>>) period.get("temporals");
        Map<String, Object> temporal = temporals == null || temporals.isEmpty() ? Map.of() : temporals.get(0);
        if (temporal.get("value") != null) {
            return String.valueOf(temporal.get("value"));
        }
        String relative = String.valueOf(temporal.getOrDefault("relative", "THIS_YEAR"));
        YearMonth last = switch (relative) {
            case "LAST_MONTH" -> latest.minusMonths(1);
            case "LAST_QUARTER" -> latest.minusMonths(3 + (latest.getMonthValue() - 1) % 3).plusMonths(2);
            case "LAST_YEAR" -> YearMonth.of(latest.getYear() - 1, 12);
            default -> latest;
        };
        String month = last.toString();
        return rows.stream().anyMatch(row -> month.equals(row.get(0))) ? month : null;
    }
}
