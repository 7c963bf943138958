/*
 * A coordinator layout that hosts a bottom sheet of driver-analysis tabs. The constructor inflates
 * the tab bar and pager, and adding a child fires onViewAdded, which attaches a new
 * BottomSheetBehavior to it. That behavior gets a callback that rotates the arrow and restyles the
 * tabs, and it opens half-expanded. showDrivers records each title's analyses in an
 * insertion-ordered map and rebuilds the pager adapter from the map's keys, so each page's
 * fragment reads its list from that shared map.
 */
package ai.cuddle.custom;

import ai.cuddle.AskApplication;
import ai.cuddle.fragments.DriverListFragment;
import ai.cuddle.models.analysis.AnalysisResponse;
import ai.cuddle.sift.R;
import ai.cuddle.utils.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomDriverAnalysisBottomView extends CoordinatorLayout {

    /**
     * Pages are keyed by tab title; each fragment is built on demand from the outer view's drivers
     * map, so that map must hold every title in tabTitles.
     */
    public class DriverPagerAdapter extends FragmentStatePagerAdapter {

        public final List<String> tabTitles;

        public DriverPagerAdapter(FragmentManager fm, List<String> tabTitles) {
            super(fm);
            this.tabTitles = tabTitles;
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            DriverListFragment page = new DriverListFragment();
            // Looks up content by title, so page order follows the tab list while the data comes
            // from the map.
            page.setAnalyisResponseList(drivers.get(tabTitles.get(position)));
            return page;
        }
    }

    /**
     * Replaced in setupSheetUI each time a child is added; the accessors below act on the latest
     * one and need a child to have been added first.
     */
    public BottomSheetBehavior bottomSheet;

    public static final int DEFAULT_POSITION = 0;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView arrowImage;

    public CardView driverCard;
    /**
     * Chooses the expanded tab styling: true hides the indicator and gives both tab text states
     * the same colour.
     */
    public boolean singleTab = false;

    // tab title -> the driver analyses its page lists
    public final Map<String, List<AnalysisResponse>> drivers = new LinkedHashMap<>();


    public CustomDriverAnalysisBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    private void setupView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root adds the layout's root as a child, which fires
        // onViewAdded and builds the bottom sheet before the tab fields below are assigned.
        View view = inflater.inflate(R.layout.drivers, this);

        tabLayout = view.findViewById(R.id.tabTitle);
        viewPager = view.findViewById(R.id.pager);
        AppBarLayout appbar = view.findViewById(R.id.topBar);
        tabLayout.setupWithViewPager(viewPager);
        // Taps on the app bar go through BottomSheetToggleListener with argument 0; the arrow's
        // listener uses 1.
        appbar.setOnClickListener(new BottomSheetToggleListener(this, 0));
    }

    private void setTabs(List<String> data) {
        // singleTab becomes true for exactly one title and false for more, and is left as it was
        // for an empty list.
        if(data.size() > 1) {
            singleTab = false;
        } else {
            if(data.size() == 1) {
                singleTab = true;
            }
        }
        // A fresh adapter on each call makes the pager rebuild its fragments from the current map;
        // the context must be a FragmentActivity or this cast throws ClassCastException.
        PagerAdapter adapter = new DriverPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(), data);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public final void applyPeekHeight() {
        // Collapsed height is 62dp, converted to pixels by Utility.
        bottomSheet.setPeekHeight(Utility.dpToPx(62));
    }

    public int getPeekHeight() {
        return bottomSheet.getPeekHeight();
    }

    public int getState() {
        return bottomSheet.getState();
    }
    @Override
    public void onViewAdded(View child) {
        // Runs for every child added, including the inflated root from setupView, so each addition
        // replaces bottomSheet and rebinds arrowImage and driverCard.
        super.onViewAdded(child);
        setupSheetUI(child);
    }

    public void setPeekHeight(int height) {
        bottomSheet.setPeekHeight(height);
    }

    public void setState(int state) {
        bottomSheet.setState(state);
    }

    public void setupSheetUI(View child){
        // The cast holds for children of a CoordinatorLayout, whose children carry
        // CoordinatorLayout.LayoutParams.
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        bottomSheet = new BottomSheetBehavior();
        applyPeekHeight();
        child.setClickable(true);
        // The child must contain arrow_up and driver_card, since the callback and click listener
        // use them without null checks.
        arrowImage = child.findViewById(R.id.arrow_up);
        driverCard = child.findViewById(R.id.driver_card);
        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                applyPeekHeight();
                // slideOffset goes from 0 when collapsed to 1 when expanded, so the arrow turns
                // from 0 to -180 degrees; an offset of 0.5 gives -90.
                arrowImage.setRotation(slideOffset * -180);
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    // Expanded: the card gets square corners and the tab colours depend on
                    // singleTab.
                    case BottomSheetBehavior.STATE_EXPANDED:
                        driverCard.setRadius(Utility.dpToPx(0));
                        if(!singleTab) {
                            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(AskApplication.context, R.color.gunmetal));
                            tabLayout.setTabTextColors(ContextCompat.getColor(AskApplication.context, R.color.slate_grey), ContextCompat.getColor(AskApplication.context, R.color.gunmetal));
                            tabLayout.setSelectedTabIndicatorHeight(Utility.dpToPx(3));
                        } else {
                            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(AskApplication.context, R.color.gunmetal));
                            tabLayout.setTabTextColors(ContextCompat.getColor(AskApplication.context, R.color.gunmetal), ContextCompat.getColor(AskApplication.context, R.color.gunmetal));
                            tabLayout.setSelectedTabIndicatorHeight(Utility.dpToPx(0));
                        }
                        break;
                    // Collapsed: all tabs are greyed and the indicator is hidden; the card radius
                    // is left as it was.
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(AskApplication.context, R.color.slate_grey));
                        tabLayout.setTabTextColors(ContextCompat.getColor(AskApplication.context, R.color.slate_grey),
                                ContextCompat.getColor(AskApplication.context, R.color.slate_grey));
                        tabLayout.setSelectedTabIndicatorHeight(Utility.dpToPx(0));
                        break;
                    // Any other state, such as dragging, settling, half-expanded or hidden, rounds
                    // the card to 10dp.
                    default:
                        driverCard.setRadius(Utility.dpToPx(10));
                }

            }
        };
        // Replaces every registered callback with this one
        Log.w("BottomSheetBehavior",
                "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
        // addBottomSheetCallback adds this callback and keeps any others already registered.
        bottomSheet.addBottomSheetCallback(callback);
        // The state is set before the behavior is attached to the params, so the sheet first lays
        // out half-expanded.
        bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        params.setBehavior(bottomSheet);

        arrowImage.setOnClickListener(new BottomSheetToggleListener(this, 1));
    }


    /** Shows the drivers of an analysis on a tab of their own, beside the ones shown before. */
    public void showDrivers(String title, AnalysisResponse response) {
        // Putting an existing title replaces its list but keeps its tab position, since a
        // LinkedHashMap keeps insertion order when a key is put again.
        drivers.put(title, Collections.singletonList(response));
        // Tabs are rebuilt from a copy of the keys, in insertion order.
        setTabs(new ArrayList<>(drivers.keySet()));
        setVisibility(VISIBLE);
    }
}
