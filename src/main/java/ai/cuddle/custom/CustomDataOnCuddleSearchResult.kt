package ai.cuddle.custom

import java.io.Serializable

/** One row of the "available data" search results: the question it asks when picked. */
data class CustomDataOnCuddleSearchResult(var title: String? = null) : Serializable
