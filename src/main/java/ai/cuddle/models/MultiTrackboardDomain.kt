/*
 * Describes one trackboard, with its names, display settings, sentiments, lock state, template id
 * and tracks, as a mutable Java-serializable value.
 */
package ai.cuddle.models

import ai.cuddle.models.tracks.Tracks
import java.io.Serializable

data class MultiTrackboardDomain(
        @JvmField var trackboardName: String? = null,
        @JvmField var tracks: List<Tracks>? = null,
        @JvmField var lockStatus: Boolean = false,
        @JvmField var iconName: String? = null,
        @JvmField var trackboardDisplayName: String? = null,
        @JvmField var displayType: String? = null,
        @JvmField var displayValue: String? = null,
        @JvmField var sentiments: String? = null,
        @JvmField var templateID: Int? = null
) : Serializable
