/*
 * Base of the view models, holding one nullable id that is reachable both as a public field and
 * through final accessors that subclasses cannot override.
 */
package ai.cuddle.models.vo;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public class BaseModel {
    @Nullable
    public String id;

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final void setId(@Nullable String value) {
        this.id = value;
    }
}
