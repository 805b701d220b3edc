/*
 * Tracks every activity of the process from its creation to its destruction, so that exit() can
 * finish all that are still open. onCreate stores the singleton for getInstance and registers
 * lifecycle callbacks that add an activity on creation and remove it on destruction; the other
 * callbacks do nothing.
 */
package com.jd.airconditioningcontrol.App;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Application class; keeps the open activities so that exit() can close them all.
 */
public class app extends Application {

    // Set to 1 by the splash screen once the app has been started normally.
    public static int APP_STATUS;

    /**
     * Null until onCreate has run, so getInstance returns null before then.
     */
    private static app instance;
    /**
     * Activities in creation order; an activity stays here after finish() until its onDestroy
     * callback runs.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static app getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * Finishes every open activity.
     */
    public void exit() {
        // Loops over a copy so that removals made by the destroyed callback cannot change the list
        // while it is being walked.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
