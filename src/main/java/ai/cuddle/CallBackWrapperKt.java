/*
 * Declares an empty final class with no members or behavior.
 */
package ai.cuddle;

public final class CallBackWrapperKt {
}
