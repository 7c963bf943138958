package ai.cuddle.framework.interfaces;

import ai.cuddle.common.couchbase.model.RequestPathArgs;
import ai.cuddle.common.utils.Constants;

public interface IRequestPathConfigurer {
    /**
     * Provides unique identifier to the {@link ai.cuddle.common.couchbase.model.RequestPath} component.
     */
    Constants.PATH_NAME getPathName();

    /**
     * Data to be stored in the {@link ai.cuddle.common.couchbase.model.RequestPath} for a particular component
     */
    RequestPathArgs getRequestPathArgs();
}
