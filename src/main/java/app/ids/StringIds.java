/*
 * Holds two fixed integer constants named as string identifiers.
 */
package app.ids;

public final class StringIds {
    public static final int stringIdFirst = 0x7f0702f2;
    public static final int stringIdSecond = 0x7f0702f3;
}
