/*
 * Models an event record with a timestamp, project, user, type and nested EventData, which Jackson
 * binds to JSON and Android can pass in a Parcel. Each class writes its fields in writeToParcel
 * and reads them back in its Parcel constructor. Each CREATOR builds instances through that
 * constructor.
 */
package ai.cuddle.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class EventCouchbaseDoc(
    var created:Double? = null,
    var projectID:String ? =null,
    var userID: String? = null,
    var type:String? = null,
    var data: EventData? =  null
): Cloneable, Serializable, Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them. created uses readValue so that a
     * null timestamp is restored as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(EventData::class.java.classLoader)
    )

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone copies field references, so the copy shares the same EventData instance.
        return super.clone()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(created)
        parcel.writeString(projectID)
        parcel.writeString(userID)
        parcel.writeString(type)
        // writeParcelable also stores the class name, which lets readParcelable find EventData's
        // CREATOR.
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    data class EventData(
        var analysisId: String? = null,
        var status:String? = null,
        var title:String? = null

    ) : Parcelable, Serializable {

        /**
         * Reads analysisId, status and title in writeToParcel's order, and changing the order on
         * either side mixes up the fields.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(analysisId)
            parcel.writeString(status)
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EventData> {
            override fun createFromParcel(parcel: Parcel): EventData {
                return EventData(parcel)
            }

            override fun newArray(size: Int): Array<EventData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Android finds this companion by its CREATOR name to rebuild documents from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<EventCouchbaseDoc> {
        override fun createFromParcel(parcel: Parcel): EventCouchbaseDoc {
            return EventCouchbaseDoc(parcel)
        }

        override fun newArray(size: Int): Array<EventCouchbaseDoc?> {
            return arrayOfNulls(size)
        }
    }
}
