/*
 * Shows a borderless Swing splash window with a logo, a title and a localized status line, and
 * closes it on request. The locale is read by building a settings repository directly, without the
 * Spring context, and falls back to Polish. Any failure while building the window or resolving its
 * text is logged and never thrown. show and close are synchronized on the class and share the
 * single window field, so close after a failed or skipped show does nothing.
 */
package com.tallerel.packhub.ui;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.tallerel.packhub.domain.settings.AppLanguage;
import com.tallerel.packhub.domain.settings.PackHubSettings;
import com.tallerel.packhub.domain.settings.PackHubSettingsRepository;
import com.tallerel.packhub.infrastructure.repository.settings.FilePackHubSettingsRepository;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.util.Locale;
import java.util.Objects;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class SplashScreen {

  private static JWindow window;

  private SplashScreen() {
  }

  /**
   * The window is built in a local and stored in the field only once visible. An exception midway
   * therefore leaves window null, with nothing for close to dispose.
   */
  public static synchronized void show() {
    try {
      final var w = new JWindow();

      final var panel = new JPanel(new BorderLayout(0, 12));
      panel.setBackground(Color.WHITE);
      panel.setBorder(BorderFactory.createLineBorder(new Color(0xDDDDDD), 1));

      final var logo = ImageIO.read(Objects.requireNonNull(SplashScreen.class.getResourceAsStream("/splash-icon.png")));
      final var logoLabel = new JLabel(new ImageIcon(logo.getScaledInstance(64, 64, Image.SCALE_SMOOTH)));
      logoLabel.setHorizontalAlignment(SwingConstants.CENTER);
      logoLabel.setBorder(BorderFactory.createEmptyBorder(24, 0, 0, 0));

      final var title = new JLabel("Tallerel PackHub", SwingConstants.CENTER);
      title.setFont(title.getFont().deriveFont(Font.BOLD, 16f));

      final var status = new JLabel(statusText(), SwingConstants.CENTER);
      status.setForeground(Color.GRAY);
      status.setBorder(BorderFactory.createEmptyBorder(0, 0, 24, 0));

      final var textPanel = new JPanel(new GridLayout(2, 1));
      textPanel.setBackground(Color.WHITE);
      textPanel.add(title);
      textPanel.add(status);

      panel.add(logoLabel, BorderLayout.NORTH);
      panel.add(textPanel, BorderLayout.CENTER);

      w.setContentPane(panel);
      // A fixed 320 by 180 window, centred on screen by the null reference component and kept
      // above other windows.
      w.setSize(320, 180);
      w.setLocationRelativeTo(null);
      w.setAlwaysOnTop(true);
      w.setVisible(true);
      window = w;
    } catch (final Exception ex) {
      log.warn("Failed to show splash screen", ex);
    }
  }

  /**
   * Looks up ui.splash.status in the i18n.messages bundle for the resolved locale. A missing
   * bundle or key returns a hard-coded fallback text.
   */
  private static String statusText() {
    try {
      return ResourceBundle
          .getBundle("i18n.messages", resolveLocale())
          .getString("ui.splash.status");
    } catch (final Exception ex) {
      log.warn("Failed to resolve splash screen status text", ex);
      return "Uruchamianie...";
    }
  }

  /**
   * Absent settings yield AppLanguage.PL through orElse, and an exception while reading the file
   * also falls back to PL.
   */
  private static Locale resolveLocale() {
    try {
      final PackHubSettingsRepository repository = new FilePackHubSettingsRepository(new ObjectMapper());
      return repository.getSettings()
          .map(PackHubSettings::getLanguage)
          .orElse(AppLanguage.PL)
          .toLocale();
    } catch (final Exception ex) {
      log.warn("Failed to read language from settings for splash screen", ex);
      return AppLanguage.PL.toLocale();
    }
  }

  /**
   * Clearing the field after dispose makes repeated calls, such as the one at FxLauncher startup,
   * do nothing.
   */
  public static synchronized void close() {
    if (window != null) {
      window.dispose();
      window = null;
    }
  }
}
