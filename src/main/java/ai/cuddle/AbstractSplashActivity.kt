/*
 * Base splash screen: gets its SplashViewModel lazily through viewModels() and leaves deep-link
 * handling to subclasses via handleUri and two mutable fields.
 */
package ai.cuddle

import android.net.Uri
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import ai.cuddle.data.viewmodels.SplashViewModel

abstract class AbstractSplashActivity: AppCompatActivity() {

    val viewModel: SplashViewModel by viewModels()
    abstract fun handleUri(deepLinkUri: Uri?, fromDeepLink: Boolean)
    var deepLinkUri: Uri? = null
    var deepLinkPath: String? = null
}
