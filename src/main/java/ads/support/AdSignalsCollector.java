/*
 * Forwards ks1 calls to one of two ks1 providers that run builds once, on qp.a or on the
 * constructing thread, choosing by signalMode. run builds the primary unless the mode is o11.b and
 * the secondary unless it is o11.a, then opens the ready latch. Event calls that find no provider
 * are queued and replayed in order by the next call that does; d and g wait on the latch first.
 */
package ads.support;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.b0_2;
import com.google.android.gms.internal.ads.fl1;
import com.google.android.gms.internal.ads.ip;
import com.google.android.gms.internal.ads.ks1;
import com.google.android.gms.internal.ads.o11;
import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.ads.q_2;
import com.google.android.gms.internal.ads.qp;
import com.google.android.gms.internal.ads.qz1;
import com.google.android.gms.internal.ads.ut2;
import com.google.android.gms.internal.ads.yo;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class AdSignalsCollector implements ks1, Runnable {
    public final List<Object[]> pendingEvents = new Vector<>();
    public final AtomicReference<Object> primarySignals = new AtomicReference<>();
    public final AtomicReference<Object> secondarySignals = new AtomicReference<>();
    public final int signalMode;
    /**
     * Counted down once in run's finally block, so awaitReady is released even when building a
     * provider throws.
     */
    public CountDownLatch ready = new CountDownLatch(1);
    public Context context;
    public op request;

    public AdSignalsCollector(Context contextParam, op requestParam) {
        this.context = contextParam;
        this.request = requestParam;
        q_2 signalKey = b0_2.y1;
        int mode = (Integer) ut2.e().c(signalKey);
        // Config value 1 maps to o11.b, 2 to o11.c and anything else to o11.a.
        if (mode != 1) {
            if (mode != 2) {
                this.signalMode = o11.a;
            } else {
                this.signalMode = o11.c;
            }
        } else {
            this.signalMode = o11.b;
        }

        // With b0_2.O1 on, run always goes to qp.a; otherwise it does only when yo.y() is true,
        // and runs inside the constructor when it is false.
        if ((Boolean) ut2.e().c(b0_2.O1)) {
            qp.a.execute(this);
            return;
        }
        ut2.a();
        if (yo.y()) {
            qp.a.execute(this);
        } else {
            run();
        }
    }

    @Override
    public final void b(View view) {
        ks1 delegate = getDelegate();
        if (delegate != null) {
            delegate.b(view);
        }
    }

    @Override
    public final void c(int first, int second, int third) {
        ks1 delegate = getDelegate();
        if (delegate != null) {
            flushEvents();
            delegate.c(first, second, third);
            return;
        }
        // With no provider yet, the ints are boxed into a length-3 array, which flushEvents tells
        // apart from a length-1 MotionEvent entry.
        this.pendingEvents.add(new Object[] {Integer.valueOf(first), Integer.valueOf(second), Integer.valueOf(third)});
    }

    @Override
    public final String d(Context context) {
        if (awaitReady()) {
            // Unlike getDelegate, mode o11.c reads the secondary provider here, so d can reach a
            // different provider than the other calls in that mode.
            ks1 delegate = (this.signalMode == o11.b || this.signalMode == o11.c)
                ? (ks1) this.secondarySignals.get()
                : (ks1) this.primarySignals.get();
            if (delegate != null) {
                flushEvents();
                return delegate.d(toApplicationContext(context));
            }
        }
        return "";
    }

    @Override
    public final String e(Context context, View view, Activity activity) {
        ks1 delegate = getDelegate();
        // e neither waits for the latch nor flushes queued events, and returns empty while no
        // provider is set.
        return delegate != null ? delegate.e(context, view, activity) : "";
    }

    @Override
    public final void f(MotionEvent motionEvent) {
        ks1 delegate = getDelegate();
        if (delegate != null) {
            flushEvents();
            delegate.f(motionEvent);
            return;
        }
        this.pendingEvents.add(new Object[] {motionEvent});
    }

    @Override
    public final String g(Context context, String str, View view, Activity activity) {
        if (awaitReady()) {
            ks1 delegate = getDelegate();
            if (delegate != null) {
                flushEvents();
                return delegate.g(toApplicationContext(context), str, view, activity);
            }
        }
        return "";
    }

    /**
     * Only mode o11.b uses the secondary; o11.a and o11.c use the primary, which is null until run
     * has set it.
     */
    public final ks1 getDelegate() {
        if (this.signalMode == o11.b) {
            return (ks1) this.secondarySignals.get();
        }
        return (ks1) this.primarySignals.get();
    }

    public final boolean awaitReady() {
        try {
            this.ready.await();
            return true;
        } catch (InterruptedException e) {
            // A false result makes d and g return an empty string.
            ip.d("Interrupted during GADSignals creation.", e);
            return false;
        }
    }

    @Override
    public final String a(Context context, String str, View view) {
        return g(context, str, view, null);
    }

    public final void flushEvents() {
        // Read before locking; when it is null the queue stays intact for a later flush.
        ks1 delegate = getDelegate();
        // Held on the queue's own lock, which add also takes, so an event that arrives meanwhile
        // waits for the clear, and two flushes never replay the same events.
        synchronized (this.pendingEvents) {
            if (!this.pendingEvents.isEmpty() && delegate != null) {
                for (Object[] event : this.pendingEvents) {
                    if (event.length == 1) {
                        delegate.f((MotionEvent) event[0]);
                    } else if (event.length == 3) {
                        delegate.c((Integer) event[0], (Integer) event[1], (Integer) event[2]);
                    }
                }
                this.pendingEvents.clear();
            }
        }
    }

    @Override
    public final void run() {
        try {
            boolean requestFlag = this.request.p;
            q_2 flagKey = b0_2.A0;
            // The request's p flag passes through only while b0_2.A0 is off, e.g. p true with A0
            // true gives false.
            boolean useFlag = !((Boolean) ut2.e().c(flagKey)) && requestFlag;
            if (this.signalMode != o11.b) {
                this.primarySignals.set(qz1.z(this.request.m, toApplicationContext(this.context), useFlag, this.signalMode));
            }
            if (this.signalMode != o11.a) {
                this.secondarySignals.set(fl1.j(this.request.m, toApplicationContext(this.context), useFlag));
            }
        } finally {
            this.ready.countDown();
            // Context and request are dropped after building, so run can work only once; a second
            // call would dereference the null request.
            this.context = null;
            this.request = null;
        }
    }

    public static Context toApplicationContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when there is no application context.
        return applicationContext == null ? context : applicationContext;
    }
}
