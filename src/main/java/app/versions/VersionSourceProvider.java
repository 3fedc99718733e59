package app.versions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Process-wide registry of versions registered at run time, outside any component container.
 */
public final class VersionSourceProvider {
    private static final VersionSourceProvider instance = new VersionSourceProvider();
    private final Set<VersionComponent> components = new HashSet<>();

    private VersionSourceProvider() {
    }

    public static VersionSourceProvider getInstance() {
        return instance;
    }

    public void register(String name, String version) {
        synchronized (this.components) {
            this.components.add(VersionComponent.create(name, version));
        }
    }

    // A snapshot, so later registrations never change a set already handed out.
    public Set<VersionComponent> getComponents() {
        synchronized (this.components) {
            return Collections.unmodifiableSet(new HashSet<>(this.components));
        }
    }
}
