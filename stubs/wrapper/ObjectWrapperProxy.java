// Stand-in for play-services' IObjectWrapper proxy (com.google.android.gms.dynamic.zzb, package-private in play-services-basement, so not usable here): wraps a remote binder.
package wrapper;

import android.os.IBinder;

public class ObjectWrapperProxy implements ObjectWrapper {
    private final IBinder remote;

    public ObjectWrapperProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
