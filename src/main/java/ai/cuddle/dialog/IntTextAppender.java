package ai.cuddle.dialog;

// Appends a number and a suffix to the builder and returns the whole text.
public final class IntTextAppender {

    /**
     * Appends to the caller's builder, so earlier content stays and the change persists. Example:
     * "+" then 12 and " pts" gives "+12 pts".
     */
    public static String appendIntAndText(StringBuilder deltaBuilder, int value, String text) {
        deltaBuilder.append(value).append(text);
        return deltaBuilder.toString();
    }
}
