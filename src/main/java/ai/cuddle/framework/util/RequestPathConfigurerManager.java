/*
 * Builds a RequestPath from a configurer's path name and arguments, returning null when the path
 * name is null; getPathName is called twice.
 */
package ai.cuddle.framework.util;

import ai.cuddle.common.couchbase.model.RequestPath;
import ai.cuddle.framework.interfaces.IRequestPathConfigurer;

public class RequestPathConfigurerManager {

    public static RequestPath createRequestPath(IRequestPathConfigurer configurer) {
        if (configurer.getPathName() != null) {
            return new RequestPath(configurer.getPathName(), configurer.getRequestPathArgs());
        }
        return null;
    }
}
