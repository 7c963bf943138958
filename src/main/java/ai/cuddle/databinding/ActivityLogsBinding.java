package ai.cuddle.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityLogsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView logsRecyclerView;

    public ActivityLogsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView logsRecyclerView) {
        this.rootView = rootView;
        this.logsRecyclerView = logsRecyclerView;
    }

}
