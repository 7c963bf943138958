package helpers;

/** Appends several strings to a builder in order (RenderParameters builds its JSON with it). */
public final class StringJoiner {

    private StringJoiner() {
    }

    public static StringBuilder appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
