package consumers

import ai.cuddle.fragments.TrackFragmentNew
import ai.cuddle.models.user.info.UserConfig
import io.reactivex.functions.Consumer

/**
 * Receives the user's configuration while a trackboard is open: keeps it on the board's presenter
 * and runs [callback] once the board holds answers.
 */
class AskResultConsumer(private val fragment: TrackFragmentNew, private val callback: Runnable) : Consumer<UserConfig> {
    override fun accept(userConfig: UserConfig) {
        val presenter = fragment.presenter ?: return
        presenter.userConfig = userConfig
        val board = userConfig.trackboards?.firstOrNull { it.id == presenter.trackboardId } ?: return
        if (!board.insights.isNullOrEmpty()) {
            callback.run()
        }
    }
}
