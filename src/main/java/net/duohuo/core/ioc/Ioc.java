/*
 * Static registry of app-wide singletons, plus the application and the resumed activity. get makes
 * each class on its first request: it tries a public (Context) constructor with the application
 * before a public no-arg one, and caches the result under the requested class. IDialog is the one
 * interface mapped to an implementation. initApplication must run first, so Context constructors
 * get a non-null application and activity tracking starts.
 */
package net.duohuo.core.ioc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import net.duohuo.core.dialog.DefaultDialog;
import net.duohuo.core.dialog.IDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's service locator: one lazily made instance per class (no-arg or (Context) constructor),
 * the application context, and the activity that is currently resumed.
 */
public class Ioc {

    private static Application application;
    private static Activity currentActivity;
    private static final Map<Class<?>, Object> instances = new HashMap<>();

    /** Called by the application: forgets all instances and starts tracking the resumed activity. */
    public static void initApplication(Application app) {
        synchronized (instances) {
            // Instances made before this call are dropped, and the next get makes new ones.
            instances.clear();
        }
        application = app;
        currentActivity = null;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
            }

            public void onActivityStarted(Activity a) {
            }

            public void onActivityResumed(Activity a) {
                currentActivity = a;
            }

            public void onActivityPaused(Activity a) {
            }

            public void onActivityStopped(Activity a) {
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            public void onActivityDestroyed(Activity a) {
                // Clears only when the destroyed activity is the current one; a paused activity
                // stays current until another resumes.
                if (currentActivity == a) currentActivity = null;
            }
        });
    }

    public static Context getApplicationContext() {
        return application;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> cls) {
        // The lookup and the creation both run under the lock, so two threads never create the
        // same class twice, and a constructor may call get again on the same thread.
        synchronized (instances) {
            Object o = instances.get(cls);
            if (o == null) {
                Class<?> impl = cls == IDialog.class ? DefaultDialog.class : cls;
                try {
                    try {
                        o = impl.getConstructor(Context.class).newInstance(application);
                    } catch (NoSuchMethodException e) {
                        o = impl.getConstructor().newInstance();
                    }
                } catch (ReflectiveOperationException e) {
                    // A class with neither constructor, or one whose constructor throws, ends here
                    // with the cause attached.
                    throw new IllegalStateException("cannot create " + impl.getName(), e);
                }
                instances.put(cls, o);
            }
            return (T) o;
        }
    }
}
