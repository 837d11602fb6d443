package com.garrivan.lelanglife;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app under Robolectric against the backend stand-in, started once per JVM on this
 * machine; the setting app.baseUrl points the app at it before the app's classes load. The
 * stand-in and this runner are shared with the sandbox, so tests read the stand-in's SMS codes.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public static final BackendServer SERVER = BackendServer.start(0);

    static {
        System.setProperty("app.baseUrl", "http://" + SERVER.hostPort());
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend.")
                .doNotAcquireClass(AppTestRunner.class)
                .build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return FreshPhone.class;
    }

    /**
     * Each test starts as a fresh install against a fresh server: the stand-in's store seeded
     * again, no screens of earlier tests on the app's ActivityStack, ButterKnife's click guard
     * open (a click on a view that is gone leaves it shut), and each AsyncTask (the SMS code
     * countdowns sleep a minute) on a thread of its own instead of one shared queue. When the test
     * ends, that background work is hurried to its end and its answers, and those of the stand-in
     * still on their way, are handled while the app is still there, not in the next test.
     */
    public static class FreshPhone extends DefaultTestLifecycle {
        private static final List<Thread> backgroundWork = new ArrayList<>();

        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            SERVER.reset();
            ReflectionHelpers.setStaticField(ActivityStack.class, "activities", null);
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
            ShadowPausedAsyncTask.overrideExecutor(command -> {
                Thread thread = new Thread(command);
                backgroundWork.add(thread);
                thread.start();
            });
        }

        @Override
        public void afterTest(Method method) {
            PrintStream err = System.err;
            System.setErr(new PrintStream(new ByteArrayOutputStream())); // each cut sleep prints its stack
            try {
                for (Thread thread : backgroundWork) {
                    while (thread.isAlive()) {
                        thread.interrupt();
                        thread.join(1);
                    }
                }
                for (int i = 0; i < 10; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                System.setErr(err);
            }
            backgroundWork.clear();
            super.afterTest(method);
        }
    }
}
