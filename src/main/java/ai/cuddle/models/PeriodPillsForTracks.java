/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package ai.cuddle.models;

public class PeriodPillsForTracks {
}
