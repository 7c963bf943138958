package ai.cuddle.common.couchbase.model;

import ai.cuddle.common.utils.Constants;

/**
 * A request: the data it is for (its path name) and the arguments it was made with
 */
public class RequestPath {

    public Constants.PATH_NAME pathName;

    public RequestPathArgs args;

    public RequestPath(Constants.PATH_NAME pathName, RequestPathArgs args) {
        this.pathName = pathName;
        this.args = args;
    }
}
