package com.quanodex.healthiertogether.host;

import android.net.Uri;

import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.server.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.BindException;

/**
 * What the host (Robolectric) lacks, set up in one place for the tests and the start command: the
 * AndroidKeyStore stand-in, the device's VM name, and the web-service stand-in on the port that the
 * app's settings name.
 */
public final class Host {

    private static StubServer server;

    private Host() {
    }

    public static synchronized void setUp() {
        HostKeyStore.install();
        // Retrofit and OkHttp tell a device by this name; on it, Retrofit calls back on the main
        // thread, where the app's callbacks set LiveData values.
        System.setProperty("java.vm.name", "Dalvik");
        if (server == null) {
            try {
                String url = RuntimeEnvironment.getApplication().getString(R.string.ht_app_settings_base_url_v2);
                server = StubServer.start(Uri.parse(url).getPort());
            } catch (BindException alreadyRunning) {
                // A stand-in started by an earlier sandbox of this run keeps serving.
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** The running web-service stand-in. */
    public static synchronized StubServer server() {
        return server;
    }

    /** Takes the web-service stand-in down, as when the services can't be reached; setUp starts it again. */
    public static synchronized void stopServer() {
        if (server != null) server.stop();
        server = null;
    }
}
