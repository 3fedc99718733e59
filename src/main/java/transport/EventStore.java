/*
 * Declares a closeable store of persisted events keyed by TransportContext: it persists, loads,
 * deletes and records failures for events, answers whether a context has pending events, and keeps
 * a next-call timestamp per context.
 */
package transport;

import java.io.Closeable;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

public interface EventStore extends Closeable {
    Iterable<TransportContext> loadAllContexts();

    Iterable<PersistedEvent> loadEvents(TransportContext context);

    boolean hasPendingEvents(TransportContext context);

    void recordFailure(Iterable<PersistedEvent> events);

    long getNextCallTime(TransportContext context);

    int cleanUp();

    void deleteEvents(Iterable<PersistedEvent> events);

    void setNextCallTime(TransportContext context, long timestamp);

    PersistedEvent persist(TransportContext context, EventInternal event);
}
