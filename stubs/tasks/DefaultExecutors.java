// Stands in for play-services-tasks' TaskExecutors, for the stand-in tasks of sign-in and Play Games.
package tasks;

import executors.MainThreadExecutor;

public final class DefaultExecutors {
    private DefaultExecutors() {
    }

    public static final MainThreadExecutor mainThread = new MainThreadExecutor();
}
