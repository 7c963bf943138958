/*
 * Context sent with a query: the user ID, location and device type. Each field starts as an empty
 * string rather than null.
 */
package ai.cuddle.models.query.interpretation;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Properties implements Serializable {
   /**
    * Because the default is "" and not null, NON_NULL still writes the key unless a caller sets it
    * to null.
    */
   public @Nullable
   String userId = "";

   public @Nullable
   String location = "";

   public @Nullable
   String deviceType = "";

   @NotNull
   public String toString() {
       return "{userId='" + this.userId + "', location='" + this.location + "', deviceType='" + this.deviceType + "'}";
   }
}
