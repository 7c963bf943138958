/*
 * Shared string keys and enums: vote labels, shared-preference keys, JSON field names read from
 * responses, a request-type enum, and two enums whose toString returns a path segment or operation
 * name. Nothing here holds state; every member is a compile-time constant or enum value.
 */
package ai.cuddle.common.utils;

public class Constants {


    public static final String DOWNVOTE = "downvote";
    public static final String UPVOTE = "upvote";
    public static final String USERNAME_SHARED_PREF_KEY = "USERNAME";
    public static final String FIRSTNAME_SHARED_PREF_KEY = "FIRS_TNAME";
    public static final String LASTNAME_SHARED_PREF_KEY = "LAST_NAME";
    public static final String LANGUAGE_SHARED_PREF_KEY = "LANGUAGE";
    public static final String QUERY_RESPONSE_JSON_KEY = "query";
    public static final String INTERPRETATION_RESPONSE_JSON_KEY = "interpretation";
    public static final String ANS_RESPONSE_JSON_KEY = "answer";
    public static final String ERROR_RESPONSE_JSON_KEY = "error";

    public enum REQUEST_TYPE {
        REST,
        CB
    }

    /**
     * toString is overridden so string concatenation yields the path text rather than the constant
     * name, e.g. USER_INFO prints as user-config and COMMAND as staging-command.
     */
    public enum PATH_NAME {
        ASK("ask"),
        TRACK("tracks"),
        ANSWER("answer"),
        Question("question"),
        COMMAND("staging-command"),
        USER_INFO("user-config"),
        NOTIFICATION("notifications"),
        USER_PROJECTS("user-projects"),
        REFRESH("refresh"),
        DOCUMENTS("documents"),
        CURATED_ANALYSIS("curatedanalyis"),
        EVENTS("events");

        private final String name;
        PATH_NAME(String s) {
            name = s;
        }
        public String toString() {
            return name;
        }

    }

    /**
     * Each constant's string equals its own name, so toString gives the same text as name().
     */
    public enum BASE_OPERATION {
        CREATE("CREATE"),
        READ("READ"),
        UPDATE("UPDATE"),
        DELETE("DELETE");

        private final String name;
        BASE_OPERATION(String s) {
            name = s;
        }
        public String toString() {
            return name;
        }
    }
 }
