// Stand-in for the Balloon library's show/dismiss animation (BalloonAnimation, named as this app's
// code calls it; the library is not served under these names by any registry).
package com.skydoves.balloon;

public enum d_2 {
    FADE
}
