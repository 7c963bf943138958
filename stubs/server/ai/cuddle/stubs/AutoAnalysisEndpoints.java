// Stand-in for the backend's automatic analysis endpoints: the user's analyses (the "autoAnalyses" of
// data-nudges.json) listed a page at a time with search, status and read filters and sort, their counts, and
// deleting one; and for the analysis page the app's web view opens, which shows the analysis it is given.
package ai.cuddle.stubs;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AutoAnalysisEndpoints {

    // The page's renderAnalysis({accesstoken, userID, analysisID, ...}) shows that analysis' title, status and dates. Its
    // buttons call the app's cuddleV2 bridge: back, the analysis' details, its sections and its periods (the dates it has),
    // which the app answers with goToAutoAnalysisSection and changeAutoAnalysisPeriod.
    private static final String PAGE = """
            <!DOCTYPE html>
            <html><body>
            <button onclick="cuddleV2.analysisBackPressed()">Back</button>
            <button onclick="cuddleV2.showBottomSheet(shown.title || '', details())">Details</button>
            <button onclick="cuddleV2.chartDropdownClicked(JSON.stringify(sections()))">Sections</button>
            <button onclick="cuddleV2.autoAnalysisDropdownClicked(JSON.stringify(periods))">Period</button>
            <h1 id="title"></h1><p id="period"></p>
            <h2 id="summary">Summary</h2><p id="status"></p>
            <h2 id="dates">Dates</h2><p id="dateList"></p>
            <script>
            var shown = {}, periods = [];
            function date(t) { return new Date(t).toLocaleString(); }
            function details() {
              return 'Status: ' + shown.status + '\\nCreated: ' + date(shown.created) + '\\nUpdated: ' + date(shown.updated);
            }
            function sections() {
              return Array.from(document.querySelectorAll('h2')).map(h => ({label: h.textContent, value: h.id}));
            }
            function goToAutoAnalysisSection(section) { document.getElementById(section.value).scrollIntoView(); }
            function changeAutoAnalysisPeriod(period) {
              periods.forEach(p => p.selected = p.value == period.value);
              document.getElementById('period').textContent = period.label + ': ' + period.subLabel;
            }
            function renderAnalysis(a) {
              fetch('/nodeserver/autoanalysis/' + a.userID.trim() + '/all?page=1&size=1&order_by=updated&is_desc=true&text='
                  + encodeURIComponent(a.analysisID), {headers: {Authorization: 'Bearer ' + a.accesstoken}})
                .then(r => r.json()).then(list => {
                  shown = list.items[0] || {};
                  document.getElementById('title').textContent = shown.title || '';
                  document.getElementById('status').textContent = shown.status || '';
                  document.getElementById('dateList').textContent = details();
                  periods = [{label: 'Last updated', subLabel: date(shown.updated), value: 'updated'},
                      {label: 'Created', subLabel: date(shown.created), value: 'created'}];
                  changeAutoAnalysisPeriod(periods[0]);
                });
            }
            </script></body></html>
            """;

    private AutoAnalysisEndpoints() {
    }

    static void register(StandInServer server) {
        server.route("GET /embed/analysis/mobile/index.html", exchange -> PAGE.getBytes(StandardCharsets.UTF_8));
        server.route("GET /nodeserver/autoanalysis/{userID}/all", exchange -> {
            Map<String, String> query = StandInServer.query(exchange);
            List<Map<String, Object>> items = analyses(server, ownUser(server, exchange));
            String text = query.get("text");
            String status = query.get("status");
            String readStatus = query.get("read_status");
            items.removeIf(item -> text != null && !text.isEmpty()
                    && !String.valueOf(item.get("title")).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))
                    && !text.equals(item.get("analysisId")));
            items.removeIf(item -> status != null && !status.equalsIgnoreCase((String) item.get("status")));
            items.removeIf(item -> readStatus != null && Boolean.TRUE.equals(item.get("read")) != "Read".equalsIgnoreCase(readStatus));
            String orderBy = query.getOrDefault("order_by", "updated");
            Comparator<Map<String, Object>> order = orderBy.equals("title")
                    ? Comparator.comparing(item -> String.valueOf(item.get("title")).toLowerCase(Locale.ROOT))
                    : Comparator.comparing(item -> ((Number) item.get("updated")).doubleValue());
            items.sort("true".equals(query.get("is_desc")) ? order.reversed() : order);
            int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
            int size = Math.max(1, Integer.parseInt(query.getOrDefault("size", "8")));
            int from = Math.min((page - 1) * size, items.size());
            int to = Math.min(from + size, items.size());
            Map<String, Object> links = new LinkedHashMap<>();
            links.put("self", "page=" + page);
            if (to < items.size()) {
                links.put("next", "page=" + (page + 1));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("page", page);
            answer.put("size", size);
            answer.put("total", items.size());
            answer.put("items", items.subList(from, to));
            answer.put("links", links);
            return answer;
        });
        server.route("GET /nodeserver/autoanalysis/{userID}/status", exchange -> {
            String userID = ownUser(server, exchange);
            List<Map<String, Object>> items = analyses(server, userID);
            long read = items.stream().filter(item -> Boolean.TRUE.equals(item.get("read"))).count();
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("userID", userID);
            status.put("readAnalysisCount", read);
            status.put("totalAnalysisCount", items.size());
            status.put("unreadAnalysisCount", items.size() - read);
            return status;
        });
        server.route("DELETE /nodeserver/autoanalysis/{analysisID}", exchange -> {
            Object userID = server.bearerUser(exchange).get("userID");
            String id = StandInServer.pathParam(exchange, "analysisID");
            if (!all(server).removeIf(item -> id.equals(item.get("analysisId")) && userID.equals(item.get("userID")))) {
                throw new StandInServer.HttpError(404, "no such analysis");
            }
            return Map.of("analysisId", id);
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> all(StandInServer server) {
        return (List<Map<String, Object>>) server.data.get("autoAnalyses");
    }

    /** Copies of the user's analyses. */
    private static List<Map<String, Object>> analyses(StandInServer server, String userID) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : all(server)) {
            if (userID.equals(item.get("userID"))) {
                items.add(new LinkedHashMap<>(item));
            }
        }
        return items;
    }

    private static String ownUser(StandInServer server, com.sun.net.httpserver.HttpExchange exchange) {
        Object userID = server.bearerUser(exchange).get("userID");
        if (!userID.equals(StandInServer.pathParam(exchange, "userID"))) {
            throw new StandInServer.HttpError(403, "not this user's analyses");
        }
        return (String) userID;
    }
}
