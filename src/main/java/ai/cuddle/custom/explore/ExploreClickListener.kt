/*
 * Handles taps on a show-more panel by forwarding the request to the view that created the
 * listener, either an ExploreCardGridView or a NudgesCarouselView. The constructor arguments are
 * stored unchanged and passed on to that view's requestMore. The panel's tag works as a shared
 * busy flag: a tap while it equals the view's loadingTag does nothing.
 */
package ai.cuddle.custom.explore

import android.view.View
import android.view.ViewGroup

class ExploreClickListener(
    private val explorable: Any,
    private val source: String,
    private val position: Int,
    private val parentView: ViewGroup,
    private val isForced: Boolean
) :
    View.OnClickListener {

    constructor(
        gridView: ExploreCardGridView,
        explorable: Any,
        source: String,
        position: Int,
        parentView: ViewGroup,
        isForced: Boolean
    ) : this(
        explorable,
        source,
        position,
        parentView,
        isForced
    ) {
        owner = gridView
    }

    constructor(
        gridView: NudgesCarouselView,
        explorable: Any,
        source: String,
        position: Int,
        parentView: ViewGroup,
        isForced: Boolean
    ) : this(
        explorable,
        source,
        position,
        parentView,
        isForced
    ) {
        owner = gridView
    }

    /**
     * Only the secondary constructors set this; a listener built through the primary constructor
     * leaves it uninitialized, and onClick would then throw UninitializedPropertyAccessException.
     */
    private lateinit var owner: Any

    override fun onClick(v: View?) {
        when (owner) {
            is ExploreCardGridView -> {
                val gridView = owner as ExploreCardGridView
                if (gridView.showMorePanel.tag != gridView.loadingTag) {
                    gridView.requestMore(
                        explorable,
                        source,
                        position,
                        parentView,
                        isForced
                    )
                }
            }

            is NudgesCarouselView -> {
                val carouselView = owner as NudgesCarouselView
                if (carouselView.showMorePanel.tag != carouselView.loadingTag) {
                    // The tag is set to loading before the request starts, so repeated taps are
                    // ignored until bindGroup resets it to idealTag.
                    carouselView.showMorePanel.tag = carouselView.loadingTag

                    // groupVOForRequest is non-null here because bindGroup sets it before it
                    // installs this listener.
                    carouselView.requestMore(
                        explorable,
                        carouselView.groupVOForRequest!!,
                        source,
                        position,
                        parentView,
                        isForced
                    )
                }
            }
        }
    }
}
