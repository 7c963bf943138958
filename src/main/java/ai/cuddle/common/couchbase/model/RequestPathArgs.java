package ai.cuddle.common.couchbase.model;

import ai.cuddle.common.utils.Constants;

/**
 * The arguments of a request: how it is made (REST or Couchbase), its base operation,
 * its key, data and content, and for Couchbase requests the channel, the document
 * and whether the database is synced live
 */
public class RequestPathArgs {

    public Constants.REQUEST_TYPE requestType;

    public Constants.BASE_OPERATION baseOperation;

    public String requestKey;

    public String requestData;

    public Object content;

    public String channel;

    public String documentId;

    public boolean syncEnabled;

    public boolean liveSync;

    private RequestPathArgs(RequestPathArgsBuilder builder) {
        this.requestType = builder.requestType;
        this.baseOperation = builder.baseOperation;
        this.requestKey = builder.requestKey;
        this.requestData = builder.requestData;
        this.content = builder.requestContent;
    }

    public static class RequestPathArgsBuilder {

        public final Constants.REQUEST_TYPE requestType;

        public final Constants.BASE_OPERATION baseOperation;

        public String database;

        public Object requestContent;

        public String requestData;

        public String requestKey;

        public boolean persistResult;

        public boolean useCache;

        public RequestPathArgsBuilder(Constants.REQUEST_TYPE requestType, Constants.BASE_OPERATION baseOperation) {
            this.requestType = requestType;
            this.baseOperation = baseOperation;
        }

        public RequestPathArgs build() {
            return new RequestPathArgs(this);
        }
    }
}
