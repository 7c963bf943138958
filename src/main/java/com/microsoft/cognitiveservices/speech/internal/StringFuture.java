/*
 * Wraps a native handle to a pending string: Get returns it through the native layer, and delete
 * or finalize frees the handle at most once.
 */
package com.microsoft.cognitiveservices.speech.internal;

public class StringFuture {
  public transient boolean swigCMemOwn;

  private transient long swigCPtr;

  public StringFuture(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringFuture obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public String Get() {
    return carbon_javaJNI.StringFuture_Get(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Ownership is cleared first so that a repeat delete skips this free.
        carbon_javaJNI.delete_StringFuture(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }
}
