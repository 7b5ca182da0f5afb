package com.quanodex.healthiertogether;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.quanodex.healthiertogether.host.Host;

import com.quanodex.healthiertogether.Database.AppDatabase;
import com.quanodex.healthiertogether.Repository.PreferenceRepository;
import com.quanodex.healthiertogether.Utilities.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

/** Runs each test under Robolectric with the host set up as the start command sets it up. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void setUpHost() {
        Host.setUp();
    }

    /**
     * The app keeps its database and preferences in static singletons, which outlive a test in
     * Robolectric's shared class loader while each test gets a fresh data folder: drop them. The
     * database is not closed: Room's close waits on a lock that a query still opening it in the
     * background holds, while that query waits on close, and the test would hang.
     */
    @After
    public void dropSingletons() throws ReflectiveOperationException {
        clearStatic(AppDatabase.class, "INSTANCE");
        clearStatic(PreferenceRepository.class, "instance");
        for (String name : new String[]{"appPreferences", "feedbackPreferences", "aboutYouPreferences"}) {
            clearStatic(Constants.class, name);
        }
    }

    private static Object clearStatic(Class<?> type, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object value = field.get(null);
        field.set(null, null);
        return value;
    }

    /** Runs the steps with every connection refused, as on a device with no network. */
    public static void withoutNetwork(Runnable steps) {
        java.net.ProxySelector network = java.net.ProxySelector.getDefault();
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override
            public java.util.List<java.net.Proxy> select(java.net.URI uri) {
                return java.util.List.of(new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress("localhost", 1)));
            }

            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress address, java.io.IOException e) {
            }
        });
        try {
            steps.run();
        } finally {
            java.net.ProxySelector.setDefault(network);
        }
    }

    /** Runs the main looper until the condition holds, letting background threads work between tries. */
    public static void waitUntil(String what, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Observes the LiveData until it holds a value that passes the test, and returns it. */
    public static <T> T await(LiveData<T> data, Predicate<T> test) {
        AtomicReference<T> seen = new AtomicReference<>();
        Observer<T> observer = seen::set;
        data.observeForever(observer);
        try {
            waitUntil("live data", () -> seen.get() != null && test.test(seen.get()));
            return seen.get();
        } finally {
            data.removeObserver(observer);
        }
    }
}
