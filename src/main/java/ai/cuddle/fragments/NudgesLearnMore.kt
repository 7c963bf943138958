package ai.cuddle.fragments

import androidx.fragment.app.Fragment

/** The nudges' "learn more" page; its back control returns to the previous screen (DispatchingClickListener). */
class NudgesLearnMore : Fragment()
