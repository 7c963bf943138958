package ai.cuddle.fragments;

import androidx.compose.runtime.Composer;

// Fixed sequence of composer calls shared by several call sites.
public final class ComposerGroupCloser {

    /**
     * Order matters. Each end must close a group or node the caller opened, innermost first, or
     * the composer's group structure goes out of balance.
     */
    public static void closeGroups(Composer composer) {
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }
}
