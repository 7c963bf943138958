/*
 * Declares what a nudge-management screen offers ManageNudgesPresenter: a menu of CustomMenuItem
 * entries shown with a follow permission, optional user type and selected index, plus a nullable
 * title.
 */
package ai.cuddle.views;

import ai.cuddle.models.follow.FollowPermission;
import ai.cuddle.presenter.ManageNudgesPresenter;
import ai.cuddle.utils.CustomMenuItem;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ManageNudgesView extends BaseView<ManageNudgesPresenter> {

    void showMenu(@NotNull ArrayList<CustomMenuItem> customMenuItems, @NotNull FollowPermission permission, @Nullable String userType,int selectedIndex);

    void showNudgeTitle(@Nullable String title);

}
