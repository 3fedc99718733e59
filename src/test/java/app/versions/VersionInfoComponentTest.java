/*
 * Builds a Firebase ComponentRuntime from a context, a fixed version component, a context-derived
 * one and VersionInfoComponent, then reads VersionInfo from it. The version string is a
 * space-separated list of name/version entries. A name registered later on the
 * VersionSourceProvider singleton shows up in the next getVersion call.
 */
package app.versions;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionInfoComponentTest {
    /**
     * Splitting on spaces into a set makes the comparison ignore the order of the entries.
     */
    private static HashSet<String> parts(String version) {
        return new HashSet<>(Arrays.asList(version.split(" ")));
    }

    @Test
    public void publishesEachNameAndVersionFromContainerAndRegistry() {
        Context context = RuntimeEnvironment.getApplication();
        // Runnable::run as the executor runs any submitted work on the calling thread.
        VersionInfo info = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(context, Context.class))
                .addComponent(VersionComponents.versionComponent("fire-core", "20.0.0"))
                .addComponent(VersionComponents.contextComponent("pkg", Context::getPackageName))
                .addComponent(VersionInfoComponent.createComponent())
                .build().get(VersionInfo.class);
        String fromContainer = info.getVersion();
        // The "pkg" entry's version is whatever Context::getPackageName returns for the
        // application.
        assertEquals(parts("fire-core/20.0.0 pkg/" + context.getPackageName()), parts(fromContainer));
        VersionSourceProvider.getInstance().register("late-lib", "1.2");
        // The late entry is appended after the container's entries, separated by one space, so the
        // result is not fixed when the runtime is built.
        assertEquals(fromContainer + " late-lib/1.2", info.getVersion());
    }
}
