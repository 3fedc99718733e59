/*
 * Holds one fixed integer constant named as a resource identifier.
 */
package app.ids.extra;

public final class MiscIds {
    public static final int miscResourceId = 0x7f04030c;
}
