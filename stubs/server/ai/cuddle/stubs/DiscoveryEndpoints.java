// Stand-in for the backend's data discovery endpoints: the business objects (transactions) a user may ask
// about, their attributes and measures, and a search over them, from the transactions in data-discovery.json.
package ai.cuddle.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DiscoveryEndpoints {

    private DiscoveryEndpoints() {
    }

    static void register(StandInServer server) {
        server.route("GET /nodeserver/auth-api/authorize/transactions", exchange -> {
            List<Map<String, Object>> names = new ArrayList<>();
            for (Map<String, Object> transaction : transactions(server, exchange)) {
                names.add(Map.of("name", transaction.get("name"), "displayName", transaction.get("displayName")));
            }
            return names;
        });
        server.route("GET /nodeserver/auth-api/authorize/transaction/{transactionName}/attributes",
                exchange -> transaction(server, exchange).get("attributes"));
        server.route("GET /nodeserver/auth-api/authorize/transaction/{transactionName}/measures",
                exchange -> transaction(server, exchange).get("measures"));

        // Each transaction with an attribute or measure whose name or synonyms hold the text, with those columns.
        server.route("GET /nodeserver/datadiscovery/search", exchange -> {
            server.bearerUser(exchange);
            String text = StandInServer.query(exchange).getOrDefault("text", "").toLowerCase();
            Map<String, Object> found = new LinkedHashMap<>();
            for (Map<String, Object> transaction : all(server)) {
                List<Object> attributes = matching(transaction.get("attributes"), text);
                List<Object> measures = matching(transaction.get("measures"), text);
                if (!attributes.isEmpty() || !measures.isEmpty()) {
                    found.put((String) transaction.get("name"), Map.of("attributeList", attributes, "measureList", measures));
                }
            }
            return found;
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> all(StandInServer server) {
        return (List<Map<String, Object>>) server.data.get("transactions");
    }

    /** The transactions the signed-in user (who must be the userID asked about) may see. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> transactions(StandInServer server, HttpExchange exchange) {
        Map<String, Object> user = server.bearerUser(exchange);
        if (!user.get("userID").equals(StandInServer.query(exchange).get("userID"))) {
            throw new StandInServer.HttpError(403, "not this user");
        }
        List<Map<String, Object>> allowed = new ArrayList<>();
        for (Map<String, Object> transaction : all(server)) {
            if (((List<String>) transaction.get("users")).contains(user.get("userID"))) {
                allowed.add(transaction);
            }
        }
        return allowed;
    }

    private static Map<String, Object> transaction(StandInServer server, HttpExchange exchange) {
        String name = StandInServer.pathParam(exchange, "transactionName");
        for (Map<String, Object> transaction : transactions(server, exchange)) {
            if (transaction.get("name").equals(name)) {
                return transaction;
            }
        }
        throw new StandInServer.HttpError(404, "no transaction " + name);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> matching(Object columns, String text) {
        List<Object> hits = new ArrayList<>();
        for (Map<String, Object> column : (List<Map<String, Object>>) columns) {
            String names = column.get("displayName") + " " + column.getOrDefault("synonyms", List.of());
            if (names.toLowerCase().contains(text)) {
                hits.add(column);
            }
        }
        return hits;
    }
}
