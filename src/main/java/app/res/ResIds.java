/*
 * Holds a single integer resource identifier as a compile-time constant.
 */
package app.res;

public final class ResIds {
    public static final int resourceId = 2131886116;
}
