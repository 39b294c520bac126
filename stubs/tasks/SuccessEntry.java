// Stands in for play-services-tasks' success-listener entry, for the stand-in tasks of sign-in and
// Play Games: hands a successful task's result to the callback through the executor.
package tasks;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

import callbacks.SuccessCallback;

public final class SuccessEntry implements Consumer<Task> {
    private final Executor executor;
    private final SuccessCallback callback;

    public SuccessEntry(Executor executor, SuccessCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void accept(Task task) {
        if (task.isSuccessful()) {
            executor.execute(() -> callback.onSuccess(task.getResult()));
        }
    }
}
