/*
 * Checks that DatabaseNameFactory asks its context supplier again on every get() and names the
 * database after the context's package. It also checks that a null package name fails with a
 * NullPointerException carrying a fixed message.
 */
package transport;

import static org.junit.Assert.*;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseNameFactoryTest {
    @Test
    public void namesFromTheProvidedContextOnEveryCall() {
        Context context = RuntimeEnvironment.getApplication();
        AtomicInteger asked = new AtomicInteger();
        DatabaseNameFactory factory = DatabaseNameFactory.create(() -> {
            asked.incrementAndGet();
            return context;
        });
        assertEquals(context.getPackageName(), factory.get());
        assertEquals(DatabaseNameFactory.provideDatabaseName(context), factory.get());
        // Two get() calls mean two supplier calls: neither the context nor the name is cached.
        assertEquals(2, asked.get());
    }

    @Test
    public void rejectsNullName() {
        // A wrapper whose package name is null drives provideDatabaseName into its null check.
        Context noPackage = new android.content.ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return null;
            }
        };
        try {
            DatabaseNameFactory.provideDatabaseName(noPackage);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
        }
    }
}
