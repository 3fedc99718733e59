/*
 * Holds three fixed integer constants named as layout identifiers.
 */
package app.ids;

public final class LayoutIds {
    public static final int layoutFirst = 0x7f040030;
    public static final int layoutSecond = 0x7f0401f9;
    public static final int layoutThird = 0x7f0402c8;
}
