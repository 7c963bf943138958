/*
 * An empty final class with no fields or methods, so it does nothing.
 */
package ai.cuddle.fragments;

public final class UntrackAnswerListDialogFragmentKt {
}
