package com.garrivan.lelanglife;

import backend.BackendServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.concurrent.Executors;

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
     * again, no screens of earlier tests on the app's ActivityStack, and each AsyncTask (the SMS
     * code countdowns sleep a minute) on a thread of its own instead of one shared queue.
     */
    public static class FreshPhone extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            SERVER.reset();
            ReflectionHelpers.setStaticField(ActivityStack.class, "activities", null);
            ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
        }
    }
}
