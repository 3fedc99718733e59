// Stand-in for play-services' internal binder base (com.google.android.gms.internal.common.zzb) as wrapper/ObjectWrapper names it (not served by any registry under this name).
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BinderBase extends Binder implements IInterface {
    // Registers this object as the local interface for the descriptor, so queryLocalInterface finds it.
    protected BinderBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
