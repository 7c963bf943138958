/*
 * Updates ProfileFragment from LiveData. Mode 0 treats the value as a Boolean that either shows
 * the sixth row with a click handler or hides it, and any other mode stores the value as the
 * fragment's ConnectionModel.
 */
package ai.cuddle.fragments

import ai.cuddle.livedata.model.ConnectionModel
import android.view.View
import androidx.lifecycle.Observer

class ProfileFragmentObserver(private val fragment: ProfileFragment, private val mode: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                when (t as Boolean) {
                    true -> {
                        fragment.binding.sixthRowLayout.visibility = View.VISIBLE
                        // Each true value attaches a new click listener, which replaces the
                        // earlier one.
                        fragment.binding.sixthRowLayout.setOnClickListener(ProfileActionListener(fragment, 2))
                    }

                    else -> fragment.binding.sixthRowLayout.visibility = View.GONE
                }
            }

            else -> {
                fragment.connectionModel = t as ConnectionModel
            }
        }
    }
}
