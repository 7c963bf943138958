package app.navigation

import ai.cuddle.sift.activities.MainActivity
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.util.Util
import java.util.Objects

/**
 * Kind 0 shows the loading overlay; any other kind clears Glide's disk cache,
 * which is only allowed off the main thread.
 */
class MainActivityRunnable(val activity: MainActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Touches a view, so this kind must run on the main thread.
            0 -> activity.mainBinding.loadingOverlay.visibility = View.VISIBLE
            else -> {
                val glide = Glide.get(activity)
                Objects.requireNonNull(glide)
                if (Util.isOnBackgroundThread()) {
                    glide.clearDiskCache()
                } else {
                    // Reaching here means the runnable ran on the main thread; other kinds must be
                    // posted to a background executor.
                    throw IllegalArgumentException("You must call this method on a background thread")
                }
            }
        }
    }
}
