package ai.cuddle.custom.analysis;

import androidx.compose.runtime.Composer;

public final class ComposerGroupEnder {
    public static void endGroups(Composer composer) {
        composer.K();
        composer.K();
        composer.L();
        composer.K();
        composer.K();
    }
}
