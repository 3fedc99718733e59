/*
 * Dagger factory that provides a String, the application package name, from an injected Context.
 * get() asks the provider for a Context on each call and passes it to the static
 * provideDatabaseName, which rejects a null name.
 */
package transport;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseNameFactory implements Factory<String> {
    private final Provider<Context> contextProvider;

    public DatabaseNameFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static DatabaseNameFactory create(Provider<Context> provider) {
        return new DatabaseNameFactory(provider);
    }

    public static String provideDatabaseName(Context context) {
        // Throws NullPointerException with this message if getPackageName returns null, since this provider
        // must not return null.
        return Preconditions.checkNotNull(context.getPackageName(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        // Nothing is cached, so each call resolves a Context and reads the package name again.
        return provideDatabaseName(contextProvider.get());
    }
}
