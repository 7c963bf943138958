/*
 * Gson TypeToken subclass that keeps the HashMap<String, Any> type for deserializing at runtime.
 */
package ai.cuddle.service.ondemand

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class GetDocumentFromDocIdServiceAddToCouchbaseTempMapClosure : TypeToken<HashMap<String, Any>>()
