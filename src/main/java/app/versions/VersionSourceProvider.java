package app.versions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Process-wide registry of versions registered at run time, outside any component container.
 */
public final class VersionSourceProvider {
    private static volatile VersionSourceProvider instance;
    private final Set<VersionComponent> components = new HashSet<>();

    VersionSourceProvider() {
    }

    public static VersionSourceProvider getInstance() {
        VersionSourceProvider provider = instance;
        if (provider == null) {
            synchronized (VersionSourceProvider.class) {
                provider = instance;
                if (provider == null) {
                    provider = new VersionSourceProvider();
                    instance = provider;
                }
            }
        }
        return provider;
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
