package com.cysator.duha;

import server.ApiServer;

/** Starts the server stand-in (stubs/server) once per class loader and points network.ApiClient at it via "duha.api.url". */
public final class TestServer {
    private static ApiServer server;

    private TestServer() {
    }

    public static synchronized ApiServer start() {
        if (server == null) {
            try {
                server = ApiServer.start(0, "stubs/server/data.json");
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("duha.api.url", server.url());
        }
        return server;
    }

    /** A new ID+password account holding the given coins; returns its userId. */
    public static String seedAccount(String password, long coins) {
        return start().seedAccount(password, coins);
    }
}
