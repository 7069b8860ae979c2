package common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread on a shared pool; callers post their results back to the main
 * thread themselves (View.post, runOnUiThread). A named task runs with the worker thread renamed
 * after it, which shows in logs and thread dumps. A task that throws is logged, and the pool's
 * thread lives on.
 */
public class TaskRunner {
    /**
     * A cached pool never queues a task: it reuses an idle thread or starts a new one. Because
     * threads are reused, a task's name must not stay on its thread.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        execute(null, task);
    }

    public static void execute(String name, Runnable task) {
        EXECUTOR.execute(() -> runTask(name, task));
    }

    public static void executeNamed(String name, Runnable task) {
        execute(name, task);
    }

    public static void run(String name, Runnable task) {
        execute(name, task);
    }

    public static void runNamed(String name, Runnable task) {
        execute(name, task);
    }

    public static void runAsync(Runnable task) {
        execute(null, task);
    }

    public static void runInBackground(Runnable task) {
        execute(null, task);
    }

    private static void runTask(String name, Runnable task) {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        if (name != null) {
            thread.setName(name);
        }
        try {
            task.run();
        } catch (Exception e) {
            // An unnamed task is logged under the worker thread's own name.
            Logger.error("task " + (name != null ? name : oldName), e);
        } finally {
            if (name != null) {
                // Restored so the reused thread does not carry this name into its next task.
                thread.setName(oldName);
            }
        }
    }
}
