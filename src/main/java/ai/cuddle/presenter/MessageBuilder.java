/*
 * Joins user id, epoch and message with no separators, so "u1", 42 and "hi" give "u142hi"; a null
 * string appends "null".
 */
package ai.cuddle.presenter;

public final class MessageBuilder {
    // Function to create a message
    public static StringBuilder buildMessage(String userId, long currentEpoch, String message) {
        StringBuilder result = new StringBuilder();
        result.append(userId);
        result.append(currentEpoch);
        result.append(message);
        return result;
    }
}
