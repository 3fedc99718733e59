// Stand-in for the Google Mobile Ads SDK's load error (LoadAdError, named as this app's code calls it;
// not served by any registry).
package a4;

public final class f_2 {
    private final int code;
    private final String message;

    public f_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    // getCode()
    public int a() {
        return code;
    }

    // getMessage()
    public String b() {
        return message;
    }
}
