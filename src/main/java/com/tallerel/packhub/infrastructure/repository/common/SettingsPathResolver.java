package com.tallerel.packhub.infrastructure.repository.common;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Resolves a user-scope settings file path in a platform-appropriate way. On Windows/WSL we prefer
 * %LOCALAPPDATA%\TallerelPackHub; otherwise fall back to the user's home directory.
 */
public final class SettingsPathResolver {
  // Не создаём экземпляры - только вызываем как SettingsPathResolver.resolve(...)
  private SettingsPathResolver() {}

  /**
   * A non-blank LOCALAPPDATA gives <LOCALAPPDATA>/TallerelPackHub/<fileName>. Otherwise the path is
   * <user.home>/.tallerelpackhub/<fileName>. No directory is created here.
   */
  public static Path resolve(String fileName) {
    String appName = "TallerelPackHub";
    String appData = System.getenv("LOCALAPPDATA");

    if (appData != null && !appData.isBlank()) {
      return Paths.get(appData, appName, fileName);
    }

    String userHome = System.getProperty("user.home");
    return Paths.get(userHome, "." + appName.toLowerCase(), fileName);
  }
}
