package com.lorsara.telrotra;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.IOException;

import standin.server.StandInServer;

/** Base of the app's tests: the stand-in server on a free localhost port, and the app's clients pointed at it. */
public abstract class StandInTest {

    @BeforeClass
    public static void startServer() throws IOException {
        StandInServer.start(0);
        System.setProperty("telrotra.host", StandInServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
        System.clearProperty("telrotra.host");
    }
}
