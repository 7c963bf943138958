/*
 * The caller sets the query, follow id, refresh flag and listener before showing. The confirmation
 * layout is filled with the unfollow title, the query's label as the message, and unfollow and
 * cancel buttons. Both buttons go through UnFollowConfirmationClickListener, with index 0 for
 * unfollow and 1 for cancel. onUnFollowConfirmed takes the same three values the fields hold.
 */
package ai.cuddle.dialog

import ai.cuddle.databinding.DialogConfirmationBinding
import ai.cuddle.models.user.info.FollowingQuery
import ai.cuddle.sift.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Asks before unfollowing a business area. */
class UnFollowConfirmationDialog : DialogFragment() {

    interface OnUnFollowConfirmationListener {
        fun onUnFollowConfirmed(query: FollowingQuery?, followId: String?, refresh: Boolean)
    }

    lateinit var binding: DialogConfirmationBinding
    var listener: OnUnFollowConfirmationListener? = null
    var queryToUnfollow: FollowingQuery? = null
    var followIdToUnfollow: String? = null
    var refreshOnUnfollow: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogConfirmationBinding.inflate(inflater, container, false)
        binding.titleText.text = getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_UNFOLLOW)
        // With no query the message is null, which a TextView shows as empty.
        binding.messageText.text = queryToUnfollow?.label
        binding.positiveButton.text = getString(R.string.ASK_CARD_OPTION_BOTTOMSHEET_UNFOLLOW)
        binding.negativeButton.text = getString(R.string.GENERAL_CANCEL_CTA)
        binding.positiveButton.setOnClickListener(UnFollowConfirmationClickListener(this, 0))
        binding.negativeButton.setOnClickListener(UnFollowConfirmationClickListener(this, 1))
        return binding.root
    }
}
