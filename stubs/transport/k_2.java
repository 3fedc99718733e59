// Stand-in for datatransport's PersistedEvent as transport/EventStore names it (not served by any registry under this name); EventStore calls no member of it.
package transport;

public final class k_2 {
}
