/*
 * Provides VersionInfo as a Firebase component that collects every registered VersionComponent
 * into one space-separated string of name/version pairs. That string is built once at creation,
 * and getVersion appends the pairs currently held by the source provider on each call.
 */
package app.versions;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class VersionInfoComponent implements VersionInfo {
    private final String versionString;
    private final VersionSourceProvider sourceProvider;

    VersionInfoComponent(Set<VersionComponent> components, VersionSourceProvider provider) {
        versionString = buildVersionString(components);
        this.sourceProvider = provider;
    }

    public static Component<VersionInfo> createComponent() {
        return Component.builder(VersionInfo.class)
            .add(Dependency.setOf(VersionComponent.class))
            .factory(container -> create(container))
            .build();
    }

    private static VersionInfo create(ComponentContainer container) {
        return new VersionInfoComponent(container.setOf(VersionComponent.class), VersionSourceProvider.getInstance());
    }

    // Joins the components as "name/version" pairs separated by spaces.
    private static String buildVersionString(Set<VersionComponent> components) {
        // Example: entries a with 1 and b with 2 give "a/1 b/2"; order follows the set's iterator,
        // and an empty set gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<VersionComponent> iterator = components.iterator();
        while (iterator.hasNext()) {
            VersionComponent component = iterator.next();
            stringBuilder.append(component.getName());
            stringBuilder.append('/');
            stringBuilder.append(component.getVersion());
            if (iterator.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public String getVersion() {
        if (sourceProvider.getComponents().isEmpty()) {
            return versionString;
        }
        // With registered a/1 and provider entry x/2 the result is "a/1 x/2"; when nothing is
        // registered the result starts with a space.
        return versionString + " " + buildVersionString(sourceProvider.getComponents());
    }
}
