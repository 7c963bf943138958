/*
 * Request holder for questions whose path args always use the CB request type, whatever the caller
 * wants, with path name Question; it issues no request itself.
 */
package ai.cuddle.viewmodel;

import ai.cuddle.common.couchbase.model.RequestPathArgs;
import ai.cuddle.common.utils.Constants;
import ai.cuddle.models.vo.QuestionModel;

import androidx.annotation.NonNull;

/**
 * QuestionViewModel for holding the information required to initiate a question request
 */

public class QuestionViewModel extends AbstractViewModel<QuestionModel> {

    @Override
    public RequestPathArgs getRequestPathArgs() {
        // baseOperation must be set before building, as only the request type is fixed.
        RequestPathArgs.RequestPathArgsBuilder requestPathArgsBuilder = new RequestPathArgs.RequestPathArgsBuilder(Constants.REQUEST_TYPE.CB, baseOperation);
        requestPathArgsBuilder.database = null;
        requestPathArgsBuilder.requestContent = this.requestContent;
        requestPathArgsBuilder.requestData = this.requestData;
        requestPathArgsBuilder.requestKey = this.requestKey;
        return requestPathArgsBuilder.build();
    }

    @NonNull
    @Override
    public Constants.PATH_NAME getPathName() {
        return Constants.PATH_NAME.Question;
    }
}
