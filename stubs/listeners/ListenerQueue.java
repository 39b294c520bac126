// Stands in for play-services-tasks' listener queue (Play Games is not rebuilt): what waits for a
// task, handed the task once it is complete.
package listeners;

import java.util.ArrayList;
import java.util.function.Consumer;

import tasks.Task;

public final class ListenerQueue {
    private final ArrayList<Consumer<Task>> entries = new ArrayList<>();

    public void add(Consumer<Task> entry) {
        entries.add(entry);
    }

    public void flush(Task task) {
        ArrayList<Consumer<Task>> waiting = new ArrayList<>(entries);
        entries.clear();
        for (Consumer<Task> entry : waiting) {
            entry.accept(task);
        }
    }
}
