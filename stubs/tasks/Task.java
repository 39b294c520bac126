// Stands in for play-services-tasks' Task implementation (the served one keeps its listener queue
// and flush, which the loaders use, private), for the stand-in sign-in and Play Games clients: a
// result that hands itself to its listeners on the main thread once complete.
package tasks;

import android.app.Activity;

import com.google.android.gms.tasks.TaskExecutors;

import listeners.ListenerQueue;

public final class Task {
    /** The listeners waiting for completion. */
    public final ListenerQueue listenerQueue = new ListenerQueue();
    private boolean complete;
    private boolean successful;
    private Object result;

    public void complete(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
        complete = true;
        flushListeners();
    }

    /** Whether the task succeeded. */
    public boolean isSuccessful() {
        return successful;
    }

    /** The result. */
    public Object getResult() {
        return result;
    }

    /** Hands the task to the waiting listeners once it is complete. */
    public void flushListeners() {
        if (complete) {
            listenerQueue.flush(this);
        }
    }

    public Task addOnCompleteListener(Activity activity, OnCompleteListener listener) {
        listenerQueue.add(task -> TaskExecutors.MAIN_THREAD.execute(() -> listener.onComplete(task)));
        flushListeners();
        return this;
    }
}
