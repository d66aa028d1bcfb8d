/*
 * Runs a Python stub script as a child process on a port chosen at runtime and gives the test its
 * base URL. start blocks until the port accepts a TCP connection, and close ends the process.
 */
package com.tallerel.packhub;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts one of the stand-in servers of stubs/ (python3 SCRIPT --port N ...) on a free port for a test.
 */
public final class StubServer implements AutoCloseable {

    private final Process process;
    private final int port;

    private StubServer(Process process, int port) {
        this.process = process;
        this.port = port;
    }

    public static StubServer start(String script, String... args) throws Exception {
        int port;
        // Binding port 0 lets the system pick an unused port; the port is read and released before
        // the script is told to listen on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        List<String> command = new ArrayList<>(List.of("python3", script, "--port", String.valueOf(port)));
        command.addAll(List.of(args));
        // Output and errors go into one file, target/<script file name>-<port>.log, so each
        // started process keeps its own log.
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(new File("target/" + new File(script).getName() + "-" + port + ".log")).start();
        // Tries at most 100 times, 100 ms apart, so about ten seconds. A process that has already
        // exited ends the wait at once, and the process is destroyed before the exception is
        // thrown.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return new StubServer(process, port);
            } catch (Exception e) {
                if (!process.isAlive()) {
                    break;
                }
                Thread.sleep(100);
            }
        }
        process.destroy();
        throw new IllegalStateException("stand-in did not start: " + script);
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    @Override
    public void close() {
        process.destroy();
    }
}
