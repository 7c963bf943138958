/*
 * Wraps a native user object created from an id or a handle; GetId reads its id back, and delete
 * or finalize frees it only when this wrapper owns it.
 */
package com.microsoft.cognitiveservices.speech.internal;

public class User {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  public User(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static User FromUserId(String id) {
    long cPtr = carbon_javaJNI.User_FromUserId(id);
    // A zero handle from the native call gives null; otherwise the new User owns the object.
    return (cPtr == 0) ? null : new User(cPtr, true);
  }

  public static long getCPtr(User obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public String GetId() {
    return carbon_javaJNI.User_GetId(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        carbon_javaJNI.delete_User(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  public User(SWIGTYPE_p_SPXUSERHANDLE user_handle) {
    // Both constructors take ownership of the native object they create.
    this(carbon_javaJNI.new_User__SWIG_0(SWIGTYPE_p_SPXUSERHANDLE.getCPtr(user_handle)), true);
  }

  public User() {
    this(carbon_javaJNI.new_User__SWIG_1(), true);
  }

}
