package androidx.core.app;

import android.content.ComponentName;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sd.dispatch.AppTestSupport;

/**
 * Test side: the job queue of a JobIntentService. Robolectric's job scheduler drops the work the app
 * enqueues; this queue keeps it, so a test can hand the very intents the app built to the service,
 * as the system would. It sits in JobIntentService's package to take the place of its enqueuer.
 */
public final class KeptJobWork extends JobIntentService.WorkEnqueuer {

    /**
     * Locked on its own monitor, since enqueueWork and take may run on different threads.
     */
    private final List<Intent> work = new ArrayList<>();

    private KeptJobWork(ComponentName service) {
        super(service);
    }

    @Override
    void enqueueWork(Intent intent) {
        synchronized (work) {
            work.add(intent);
        }
    }

    /** From now on the work enqueued for these services is kept (AppTestSupport.forgetQueuedJobs ends it). */
    public static void keep(Class<?>... services) {
        // JobIntentService reads sClassWorkEnqueuer under sLock, so entries are swapped under the
        // same lock.
        synchronized (JobIntentService.sLock) {
            for (Class<?> service : services) {
                ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), service);
                // Replaces any enqueuer already registered for the service. Work queued before
                // keep is not carried over.
                JobIntentService.sClassWorkEnqueuer.put(name, new KeptJobWork(name));
            }
        }
    }

    /** Takes the work kept for the service, oldest first. */
    public static List<Intent> take(Class<?> service) {
        KeptJobWork queue;
        synchronized (JobIntentService.sLock) {
            // keep must run for this service first, or the entry is missing or not a KeptJobWork.
            queue = (KeptJobWork) JobIntentService.sClassWorkEnqueuer.get(new ComponentName(RuntimeEnvironment.getApplication(), service));
        }
        synchronized (queue.work) {
            // Copy and clear happen under one lock, so work added meanwhile lands in this batch or
            // the next, never in neither.
            List<Intent> taken = new ArrayList<>(queue.work);
            queue.work.clear();
            return taken;
        }
    }

    /**
     * Waits for this many pieces of work for the service, then runs them in a new instance of the
     * service, as the system runs a JobIntentService's work; returns the service.
     */
    public static <T extends JobIntentService> T run(Class<T> service, int works) {
        List<Intent> intents = new ArrayList<>();
        // addAll is true only when something new was taken, so the size check runs only then.
        // Everything taken while waiting is run, which may be more than works.
        AppTestSupport.waitUntil(() -> intents.addAll(take(service)) && intents.size() >= works);
        // onHandleWork is then called directly on this created instance, on the test thread.
        T instance = Robolectric.buildService(service).create().get();
        for (Intent intent : intents) {
            instance.onHandleWork(intent);
        }
        return instance;
    }
}
