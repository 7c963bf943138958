/*
 * Rx Action shared as 22 preset instances, one for each id from 0 to 21, whose run method switches
 * on that id. Id 17 logs that inactive alerts were deleted and then calls
 * Utility.onInactiveAlertsDeleted. Ids 18 and 19 only read Utility.runtime into a local variable
 * that is then dropped. Every other id, including any id outside 0 to 21, reaches an empty branch
 * and returns.
 */
package ai.cuddle.presenter;

import ai.cuddle.common.utils.LoggerUtility;
import ai.cuddle.utils.Utility;

import io.reactivex.functions.Action;

/**
 * Rx action that runs the task selected by its id.
 */
public final class NudgeCleanupTask implements Action {
    /**
     * Fixed at construction and used by run to pick its branch, so each instance always does the
     * same work.
     */
    public final int taskId;

    /**
     * Preset instances let callers pass a shared Action without allocating one, and TASK_n carries
     * id n. INSTANCE and showMoreDiagnosticActionCallback below are the same objects as TASK_0 and
     * TASK_1, so both run empty branches.
     */
    public static final NudgeCleanupTask TASK_0 = new NudgeCleanupTask(0);
    public static final NudgeCleanupTask TASK_1 = new NudgeCleanupTask(1);
    public static final NudgeCleanupTask TASK_2 = new NudgeCleanupTask(2);
    public static final NudgeCleanupTask TASK_3 = new NudgeCleanupTask(3);
    public static final NudgeCleanupTask TASK_4 = new NudgeCleanupTask(4);
    public static final NudgeCleanupTask TASK_5 = new NudgeCleanupTask(5);
    public static final NudgeCleanupTask TASK_6 = new NudgeCleanupTask(6);
    public static final NudgeCleanupTask TASK_7 = new NudgeCleanupTask(7);
    public static final NudgeCleanupTask TASK_8 = new NudgeCleanupTask(8);
    public static final NudgeCleanupTask TASK_9 = new NudgeCleanupTask(9);
    public static final NudgeCleanupTask TASK_10 = new NudgeCleanupTask(10);
    public static final NudgeCleanupTask TASK_11 = new NudgeCleanupTask(11);
    public static final NudgeCleanupTask TASK_12 = new NudgeCleanupTask(12);
    public static final NudgeCleanupTask TASK_13 = new NudgeCleanupTask(13);
    public static final NudgeCleanupTask TASK_14 = new NudgeCleanupTask(14);
    public static final NudgeCleanupTask TASK_15 = new NudgeCleanupTask(15);
    public static final NudgeCleanupTask TASK_16 = new NudgeCleanupTask(16);
    public static final NudgeCleanupTask TASK_17 = new NudgeCleanupTask(17);
    public static final NudgeCleanupTask TASK_18 = new NudgeCleanupTask(18);
    public static final NudgeCleanupTask TASK_19 = new NudgeCleanupTask(19);
    public static final NudgeCleanupTask TASK_20 = new NudgeCleanupTask(20);
    public static final NudgeCleanupTask TASK_21 = new NudgeCleanupTask(21);
    /** Completion of the nudge list read. */
    public static final NudgeCleanupTask INSTANCE = TASK_0;
    /** Completion of the insight detail's follow-up check. */
    public static final NudgeCleanupTask showMoreDiagnosticActionCallback = TASK_1;

    @Override
    public final void run() {
        // An id without its own case, such as a negative id built through the public constructor,
        // falls to default and does nothing.
        switch (this.taskId) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                break;
            case 15:
                break;
            case 16:
                break;
            case 17:
                // Logs before notifying Utility, so the log line is written even if
                // onInactiveAlertsDeleted throws.
                LoggerUtility.logInfo("InActiveNudgeDeleteService", "InActive Alerts are deleted successfully ");
                Utility.onInactiveAlertsDeleted();
                break;
            case 18: {
                // Only touches Utility's static state
                Runtime runtime = Utility.runtime;
                break;
            }
            case 19: {
                // Same read as id 18, and this local variable is not used either.
                Runtime runtime = Utility.runtime;
                break;
            }
            case 20:
                break;
            case 21:
                break;
            default:
                break;
        }

    }

    public NudgeCleanupTask(int taskId) {
        this.taskId = taskId;
    }
}
