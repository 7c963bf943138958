/*
 * Methods an implementer supplies so a list can find the header for any item position, get its
 * layout, and bind data into its view.
 */
package ai.cuddle.custom;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface StickyHeaderInterface {

    int getHeaderPositionForItem(int itemPosition);
    int getHeaderLayout(int headerPosition);
    boolean isHeader(int itemPosition);
    void bindHeaderData(final @NotNull View headerView, int headerPosition);

}
