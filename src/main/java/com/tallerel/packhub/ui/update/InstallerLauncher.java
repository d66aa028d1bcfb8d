/*
 * Launches msiexec on the given package and returns without waiting for it.
 */
package com.tallerel.packhub.ui.update;

import java.io.IOException;
import java.nio.file.Path;

/**
 * Starts the downloaded Windows installer. The caller exits the program once this returns, so the
 * installer can replace it and start it again.
 */
public final class InstallerLauncher {

  private InstallerLauncher() {}

  public static void installAndRestart(Path installer) throws IOException {
    // start() does not wait for the process; only a failure to start msiexec surfaces here, as
    // IOException.
    new ProcessBuilder("msiexec", "/i", installer.toAbsolutePath().toString()).start();
  }
}
