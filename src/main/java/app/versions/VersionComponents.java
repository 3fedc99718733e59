/*
 * Factories for Firebase components that each add one name and version entry to the set of
 * VersionComponent. A fixed pair is registered as a ready value, while a context-based pair needs
 * Context from the container and computes its version through an extractor when the component is
 * created.
 */
package app.versions;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class VersionComponents {
    public interface VersionExtractor<T> {
        String extract(T value);
    }

    public static Component<?> versionComponent(String name, String version) {
        return Component.intoSet(VersionComponent.create(name, version), VersionComponent.class);
    }

    public static Component<?> contextComponent(String name, VersionExtractor<Context> extractor) {
        return Component.intoSetBuilder(VersionComponent.class)
            .add(Dependency.required(Context.class))
            .factory(container -> createVersionComponent(name, extractor, container))
            .build();
    }

    private static VersionComponent createVersionComponent(String name, VersionExtractor<Context> extractor, ComponentContainer container) {
        return VersionComponent.create(name, extractor.extract(container.get(Context.class)));
    }
}
