// Stand-in for the app's autosuggest service, a websocket at nodeserver/autosuggest, which the JDK server beside
// this class can't upgrade to: an okhttp MockWebServer of its own, started and stopped with the StandInServer.
// Each AutoSuggestRequest is answered with a Search of the measures, attributes and attribute values of
// data-ask.json's sales table that the word being typed begins. Also the recent questions of the user's
// user-config document, which the Ask tab lists: the question last asked goes first.
package ai.cuddle.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@SuppressWarnings("unchecked")
final class AutosuggestEndpoints {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final int RECENT_QUESTIONS = 5;

    /** Starts the websocket's server on the port after the StandInServer's (any free port when that is 0). */
    static void register(StandInServer server, int port) throws IOException {
        List<Map<String, Object>> names = names((Map<String, Object>) server.data.get("ask"));
        MockWebServer websocket = new MockWebServer();
        websocket.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().startsWith("/nodeserver/autosuggest")) {
                    return new MockResponse().setResponseCode(404);
                }
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket socket, String text) {
                        try {
                            socket.send(JSON.writeValueAsString(search(names, JSON.readValue(text, Map.class))));
                        } catch (IOException e) {
                            socket.close(1003, "unreadable request");
                        }
                    }
                });
            }
        });
        websocket.start(InetAddress.getLoopbackAddress(), port == 0 ? 0 : port + 1);
        server.autosuggest = websocket;
    }

    static void stop(StandInServer server) {
        try {
            server.autosuggest.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a word may stand for: each measure and attribute (by its label or words) and each attribute's values. */
    private static List<Map<String, Object>> names(Map<String, Object> ask) {
        List<Map<String, Object>> names = new ArrayList<>();
        List<String> columns = (List<String>) ask.get("columns");
        for (String kind : new String[] {"measures", "attributes"}) {
            for (Map<String, Object> entry : (List<Map<String, Object>>) ask.get(kind)) {
                Map<String, Object> name = new LinkedHashMap<>();
                name.put("category", kind.equals("measures") ? "MEASURE" : "ATTRIBUTE");
                name.put("typeId", entry.get("name"));
                name.put("label", entry.get("label"));
                name.put("words", entry.get("words"));
                names.add(name);
                if (kind.equals("attributes")) {
                    TreeSet<String> values = new TreeSet<>();
                    for (List<Object> row : (List<List<Object>>) ask.get("rows")) {
                        values.add((String) row.get(columns.indexOf(entry.get("name"))));
                    }
                    for (String value : values) {
                        names.add(Map.of("category", "ATTRIBUTE_VALUE", "typeId", entry.get("name"), "typeLabel", entry.get("label"),
                                "label", value, "words", List.of(value.toLowerCase(Locale.ROOT))));
                    }
                }
            }
        }
        return names;
    }

    /** The Search: the names the active text's last word begins, less those the request's data already resolved. */
    static Map<String, Object> search(List<Map<String, Object>> names, Map<String, Object> request) {
        String active = request.get("active") == null ? "" : (String) request.get("active");
        String word = active.substring(active.lastIndexOf(' ') + 1).toLowerCase(Locale.ROOT);
        int offset = request.get("offset") == null ? active.length() : (Integer) request.get("offset");
        List<Object> resolved = new ArrayList<>();
        for (Map<String, Object> item : (List<Map<String, Object>>) request.getOrDefault("data", List.of())) {
            resolved.add(item.get("label"));
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> name : names) {
            boolean begins = ((String) name.get("label")).toLowerCase(Locale.ROOT).startsWith(word);
            for (String synonym : (List<String>) name.get("words")) {
                begins |= synonym.startsWith(word);
            }
            if (!word.isEmpty() && begins && !resolved.contains(name.get("label"))) {
                Map<String, Object> item = new LinkedHashMap<>(name);
                item.remove("words");
                item.put("span", word);
                item.put("offset", offset - word.length());
                item.put("matchedTokens", List.of(word));
                items.add(item);
            }
        }
        return Map.of("data", items);
    }

    /** The question goes first in the user's recent questions (user-config document), which the app pulls. */
    static void addRecentQuestion(StandInServer server, Map<String, Object> user, String question) throws IOException {
        for (Map<String, Object> doc : new ArrayList<>(server.database("user-config"))) {
            if (user.get("userID").equals(doc.get("userID"))) {
                List<String> recent = new ArrayList<>((List<String>) doc.getOrDefault("recentQuestions", List.of()));
                recent.remove(question);
                recent.add(0, question);
                Map<String, Object> changed = new LinkedHashMap<>(doc);
                changed.put("recentQuestions", new ArrayList<>(recent.subList(0, Math.min(RECENT_QUESTIONS, recent.size()))));
                server.putDocument("user-config", changed);
            }
        }
    }
}
