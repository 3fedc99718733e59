package w4;

import android.util.Log;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Routes a result to onSuccess on success or to onFailure on failure. Only failed results are
 * released here.
 */
public abstract class ResultCallbacks<R extends Result> implements ResultCallback<R> {
    @Override
    public final void onResult(R result) {
        Status status = result.getStatus();
        if (status.isSuccess()) {
            onSuccess(result);
            return;
        }
        onFailure(status);
        // Failed results that hold resources are released after the failure callback.
        if (result instanceof Releasable) {
            try {
                ((Releasable) result).release();
            } catch (RuntimeException e) {
                String resultText = String.valueOf(result);
                StringBuilder message = new StringBuilder(resultText.length() + 18);
                message.append("Unable to release ");
                message.append(resultText);
                Log.w("ResultCallbacks", message.toString(), e);
            }
        }
    }

    public abstract void onFailure(Status status);

    public abstract void onSuccess(R result);
}
