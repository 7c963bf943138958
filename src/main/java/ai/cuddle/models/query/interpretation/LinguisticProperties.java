/*
 * Grammatical traits found in a query: tense, grammatical person, sentiment and a free-text
 * question type. Each has a nullable getter and setter. It is Serializable and bound by Jackson,
 * which skips unknown keys and leaves out null traits. The three enums are nested here and read
 * from JSON by their constant names.
 */
package ai.cuddle.models.query.interpretation;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class LinguisticProperties implements Serializable {
   private @Nullable
   TenseType tense;

   private @Nullable
   PersonType person;

   private @Nullable
   SentimentType sentiment;
   /**
    * A plain string rather than an enum, so any value in the JSON is accepted as it is.
    */
   @Nullable
   private String questionType;

   public final @Nullable
   PersonType getPerson() {
      return this.person;
   }

   public final @Nullable
   String getQuestionType() {
      return this.questionType;
   }

   public final @Nullable
   SentimentType getSentiment() {
      return this.sentiment;
   }

   public final @Nullable
   TenseType getTense() {
      return this.tense;
   }

   public final void setPerson(@Nullable PersonType person) {
      this.person = person;
   }

   public final void setQuestionType(@Nullable String questionType) {
      this.questionType = questionType;
   }

   public final void setSentiment(@Nullable SentimentType sentiment) {
      this.sentiment = sentiment;
   }

   public final void setTense(@Nullable TenseType tense) {
      this.tense = tense;
   }

   /**
    * With default Jackson settings, a JSON value that matches no constant here, or in the other
    * two enums, fails deserialisation rather than falling back to UNKNOWN or NONE.
    */
   public static enum PersonType {
      FIRST_PERSON,
      SECOND_PERSON,
      THIRD_PERSON,
      UNKNOWN;
   }

   /**
    * Uses NONE for the no-value case, whereas PersonType and TenseType use UNKNOWN.
    */
   public static enum SentimentType {
      POSITIVE,
      NEGATIVE,
      NEUTRAL,
      NONE;
   }

   public static enum TenseType {
      PRESENT,
      PAST,
      FUTURE,
      UNKNOWN;
   }
}
