package transport;

import java.io.Closeable;

import m3.i_2;
import m3.o_2;

import transport.k_2;

/**
 * Closeable, so callers must close the store when done with it.
 */
public interface EventStore extends Closeable {
    Iterable<o_2> loadAllContexts();

    Iterable<k_2> loadEvents(o_2 context);

    boolean hasPendingEvents(o_2 context);

    void recordFailure(Iterable<k_2> events);

    long getNextCallTime(o_2 context);

    int cleanUp();

    void deleteEvents(Iterable<k_2> events);

    void setNextCallTime(o_2 context, long timestamp);

    /**
     * Returns the stored record for this event under the given context.
     */
    k_2 persist(o_2 context, i_2 event);
}
