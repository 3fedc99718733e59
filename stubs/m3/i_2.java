// Stand-in for datatransport's EventInternal as transport/EventStore names it (not served by any registry under this name); EventStore calls no member of it.
package m3;

public final class i_2 {
}
