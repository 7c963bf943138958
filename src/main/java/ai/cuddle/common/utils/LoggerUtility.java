/*
 * Wraps the Logger library: a static initializer registers one Android adapter with a pretty
 * format, and logInfo and logWarning both print through it and append the same "tag -> message"
 * text to a static queue.
 */
package ai.cuddle.common.utils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import java.util.LinkedList;
import java.util.Queue;

public class LoggerUtility {

    static {
        // Runs once when the class is first loaded, so any call to logInfo or logWarning already
        // has the adapter installed; thread info is hidden and three stack frames are shown after
        // skipping three.
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(3)
                .methodOffset(3)
                .tag("Cuddle Ask")
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy){});
    }

    /**
     * Shared by all callers; nothing in this class removes entries.
     */
    public static Queue<String> logQueue = new LinkedList<>();
    public LinkedList<LogMessage> messages = new LinkedList<>();

    public static LoggerUtility instance;

    public class LogMessage {
        public String tag;
        public String message;

        public LogMessage(String tag, String message) {
            this.tag = tag;
            this.message = message;
        }
    }

    public static void logInfo(String tag, String message) {
        // logInfo("Net", "ok") prints and queues the text "Net -> ok".
        Logger.i(tag +" -> "+message);
        logQueue.add(tag + " -> "+ message);
    }

    public static void logWarning(String tag, String message) {
        Logger.w(tag +" -> "+message);
        logQueue.add(tag + " -> "+ message);
    }
}
