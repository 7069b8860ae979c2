// Stand-in for Play services' com.google.android.gms.tasks.TaskCompletionSource: the producer side
// of a Task, used by the location stand-ins. The task completes, and its listeners run, on the
// main looper.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletionSource<TResult> {
    private final CompletingTask<TResult> task = new CompletingTask<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }

    private static class CompletingTask<TResult> extends Task<TResult> {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final List<Runnable> pending = new ArrayList<>();
        private boolean complete = false;
        private TResult result;
        private Exception exception;

        void complete(TResult result, Exception exception) {
            // Completion waits for this post; in Play services the task is complete once setResult
            // returns.
            mainHandler.post(() -> {
                // Repeat completions are dropped; Play services throws IllegalStateException.
                if (complete) return;
                this.result = result;
                this.exception = exception;
                complete = true;
                for (Runnable listenerCall : pending) listenerCall.run();
                pending.clear();
            });
        }

        private void whenComplete(Runnable listenerCall) {
            mainHandler.post(() -> {
                if (complete) listenerCall.run();
                else pending.add(listenerCall);
            });
        }

        /**
         * The activity is ignored; Play services drops such listeners when it stops.
         */
        @Override
        public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
            whenComplete(() -> {
                if (exception == null) listener.onSuccess(result);
            });
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
            whenComplete(() -> {
                if (exception != null) listener.onFailure(exception);
            });
            return this;
        }

        @Override
        public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
            whenComplete(() -> listener.onComplete(this));
            return this;
        }
    }
}
