package w4;

import com.google.android.gms.common.api.Status;

// A result that carries a status.
public interface f_2 {
    /**
     * Returns the status that h_2 uses to choose between success and failure.
     */
    Status j();
}
