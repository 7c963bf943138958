/*
 * Marks both keys as checked through changed, discards those results, and returns the composer's
 * current remembered value.
 */
package ai.cuddle.custom.analysis;

import androidx.compose.runtime.Composer;

public final class ComposerValueRemember {
    public static Object rememberValue(Composer composer, int key1, int key2) {
        composer.changed(key1);
        composer.changed(key2);
        return composer.rememberedValue();
    }
}
