/*
 * Appends the throwable's localized message to the caller's builder, which keeps the added text,
 * then logs the whole builder under the tag.
 */
package ai.cuddle.data.source.remote;

import ai.cuddle.common.utils.LoggerUtility;

public final class ErrorLogUtils {

    public static void logError(Throwable ex, StringBuilder stringBuilder, String logTag) {
        stringBuilder.append(ex.getLocalizedMessage());
        LoggerUtility.logInfo(logTag, stringBuilder.toString());
    }
}
