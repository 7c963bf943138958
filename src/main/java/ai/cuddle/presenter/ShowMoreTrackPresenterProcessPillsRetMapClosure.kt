/*
 * Gson type token describing a nullable HashMap from nullable String keys to any values.
 */
package ai.cuddle.presenter

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class ShowMoreTrackPresenterProcessPillsRetMapClosure : TypeToken<HashMap<String?, Any?>?>() {
}
