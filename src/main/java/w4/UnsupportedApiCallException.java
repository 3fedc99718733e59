package w4;

import v4.d_2;

/**
 * Thrown when a key is absent; the message is "Missing " plus the key, and a null key gives
 * "Missing null".
 */
public final class UnsupportedApiCallException extends UnsupportedOperationException {
    private final d_2 a;

    public UnsupportedApiCallException(d_2 key) {
        this.a = key;
    }

    @Override
    public String getMessage() {
        String keyText = String.valueOf(this.a);
        StringBuilder message = new StringBuilder(keyText.length() + 8);
        message.append("Missing ");
        message.append(keyText);
        return message.toString();
    }
}
