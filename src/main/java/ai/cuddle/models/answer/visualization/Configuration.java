/*
 * Describes how a visualization is set up: axis lists, period attributes, a granularity, values,
 * columns, attributes, measures, a grid size, actual and target measure names, growth, past,
 * present and difference strings, two flags and a free-form measure format map. Jackson maps it to
 * and from JSON through the getter and setter pairs, and toString renders every field as text. It
 * is also Java-serializable with a fixed version id.
 */
package ai.cuddle.models.answer.visualization;

import ai.cuddle.StringBuilderFactory;

import fieldformat.FieldAppender;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import listformat.ListAppender;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown properties are ignored on read and null fields are dropped on write. The three primitive
 * booleans are never null, so they are always written, false included.
 */
@JsonIgnoreProperties(
        ignoreUnknown = true
)
@JsonInclude(
    value = JsonInclude.Include.NON_NULL
)
public class Configuration implements Serializable {

  /**
   * Fixed so that Java serialization keeps matching stored instances after compatible field
   * changes. Changing this value makes previously serialized forms fail to load.
   */
  private static final long serialVersionUID = -4792225545555119941L;
  private List<String> xAxis;

  private List<String> yAxis;

  private List<String> periodAttributes;

  private String granularity;

  private List<String> values;

  private List<Column> columns;

  private boolean multipleAttributeValues;

  private List<String> attributes;

  private String gridSize;

  private List<String> measures;

  private String actualMeasure;

  private String targetMeasure;

  private String growth;

  private String past;

  private String present;

  private String difference;

  private boolean discreteTimePeriod;

  private boolean areMeasuresComparable;

  /**
   * Typed as Object, so Jackson fills it with whatever shape the JSON holds, such as a map for a
   * JSON object or a list for an array.
   */
  private Object measureFormatMap;

  /**
   * The lowercase letter after get keeps the bean property name as xAxis. If renamed to getXAxis,
   * Jackson's default naming would derive xaxis and the JSON key would stop matching. The same
   * holds for getyAxis and both setters.
   */
  public List<String> getxAxis() {
    return this.xAxis;
  }

  public void setxAxis(List<String> xAxis) {
    this.xAxis = xAxis;
  }

  public List<String> getyAxis() {
    return this.yAxis;
  }

  public void setyAxis(List<String> yAxis) {
    this.yAxis = yAxis;
  }

  public List<String> getPeriodAttributes() {
    return this.periodAttributes;
  }

  public void setPeriodAttributes(List<String> periodAttributes) {
    this.periodAttributes = periodAttributes;
  }

  public String getGranularity() {
    return this.granularity;
  }

  public void setGranularity(String granularity) {
    this.granularity = granularity;
  }

  public List<String> getValues() {
    return this.values;
  }

  public void setValues(List<String> values) {
    this.values = values;
  }

  public List<Column> getColumns() {
    return this.columns;
  }

  public void setColumns(List<Column> columns) {
    this.columns = columns;
  }

  public boolean isMultipleAttributeValues() {
    return this.multipleAttributeValues;
  }

  public void setMultipleAttributeValues(boolean multipleAttributeValues) {
    this.multipleAttributeValues = multipleAttributeValues;
  }

  public List<String> getAttributes() {
    return this.attributes;
  }

  public void setAttributes(List<String> attributes) {
    this.attributes = attributes;
  }

  public String getGridSize() {
    return this.gridSize;
  }

  public void setGridSize(String gridSize) {
    this.gridSize = gridSize;
  }

  public List<String> getMeasures() {
    return this.measures;
  }

  public void setMeasures(List<String> measures) {
    this.measures = measures;
  }

  public String getActualMeasure() {
    return this.actualMeasure;
  }

  public void setActualMeasure(String actualMeasure) {
    this.actualMeasure = actualMeasure;
  }

  public String getTargetMeasure() {
    return this.targetMeasure;
  }

  public void setTargetMeasure(String targetMeasure) {
    this.targetMeasure = targetMeasure;
  }

  public String getGrowth() {
    return this.growth;
  }

  public void setGrowth(String growth) {
    this.growth = growth;
  }

  public String getPast() {
    return this.past;
  }

  public void setPast(String past) {
    this.past = past;
  }

  public String getPresent() {
    return this.present;
  }

  public void setPresent(String present) {
    this.present = present;
  }

  public String getDifference() {
    return this.difference;
  }

  public void setDifference(String difference) {
    this.difference = difference;
  }

  public boolean isDiscreteTimePeriod() {
    return this.discreteTimePeriod;
  }

  public void setDiscreteTimePeriod(boolean discreteTimePeriod) {
    this.discreteTimePeriod = discreteTimePeriod;
  }

  public boolean isAreMeasuresComparable() {
    return this.areMeasuresComparable;
  }

  public void setAreMeasuresComparable(boolean areMeasuresComparable) {
    this.areMeasuresComparable = areMeasuresComparable;
  }

  public Object getMeasureFormatMap() {
    return this.measureFormatMap;
  }

  public void setMeasureFormatMap(Object measureFormatMap) {
    this.measureFormatMap = measureFormatMap;
  }

  /**
   * Labels are appended in field order, and each string field goes through FieldAppender, which is
   * handed the closing quote and the label of the field after it. Moving a string field therefore
   * means moving its label into the preceding call as well.
   */
  @Override
  public String toString() {
    StringBuilder builder = StringBuilderFactory.newBuilder("Configuration{xAxis=");
    builder.append(this.xAxis);
    builder.append(", yAxis=");
    builder.append(this.yAxis);
    builder.append(", periodAttributes=");
    builder.append(this.periodAttributes);
    // The opening quote is appended here, before FieldAppender is handed the granularity value and
    // its closing quote, so the quote pair for this field spans two steps.
    builder.append(", granularity='");
    FieldAppender.appendField(builder, this.granularity, '\'', ", values=");
    builder.append(this.values);
    builder.append(", columns=");
    builder.append(this.columns);
    builder.append(", multipleAttributeValues=");
    builder.append(this.multipleAttributeValues);
    builder.append(", attributes=");
    builder.append(this.attributes);
    builder.append(", gridSize='");
    // From here the string fields chain: each call gets one field, its closing quote and the next
    // label with that field's opening quote, ending with the label of the boolean
    // discreteTimePeriod.
    FieldAppender.appendField(builder, this.gridSize, '\'', ", actualMeasure='");
    FieldAppender.appendField(builder, this.actualMeasure, '\'', ", targetMeasure='");
    FieldAppender.appendField(builder, this.targetMeasure, '\'', ", growth='");
    FieldAppender.appendField(builder, this.growth, '\'', ", past='");
    FieldAppender.appendField(builder, this.past, '\'', ", present='");
    FieldAppender.appendField(builder, this.present, '\'', ", difference='");
    FieldAppender.appendField(builder, this.difference, '\'', ", discreteTimePeriod=");
    builder.append(this.discreteTimePeriod);
    builder.append(", areMeasuresComparable=");
    builder.append(this.areMeasuresComparable);
    builder.append(", measureFormatMap=");
    builder.append(this.measureFormatMap);
    // measures is declared earlier but printed last, because ListAppender takes the builder, the
    // list and the closing brace and returns the finished string.
    builder.append(", measures=");
    return ListAppender.appendList(builder, this.measures, '}');
  }
}
