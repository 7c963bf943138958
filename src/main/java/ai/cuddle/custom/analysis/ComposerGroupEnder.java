/*
 * Closes, in order, two replaceable groups, a node, then two more replaceable groups, and this
 * order must match the nesting opened earlier on the same composer.
 */
package ai.cuddle.custom.analysis;

import androidx.compose.runtime.Composer;

public final class ComposerGroupEnder {
    public static void endGroups(Composer composer) {
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }
}
