// Stands in for play-services-base's GoogleApi (sign-in and Play Games are not rebuilt): a client
// with its context and options that runs calls into tasks.
package api;

import android.content.Context;

import java.util.function.Function;

import tasks.Task;

public abstract class ApiClient {
    /** The context the client was built with. */
    public final Context context;
    /** The options the client was built with. */
    public final ClientOptions options;

    protected ApiClient(Context context, ClientOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Runs the call on this client; the task completes with its result. */
    public Task execute(int kind, Function<ApiClient, Object> call) {
        Task task = new Task();
        task.complete(true, call.apply(this));
        return task;
    }
}
