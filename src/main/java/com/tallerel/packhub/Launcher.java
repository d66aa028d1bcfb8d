package com.tallerel.packhub;

/**
 * Non-Spring entry point that delegates to {@link PackHubStationApplication}.
 */
public class Launcher {

    /**
     * Arguments pass through unchanged, so Spring command-line properties still apply.
     */
    public static void main(String[] args) {
        PackHubStationApplication.main(args);
    }
}
