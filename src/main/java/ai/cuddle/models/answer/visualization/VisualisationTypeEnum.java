/*
 * Four visualization kinds; constants carry no data beyond their names.
 */
package ai.cuddle.models.answer.visualization;

public enum VisualisationTypeEnum {
    TABLE,
    BAR,
    TREND,
    NUMBER;
}
