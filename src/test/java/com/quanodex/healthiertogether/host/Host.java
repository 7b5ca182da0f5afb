package com.quanodex.healthiertogether.host;

import com.quanodex.healthiertogether.server.StubServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.BindException;

/**
 * What the host (Robolectric) lacks, set up in one place for the tests and the start command: the
 * AndroidKeyStore stand-in and the web-service stand-in on the port that the string resources name.
 */
public final class Host {

    private static StubServer server;

    private Host() {
    }

    public static synchronized void setUp() {
        HostKeyStore.install();
        if (server == null) {
            try {
                server = StubServer.start(StubServer.DEFAULT_PORT);
            } catch (BindException alreadyRunning) {
                // A stand-in started by an earlier sandbox of this run keeps serving.
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
