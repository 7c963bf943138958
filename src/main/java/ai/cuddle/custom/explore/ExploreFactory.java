package ai.cuddle.custom.explore;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ExploreFactory {
    public static final class Companion {}
}
