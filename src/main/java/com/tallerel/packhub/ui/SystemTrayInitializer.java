/*
 * Runs startup checks, installs the tray icon and keeps a reference to it for later tooltip
 * updates. init first shows alerts for an Apilo connection problem, a missing printer or a missing
 * tag, then builds the popup controller and the icon. Only when neither a connection alert nor a
 * printer alert was shown does it offer an available update or a ready message. Tray clicks arrive
 * on the AWT thread and are handed to the FX thread.
 */
package com.tallerel.packhub.ui;

import com.tallerel.packhub.application.apillo.GetApiloConnectionStatusHandler;
import com.tallerel.packhub.application.order.FindTagHandler;
import com.tallerel.packhub.application.order.FindTagQuery;
import com.tallerel.packhub.application.version.GetVersionInfoHandler;
import com.tallerel.packhub.domain.apilo.ApiloConnectionStatus;
import com.tallerel.packhub.domain.order.Tag;
import com.tallerel.packhub.domain.order.TagName;
import com.tallerel.packhub.domain.version.VersionInfo;
import com.tallerel.packhub.infrastructure.context.SpringContext;
import com.tallerel.packhub.infrastructure.i18n.Messages;
import com.tallerel.packhub.ui.alert.AlertBuilder;
import com.tallerel.packhub.ui.printer.PrintServer;
import com.tallerel.packhub.ui.update.UpdateFlow;
import com.tallerel.packhub.ui.warehouse.WarehouseNameSupport;

import java.awt.AWTException;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Optional;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;

import javax.imageio.ImageIO;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class SystemTrayInitializer {

  /**
   * Null until init has added the icon to the tray. It stays null when the tray is unsupported or
   * init fails.
   */
  private static volatile TrayIcon trayIcon;

  public static void init() {
    if (!SystemTray.isSupported()) {
      log.warn("SystemTray not supported");
      return;
    }

    try {
      // Keeps the FX runtime alive after every window closes, since the app then lives only in the
      // tray.
      Platform.setImplicitExit(false);
      boolean alertShownConnection = checkApiloConnectionStatus();
      // The non-short-circuit | makes the printer check and its warning run even when a connection
      // alert was already shown.
      boolean alertShown = alertShownConnection | checkPrinter();
      // The tag lookup only runs when the Apilo status check raised no alert.
      if (!alertShownConnection) {
        checkTags();
      }

      SystemTrayPopupController.init();

      TrayIcon trayIcon = new TrayIcon(ImageIO.read(LogoImageHolder.getLogoImageInputStream()), tooltip());
      trayIcon.setImageAutoSize(true);

      trayIcon.addMouseListener(new MouseAdapter() {
        @Override
        public void mouseReleased(MouseEvent e) {
          // AWT delivers mouse events on its own thread, so the popup is shown through
          // Platform.runLater at the click's screen coordinates.
          Platform.runLater(() -> SystemTrayPopupController.showPopup(e.getXOnScreen(), e.getYOnScreen()));
        }
      });

      SystemTray.getSystemTray().add(trayIcon);
      // The icon is stored only after a successful add, so updateTooltip never touches an icon
      // that is not in the tray.
      SystemTrayInitializer.trayIcon = trayIcon;

      // A tag warning alone does not suppress the update or ready message; only a connection or
      // printer alert does.
      if (!alertShown) {
        AlertBuilder.Builder builder = AlertBuilder.infoBuilder();
        try {
          var versionInfo = SpringContext.getBean(GetVersionInfoHandler.class).handle();
          // Both build and app updates offer a download; which one applies picks the header and
          // content text.
          if (versionInfo.getVersionStatus() == VersionInfo.VersionStatus.BUILD_UPDATE_AVAILABLE ||
              versionInfo.getVersionStatus() == VersionInfo.VersionStatus.APP_UPDATE_AVAILABLE) {
            ButtonType buttonDownload = new ButtonType(
                messages().get("ui.system_tray.download_button"),
                ButtonBar.ButtonData.OK_DONE);
            boolean appUpdate = versionInfo.getVersionStatus() == VersionInfo.VersionStatus.APP_UPDATE_AVAILABLE;
            Alert alert = builder.headerText(
                    messages().get(appUpdate ? "ui.system_tray.ready_new_app_version_header" : "ui.system_tray.ready_new_build_header"))
                .contentText(createNewVersionAvailableText(versionInfo))
                .withCustomOkButton(buttonDownload)
                .withCancelButton()
                .build();
            alert.show();

            Button button = (Button) alert.getDialogPane().lookupButton(buttonDownload);
            // Consuming ACTION in a filter stops the dialog's own button handling. The alert
            // therefore stays open and is handed to UpdateFlow together with the version info.
            button.addEventFilter(ActionEvent.ACTION, event -> {
              event.consume();
              UpdateFlow.startDownload(versionInfo, alert);
            });
          } else {
            showReadyToWorkInfo(builder);
          }
        } catch (Exception e) {
          log.error("Error during init", e);
          showReadyToWorkInfo(builder);
        }
      }
    } catch (IOException | AWTException e) {
      log.error("Error during init", e);
    }
  }

  public static void updateTooltip() {
    // The volatile field is read once into a local, so the null check and the call use the same
    // value.
    TrayIcon icon = trayIcon;
    if (icon != null) {
      icon.setToolTip(tooltip());
    }
  }

  private static String tooltip() {
    return messages().get("ui.system_tray.tooltip",
        SpringContext.getBean(WarehouseNameSupport.class).displayName());
  }

  private static Messages messages() {
    return SpringContext.getBean(Messages.class);
  }

  private static void showReadyToWorkInfo(AlertBuilder.Builder builder) {
    builder.headerText(messages().get("ui.system_tray.ready_header"))
        .contentText(messages().get("ui.system_tray.ready_content"))
        .build()
        .show();
  }

  /**
   * App updates format three arguments: installed version, latest build and latest app version.
   * Build updates format two.
   */
  private static String createNewVersionAvailableText(VersionInfo versionInfo) {
    if (versionInfo.getVersionStatus() == VersionInfo.VersionStatus.APP_UPDATE_AVAILABLE) {
      return messages().get("ui.system_tray.new_app_version_available_content",
          versionInfo.getInstalledAppVersion(),
          versionInfo.getLatestBuildVersion(),
          versionInfo.getLatestAppVersion());
    }
    return messages().get("ui.system_tray.new_build_available_content",
        versionInfo.getInstalledAppVersion(),
        versionInfo.getLatestBuildVersion());
  }

  private static void checkTags() {
    Optional<Tag> tag = SpringContext.getBean(FindTagHandler.class).handle(
        new FindTagQuery(TagName.CREATE_SALES_DOCUMENT));
    if (tag.isEmpty()) {
      AlertBuilder.warnBuilder().headerText(messages().get("ui.system_tray.tag_missing_header"))
          .contentText(messages().get("ui.system_tray.tag_missing_content"))
          .build().show();
    }
  }

  /**
   * Returns true exactly when an alert was shown. TOKENS_INVALID uses its own header but reuses
   * the connection-error content. Any status not listed returns false without an alert.
   */
  private static boolean checkApiloConnectionStatus() {
    ApiloConnectionStatus apiloConnectionStatus = SpringContext.getBean(
        GetApiloConnectionStatusHandler.class).handle();
    if (apiloConnectionStatus == ApiloConnectionStatus.NO_SETTINGS) {
      AlertBuilder.errorBuilder().headerText(messages().get("ui.system_tray.no_apilo_config_header"))
          .contentText(messages().get("ui.system_tray.no_apilo_config_content"))
          .build().show();
      return true;
    } else if (apiloConnectionStatus == ApiloConnectionStatus.AUTHORIZATION_ERROR) {
      AlertBuilder.errorBuilder().headerText(messages().get("ui.system_tray.apilo_auth_error_header"))
          .contentText(messages().get("ui.system_tray.apilo_auth_error_content"))
          .build().show();
      return true;
    } else if (apiloConnectionStatus == ApiloConnectionStatus.CONNECTION_ERROR ||
        apiloConnectionStatus == ApiloConnectionStatus.UNKNOWN) {
      AlertBuilder.errorBuilder().headerText(messages().get("ui.system_tray.apilo_connection_error_header"))
          .contentText(messages().get("ui.system_tray.apilo_connection_error_content"))
          .build().show();
      return true;
    } else if (apiloConnectionStatus == ApiloConnectionStatus.TOKENS_INVALID) {
      AlertBuilder.errorBuilder().headerText(messages().get("ui.system_tray.apilo_tokens_invalid_header"))
          .contentText(messages().get("ui.system_tray.apilo_connection_error_content"))
          .build().show();
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns true, after showing a warning, when PrintServer reports it cannot print.
   */
  private static boolean checkPrinter() {
    if (!PrintServer.canPrint()) {
      AlertBuilder.warnBuilder()
          .headerText(messages().get("ui.system_tray.no_printer_header"))
          .contentText(messages().get("ui.system_tray.no_printer_content"))
          .build().show();
      return true;
    }
    return false;
  }

}
