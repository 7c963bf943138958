/*
 * Implements the RxJava Action interface as one class whose behavior depends on an integer index,
 * with shared instances for indexes 0 to 29. run() switches on that index. Index 11 logs a message
 * that a password change completed. Index 23 calls
 * ManageNudgesOverflowMenu.onCanFollowApiComplete(). Indexes 13 and 17 to 19 only read a companion
 * object, and every other index returns at once. Apart from the final index, an instance holds no
 * state, so one instance can be handed to many subscriptions.
 */
package ai.cuddle;

import ai.cuddle.common.utils.LoggerUtility;
import ai.cuddle.fragments.AnswerOptionsListDialogFragment;
import ai.cuddle.fragments.NudgesMoreInfoFragment;
import ai.cuddle.models.follow.ManageNudgesOverflowMenu;

import io.reactivex.functions.Action;

public final class ActionDispatcher implements Action {
    /**
     * Prebuilt instances, where each constant's index equals its numeric suffix. The constructor
     * is public, so other index values can still be created, and those fall to the default branch.
     */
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
    /**
     * These are aliases, not new objects: COMPLETE_ACTION is the same instance as ACTION_4 and
     * LOG_ERROR is the same instance as ACTION_22. run() therefore behaves exactly as it does for
     * indexes 4 and 22.
     */
    public static final ActionDispatcher COMPLETE_ACTION = ACTION_4;
    public static final ActionDispatcher LOG_ERROR = ACTION_22;
    /**
     * The selector that run() switches on. It is set once in the constructor and never changes.
     */
    public final int index;

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.index) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                // Logs with an empty tag. Index 11 is the only index that writes a message.
                LoggerUtility.logInfo("", "Change Password request completed successfully");
                return;
            case 12:
                return;
            case 13:
                // Only reads the static Companion field, which triggers
                // AnswerOptionsListDialogFragment's class initialization on first access. Nothing
                // else happens for index 13.
                AnswerOptionsListDialogFragment.Companion companion = AnswerOptionsListDialogFragment.Companion;
                return;
            case 14:
                return;
            case 15:
                return;
            case 16:
                return;
            case 17:
                // Indexes 17, 18 and 19 each just read NudgesMoreInfoFragment.Companion, which
                // initializes that class on first access, and then return.
                NudgesMoreInfoFragment.Companion companion2 = NudgesMoreInfoFragment.Companion;
                return;
            case 18:
                NudgesMoreInfoFragment.Companion companion3 = NudgesMoreInfoFragment.Companion;
                return;
            case 19:
                NudgesMoreInfoFragment.Companion companion4 = NudgesMoreInfoFragment.Companion;
                return;
            case 20:
                return;
            case 21:
                return;
            case 22:
                return;
            case 23:
                // Index 23 is the only index that calls into another component rather than just
                // logging or returning.
                ManageNudgesOverflowMenu.onCanFollowApiComplete();
                return;
            // Index 3, indexes 24 to 29, and any out-of-range value land here and do nothing.
            default:
                return;
        }
    }

    public ActionDispatcher(int index) {
        this.index = index;
    }
}
