// Stand-in for the Google Mobile Ads SDK's show error (AdError, named as this app's code calls it;
// not served by any registry).
package a4;

public final class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + " }";
    }
}
