// Stand-in for the SWIG bridge of an old Microsoft Speech SDK (com.microsoft.cognitiveservices.speech:client-sdk
// before 1.19, the oldest on Maven Central; later versions have no "internal" package): only what the
// first-commit files in src/main/java/com/microsoft/cognitiveservices/speech/internal use. The app itself
// uses the real SDK (1.34.0). Native methods link only against the old SDK's native library.
package com.microsoft.cognitiveservices.speech.internal;

public class SWIGTYPE_p_SPXUSERHANDLE {
  private final long swigCPtr;

  public SWIGTYPE_p_SPXUSERHANDLE(long cPtr) {
    swigCPtr = cPtr;
  }

  public static long getCPtr(SWIGTYPE_p_SPXUSERHANDLE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
