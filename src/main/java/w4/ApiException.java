/*
 * Checked exception that keeps a Status, which getStatus and getStatusCode read back. A null
 * status message becomes empty, so code 8 with no message gives "8: ".
 */
package w4;

import com.google.android.gms.common.api.Status;

// Exception carrying a status; the message reads "<code>: <message>".
public class ApiException extends Exception {

    @Deprecated
    protected final Status mStatus;

    public ApiException(Status status) {
        // The extra capacity of 13 covers the code digits and the ": " separator.
        super(new StringBuilder(String.valueOf(status.getStatusMessage() != null ? status.getStatusMessage() : "").length() + 13)
                .append(status.getStatusCode())
                .append(": ")
                .append(status.getStatusMessage() != null ? status.getStatusMessage() : "")
                .toString());
        this.mStatus = status;
    }

    public Status getStatus() {
        return this.mStatus;
    }

    public int getStatusCode() {
        return this.mStatus.getStatusCode();
    }
}
