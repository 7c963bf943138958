/*
 * Records a change to a curated analysis: its ID, the entity used, an added entity, the chosen
 * business object and a list of business objects. Every field is public and nullable, and each has
 * a setter but no getter, so readers access the fields directly. The class has no Jackson
 * annotations.
 */
package ai.cuddle.models.query.feedback;

import ai.cuddle.models.query.interpretation.elements.AbstractElement;
import ai.cuddle.models.query.interpretation.elements.BusinessObjectElement;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ChangedCuratedAnalysis {
   public @Nullable
          String curatedAnalysisId;
   /**
    * usedEntity, additionalEntity and selectedBO are all typed as the base AbstractElement, so any
    * element subclass can be stored in them.
    */
   public @Nullable
   AbstractElement usedEntity;
   public @Nullable
   AbstractElement additionalEntity;
   public @Nullable
   AbstractElement selectedBO;
   /**
    * Typed as BusinessObjectElement, unlike selectedBO, so only that subclass can go in this list.
    */
   public @Nullable
   List<BusinessObjectElement> boList;

   public final void setAdditionalEntity(@Nullable AbstractElement additionalEntity) {
      this.additionalEntity = additionalEntity;
   }

   public final void setBoList(@Nullable List<BusinessObjectElement> boList) {
      this.boList = boList;
   }

   public final void setCuratedAnalysisId(@Nullable String curatedAnalysisId) {
      this.curatedAnalysisId = curatedAnalysisId;
   }

   public final void setSelectedBO(@Nullable AbstractElement selectedBO) {
      this.selectedBO = selectedBO;
   }

   public final void setUsedEntity(@Nullable AbstractElement usedEntity) {
      this.usedEntity = usedEntity;
   }
}
