/*
 * Holds the reply to a password change: a status plus a fresh access/refresh token pair with its
 * type and lifetime. Jackson fills it through the setters, and any unrecognised JSON keys are
 * ignored.
 */
package ai.cuddle.models.auth;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)

public class ChangePasswordResponse {
    private String accesstoken;
    /**
     * As a primitive this is 0 when the key is absent, and NON_NULL never drops primitives, so
     * re-serialising always writes expiresin.
     */
    private long expiresin;
    private String refreshtoken;
    private String status;
    private String tokentype;

    public String getAccesstoken() {
        return accesstoken;
    }

    public long getExpiresin() {
        return expiresin;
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

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public void setExpiresin(long expiresin) {
        this.expiresin = expiresin;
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
}
