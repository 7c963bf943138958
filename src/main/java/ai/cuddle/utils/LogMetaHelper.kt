package ai.cuddle.utils

import ai.cuddle.models.meta.ExploreMeta
import ai.cuddle.models.meta.LogDrill
import ai.cuddle.models.meta.Meta

/** Builds the `meta` of a logging request: the screen it came from, the drill section and, for explore, the group. */
object LogMetaHelper {

    @JvmStatic
    fun getLogMeta(screen: String?, drill: LogDrill): Meta {
        val meta = Meta()
        meta.screen = screen
        meta.drill = drill.sections
        return meta
    }

    @JvmStatic
    fun buildMeta(screen: String?, drill: LogDrill, explore: ExploreMeta?): Meta {
        val meta = getLogMeta(screen, drill)
        meta.explore = explore
        return meta
    }
}
