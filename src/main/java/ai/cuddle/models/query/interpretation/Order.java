/*
 * Describes ordering in a query interpretation: an order type, a result limit, the measure to sort
 * by and the attributes to group on. Fields are public, nulls are not written, and because no
 * ignoreUnknown is set, default Jackson fails on extra keys when reading.
 */
package ai.cuddle.models.query.interpretation;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Order implements Serializable {
   public @Nullable
   List<String> groupAttributes;

   /**
    * A primitive int, so it is 0 when unset and is always written to JSON.
    */
   public int limit;

   public @Nullable
   String measureName;

   public @Nullable
   String type;

   /**
    * Prints limit inside quotes as well, so a limit of 5 appears as limit= '5'.
    */
   @NotNull
   public String toString() {
       return "{type= '" + this.type + "', limit= '" + this.limit + "', measureName= '" + this.measureName + "', groupAttributes= '" + this.groupAttributes + "'}";
   }
}
