/*
 * Typed constants for native stream states, each carrying its name and the integer the native
 * library reports; swigToEnum maps such an integer back to its constant.
 */
package com.microsoft.cognitiveservices.speech.internal;

public final class StreamStatus   {
  public final static StreamStatus Unknown = new StreamStatus("Unknown", carbon_javaJNI.StreamStatus_Unknown_get());
  public final static StreamStatus NoData = new StreamStatus("NoData", carbon_javaJNI.StreamStatus_NoData_get());
  public final static StreamStatus PartialData = new StreamStatus("PartialData", carbon_javaJNI.StreamStatus_PartialData_get());
  public final static StreamStatus AllData = new StreamStatus("AllData", carbon_javaJNI.StreamStatus_AllData_get());
  public final static StreamStatus Canceled = new StreamStatus("Canceled", carbon_javaJNI.StreamStatus_Canceled_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static StreamStatus swigToEnum(int swigValue) {
    // Fast path: if the value is in range and matches the constant at that index, for example
    // value 2 with PartialData holding 2, it is returned without scanning.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Otherwise every constant is scanned, since native values need not equal their array index; a
    // value matching none throws.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + StreamStatus.class + " with value " + swigValue);
  }

  private StreamStatus(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private StreamStatus(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private StreamStatus(String swigName, StreamStatus swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Static fields initialize in textual order, so the five constants exist before this array is
   * filled.
   */
  private static StreamStatus[] swigValues = { Unknown, NoData, PartialData, AllData, Canceled };
  private static int swigNext = 0;
}
