package ai.cuddle.databinding;

import ai.cuddle.custom.BackPressFocusLossEditText;
import ai.cuddle.custom.CustomDriverAnalysisBottomView;
import ai.cuddle.redesigncomponents.UIInteractiveLoader;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootCoordinator;

    @NonNull
    public final ConstraintLayout mainContainer;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final RelativeLayout searchBar;

    @NonNull
    public final BackPressFocusLossEditText searchEditText;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final LinearLayout filterContainer;

    @NonNull
    public final TextView filterTitle;

    @NonNull
    public final TextView filterSubtitle;

    @NonNull
    public final TextView filterCountText;

    @NonNull
    public final LinearLayout sortContainer;

    @NonNull
    public final TextView sortLabel;

    @NonNull
    public final LinearLayout trackContainer;

    @NonNull
    public final TextView trackLabel;

    @NonNull
    public final ImageView trackIcon;

    @NonNull
    public final LinearLayout alertContainer;

    @NonNull
    public final TextView alertLabel;

    @NonNull
    public final LinearLayout summaryContainer;

    @NonNull
    public final TextView summaryLabel;

    @NonNull
    public final ImageView summaryIcon;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final CoordinatorLayout bottomCoordinator;

    @NonNull
    public final LottieAnimationView lottieLoader;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final CustomDriverAnalysisBottomView driverAnalysisView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView emptyStateText;

    @NonNull
    public final FrameLayout panelFrame;

    @NonNull
    public final FrameLayout secondaryFrame;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final FrameLayout loaderFrame;

    @NonNull
    public final UIInteractiveLoader interactiveLoader;

    @NonNull
    public final RelativeLayout toolbarContainer;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final ConstraintLayout bottomSheetLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RelativeLayout promptLayout;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final RelativeLayout listLayout;

    @NonNull
    public final FrameLayout listFrame;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final ConstraintLayout errorLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView thumbnailIcon;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final RelativeLayout badgeLayout;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final TextView footerTextOne;

    @NonNull
    public final TextView footerTextTwo;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final ConstraintLayout primaryLayout;

    @NonNull
    public final ConstraintLayout secondaryLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final RelativeLayout helpLayout;

    public ActivityMainBinding(@NonNull CoordinatorLayout rootCoordinator,
                               @NonNull ImageView arrowDownIcon,
                               @NonNull ConstraintLayout mainContainer,
                               @NonNull TextView appTitleText,
                               @NonNull AppBarLayout appBarLayout,
                               @NonNull ImageView searchIcon,
                               @NonNull RelativeLayout searchBar,
                               @NonNull BackPressFocusLossEditText searchEditText,
                               @NonNull FrameLayout contentFrame,
                               @NonNull ImageView clearIcon,
                               @NonNull LinearLayout filterContainer,
                               @NonNull TextView filterTitle,
                               @NonNull TextView filterSubtitle,
                               @NonNull TextView filterCountText,
                               @NonNull LinearLayout sortContainer,
                               @NonNull TextView sortLabel,
                               @NonNull LinearLayout trackContainer,
                               @NonNull TextView trackLabel,
                               @NonNull ImageView trackIcon,
                               @NonNull LinearLayout alertContainer,
                               @NonNull TextView alertLabel,
                               @NonNull LinearLayout languageContainer,
                               @NonNull LinearLayout summaryContainer,
                               @NonNull TextView summaryLabel,
                               @NonNull ImageView summaryIcon,
                               @NonNull TextView languageLabel,
                               @NonNull ImageView languageIcon,
                               @NonNull ImageView menuIcon,
                               @NonNull ImageView closeIcon,
                               @NonNull CoordinatorLayout bottomCoordinator,
                               @NonNull LottieAnimationView lottieLoader,
                               @NonNull FrameLayout overlayFrame,
                               @NonNull ImageView backIcon,
                               @NonNull ImageView syncingIcon,
                               @NonNull CustomDriverAnalysisBottomView driverAnalysisView,
                               @NonNull View divider,
                               @NonNull TextView emptyStateText,
                               @NonNull FrameLayout panelFrame,
                               @NonNull FrameLayout secondaryFrame,
                               @NonNull LinearLayout footerContainer,
                               @NonNull FrameLayout loaderFrame,
                               @NonNull UIInteractiveLoader interactiveLoader,
                               @NonNull RelativeLayout toolbarContainer,
                               @NonNull BottomNavigationView bottomNavigation,
                               @NonNull ConstraintLayout bottomSheetLayout,
                               @NonNull TextView hintText,
                               @NonNull ConstraintLayout animationContainer,
                               @NonNull TextView subtitleText,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull RelativeLayout promptLayout,
                               @NonNull ConstraintLayout leftContainer,
                               @NonNull LinearLayout actionRow,
                               @NonNull TextView actionText,
                               @NonNull ImageView niceIcon,
                               @NonNull RelativeLayout listLayout,
                               @NonNull FrameLayout listFrame,
                               @NonNull ImageView leftChevron,
                               @NonNull ConstraintLayout emptyLayout,
                               @NonNull TextView descriptionText,
                               @NonNull ConstraintLayout errorLayout,
                               @NonNull TextView countText,
                               @NonNull TextView titleText2,
                               @NonNull ImageView stockImage,
                               @NonNull ImageView forwardChevron,
                               @NonNull RelativeLayout badgeLayout,
                               @NonNull TextView badgeText,
                               @NonNull RelativeLayout footerLayout,
                               @NonNull TextView footerTextOne,
                               @NonNull TextView footerTextTwo,
                               @NonNull RelativeLayout headerLayout,
                               @NonNull Toolbar toolbar,
                               @NonNull FrameLayout bottomFrame,
                               @NonNull ConstraintLayout primaryLayout,
                               @NonNull ConstraintLayout secondaryLayout,
                               @NonNull TextView primaryText,
                               @NonNull TextView secondaryText,
                               @NonNull ImageView settingsIcon,
                               @NonNull RelativeLayout settingsLayout) {
        this.rootCoordinator = rootCoordinator;
        this.mainContainer = mainContainer;
        this.appBarLayout = appBarLayout;
        this.searchIcon = searchIcon;
        this.searchBar = searchBar;
        this.searchEditText = searchEditText;
        this.contentFrame = contentFrame;
        this.clearIcon = clearIcon;
        this.filterContainer = filterContainer;
        this.filterTitle = filterTitle;
        this.filterSubtitle = filterSubtitle;
        this.filterCountText = filterCountText;
        this.sortContainer = sortContainer;
        this.sortLabel = sortLabel;
        this.trackContainer = trackContainer;
        this.trackLabel = trackLabel;
        this.trackIcon = trackIcon;
        this.alertContainer = alertContainer;
        this.alertLabel = alertLabel;
        this.summaryContainer = summaryContainer;
        this.summaryLabel = summaryLabel;
        this.summaryIcon = summaryIcon;
        this.menuIcon = menuIcon;
        this.closeIcon = closeIcon;
        this.bottomCoordinator = bottomCoordinator;
        this.lottieLoader = lottieLoader;
        this.overlayFrame = overlayFrame;
        this.driverAnalysisView = driverAnalysisView;
        this.divider = divider;
        this.emptyStateText = emptyStateText;
        this.panelFrame = panelFrame;
        this.secondaryFrame = secondaryFrame;
        this.footerContainer = footerContainer;
        this.loaderFrame = loaderFrame;
        this.interactiveLoader = interactiveLoader;
        this.toolbarContainer = toolbarContainer;
        this.bottomNavigation = bottomNavigation;
        this.bottomSheetLayout = bottomSheetLayout;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.promptLayout = promptLayout;
        this.actionRow = actionRow;
        this.actionText = actionText;
        this.statusIcon = niceIcon;
        this.listLayout = listLayout;
        this.listFrame = listFrame;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.countText = countText;
        this.titleText = titleText2;
        this.thumbnailIcon = stockImage;
        this.arrowIcon = forwardChevron;
        this.badgeLayout = badgeLayout;
        this.badgeText = badgeText;
        this.footerLayout = footerLayout;
        this.footerTextOne = footerTextOne;
        this.footerTextTwo = footerTextTwo;
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
        this.bottomFrame = bottomFrame;
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.helpIcon = settingsIcon;
        this.helpLayout = settingsLayout;
    }
}
