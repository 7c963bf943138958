/*
 * The contract for an explore group view: it reports a set of selected strings, can switch
 * selection mode on or off, and binds a group along with its position, its container, a text
 * value, flags, an item and the response.
 */
package ai.cuddle.custom.explore;

import ai.cuddle.models.answer.explore.GroupResponseVO;
import ai.cuddle.models.answer.explore.GroupVO;

import android.view.ViewGroup;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IExploreCustomView {

  @NotNull
  Set<String> getSelected();
  void setSelectionMode(boolean selectionMode);
  void bindGroup(@NotNull GroupVO groupVO, int position, @NotNull ViewGroup container, @NotNull String text, boolean flag, @NotNull Object item, @Nullable GroupResponseVO groupResponseVO, boolean secondFlag, boolean thirdFlag);
}
