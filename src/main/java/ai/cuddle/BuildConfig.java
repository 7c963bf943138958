package ai.cuddle;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BuildConfig {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
