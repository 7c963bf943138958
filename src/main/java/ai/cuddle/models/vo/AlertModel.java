/*
 * Holds alert data for a view: a nullable list of minified alerts with a getter and setter, a
 * nullable list of wrapped alerts that is set here but has no getter, and a load-more flag.
 */
package ai.cuddle.models.vo;

import ai.cuddle.models.alert.AlertMinifiedResponse;
import ai.cuddle.models.alert.AlertWraper;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class AlertModel extends BaseModel {
    @Nullable
    public List<AlertMinifiedResponse> alertMinList;
    @Nullable
    public List<AlertWraper> alertList;
    /**
     * Starts false, and because the field is public it can be written directly as well as through
     * setLoadMore.
     */
    public boolean isLoadMore=false;

    public AlertModel() {
    }

    @Nullable
    public final List<AlertMinifiedResponse> getAlertMinList() {
        return this.alertMinList;
    }

    public final boolean isLoadMore() {
        return this.isLoadMore;
    }

    public final void setAlertList(@Nullable List<AlertWraper> value) {
        this.alertList = value;
    }

    public final void setAlertMinList(@Nullable List<AlertMinifiedResponse> value) {
        this.alertMinList = value;
    }

    public final void setLoadMore(boolean value) {
        this.isLoadMore = value;
    }
}
