/*
 * Holds direct references to the views of the activity_main layout so callers can reach them
 * without searching by id again. inflate builds the view tree from R.layout.activity_main and
 * hands its root to bind. bind looks up every required id under that root, stops at the first one
 * it cannot find and throws with that id's resource name; otherwise it passes all found views
 * positionally to the constructor. The constructor stores the views in public final fields,
 * several under names that differ from their ids, and getRoot returns the root that bind received.
 * Once built, a binding never queries the tree again, so views added or replaced later do not show
 * up in its fields.
 */
package ai.cuddle.databinding;

import ai.cuddle.custom.BackPressFocusLossEditText;
import ai.cuddle.custom.CustomDriverAnalysisBottomView;
import ai.cuddle.redesigncomponents.UIInteractiveLoader;
import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Every field is final and is set once by the constructor, so a binding keeps pointing at the
 * views it was built with. The views themselves stay mutable and are the same objects that live in
 * the view hierarchy.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Same object that bind received as rootView, cast to CoordinatorLayout. The layout's top
     * element must therefore be a CoordinatorLayout, or bind throws ClassCastException before the
     * constructor runs.
     */
    @NonNull
    public final CoordinatorLayout rootCoordinator;

    /**
     * Looked up by id mainContainer. It is a different object from rootCoordinator, because a view
     * cannot be both a ConstraintLayout and a CoordinatorLayout.
     */
    @NonNull
    public final ConstraintLayout mainContainer;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView searchIcon;

    /**
     * searchBar, toolbarContainer, promptLayout, listLayout, badgeLayout, footerLayout, header and
     * helpLayout are all RelativeLayouts. Slots of the same type in the constructor call can be
     * swapped without a compile error, which would bind the wrong view.
     */
    @NonNull
    public final RelativeLayout searchBar;

    /**
     * Declared with the project's own edit-text class, so callers reach that class's methods
     * without a cast. bind enforces the type when it assigns the lookup result.
     */
    @NonNull
    public final BackPressFocusLossEditText questionInput;

    /**
     * contentFrame, panelFrame, secondaryFrame, loadingOverlay, tooltipOverlay, listFrame and
     * bottomFrame are all FrameLayouts, each bound from the id of the same name. Like the other
     * shared types, they can be passed in the wrong order without the compiler noticing.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView voiceButton;

    /**
     * filterContainer, sortContainer, trackContainer, alertContainer, summaryContainer,
     * footerContainer and actionRow are LinearLayouts, each bound from the id of the same name.
     */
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

    /**
     * A second CoordinatorLayout, found by id bottomCoordinator and separate from rootCoordinator.
     * Code that needs the top-level view must use getRoot or rootCoordinator, not this field.
     */
    @NonNull
    public final CoordinatorLayout bottomCoordinator;

    /**
     * Lottie animation view bound from id lottieLoader. The layout must declare
     * LottieAnimationView or a subclass under that id, or bind's typed assignment fails.
     */
    @NonNull
    public final LottieAnimationView lottieLoader;

    @NonNull
    public final FrameLayout tooltipOverlay;

    /**
     * Project custom view bound from id driverAnalysisBottomView. bind requires the layout's view
     * under this id to be that class or a subclass.
     */
    @NonNull
    public final CustomDriverAnalysisBottomView driverAnalysisBottomView;

    /**
     * Typed as plain View, so any widget class under id divider satisfies bind. Only View methods
     * are available through this field.
     */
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
    public final FrameLayout loadingOverlay;

    /**
     * Project loader view from id interactiveLoader. bind needs it in the tree whatever its
     * visibility, because id lookup does not look at visibility.
     */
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

    /**
     * Filled from the view with id niceIcon. The field name and the id differ, so a rename in the
     * layout has to change R.id.niceIcon in bind, not this field.
     */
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

    /**
     * Filled from id titleText2, not from an id called titleText.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Filled from id stockImage.
     */
    @NonNull
    public final ImageView thumbnailIcon;

    /**
     * Filled from id forwardChevron.
     */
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
    public final RelativeLayout header;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A framework Toolbar
     * under id toolbar would make bind's assignment throw ClassCastException.
     */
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

    /**
     * Filled from id settingsIcon, although the field is named helpIcon.
     */
    @NonNull
    public final ImageView helpIcon;

    /**
     * Filled from id settingsLayout.
     */
    @NonNull
    public final RelativeLayout helpLayout;

    @NonNull
    public final ConstraintLayout animationContainer;

    /**
     * askLayout through profileFragmentLayout are eight FrameLayouts, each found by its own lookup
     * from the root. bind checks only that each id exists, not how the eight views nest inside one
     * another.
     */
    @NonNull
    public final FrameLayout askLayout;

    @NonNull
    public final FrameLayout askFragmentLayout;

    @NonNull
    public final FrameLayout trackboardLayout;

    @NonNull
    public final FrameLayout trackboardFragmentLayout;

    @NonNull
    public final FrameLayout diagnosticLayout;

    @NonNull
    public final FrameLayout diagnosticFragmentLayout;

    @NonNull
    public final FrameLayout profileLayout;

    @NonNull
    public final FrameLayout profileFragmentLayout;

    /**
     * From bannerText through autoAnalysisBadge every field is a TextView. Swapping two of them in
     * the constructor call still compiles and quietly binds the wrong text.
     */
    @NonNull
    public final TextView bannerText;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView notificationView;

    @NonNull
    public final TextView noNetworkView;

    @NonNull
    public final TextView timezoneView;

    @NonNull
    public final TextView trackboardRenamedView;

    @NonNull
    public final TextView trackboardDeletedView;

    @NonNull
    public final TextView newDiagnosticView;

    @NonNull
    public final TextView newProjectNotification;

    @NonNull
    public final TextView bulkAddToTrackView;

    @NonNull
    public final TextView bulkAddToTrackDetailView;

    @NonNull
    public final TextView alertNotificationView;

    @NonNull
    public final TextView driverAnalysisNotificationView;

    @NonNull
    public final TextView autoAnalysisNotificationView;

    @NonNull
    public final TextView autoAnalysisView;

    @NonNull
    public final TextView autoAnalysisBadge;

    @NonNull
    public final ImageView autoAnalysisIcon;

    /**
     * ConstraintLayout from id welcomeSplashView. welcomeLogo, welcomeTitleText and
     * welcomeMessageText are looked up separately from the root, so bind does not require them to
     * be its children.
     */
    @NonNull
    public final ConstraintLayout welcomeSplashView;

    @NonNull
    public final ImageView welcomeLogo;

    @NonNull
    public final TextView welcomeTitleText;

    @NonNull
    public final TextView welcomeMessageText;

    public ActivityMainBinding(@NonNull CoordinatorLayout rootCoordinator,
                               @NonNull ImageView arrowDownIcon,
                               @NonNull ConstraintLayout mainContainer,
                               @NonNull TextView appTitleText,
                               @NonNull AppBarLayout appBarLayout,
                               @NonNull ImageView searchIcon,
                               @NonNull RelativeLayout searchBar,
                               @NonNull BackPressFocusLossEditText questionInput,
                               @NonNull FrameLayout contentFrame,
                               @NonNull ImageView voiceButton,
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
                               @NonNull FrameLayout tooltipOverlay,
                               @NonNull ImageView backIcon,
                               @NonNull ImageView syncingIcon,
                               @NonNull CustomDriverAnalysisBottomView driverAnalysisBottomView,
                               @NonNull View divider,
                               @NonNull TextView emptyStateText,
                               @NonNull FrameLayout panelFrame,
                               @NonNull FrameLayout secondaryFrame,
                               @NonNull LinearLayout footerContainer,
                               @NonNull FrameLayout loadingOverlay,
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
                               @NonNull RelativeLayout header,
                               @NonNull Toolbar toolbar,
                               @NonNull FrameLayout bottomFrame,
                               @NonNull ConstraintLayout primaryLayout,
                               @NonNull ConstraintLayout secondaryLayout,
                               @NonNull TextView primaryText,
                               @NonNull TextView secondaryText,
                               @NonNull ImageView settingsIcon,
                               @NonNull RelativeLayout settingsLayout,
                               @NonNull FrameLayout askLayout,
                               @NonNull FrameLayout askFragmentLayout,
                               @NonNull FrameLayout trackboardLayout,
                               @NonNull FrameLayout trackboardFragmentLayout,
                               @NonNull FrameLayout diagnosticLayout,
                               @NonNull FrameLayout diagnosticFragmentLayout,
                               @NonNull FrameLayout profileLayout,
                               @NonNull FrameLayout profileFragmentLayout,
                               @NonNull TextView bannerText,
                               @NonNull TextView messageView,
                               @NonNull TextView notificationView,
                               @NonNull TextView noNetworkView,
                               @NonNull TextView timezoneView,
                               @NonNull TextView trackboardRenamedView,
                               @NonNull TextView trackboardDeletedView,
                               @NonNull TextView newDiagnosticView,
                               @NonNull TextView newProjectNotification,
                               @NonNull TextView bulkAddToTrackView,
                               @NonNull TextView bulkAddToTrackDetailView,
                               @NonNull TextView alertNotificationView,
                               @NonNull TextView driverAnalysisNotificationView,
                               @NonNull TextView autoAnalysisNotificationView,
                               @NonNull TextView autoAnalysisView,
                               @NonNull TextView autoAnalysisBadge,
                               @NonNull ImageView autoAnalysisIcon,
                               @NonNull ConstraintLayout welcomeSplashView,
                               @NonNull ImageView welcomeLogo,
                               @NonNull TextView welcomeTitleText,
                               @NonNull TextView welcomeMessageText) {
        // The order of these assignments has no effect. Each field reads the parameter of the same
        // name unless the field's comment names another id.
        this.rootCoordinator = rootCoordinator;
        this.mainContainer = mainContainer;
        this.appBarLayout = appBarLayout;
        this.searchIcon = searchIcon;
        this.searchBar = searchBar;
        this.questionInput = questionInput;
        this.contentFrame = contentFrame;
        this.voiceButton = voiceButton;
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
        this.tooltipOverlay = tooltipOverlay;
        this.driverAnalysisBottomView = driverAnalysisBottomView;
        this.divider = divider;
        this.emptyStateText = emptyStateText;
        this.panelFrame = panelFrame;
        this.secondaryFrame = secondaryFrame;
        this.footerContainer = footerContainer;
        this.loadingOverlay = loadingOverlay;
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
        // titleText, thumbnailIcon and arrowIcon take the titleText2, stockImage and
        // forwardChevron arguments. The call from bind is positional, so only a parameter's
        // position decides which looked-up view ends up in each field.
        this.titleText = titleText2;
        this.thumbnailIcon = stockImage;
        this.arrowIcon = forwardChevron;
        this.badgeLayout = badgeLayout;
        this.badgeText = badgeText;
        this.footerLayout = footerLayout;
        this.footerTextOne = footerTextOne;
        this.footerTextTwo = footerTextTwo;
        this.header = header;
        this.toolbar = toolbar;
        this.bottomFrame = bottomFrame;
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.helpIcon = settingsIcon;
        this.helpLayout = settingsLayout;
        this.animationContainer = animationContainer;
        this.askLayout = askLayout;
        this.askFragmentLayout = askFragmentLayout;
        this.trackboardLayout = trackboardLayout;
        this.trackboardFragmentLayout = trackboardFragmentLayout;
        this.diagnosticLayout = diagnosticLayout;
        this.diagnosticFragmentLayout = diagnosticFragmentLayout;
        this.profileLayout = profileLayout;
        this.profileFragmentLayout = profileFragmentLayout;
        this.bannerText = bannerText;
        this.messageView = messageView;
        this.notificationView = notificationView;
        this.noNetworkView = noNetworkView;
        this.timezoneView = timezoneView;
        this.trackboardRenamedView = trackboardRenamedView;
        this.trackboardDeletedView = trackboardDeletedView;
        this.newDiagnosticView = newDiagnosticView;
        this.newProjectNotification = newProjectNotification;
        this.bulkAddToTrackView = bulkAddToTrackView;
        this.bulkAddToTrackDetailView = bulkAddToTrackDetailView;
        this.alertNotificationView = alertNotificationView;
        this.driverAnalysisNotificationView = driverAnalysisNotificationView;
        this.autoAnalysisNotificationView = autoAnalysisNotificationView;
        this.autoAnalysisView = autoAnalysisView;
        this.autoAnalysisBadge = autoAnalysisBadge;
        this.autoAnalysisIcon = autoAnalysisIcon;
        this.welcomeSplashView = welcomeSplashView;
        this.welcomeLogo = welcomeLogo;
        this.welcomeTitleText = welcomeTitleText;
        this.welcomeMessageText = welcomeMessageText;
    }

    /**
     * Returns the same object that was passed to bind. Its parent is whatever inflate attached it
     * to, or none when attachToParent was false.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootCoordinator;
    }

    /**
     * Inflates with no parent, so LayoutInflater cannot build layout params for the root and the
     * root element's layout_ attributes are dropped. The caller has to attach the returned root
     * itself.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the addView branch never runs on this
        // path.
        return inflate(inflater, null, false);
    }

    /**
     * Used when a parent exists. In both attach modes the returned binding's root is the newly
     * inflated view, not the parent.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, because with true LayoutInflater would return the
        // parent instead of the inflated root, and bind would then search and cast the wrong view.
        // Passing parent still lets the inflater build layout params for the root from its layout_
        // attributes.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            // Adding the root after inflation gives the same end state as inflating with
            // attachToRoot true, while keeping the inflated root as the view handed to bind.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required id in a fixed order and sets the local id before each lookup. The
     * first null result breaks out of the labelled block with that id still held, and the code
     * after the block turns it into an exception. If every lookup succeeds, the return inside the
     * block builds the binding and the throw is never reached.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labelled block acts as a structured jump: break missingId skips the return and lands
        // on the error path without nested ifs or flag variables.
        missingId: {
            // Lookups run in the same order as the constructor's parameters, which keeps the final
            // argument list easy to check against them.
            id = R.id.arrowDownIcon;
            ImageView arrowDownIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowDownIcon == null) {
                break missingId;
            }

            // Worked case: if arrowDownIcon is present but mainContainer is absent, id holds
            // R.id.mainContainer when the break runs. The exception then names mainContainer, and
            // no later lookup is attempted.
            id = R.id.mainContainer;
            ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.appTitleText;
            TextView appTitleText = ViewBindings.findChildViewById(rootView, id);
            if (appTitleText == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.searchBar;
            RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            // The generic lookup result is cast to BackPressFocusLossEditText at this assignment,
            // so a view of another class throws ClassCastException here, before the null check. An
            // absent id gives null, which passes the cast and reaches the null check.
            id = R.id.questionInput;
            BackPressFocusLossEditText questionInput = ViewBindings.findChildViewById(rootView, id);
            if (questionInput == null) {
                break missingId;
            }

            id = R.id.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.voiceButton;
            ImageView voiceButton = ViewBindings.findChildViewById(rootView, id);
            if (voiceButton == null) {
                break missingId;
            }

            id = R.id.filterContainer;
            LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
            if (filterContainer == null) {
                break missingId;
            }

            id = R.id.filterTitle;
            TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
            if (filterTitle == null) {
                break missingId;
            }

            id = R.id.filterSubtitle;
            TextView filterSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (filterSubtitle == null) {
                break missingId;
            }

            id = R.id.filterCountText;
            TextView filterCountText = ViewBindings.findChildViewById(rootView, id);
            if (filterCountText == null) {
                break missingId;
            }

            id = R.id.sortContainer;
            LinearLayout sortContainer = ViewBindings.findChildViewById(rootView, id);
            if (sortContainer == null) {
                break missingId;
            }

            id = R.id.sortLabel;
            TextView sortLabel = ViewBindings.findChildViewById(rootView, id);
            if (sortLabel == null) {
                break missingId;
            }

            id = R.id.trackContainer;
            LinearLayout trackContainer = ViewBindings.findChildViewById(rootView, id);
            if (trackContainer == null) {
                break missingId;
            }

            id = R.id.trackLabel;
            TextView trackLabel = ViewBindings.findChildViewById(rootView, id);
            if (trackLabel == null) {
                break missingId;
            }

            id = R.id.trackIcon;
            ImageView trackIcon = ViewBindings.findChildViewById(rootView, id);
            if (trackIcon == null) {
                break missingId;
            }

            id = R.id.alertContainer;
            LinearLayout alertContainer = ViewBindings.findChildViewById(rootView, id);
            if (alertContainer == null) {
                break missingId;
            }

            id = R.id.alertLabel;
            TextView alertLabel = ViewBindings.findChildViewById(rootView, id);
            if (alertLabel == null) {
                break missingId;
            }

            id = R.id.languageContainer;
            LinearLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
            if (languageContainer == null) {
                break missingId;
            }

            id = R.id.summaryContainer;
            LinearLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
            if (summaryContainer == null) {
                break missingId;
            }

            id = R.id.summaryLabel;
            TextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (summaryLabel == null) {
                break missingId;
            }

            id = R.id.summaryIcon;
            ImageView summaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (summaryIcon == null) {
                break missingId;
            }

            id = R.id.languageLabel;
            TextView languageLabel = ViewBindings.findChildViewById(rootView, id);
            if (languageLabel == null) {
                break missingId;
            }

            id = R.id.languageIcon;
            ImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
            if (languageIcon == null) {
                break missingId;
            }

            id = R.id.menuIcon;
            ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.bottomCoordinator;
            CoordinatorLayout bottomCoordinator = ViewBindings.findChildViewById(rootView, id);
            if (bottomCoordinator == null) {
                break missingId;
            }

            id = R.id.lottieLoader;
            LottieAnimationView lottieLoader = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoader == null) {
                break missingId;
            }

            id = R.id.tooltipOverlay;
            FrameLayout tooltipOverlay = ViewBindings.findChildViewById(rootView, id);
            if (tooltipOverlay == null) {
                break missingId;
            }

            id = R.id.backIcon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.syncingIcon;
            ImageView syncingIcon = ViewBindings.findChildViewById(rootView, id);
            if (syncingIcon == null) {
                break missingId;
            }

            id = R.id.driverAnalysisBottomView;
            CustomDriverAnalysisBottomView driverAnalysisBottomView = ViewBindings.findChildViewById(rootView, id);
            if (driverAnalysisBottomView == null) {
                break missingId;
            }

            // With plain View as the target type the assignment cannot fail a cast, so this step
            // fails only when the id is absent.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.emptyStateText;
            TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateText == null) {
                break missingId;
            }

            id = R.id.panelFrame;
            FrameLayout panelFrame = ViewBindings.findChildViewById(rootView, id);
            if (panelFrame == null) {
                break missingId;
            }

            id = R.id.secondaryFrame;
            FrameLayout secondaryFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondaryFrame == null) {
                break missingId;
            }

            id = R.id.footerContainer;
            LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.loadingOverlay;
            FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            id = R.id.interactiveLoader;
            UIInteractiveLoader interactiveLoader = ViewBindings.findChildViewById(rootView, id);
            if (interactiveLoader == null) {
                break missingId;
            }

            id = R.id.toolbarContainer;
            RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            id = R.id.bottomNavigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.bottomSheetLayout;
            ConstraintLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetLayout == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // animationContainer is looked up here, between hintText and subtitleText, so that
            // lookup order still matches the constructor parameters even though its field is
            // declared much later.
            id = R.id.animationContainer;
            ConstraintLayout animationContainer = ViewBindings.findChildViewById(rootView, id);
            if (animationContainer == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.promptLayout;
            RelativeLayout promptLayout = ViewBindings.findChildViewById(rootView, id);
            if (promptLayout == null) {
                break missingId;
            }

            id = R.id.leftContainer;
            ConstraintLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.actionRow;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = R.id.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.niceIcon;
            ImageView niceIcon = ViewBindings.findChildViewById(rootView, id);
            if (niceIcon == null) {
                break missingId;
            }

            id = R.id.listLayout;
            RelativeLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.listFrame;
            FrameLayout listFrame = ViewBindings.findChildViewById(rootView, id);
            if (listFrame == null) {
                break missingId;
            }

            id = R.id.leftChevron;
            ImageView leftChevron = ViewBindings.findChildViewById(rootView, id);
            if (leftChevron == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.errorLayout;
            ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.titleText2;
            TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
            if (titleText2 == null) {
                break missingId;
            }

            id = R.id.stockImage;
            ImageView stockImage = ViewBindings.findChildViewById(rootView, id);
            if (stockImage == null) {
                break missingId;
            }

            id = R.id.forwardChevron;
            ImageView forwardChevron = ViewBindings.findChildViewById(rootView, id);
            if (forwardChevron == null) {
                break missingId;
            }

            id = R.id.badgeLayout;
            RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }

            id = R.id.badgeText;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.footerTextOne;
            TextView footerTextOne = ViewBindings.findChildViewById(rootView, id);
            if (footerTextOne == null) {
                break missingId;
            }

            id = R.id.footerTextTwo;
            TextView footerTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (footerTextTwo == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.bottomFrame;
            FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
            if (bottomFrame == null) {
                break missingId;
            }

            id = R.id.primaryLayout;
            ConstraintLayout primaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (primaryLayout == null) {
                break missingId;
            }

            id = R.id.secondaryLayout;
            ConstraintLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLayout == null) {
                break missingId;
            }

            id = R.id.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.settingsIcon;
            ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
            if (settingsIcon == null) {
                break missingId;
            }

            id = R.id.settingsLayout;
            RelativeLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsLayout == null) {
                break missingId;
            }

            id = R.id.askLayout;
            FrameLayout askLayout = ViewBindings.findChildViewById(rootView, id);
            if (askLayout == null) {
                break missingId;
            }

            id = R.id.askFragmentLayout;
            FrameLayout askFragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (askFragmentLayout == null) {
                break missingId;
            }

            id = R.id.trackboardLayout;
            FrameLayout trackboardLayout = ViewBindings.findChildViewById(rootView, id);
            if (trackboardLayout == null) {
                break missingId;
            }

            id = R.id.trackboardFragmentLayout;
            FrameLayout trackboardFragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (trackboardFragmentLayout == null) {
                break missingId;
            }

            id = R.id.diagnosticLayout;
            FrameLayout diagnosticLayout = ViewBindings.findChildViewById(rootView, id);
            if (diagnosticLayout == null) {
                break missingId;
            }

            id = R.id.diagnosticFragmentLayout;
            FrameLayout diagnosticFragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (diagnosticFragmentLayout == null) {
                break missingId;
            }

            id = R.id.profileLayout;
            FrameLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileLayout == null) {
                break missingId;
            }

            id = R.id.profileFragmentLayout;
            FrameLayout profileFragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileFragmentLayout == null) {
                break missingId;
            }

            id = R.id.bannerText;
            TextView bannerText = ViewBindings.findChildViewById(rootView, id);
            if (bannerText == null) {
                break missingId;
            }

            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.notificationView;
            TextView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            id = R.id.noNetworkView;
            TextView noNetworkView = ViewBindings.findChildViewById(rootView, id);
            if (noNetworkView == null) {
                break missingId;
            }

            id = R.id.timezoneView;
            TextView timezoneView = ViewBindings.findChildViewById(rootView, id);
            if (timezoneView == null) {
                break missingId;
            }

            id = R.id.trackboardRenamedView;
            TextView trackboardRenamedView = ViewBindings.findChildViewById(rootView, id);
            if (trackboardRenamedView == null) {
                break missingId;
            }

            id = R.id.trackboardDeletedView;
            TextView trackboardDeletedView = ViewBindings.findChildViewById(rootView, id);
            if (trackboardDeletedView == null) {
                break missingId;
            }

            id = R.id.newDiagnosticView;
            TextView newDiagnosticView = ViewBindings.findChildViewById(rootView, id);
            if (newDiagnosticView == null) {
                break missingId;
            }

            id = R.id.newProjectNotification;
            TextView newProjectNotification = ViewBindings.findChildViewById(rootView, id);
            if (newProjectNotification == null) {
                break missingId;
            }

            id = R.id.bulkAddToTrackView;
            TextView bulkAddToTrackView = ViewBindings.findChildViewById(rootView, id);
            if (bulkAddToTrackView == null) {
                break missingId;
            }

            id = R.id.bulkAddToTrackDetailView;
            TextView bulkAddToTrackDetailView = ViewBindings.findChildViewById(rootView, id);
            if (bulkAddToTrackDetailView == null) {
                break missingId;
            }

            id = R.id.alertNotificationView;
            TextView alertNotificationView = ViewBindings.findChildViewById(rootView, id);
            if (alertNotificationView == null) {
                break missingId;
            }

            id = R.id.driverAnalysisNotificationView;
            TextView driverAnalysisNotificationView = ViewBindings.findChildViewById(rootView, id);
            if (driverAnalysisNotificationView == null) {
                break missingId;
            }

            id = R.id.autoAnalysisNotificationView;
            TextView autoAnalysisNotificationView = ViewBindings.findChildViewById(rootView, id);
            if (autoAnalysisNotificationView == null) {
                break missingId;
            }

            id = R.id.autoAnalysisView;
            TextView autoAnalysisView = ViewBindings.findChildViewById(rootView, id);
            if (autoAnalysisView == null) {
                break missingId;
            }

            id = R.id.autoAnalysisBadge;
            TextView autoAnalysisBadge = ViewBindings.findChildViewById(rootView, id);
            if (autoAnalysisBadge == null) {
                break missingId;
            }

            id = R.id.autoAnalysisIcon;
            ImageView autoAnalysisIcon = ViewBindings.findChildViewById(rootView, id);
            if (autoAnalysisIcon == null) {
                break missingId;
            }

            id = R.id.welcomeSplashView;
            ConstraintLayout welcomeSplashView = ViewBindings.findChildViewById(rootView, id);
            if (welcomeSplashView == null) {
                break missingId;
            }

            id = R.id.welcomeLogo;
            ImageView welcomeLogo = ViewBindings.findChildViewById(rootView, id);
            if (welcomeLogo == null) {
                break missingId;
            }

            id = R.id.welcomeTitleText;
            TextView welcomeTitleText = ViewBindings.findChildViewById(rootView, id);
            if (welcomeTitleText == null) {
                break missingId;
            }

            // This is the last required lookup. Once it succeeds, the only remaining failure is
            // the CoordinatorLayout cast of rootView in the return.
            id = R.id.welcomeMessageText;
            TextView welcomeMessageText = ViewBindings.findChildViewById(rootView, id);
            if (welcomeMessageText == null) {
                break missingId;
            }

            // Casts rootView without a check, so a root that is not a CoordinatorLayout throws
            // ClassCastException here even after every lookup passed. The arguments follow the
            // constructor's parameter order exactly, including views that the fields expose under
            // other names.
            return new ActivityMainBinding((CoordinatorLayout) rootView, arrowDownIcon, mainContainer, appTitleText, appBarLayout, searchIcon, searchBar, questionInput, contentFrame, voiceButton, filterContainer, filterTitle, filterSubtitle, filterCountText, sortContainer, sortLabel, trackContainer, trackLabel, trackIcon, alertContainer, alertLabel, languageContainer, summaryContainer, summaryLabel, summaryIcon, languageLabel, languageIcon, menuIcon, closeIcon, bottomCoordinator, lottieLoader, tooltipOverlay, backIcon, syncingIcon, driverAnalysisBottomView, divider, emptyStateText, panelFrame, secondaryFrame, footerContainer, loadingOverlay, interactiveLoader, toolbarContainer, bottomNavigation, bottomSheetLayout, hintText, animationContainer, subtitleText, contentLayout, promptLayout, leftContainer, actionRow, actionText, niceIcon, listLayout, listFrame, leftChevron, emptyLayout, descriptionText, errorLayout, countText, titleText2, stockImage, forwardChevron, badgeLayout, badgeText, footerLayout, footerTextOne, footerTextTwo, header, toolbar, bottomFrame, primaryLayout, secondaryLayout, primaryText, secondaryText, settingsIcon, settingsLayout, askLayout, askFragmentLayout, trackboardLayout, trackboardFragmentLayout, diagnosticLayout, diagnosticFragmentLayout, profileLayout, profileFragmentLayout, bannerText, messageView, notificationView, noNetworkView, timezoneView, trackboardRenamedView, trackboardDeletedView, newDiagnosticView, newProjectNotification, bulkAddToTrackView, bulkAddToTrackDetailView, alertNotificationView, driverAnalysisNotificationView, autoAnalysisNotificationView, autoAnalysisView, autoAnalysisBadge, autoAnalysisIcon, welcomeSplashView, welcomeLogo, welcomeTitleText, welcomeMessageText);
        }
        // Reached only through a break, so id holds the lookup that returned null. getResourceName
        // turns that id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here stops binding before any field could hold null. Only the first missing id
        // appears in the message, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
