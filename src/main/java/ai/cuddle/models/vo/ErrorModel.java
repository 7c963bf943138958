/*
 * Carries one nullable error message next to the inherited id, through a getter and setter over
 * the public field; a new instance holds null.
 */
package ai.cuddle.models.vo;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ErrorModel extends BaseModel {
    @Nullable
    public String message;


    public ErrorModel() {
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(@Nullable String value) {
        this.message = value;
    }
}
