// Stand-in for the Balloon library's arrow position rule (ArrowPositionRules, named as this app's
// code calls it; the library is not served under these names by any registry).
package com.skydoves.balloon;

public enum c_2 {
    ALIGN_ANCHOR
}
