package com.garrivan.lelanglife;

import backend.BackendServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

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
}
