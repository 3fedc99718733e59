package app.versions;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class VersionComponents {
    public interface VersionExtractor<T> {
        String extract(T value);
    }

    public static Component<?> versionComponent(String version, String source) {
        return Component.intoSet(VersionComponent.create(version, source), VersionComponent.class);
    }

    public static Component<?> contextComponent(String version, VersionExtractor<Context> extractor) {
        return Component.intoSetBuilder(VersionComponent.class)
            .add(Dependency.required(Context.class))
            .factory(container -> createVersionComponent(version, extractor, container))
            .build();
    }

    private static VersionComponent createVersionComponent(String version, VersionExtractor<Context> extractor, ComponentContainer container) {
        return VersionComponent.create(version, extractor.extract(container.get(Context.class)));
    }
}
