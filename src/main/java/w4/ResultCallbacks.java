package w4;

import android.util.Log;

import com.google.android.gms.common.api.Status;

/**
 * Routes a result to c on success or to b on failure. Only failed results are released here.
 */
public abstract class ResultCallbacks<R extends f_2> implements g_2<R> {
    @Override
    public final void a(R result) {
        Status status = result.j();
        if (status.isSuccess()) {
            c(result);
            return;
        }
        b(status);
        // Failed results that hold resources are released after the failure callback.
        if (result instanceof d_2) {
            try {
                ((d_2) result).a();
            } catch (RuntimeException e) {
                String resultText = String.valueOf(result);
                StringBuilder message = new StringBuilder(resultText.length() + 18);
                message.append("Unable to release ");
                message.append(resultText);
                Log.w("ResultCallbacks", message.toString(), e);
            }
        }
    }

    public abstract void b(Status status);

    public abstract void c(R result);
}
