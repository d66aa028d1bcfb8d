/*
 * Loads the tray icon resource into a shared JavaFX Image. initialize must run before logoImage,
 * which returns null until then.
 */
package com.tallerel.packhub.ui;

import java.io.InputStream;
import java.util.Objects;

import javafx.scene.image.Image;

public class LogoImageHolder {

  private static Image LOGO_IMAGE;

  public static void initialize() {
    LOGO_IMAGE = new Image(getLogoImageInputStream());
  }

  public static Image logoImage() {
    return LOGO_IMAGE;
  }

  private LogoImageHolder() {
  }

  /**
   * Each call opens a new stream; requireNonNull fails at once if the resource is absent from the
   * classpath.
   */
  public static InputStream getLogoImageInputStream() {
    return Objects.requireNonNull(
        SystemTrayInitializer.class.getResourceAsStream("/tray-icon.png"));
  }

}
