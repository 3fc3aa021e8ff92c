/*
 * Drives the AIDL pair for IAidlInvoke within one process. A Service stub records what arrives,
 * and an AidlInvokeProxy wrapped around it sends each call across the Binder, so the buffer's
 * bundle, a null buffer and a callback reference must all survive the trip. The second test covers
 * the static default implementation: it can be set only once, and the proxy falls back to it when
 * the binder handles no transaction code. The static is reset at the end so later tests start
 * without one.
 */
package app.push.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.asus.push.DataBuffer;

@RunWith(RobolectricTestRunner.class)
public class AidlInvokeTest {

    /** The served side: records what each call brought across the binder. */
    static class Service extends AidlInvokeStub {
        final List<String> calls = new ArrayList<>();

        @Override public void invoke(DataBuffer data) {
            // A null buffer is recorded as invoke:null, so the proxy must deliver null rather than
            // an empty DataBuffer.
            calls.add("invoke:" + (data == null ? null : data.data.getString("msg")));
        }

        @Override public void invokeWithCallback(DataBuffer data, InvokeCallback callback) {
            // Only whether a callback arrived is recorded, not which object it is.
            calls.add("callback:" + data.data.getString("msg") + ":" + (callback != null));
        }
    }

    @Test
    public void callsThroughTheProxyReachTheStubWithTheirBuffer() throws Exception {
        Service service = new Service();
        // in the same process asInterface hands back the stub itself; a remote binder gets a proxy
        assertSame(service, AidlInvokeStub.asInterface(service));
        // Built directly on the stub so each call goes through the binder transaction instead of a
        // direct method call.
        IAidlInvoke proxy = new AidlInvokeProxy(service);
        assertNotSame(service, proxy);

        DataBuffer buffer = new DataBuffer();
        buffer.data.putString("msg", "hello");
        proxy.invoke(buffer);
        proxy.invoke(null);
        InvokeCallbackStub callback = new InvokeCallbackStub() {};
        proxy.invokeWithCallback(buffer, callback);

        List<String> expected = new ArrayList<>();
        expected.add("invoke:hello");
        expected.add("invoke:null");
        expected.add("callback:hello:true");
        assertEquals(expected, service.calls);
        // A null binder gives null rather than a proxy.
        assertNull(AidlInvokeStub.asInterface(null));
    }

    @Test
    public void unknownCodeFallsToTheDefaultImplementationSetOnce() throws Exception {
        Service fallback = new Service();
        assertEquals(true, AidlInvokeStub.setDefaultImpl(fallback));
        // A second setDefaultImpl is refused and the first implementation stays in place.
        assertEquals(false, AidlInvokeStub.setDefaultImpl(new Service()));
        // a binder that handles no code: the proxy hands the call to the default implementation
        IBinder deaf = new Binder() {
            @Override protected boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) {
                return false;
            }
        };
        DataBuffer buffer = new DataBuffer();
        buffer.data.putString("msg", "fallback");
        new AidlInvokeProxy(deaf).invoke(buffer);
        assertEquals("invoke:fallback", fallback.calls.get(0));
        // Cleared directly because setDefaultImpl will not replace a value already set, and the
        // static would otherwise leak into later tests.
        AidlInvokeProxy.sDefaultImpl = null;
    }
}
