/*
 * Wraps a native handle to a pending synthesis result: Get hands back a Java result object, and
 * delete or finalize releases the handle at most once.
 */
package com.microsoft.cognitiveservices.speech.internal;

public class SpeechSynthesisResultPtrFuture {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public SpeechSynthesisResultPtrFuture(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SpeechSynthesisResultPtrFuture obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public SpeechSynthesisResult Get() {
    long cPtr = carbon_javaJNI.SpeechSynthesisResultPtrFuture_Get(swigCPtr, this);
    // A zero pointer from the native side becomes null; otherwise the new result owns its native
    // memory.
    return (cPtr == 0) ? null : new SpeechSynthesisResult(cPtr, true);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        carbon_javaJNI.delete_SpeechSynthesisResultPtrFuture(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

}
