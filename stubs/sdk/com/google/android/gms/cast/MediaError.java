/* Stand-in for the Google Cast SDK (play-services-cast-framework is not served): only the members the player calls.
 * There is no cast device here, so the context holds no session and nothing is ever cast. */
package com.google.android.gms.cast;

public class MediaError {
    private final String reason;
    private final Integer detailedErrorCode;

    public MediaError(String reason, Integer detailedErrorCode) {
        this.reason = reason;
        this.detailedErrorCode = detailedErrorCode;
    }

    public String getReason() { return reason; }

    public Integer getDetailedErrorCode() { return detailedErrorCode; }
}
