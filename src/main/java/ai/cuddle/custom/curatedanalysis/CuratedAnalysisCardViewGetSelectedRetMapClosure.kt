/*
 * Captures the HashMap<String, Any> generic type as a Gson TypeToken for deserialization.
 */
package ai.cuddle.custom.curatedanalysis

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class CuratedAnalysisCardViewGetSelectedRetMapClosure :
    TypeToken<HashMap<String, Any>>()
