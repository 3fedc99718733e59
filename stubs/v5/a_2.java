// Stand-in for the unidentified task source v5.a_2 that app/startup calls (not served by any registry): runs a load into a play-services Task.
package v5;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public final class a_2 {
    public static final a_2 a = new a_2();

    public Load a(Callable<Boolean> load) {
        return new Load(load);
    }

    public static final class Load {
        private final Callable<Boolean> load;

        Load(Callable<Boolean> load) {
            this.load = load;
        }

        public Task<Boolean> h() {
            try {
                return Tasks.forResult(this.load.call());
            } catch (CancellationException e) {
                return Tasks.forCanceled();
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
    }
}
