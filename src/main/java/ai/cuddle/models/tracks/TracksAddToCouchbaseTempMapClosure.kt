/*
 * Gson TypeToken subclass that keeps HashMap<String, Any> available at runtime despite erasure.
 */
package ai.cuddle.models.tracks

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class TracksAddToCouchbaseTempMapClosure : TypeToken<HashMap<String, Any>>()
