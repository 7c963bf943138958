/*
 * Serializable holder for one attribute filter with three nullable strings: a label, a value and a
 * filter value, each set and read through plain accessors.
 */
package ai.cuddle.models.answer;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * Unknown JSON properties are skipped instead of failing the read. Null fields are left out when
 * writing, so an unset filterValue never appears in the output.
 */
@JsonIgnoreProperties(
        ignoreUnknown = true
)
@JsonInclude(
        value = JsonInclude.Include.NON_NULL
)
@StabilityInferred(
        parameters = 1
)
public final class AttributeFilters implements Serializable {
    public static final int $stable = 8;
    @Nullable
    private String label;
    @Nullable
    private String value;
    @Nullable
    private String filterValue;

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(@Nullable String label) {
        this.label = label;
    }

    @Nullable
    public final String getValue() {
        return this.value;
    }

    public final void setValue(@Nullable String value) {
        this.value = value;
    }

    @Nullable
    public final String getFilterValue() {
        return this.filterValue;
    }

    public final void setFilterValue(@Nullable String filterValue) {
        this.filterValue = filterValue;
    }
}
