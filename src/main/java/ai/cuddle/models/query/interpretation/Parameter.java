/*
 * One parameter of an interpreted query: the entity, its type and category, the matched token,
 * group-by and other-measure flags, and a score. Boxed types let each flag and the score be
 * absent.
 */
package ai.cuddle.models.query.interpretation;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Parameter implements Serializable {
   public @Nullable
   String category;

   public @Nullable
   String entity;

   /**
    * Boolean rather than boolean, so null means "not given" and is left out of the JSON rather
    * than written as false.
    */
   public @Nullable
   Boolean isGroupBy;

   public @Nullable
   Boolean otherMeasure;

   public @Nullable
   Float score;

   public @Nullable
   String token;

   public @Nullable
   String type;

   /**
    * The groupByOrder label prints isGroupBy, and the sort label prints token a second time.
    */
   @NotNull
   public String toString() {
       return "{entity='" + this.entity + "', type='" + this.type + "', category='" + this.category + "', token='" + this.token + "', groupByOrder='" + this.isGroupBy + "', score='" + this.score + "', sort='" + this.token + "', otherMeasure='" + this.otherMeasure + "'}";
   }
}
