/*
 * Appends the throwable's localized message to the caller's builder, which mutates it, then logs
 * the whole builder as a warning under the given tag.
 */
package ai.cuddle;

import ai.cuddle.common.utils.LoggerUtility;

public final class ErrorLogHelper {
    public static void logError(Throwable cause, StringBuilder builder, String tag) {
        builder.append(cause.getLocalizedMessage());
        LoggerUtility.logWarning(tag, builder.toString());
    }
}
