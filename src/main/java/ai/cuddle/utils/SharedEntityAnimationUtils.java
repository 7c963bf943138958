/*
 * Declares an empty utility class with no fields or methods.
 */
package ai.cuddle.utils;

public class SharedEntityAnimationUtils {
}
