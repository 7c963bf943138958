// Stand-in for the SWIG bridge of an old Microsoft Speech SDK (com.microsoft.cognitiveservices.speech:client-sdk
// before 1.19, the oldest on Maven Central; later versions have no "internal" package): only what the
// first-commit files in src/main/java/com/microsoft/cognitiveservices/speech/internal use. The app itself
// uses the real SDK (1.34.0). Native methods link only against the old SDK's native library.
package com.microsoft.cognitiveservices.speech.internal;

public class carbon_javaJNI {
  public static final native long SpeechSynthesizer_FromConfig__SWIG_0(long speechConfig, SpeechConfig speechConfigRef);
  public static final native long SpeechSynthesizer_FromConfig__SWIG_1(long speechConfig, SpeechConfig speechConfigRef, long audioConfig, AudioConfig audioConfigRef);
  public static final native long SpeechSynthesizer_SpeakSsml(long synthesizer, SpeechSynthesizer synthesizerRef, String text);
  public static final native long SpeechSynthesizer_SpeakSsmlAsync(long synthesizer, SpeechSynthesizer synthesizerRef, String text);
  public static final native long SpeechSynthesizer_SpeakText(long synthesizer, SpeechSynthesizer synthesizerRef, String text);
  public static final native long SpeechSynthesizer_SpeakTextAsync(long synthesizer, SpeechSynthesizer synthesizerRef, String text);
  public static final native long SpeechSynthesizer_StartSpeakingSsml(long synthesizer, SpeechSynthesizer synthesizerRef, String text);
  public static final native long SpeechSynthesizer_StartSpeakingSsmlAsync(long synthesizer, SpeechSynthesizer synthesizerRef, String text);
  public static final native long SpeechSynthesizer_StartSpeakingText(long synthesizer, SpeechSynthesizer synthesizerRef, String text);
  public static final native long SpeechSynthesizer_StartSpeakingTextAsync(long synthesizer, SpeechSynthesizer synthesizerRef, String text);
  public static final native long SpeechSynthesizer_Properties_get(long synthesizer, SpeechSynthesizer synthesizerRef);
  public static final native long SpeechSynthesizer_SynthesisCanceled_get(long synthesizer, SpeechSynthesizer synthesizerRef);
  public static final native long SpeechSynthesizer_SynthesisCompleted_get(long synthesizer, SpeechSynthesizer synthesizerRef);
  public static final native long SpeechSynthesizer_SynthesisStarted_get(long synthesizer, SpeechSynthesizer synthesizerRef);
  public static final native long SpeechSynthesizer_Synthesizing_get(long synthesizer, SpeechSynthesizer synthesizerRef);
  public static final native void delete_SpeechSynthesizer(long synthesizer);
  public static final native long SpeechSynthesisResultPtrFuture_Get(long future, SpeechSynthesisResultPtrFuture futureRef);
  public static final native void delete_SpeechSynthesisResultPtrFuture(long future);
  public static final native String StringFuture_Get(long future, StringFuture futureRef);
  public static final native void delete_StringFuture(long future);
  public static final native int StreamStatus_Unknown_get();
  public static final native int StreamStatus_NoData_get();
  public static final native int StreamStatus_PartialData_get();
  public static final native int StreamStatus_AllData_get();
  public static final native int StreamStatus_Canceled_get();
  public static final native long User_FromUserId(String id);
  public static final native String User_GetId(long user, User userRef);
  public static final native void delete_User(long user);
  public static final native long new_User__SWIG_0(long userHandle);
  public static final native long new_User__SWIG_1();
}
