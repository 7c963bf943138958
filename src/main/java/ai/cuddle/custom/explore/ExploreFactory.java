/*
 * Builds the explore screen from a group response: showGroups clears the container and, for each
 * group that has queries, asks create for a view chosen by the group's layout type, adds it, and
 * binds the group into it. Views are cast to View, so every IExploreCustomView that create returns
 * must also be a View.
 */
package ai.cuddle.custom.explore;

import ai.cuddle.models.answer.explore.GroupConfig;
import ai.cuddle.models.answer.explore.GroupResponseVO;
import ai.cuddle.models.answer.explore.GroupVO;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class ExploreFactory {
    public static final class Companion {

        /** The view of an explore group, by the layout its configuration names. */
        public static IExploreCustomView create(Context context, GroupVO group) {
            // A missing detail, config or layout type all become "", which reaches the default
            // grid view.
            GroupConfig config = group.getGroupDetail() == null ? null : group.getGroupDetail().getConfig();
            String layoutType = config == null || config.getLayoutType() == null ? "" : config.getLayoutType();
            switch (layoutType) {
                case "card_carousel":
                    return new ExploreCarousalViewNew(context);
                case "card_dd_single":
                    return new ExploreDropDownView(context);
                case "card_nudge_carousel":
                    return new NudgesCarouselView(context);
                case "card_pills":
                    return new ExplorePillView(context);
                case "card_list":
                    // Config cannot be null here, because a non-empty layout type only comes from
                    // a non-null config.
                    return "list_rich".equals(config.getLayout()) ? new ExploreRichList(context) : new ExploreSimpleList(context);
                default:
                    return new ExploreCardGridView(context);
            }
        }

        /** Shows each group of the response in the container, one view per group. */
        public static void showGroups(ViewGroup container, GroupResponseVO response, String source) {
            container.removeAllViews();
            List<GroupVO> groups = response.getGroups();
            // Null groups leave the container empty, since it was already cleared above.
            if (groups == null) {
                return;
            }
            // Falls back to the response itself when it has no explorable object.
            Object explorable = response.getExplorable() != null ? response.getExplorable() : response;
            // Position counts every group, including skipped ones, so bound positions can have
            // gaps, and the last-group flag is true only when the final group has queries.
            for (int position = 0; position < groups.size(); position++) {
                GroupVO group = groups.get(position);
                if (group.getQueries() == null || group.getQueries().isEmpty()) {
                    continue;
                }
                IExploreCustomView view = create(container.getContext(), group);
                container.addView((View) view);
                // Layout params are read after addView, because adding the view gives it params
                // from the container.
                ViewGroup.LayoutParams params = ((View) view).getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.bindGroup(group, position, container, source, false, explorable, response, position == groups.size() - 1, false);
            }
        }
    }
}
