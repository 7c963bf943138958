/*
 * Holds the result of a login: status and message, the user's identity, the token set, a couch API
 * key, the user's projects and two flags. Jackson maps each JSON key to the lower-cased bean
 * property, so "accesstoken" fills accesstoken. Keys this class does not know are skipped, and
 * null values are left out when writing.
 */
package ai.cuddle.models.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)

public class LoginResponse {
  private String status;
  private String message;
  private String firstName;
  private String lastName;
  private String userID;
  private String email;
  private String accesstoken;
  private String tokentype;
  private String refreshtoken;
  /**
   * Defaults to 0 when the reply has no expiresin, because it is a primitive long.
   */
  private long expiresin;
  private String couchAPIKey;
  /**
   * Holds elements of the same-package Project type, and is null when the reply has no projects
   * key.
   */
  private ArrayList<Project> projects;
  /**
   * Both booleans default to false when absent, so a missing key reads the same as an explicit
   * false.
   */
  private boolean error;
  private boolean hasAcceptedPrivacyPolicy;

  public String getAccesstoken() {
    return accesstoken;
  }

  public String getCouchAPIKey() {
    return couchAPIKey;
  }

  public String getEmail() {
    return email;
  }

  public long getExpiresin() {
    return expiresin;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getMessage() {
    return message;
  }

  /**
   * Returns the stored list itself, so changes made through it change this response.
   */
  public ArrayList<Project> getProjects() {
    return projects;
  }

  public String getRefreshtoken() {
    return refreshtoken;
  }

  public String getStatus() {
    return status;
  }

  public String getTokentype() {
    return tokentype;
  }

  public String getUserID() {
    return userID;
  }

  public boolean isError() {
    return error;
  }

  /**
   * Jackson removes the "is" prefix and lower-cases the next letter, so this getter and
   * setHasAcceptedPrivacyPolicy both map to the JSON key hasAcceptedPrivacyPolicy.
   */
  public boolean isHasAcceptedPrivacyPolicy() {
    return hasAcceptedPrivacyPolicy;
  }

  public void setAccesstoken(String accesstoken) {
    this.accesstoken = accesstoken;
  }

  public void setCouchAPIKey(String couchAPIKey) {
    this.couchAPIKey = couchAPIKey;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setError(boolean error) {
    this.error = error;
  }

  public void setExpiresin(long expiresin) {
    this.expiresin = expiresin;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setHasAcceptedPrivacyPolicy(boolean hasAcceptedPrivacyPolicy) {
    this.hasAcceptedPrivacyPolicy = hasAcceptedPrivacyPolicy;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setProjects(ArrayList<Project> projects) {
    this.projects = projects;
  }

  public void setRefreshtoken(String refreshtoken) {
    this.refreshtoken = refreshtoken;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setTokentype(String tokentype) {
    this.tokentype = tokentype;
  }

  public void setUserID(String userID) {
    this.userID = userID;
  }

  /**
   * Prints the fields from status through expiresin, token values included; couchAPIKey, projects,
   * error and hasAcceptedPrivacyPolicy do not appear.
   */
  @Override
  public String toString() {
    return "LoginResponse{" +
      "status='" + status + '\'' +
      ", message='" + message + '\'' +
      ", firstName='" + firstName + '\'' +
      ", lastName='" + lastName + '\'' +
      ", userID='" + userID + '\'' +
      ", email='" + email + '\'' +
      ", accesstoken='" + accesstoken + '\'' +
      ", tokentype='" + tokentype + '\'' +
      ", refreshtoken='" + refreshtoken + '\'' +
      ", expiresin=" + expiresin +
      '}';
  }
}
