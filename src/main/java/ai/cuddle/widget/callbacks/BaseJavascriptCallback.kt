package ai.cuddle.widget.callbacks

import ai.cuddle.models.answer.Query

/**
 * The `cuddleV2` bridge a chart or analysis page gets: it knows the question behind the page and the
 * screen that shows it. The pages' own calls on it are not in this repository.
 */
open class BaseJavascriptCallback @JvmOverloads constructor(
    val query: Query?,
    val source: String?,
    val callback: Any? = null
)
