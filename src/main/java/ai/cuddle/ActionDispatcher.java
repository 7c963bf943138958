package ai.cuddle;

import ai.cuddle.analytics.service.CuddleV2FirebaseMessagingService;
import ai.cuddle.common.utils.LoggerUtility;
import ai.cuddle.custom.explore.ExploreCardGridView;
import ai.cuddle.custom.explore.ExploreCarousalViewNew;
import ai.cuddle.custom.explore.ExplorePillView;
import ai.cuddle.custom.explore.ExploreRichList;
import ai.cuddle.custom.explore.ExploreSimpleList;
import ai.cuddle.custom.explore.NudgesCarouselView;
import ai.cuddle.dialog.ChangePasswordDialog;
import ai.cuddle.dialog.EnableFingerPrintDialog;
import ai.cuddle.fragments.AnswerOptionsListDialogFragment;
import ai.cuddle.fragments.ManageNudgesFragment;
import ai.cuddle.fragments.NudgesMoreInfoFragment;
import ai.cuddle.fragments.ShowMoreAskFragment;
import ai.cuddle.fragments.ShowMoreFragment;
import ai.cuddle.fragments.TrackFragmentNewUpdateTracksClosure;
import ai.cuddle.models.follow.ManageNudgesOverflowMenu;

import io.reactivex.functions.Action;

public final class ActionDispatcher implements Action {
    public static final ActionDispatcher ACTION_0 = new ActionDispatcher(0);
    public static final ActionDispatcher ACTION_1 = new ActionDispatcher(1);
    public static final ActionDispatcher ACTION_2 = new ActionDispatcher(2);
    public static final ActionDispatcher ACTION_3 = new ActionDispatcher(3);
    public static final ActionDispatcher ACTION_4 = new ActionDispatcher(4);
    public static final ActionDispatcher ACTION_5 = new ActionDispatcher(5);
    public static final ActionDispatcher ACTION_6 = new ActionDispatcher(6);
    public static final ActionDispatcher ACTION_7 = new ActionDispatcher(7);
    public static final ActionDispatcher ACTION_8 = new ActionDispatcher(8);
    public static final ActionDispatcher ACTION_9 = new ActionDispatcher(9);
    public static final ActionDispatcher ACTION_10 = new ActionDispatcher(10);
    public static final ActionDispatcher ACTION_11 = new ActionDispatcher(11);
    public static final ActionDispatcher ACTION_12 = new ActionDispatcher(12);
    public static final ActionDispatcher ACTION_13 = new ActionDispatcher(13);
    public static final ActionDispatcher ACTION_14 = new ActionDispatcher(14);
    public static final ActionDispatcher ACTION_15 = new ActionDispatcher(15);
    public static final ActionDispatcher ACTION_16 = new ActionDispatcher(16);
    public static final ActionDispatcher ACTION_17 = new ActionDispatcher(17);
    public static final ActionDispatcher ACTION_18 = new ActionDispatcher(18);
    public static final ActionDispatcher ACTION_19 = new ActionDispatcher(19);
    public static final ActionDispatcher ACTION_20 = new ActionDispatcher(20);
    public static final ActionDispatcher ACTION_21 = new ActionDispatcher(21);
    public static final ActionDispatcher ACTION_22 = new ActionDispatcher(22);
    public static final ActionDispatcher ACTION_23 = new ActionDispatcher(23);
    public static final ActionDispatcher ACTION_24 = new ActionDispatcher(24);
    public static final ActionDispatcher ACTION_25 = new ActionDispatcher(25);
    public static final ActionDispatcher ACTION_26 = new ActionDispatcher(26);
    public static final ActionDispatcher ACTION_27 = new ActionDispatcher(27);
    public static final ActionDispatcher ACTION_28 = new ActionDispatcher(28);
    public static final ActionDispatcher ACTION_29 = new ActionDispatcher(29);
    public static final ActionDispatcher COMPLETE_ACTION = ACTION_4;
    public static final ActionDispatcher LOG_ERROR = ACTION_22;
    public final int index;

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.index) {
            case 0:
                int i = AbstractMainActivity.DEFAULT_VALUE;
                return;
            case 1:
                int i2 = AbstractMainActivity.DEFAULT_VALUE;
                return;
            case 2:
                int i3 = AbstractMainActivity.DEFAULT_VALUE;
                return;
            case 4:
                int i4 = CuddleV2FirebaseMessagingService.DEFAULT_VALUE;
                return;
            case 5:
                int i5 = ExploreCardGridView.DEFAULT_VALUE;
                return;
            case 6:
                int i6 = ExploreCarousalViewNew.DEFAULT_VALUE;
                return;
            case 7:
                int i7 = ExplorePillView.DEFAULT_VALUE;
                return;
            case 8:
                int i8 = ExploreRichList.DEFAULT_VALUE;
                return;
            case 9:
                int i9 = ExploreSimpleList.DEFAULT_STATE;
                return;
            case 10:
                int i10 = NudgesCarouselView.DEFAULT_INDEX;
                return;
            case 11:
                int i11 = ChangePasswordDialog.DEFAULT_VALUE;
                LoggerUtility.logInfo("", "Change Password request completed successfully");
                return;
            case 12:
                int i12 = EnableFingerPrintDialog.DEFAULT_VALUE;
                return;
            case 13:
                AnswerOptionsListDialogFragment.Companion companion = AnswerOptionsListDialogFragment.Companion;
                return;
            case 14:
                int i13 = ManageNudgesFragment.DEFAULT_VALUE;
                return;
            case 15:
                int i14 = ManageNudgesFragment.DEFAULT_VALUE;
                return;
            case 16:
                int i15 = ManageNudgesFragment.DEFAULT_VALUE;
                return;
            case 17:
                NudgesMoreInfoFragment.Companion companion2 = NudgesMoreInfoFragment.Companion;
                return;
            case 18:
                NudgesMoreInfoFragment.Companion companion3 = NudgesMoreInfoFragment.Companion;
                return;
            case 19:
                NudgesMoreInfoFragment.Companion companion4 = NudgesMoreInfoFragment.Companion;
                return;
            case 20:
                int i16 = ShowMoreAskFragment.DEFAULT_VALUE;
                return;
            case 21:
                int i17 = ShowMoreFragment.DEFAULT_VALUE;
                return;
            case 22:
                Class<?> i18 = TrackFragmentNewUpdateTracksClosure.class;
                return;
            case 23:
                ManageNudgesOverflowMenu.onCanFollowApiComplete();
                return;
            default:
                return;
        }
    }

    public ActionDispatcher(int index) {
        this.index = index;
    }
}
