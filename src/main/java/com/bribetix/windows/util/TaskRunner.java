/*
 * Process-wide singleton, created eagerly at class load, that runs Runnables on a fixed pool sized
 * at twice the available processors.
 */
package com.bribetix.windows.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池
 */
public final class TaskRunner {

    private ExecutorService executor;

    private static final TaskRunner instance = new TaskRunner();

    private TaskRunner() {
        // On 4 processors the pool has 8 threads, and extra tasks wait in the pool's queue.
        executor = Executors.newFixedThreadPool(2 * Runtime.getRuntime().availableProcessors());
    }

    public static TaskRunner getInstance() {
        return instance;
    }

    public final void execute(Runnable task) {
        // Returns at once, and an exception thrown inside a task does not reach this caller.
        executor.execute(task);
    }

}
