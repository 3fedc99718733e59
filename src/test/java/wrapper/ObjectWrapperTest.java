/*
 * Checks the three outcomes of ObjectWrapper.Stub.asInterface: null for a null binder, the same
 * object for a local Stub, and an ObjectWrapperProxy around any other binder.
 */
package wrapper;

import static org.junit.Assert.*;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {
    @Test
    public void asInterfaceGivesNullLocalObjectOrProxy() {
        assertNull(ObjectWrapper.Stub.asInterface(null));
        ObjectWrapper.Stub local = new ObjectWrapper.Stub() {};
        assertSame(local, ObjectWrapper.Stub.asInterface(local));
        // A plain Binder has no local interface attached, so asInterface must fall back to the
        // proxy, which returns that same binder.
        Binder remote = new Binder();
        ObjectWrapper proxy = ObjectWrapper.Stub.asInterface(remote);
        assertTrue(proxy instanceof ObjectWrapperProxy);
        assertSame(remote, proxy.asBinder());
    }
}
