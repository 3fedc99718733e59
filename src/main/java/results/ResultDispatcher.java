package results;

import android.content.Intent;
import android.util.Log;

/**
 * Reports an activity result handed to MainActivity.
 */
public final class ResultDispatcher {
    public final void dispatchResult(int requestCode, int resultCode, Intent data) {
        Log.i("FR3", "Result: requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + data);
    }
}
