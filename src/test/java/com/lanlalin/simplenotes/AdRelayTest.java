/*
 * Feeds events through a relay built around a recording listener and checks the listener calls
 * that result, their order, the warnings logged when every call throws, and the refusal of an
 * event fired from a worker thread. The anonymous listener appends a label to the shared calls
 * list before it may throw, so failing calls are still counted. JUnit builds a new instance for
 * each test, so calls starts empty and failing starts false every time.
 */
package com.lanlalin.simplenotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.b.d;
import com.google.android.gms.internal.au;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The adapter relay passes each event to the matching listener call. */
@RunWith(RobolectricTestRunner.class)
public class AdRelayTest {
    private final List<String> calls = new ArrayList<String>();
    private boolean failing;

    private final au listener = new au() {
        private void call(String name) throws RemoteException {
            calls.add(name);
            if (failing) {
                throw new RemoteException("gone");
            }
        }
        public void a() throws RemoteException { call("clicked"); }
        public void a(int errorCode) throws RemoteException { call("failed " + errorCode); }
        public void b() throws RemoteException { call("closed"); }
        public void c() throws RemoteException { call("left"); }
        public void d() throws RemoteException { call("opened"); }
        public void e() throws RemoteException { call("loaded"); }
    };

    /**
     * Eleven events in a fixed order; the expected list and both counts of eleven rely on this
     * exact sequence.
     */
    private void fireAll(d relay) {
        relay.a();
        relay.i();
        relay.a(2);
        relay.b(3);
        relay.b();
        relay.h();
        relay.c();
        relay.f();
        relay.d();
        relay.g();
        relay.e();
    }

    @Test
    public void eachEventReachesItsListenerCall() {
        fireAll(new d(listener));
        assertEquals(List.of("loaded", "loaded", "failed 2", "failed 3", "opened", "opened",
                "closed", "closed", "left", "left", "clicked"), calls);
    }

    @Test
    public void aFailingListenerIsLoggedNotThrown() {
        // Each listener call now throws after recording its label, so the test expects all eleven
        // attempts plus one warning log for each call, each carrying its RemoteException.
        failing = true;
        fireAll(new d(listener));
        assertEquals(11, calls.size());
        long warnings = ShadowLog.getLogs().stream()
                .filter(l -> l.type == Log.WARN && l.throwable instanceof RemoteException).count();
        assertEquals(11, warnings);
    }

    @Test
    public void eventsOffTheMainThreadAreRefused() throws Exception {
        AtomicReference<Throwable> thrown = new AtomicReference<Throwable>();
        // Any throwable is caught and kept, because an exception escaping on this worker thread
        // would not fail the test by itself.
        Thread worker = new Thread(() -> {
            try {
                new d(listener).a();
            } catch (Throwable t) {
                thrown.set(t);
            }
        });
        worker.start();
        worker.join();
        assertTrue(thrown.get() instanceof IllegalStateException);
        // An empty list shows that the refused event never reached the listener.
        assertTrue(calls.isEmpty());
    }
}
