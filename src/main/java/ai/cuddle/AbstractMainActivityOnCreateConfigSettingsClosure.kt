/*
 * Sets Firebase Remote Config to fetch fresh values at most once every 60 seconds.
 */
package ai.cuddle

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object AbstractMainActivityOnCreateConfigSettingsClosure :
    (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(60L)
    }
}
