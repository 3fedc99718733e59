/*
 * Tests the messages of ApiException and UnsupportedApiCallException, and how ResultCallbacks
 * routes results. onResult sends a successful status to onSuccess and any other status to
 * onFailure, and it then releases a failed result that is Releasable. The shared calls list
 * records both the callbacks and the releases, so it shows their order. A release that throws is
 * logged as a warning instead of leaving onResult.
 */
package w4;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class W4Test {
    /**
     * Written by both Res.release and the callbacks, so one list shows the order of routing and
     * release.
     */
    private final List<String> calls = new ArrayList<>();

    // A releasable result; its release fails when told to.
    private final class Res implements Result, Releasable {
        final Status status;
        final boolean failRelease;
        Res(Status status, boolean failRelease) { this.status = status; this.failRelease = failRelease; }
        public Status getStatus() { return status; }
        public void release() {
            calls.add("release");
            if (failRelease) throw new IllegalStateException("busy");
        }
        /**
         * The release warning prints this text, for example Res(13).
         */
        public String toString() { return "Res(" + status.getStatusCode() + ")"; }
    }

    private final ResultCallbacks<Res> callbacks = new ResultCallbacks<Res>() {
        public void onFailure(Status status) { calls.add("failure " + status.getStatusCode()); }
        public void onSuccess(Res result) { calls.add("success"); }
    };

    @Test
    public void statusExceptionAndMissingFeatureMessages() {
        ApiException e = new ApiException(new Status(8, "boom"));
        assertEquals("8: boom", e.getMessage());
        assertEquals(8, e.getStatusCode());
        // A status with no message still gets the "code: " prefix, with nothing after it.
        assertEquals("7: ", new ApiException(new Status(7)).getMessage());
        assertEquals("Missing Feature{name=maps, version=1}", new UnsupportedApiCallException(new Feature("maps", 1)).getMessage());
        // A null feature becomes the text null; it is not rejected.
        assertEquals("Missing null", new UnsupportedApiCallException(null).getMessage());
    }

    @Test
    public void resultsRoutedAndFailedOnesReleased() {
        callbacks.onResult(new Res(Status.RESULT_SUCCESS, false));
        // Status 13 is not success, so it goes to onFailure and is then released; the successful
        // result above is never released.
        callbacks.onResult(new Res(new Status(13), false));
        assertEquals(List.of("success", "failure 13", "release"), calls);
    }

    @Test
    public void failingReleaseIsLogged() {
        ShadowLog.clear();
        callbacks.onResult(new Res(new Status(13), true));
        // The warning uses the tag ResultCallbacks and carries the thrown exception as its
        // throwable.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("ResultCallbacks").get(0);
        assertEquals(Log.WARN, item.type);
        assertEquals("Unable to release Res(13)", item.msg);
        assertEquals("busy", item.throwable.getMessage());
    }
}
