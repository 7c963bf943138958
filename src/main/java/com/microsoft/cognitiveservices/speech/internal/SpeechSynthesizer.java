/*
 * Exposes a native speech synthesizer to Java through a long handle. Factory methods build it from
 * configuration, the Speak and StartSpeaking methods pass text or SSML across and wrap what comes
 * back, and delete or finalize frees the native object once. Results, futures and property
 * collections returned here own their native memory, while the event signals stay owned by the
 * synthesizer.
 */
package com.microsoft.cognitiveservices.speech.internal;

/**
 * Performs speech synthesis.
 */
public class SpeechSynthesizer {
  /**
   * Native address of the synthesizer; it becomes zero after delete and is then passed unchanged
   * to any later native call.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native object; it is cleared before the free so a second
   * delete or the finalizer cannot free it again.
   */
  private transient boolean swigCMemOwn;

  public SpeechSynthesizer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static SpeechSynthesizer FromConfig(SpeechConfig speechConfig) {
    // getCPtr turns a null config into a zero handle rather than throwing here.
    long cPtr = carbon_javaJNI.SpeechSynthesizer_FromConfig__SWIG_0(SpeechConfig.getCPtr(speechConfig), speechConfig);
    return (cPtr == 0) ? null : new SpeechSynthesizer(cPtr, true);
  }

  public static long getCPtr(SpeechSynthesizer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public SpeechSynthesisResult SpeakSsml(String text) {
    long cPtr = carbon_javaJNI.SpeechSynthesizer_SpeakSsml(swigCPtr, this, text);
    return (cPtr == 0) ? null : new SpeechSynthesisResult(cPtr, true);
  }

  public SpeechSynthesisResultPtrFuture SpeakSsmlAsync(String text) {
    // Unlike SpeakSsml, no zero check is made here; the future takes ownership of whatever handle
    // comes back.
    return new SpeechSynthesisResultPtrFuture(carbon_javaJNI.SpeechSynthesizer_SpeakSsmlAsync(swigCPtr, this, text), true);
  }

  public SpeechSynthesisResult SpeakText(String text) {
    long cPtr = carbon_javaJNI.SpeechSynthesizer_SpeakText(swigCPtr, this, text);
    return (cPtr == 0) ? null : new SpeechSynthesisResult(cPtr, true);
  }

  public SpeechSynthesisResultPtrFuture SpeakTextAsync(String text) {
    return new SpeechSynthesisResultPtrFuture(carbon_javaJNI.SpeechSynthesizer_SpeakTextAsync(swigCPtr, this, text), true);
  }

  public SpeechSynthesisResult StartSpeakingSsml(String text) {
    long cPtr = carbon_javaJNI.SpeechSynthesizer_StartSpeakingSsml(swigCPtr, this, text);
    return (cPtr == 0) ? null : new SpeechSynthesisResult(cPtr, true);
  }

  public SpeechSynthesisResultPtrFuture StartSpeakingSsmlAsync(String text) {
    return new SpeechSynthesisResultPtrFuture(carbon_javaJNI.SpeechSynthesizer_StartSpeakingSsmlAsync(swigCPtr, this, text), true);
  }

  public SpeechSynthesisResult StartSpeakingText(String text) {
    long cPtr = carbon_javaJNI.SpeechSynthesizer_StartSpeakingText(swigCPtr, this, text);
    return (cPtr == 0) ? null : new SpeechSynthesisResult(cPtr, true);
  }

  public SpeechSynthesisResultPtrFuture StartSpeakingTextAsync(String text) {
    return new SpeechSynthesisResultPtrFuture(carbon_javaJNI.SpeechSynthesizer_StartSpeakingTextAsync(swigCPtr, this, text), true);
  }

  /**
   * Synchronized so that delete from user code and from the finalizer thread cannot both reach the
   * native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        carbon_javaJNI.delete_SpeechSynthesizer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public PropertyCollection getProperties() {
    // Each call wraps the native property handle in a new collection that owns it.
    return new PropertyCollection(carbon_javaJNI.SpeechSynthesizer_Properties_get(swigCPtr, this), true);
  }

  /**
 * The event Synthesis Canceled signal.
 */
  public SpeechSynthesisEventSignal getSynthesisCanceled() {
    long cPtr = carbon_javaJNI.SpeechSynthesizer_SynthesisCanceled_get(swigCPtr, this);
    // Ownership is passed as false, so dropping or deleting the signal wrapper leaves the native
    // signal, which belongs to the synthesizer, in place.
    return (cPtr == 0) ? null : new SpeechSynthesisEventSignal(cPtr, false);
  }

  /**
 * The event Synthesis Completed signal.
 */
  public SpeechSynthesisEventSignal getSynthesisCompleted() {
    long cPtr = carbon_javaJNI.SpeechSynthesizer_SynthesisCompleted_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SpeechSynthesisEventSignal(cPtr, false);
  }

  /**
 * The event Synthesis Started signal.
 */
  public SpeechSynthesisEventSignal getSynthesisStarted() {
    long cPtr = carbon_javaJNI.SpeechSynthesizer_SynthesisStarted_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SpeechSynthesisEventSignal(cPtr, false);
  }

  /**
 * The event Synthesizing signal.
 */
  public SpeechSynthesisEventSignal getSynthesizing() {
    long cPtr = carbon_javaJNI.SpeechSynthesizer_Synthesizing_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SpeechSynthesisEventSignal(cPtr, false);
  }

  public static SpeechSynthesizer FromConfig(SpeechConfig speechConfig, AudioConfig audioConfig) {
    // Same as the one-argument factory but also hands over an audio configuration; a null
    // audioConfig becomes a zero handle.
    long cPtr = carbon_javaJNI.SpeechSynthesizer_FromConfig__SWIG_1(SpeechConfig.getCPtr(speechConfig), speechConfig, AudioConfig.getCPtr(audioConfig), audioConfig);
    return (cPtr == 0) ? null : new SpeechSynthesizer(cPtr, true);
  }

}
