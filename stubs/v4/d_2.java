// Stand-in for play-services' Feature as w4/k_2 names it (not served by any registry under this name): a named API feature, shown by its name.
package v4;

public final class d_2 {
    private final String name;

    public d_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
