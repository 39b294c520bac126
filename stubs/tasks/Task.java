// Stands in for play-services-tasks' Task implementation (the served one keeps its listener queue
// and flush, which the loaders use, private), for the stand-in sign-in and Play Games clients: a
// result that hands itself to its listeners on the main thread once complete.
package tasks;

import android.app.Activity;

import listeners.ListenerQueue;

public final class Task {
    /** The listeners waiting for completion. */
    public final ListenerQueue d = new ListenerQueue();
    private boolean complete;
    private boolean successful;
    private Object result;

    public void complete(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
        complete = true;
        i();
    }

    /** Whether the task succeeded. */
    public boolean d() {
        return successful;
    }

    /** The result. */
    public Object c() {
        return result;
    }

    /** Hands the task to the waiting listeners once it is complete. */
    public void i() {
        if (complete) {
            d.flush(this);
        }
    }

    public Task addOnCompleteListener(Activity activity, OnCompleteListener listener) {
        d.add(task -> DefaultExecutors.mainThread.execute(() -> listener.onComplete(task)));
        i();
        return this;
    }
}
