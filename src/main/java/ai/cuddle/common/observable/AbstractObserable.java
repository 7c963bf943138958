/*
 * Base for RxJava subscription sources that carry a request path and an emitter of Response
 * objects; buildResponse starts a Response already tagged with that path.
 */
package ai.cuddle.common.observable;

import ai.cuddle.common.couchbase.model.RequestPath;
import ai.cuddle.common.couchbase.model.Response;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public abstract class AbstractObserable<T> implements ObservableOnSubscribe<T> {
    public RequestPath path;
    public ObservableEmitter<Response> emitter;

    public Response buildResponse() {
        Response response = new Response();
        response.requestPath = path;
        return response;
    }
}
