/*
 * Carries the data for a password change, meaning the current and new password, a user ID and an
 * FCM token, as a Jackson-mapped bean. Callers fill it either through the four-argument
 * constructor or through the setters. Null fields are left out of the JSON that is written.
 */
package ai.cuddle.models.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)

public class ChangePasswordRequest {
    private String newPassword;
    private String password;
    private String userID;
    private String fcmToken;

    /**
     * Jackson needs this no-argument constructor to build the object before calling the setters.
     * The four-argument constructor below stops Java from supplying it implicitly.
     */
    public ChangePasswordRequest() {
    }


    public String getFcmToken() {
        return fcmToken;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getPassword() {
        return password;
    }

    public String getUserID() {
        return userID;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }


    /**
     * Takes the arguments in the order new password, current password, user ID, token, which
     * differs from the field order, so callers must not swap the first two.
     */
    public ChangePasswordRequest(String newPassword, String password, String userID, String fcmToken) {
        this.newPassword = newPassword;
        this.password = password;
        this.userID = userID;
        this.fcmToken = fcmToken;
    }
}
