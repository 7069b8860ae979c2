package com.ralrefen.openlauncher;

import org.junit.rules.ExternalResource;

import app.call.ServerHost;
import localserver.LocalServer;

/**
 * Runs the local server around each test and points the program's server host at it.
 */
public class ServerRule extends ExternalResource {
    private LocalServer server;

    @Override
    protected void before() throws Exception {
        // Port 0 lets the system pick a free port, so repeated runs do not collide.
        start(0);
    }

    @Override
    protected void after() {
        // The property is cleared so that no later test reads this server's address.
        System.clearProperty(ServerHost.PROPERTY);
        server.stop();
    }

    /** Starts the server (again) on the port, 0 for any free one, and points the program at it. */
    public void start(int port) throws Exception {
        server = LocalServer.start(port);
        System.setProperty(ServerHost.PROPERTY, server.baseUrl());
    }

    public LocalServer server() {
        return server;
    }
}
