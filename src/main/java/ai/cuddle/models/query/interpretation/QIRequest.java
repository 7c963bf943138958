/*
 * A query interpretation request: the query text, who sent it and from where and on what device,
 * plus the URL that should receive the response. Null fields are left out when written.
 */
package ai.cuddle.models.query.interpretation;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class QIRequest implements Serializable {
   public @Nullable
   String responseURL;

   public @Nullable
   String location;

   public @Nullable
   String deviceType;

   public @Nullable
   String query;

   public @Nullable
   String userId;

   /**
    * Prints every field, the query text and user ID included, in the same order as the fields are
    * declared.
    */
   @NotNull
   public String toString() {
       return "QIRequest{responseURL='" + this.responseURL + "', location='" + this.location + "', deviceType='" + this.deviceType + "', query='" + this.query + "', userId='" + this.userId + "'}";
   }
}
