package w4;

import com.google.android.gms.common.Feature;

/**
 * Thrown when an API feature is unavailable; the message is "Missing " plus the feature, and a
 * null feature gives "Missing null".
 */
public final class UnsupportedApiCallException extends UnsupportedOperationException {
    private final Feature feature;

    public UnsupportedApiCallException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public String getMessage() {
        String featureText = String.valueOf(this.feature);
        StringBuilder message = new StringBuilder(featureText.length() + 8);
        message.append("Missing ");
        message.append(featureText);
        return message.toString();
    }
}
