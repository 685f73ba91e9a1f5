// Stand-in for the process lifecycle owner: tells observers when the app's first activity starts after none was started.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ProcessLifecycleOwner {
    public static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();
    public final Lifecycle mRegistry = new Lifecycle() {
        /**
         * The observer is a Context; started activities of its Application are counted per call, so
         * a new Application starts again from none.
         */
        @Override
        public void addObserver(LifecycleObserver observer) {
            Application app = (Application) ((Context) observer).getApplicationContext();
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                int started = 0;
                public void onActivityStarted(Activity activity) {
                    if (started++ == 0) dispatch(observer, Event.ON_START);
                }
                public void onActivityStopped(Activity activity) {
                    if (started > 0) started--;
                }
                public void onActivityCreated(Activity activity, Bundle state) {}
                public void onActivityResumed(Activity activity) {}
                public void onActivityPaused(Activity activity) {}
                public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
                public void onActivityDestroyed(Activity activity) {}
            });
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
        }

        @Override
        public State getCurrentState() {
            // Always CREATED here; the library's state follows whether the app's activities are
            // started or resumed.
            return State.CREATED;
        }
    };

    static void dispatch(LifecycleObserver observer, Lifecycle.Event event) {
        for (Method m : observer.getClass().getMethods()) {
            OnLifecycleEvent mark = m.getAnnotation(OnLifecycleEvent.class);
            if (mark == null || mark.value() != event) continue;
            try {
                m.invoke(observer);
            } catch (ReflectiveOperationException e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                if (cause instanceof RuntimeException re) throw re;
                if (cause instanceof Error err) throw err;
                throw new IllegalStateException(cause);
            }
        }
    }
}
