package ai.cuddle.common.couchbase.model;

import com.couchbase.lite.Document;

import java.util.List;

/**
 * The answer to a request: the request it answers, the documents read, and the items
 * and message of a response that carries them
 */
public class Response {

    public RequestPath requestPath;

    public List<Document> documents;

    public List<Object> items;

    public final Meta meta = new Meta();

    public static class Meta {
        public final Detail detail = new Detail();
    }

    public static class Detail {
        public String text;
    }
}
