package ai.cuddle.common.couchbase.model;

import java.util.Map;

/**
 * The content a request writes: the properties to put on a document
 */
public class CouchbaseRequestContent {

    public Map<String, Object> data;
}
