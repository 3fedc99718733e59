// Stand-in for the unidentified startup settings object c6.a_2 that app/startup calls (not served by any registry): names the settings store the startup task reads.
package c6;

public final class a_2 {
    public static final a_2 a = new a_2();

    public String a() {
        return "startup";
    }
}
