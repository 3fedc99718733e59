package app.coroutines;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Base of CoroutinesKt. The marker must be the stdlib's own object: the continuation machinery
 * compares it by identity to tell a suspension from a result.
 */
public class CoroutineIntrinsicsBase {
    public static Object getCOROUTINE_SUSPENDED() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
