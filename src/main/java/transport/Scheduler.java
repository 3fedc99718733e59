/*
 * Declares cancelling work and scheduling a named job after a delay.
 */
package transport;

import q3.a_2;
import q3.c_2;

public interface Scheduler {
    void cancel();

    void schedule(long delay, c_2.b_2 reason, String jobName);

    a_2 getPriority();
}
