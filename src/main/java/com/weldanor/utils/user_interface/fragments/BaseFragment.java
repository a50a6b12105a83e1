package com.weldanor.utils.user_interface.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Fragment with an optional background step: once the view and the activity are set up,
 * doInBackground runs off the main thread and its result goes to onPostExecute on the main
 * thread, unless the view is gone by then.
 */
public class BaseFragment extends Fragment {
    private static final Executor BACKGROUND = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs on every onActivityCreated, so again after each recreation. The pool is static and
        // cached, so steps of several fragments can run at the same time.
        BACKGROUND.execute(() -> {
            Object result = doInBackground();
            mainHandler.post(() -> {
                // When the view is destroyed before this post runs, the result is dropped and
                // onPostExecute is not called.
                if (getView() != null) {
                    onPostExecute(result);
                }
            });
        });
    }

    /**
     * Unless overridden, onPostExecute receives null.
     */
    protected Object doInBackground() {
        return null;
    }

    protected void onPostExecute(Object result) {
    }
}
