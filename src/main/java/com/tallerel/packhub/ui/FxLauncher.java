/*
 * Starts the JavaFX runtime and routes startup by the stored license. A valid license starts the
 * print server and tray icon. Each invalid status leads to one of: a registration window, an error
 * that exits on close, a retry dialog, or a two-step forced device activation. Every dialog
 * callback runs on the FX thread and reaches services through SpringContext lookups. After a
 * successful retry or forced activation, the Apilo connection is initialized and orders are
 * refreshed before the same valid-license path runs. Closing any blocking error or the
 * registration window ends the process with exit code 0.
 */
package com.tallerel.packhub.ui;

import com.tallerel.packhub.application.apillo.GetApiloConnectionStatusHandler;
import com.tallerel.packhub.application.apillo.InitializeApiloConnectionHandler;
import com.tallerel.packhub.application.license.ForceActivateDeviceHandler;
import com.tallerel.packhub.application.license.InitializeLicenseCommand;
import com.tallerel.packhub.application.license.InitializeLicenseHandler;
import com.tallerel.packhub.application.order.RefreshOrdersByTimeHandler;
import com.tallerel.packhub.application.order.RefreshOrdersCommand;
import com.tallerel.packhub.domain.apilo.ApiloConnectionStatus;
import com.tallerel.packhub.domain.license.LicenseInfo;
import com.tallerel.packhub.domain.license.LicenseManager;
import com.tallerel.packhub.domain.license.LicenseStatus;
import com.tallerel.packhub.infrastructure.context.SpringContext;
import com.tallerel.packhub.infrastructure.i18n.Messages;
import com.tallerel.packhub.ui.alert.AlertBuilder;
import com.tallerel.packhub.ui.printer.PrintServer;

import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.stage.Stage;

public class FxLauncher {

  public static void launch() {
    // Platform.startup starts the FX toolkit and runs this block on the FX application thread. The
    // splash is closed first, and the logo is loaded before any window or tray icon asks for it.
    Platform.startup(() -> {
      SplashScreen.close();
      LogoImageHolder.initialize();
      LicenseInfo licenseInfo = SpringContext.getBean(LicenseManager.class).getLicense();
      handleLicense(licenseInfo);
    });
  }

  private static Messages messages() {
    return SpringContext.getBean(Messages.class);
  }

  /**
   * isValid wins regardless of status. Otherwise, a missing or invalid customer key opens
   * registration, EXPIRED and INVALID_DEVICE_ID_OR_SECRET end the app when their alert closes,
   * WAREHOUSE_LIMIT_REACHED offers forced activation, and any other status gets the retry dialog.
   * The retry handler also re-enters this method, so a retry that still fails shows the matching
   * dialog again.
   */
  private static void handleLicense(LicenseInfo licenseInfo) {
    if (licenseInfo.isValid()) {
      handleValidLicense(licenseInfo);
    } else {
      LicenseStatus status = licenseInfo.getStatus();

      if (status == LicenseStatus.NO_CUSTOMER_KEY || status == LicenseStatus.INVALID_CUSTOMER_KEY) {
        showRegistrationWindow();
      } else if (status == LicenseStatus.EXPIRED) {
        AlertBuilder.errorBuilder().headerText(messages().get("notification.LICENSE_EXPIRED.header"))
            .contentText(messages().get("notification.LICENSE_EXPIRED.content")).exitOnClose()
            .build().show();
      } else if (status == LicenseStatus.INVALID_DEVICE_ID_OR_SECRET) {
        AlertBuilder.errorBuilder().headerText(messages().get("ui.fx_launcher.license_error_header"))
            .contentText(messages().get("ui.fx_launcher.invalid_device_content")).exitOnClose()
            .build().show();
      } else if (status == LicenseStatus.WAREHOUSE_LIMIT_REACHED) {
        ButtonType forceActivateButton = new ButtonType(
            messages().get("ui.fx_launcher.force_activate_button"),
            ButtonBar.ButtonData.OK_DONE);
        ButtonType closeButton = new ButtonType(messages().get("ui.fx_launcher.close_button"),
            ButtonBar.ButtonData.CANCEL_CLOSE);

        Alert alert = AlertBuilder.errorBuilder()
            .headerText(messages().get("ui.fx_launcher.license_error_header"))
            .contentText(messages().get("ui.fx_launcher.warehouse_limit_content"))
            .withCustomOkButton(forceActivateButton).withCustomCancelButton(closeButton).build();

        // Handlers are attached after showing, with the same ButtonType instances that were passed
        // to the builder used as lookup keys.
        alert.show();

        Button buttonOk = ((Button) alert.getDialogPane().lookupButton(forceActivateButton));
        // Forced activation needs a second confirmation: Abort exits the process, and Continue
        // calls forceActivateDevice.
        buttonOk.setOnAction(event -> {
          ButtonType forceActivateButton2 = new ButtonType(
              messages().get("ui.fx_launcher.continue_button"),
              ButtonBar.ButtonData.OK_DONE);
          ButtonType closeButton2 = new ButtonType(messages().get("ui.fx_launcher.abort_button"),
              ButtonBar.ButtonData.CANCEL_CLOSE);
          Alert alert2 = AlertBuilder.warnBuilder()
              .headerText(messages().get("ui.fx_launcher.force_activate_confirm_header"))
              .contentText(messages().get("ui.fx_launcher.force_activate_confirm_content"))
              .withCustomOkButton(forceActivateButton2)
              .withCustomCancelButton(closeButton2)
              .build();
          alert2.show();
          Button buttonCancel2 = ((Button) alert2.getDialogPane().lookupButton(closeButton2));
          buttonCancel2.setOnAction(event2 -> System.exit(0));
          Button buttonOk2 = ((Button) alert2.getDialogPane()
              .lookupButton(forceActivateButton2));
          buttonOk2.setOnAction(event2 -> forceActivateDevice());
        });

        Button buttonCancel = ((Button) alert.getDialogPane().lookupButton(closeButton));
        buttonCancel.setOnAction(event -> System.exit(0));
      } else {
        showLicenseErrorWithRetry();
      }
    }
  }

  /**
   * Covers every invalid status not handled by handleLicense. Retry re-runs license initialization
   * with a null argument and reads the license back from LicenseManager. A valid result continues
   * to activation, and anything else goes through handleLicense again, so retries can repeat any
   * number of times.
   */
  private static void showLicenseErrorWithRetry() {
    ButtonType retryButton = new ButtonType(messages().get("ui.fx_launcher.retry_button"),
        ButtonBar.ButtonData.OK_DONE);
    ButtonType closeButton = new ButtonType(messages().get("ui.fx_launcher.close_button"),
        ButtonBar.ButtonData.CANCEL_CLOSE);

    Alert alert = AlertBuilder.errorBuilder()
        .headerText(messages().get("ui.fx_launcher.license_error_header"))
        .contentText(messages().get("ui.fx_launcher.connection_error_content"))
        .withCustomOkButton(retryButton)
        .withCustomCancelButton(closeButton)
        .build();

    alert.show();

    Button buttonRetry = ((Button) alert.getDialogPane().lookupButton(retryButton));
    buttonRetry.setOnAction(event -> {
      // The retry alert is closed before the license call, so any follow-up dialog comes only from
      // the new result.
      alert.close();
      SpringContext.getBean(InitializeLicenseHandler.class)
          .handle(new InitializeLicenseCommand(null));
      LicenseInfo retriedLicenseInfo = SpringContext.getBean(LicenseManager.class).getLicense();
      if (retriedLicenseInfo.isValid()) {
        activateAfterLicenseObtained(retriedLicenseInfo);
      } else {
        handleLicense(retriedLicenseInfo);
      }
    });

    Button buttonClose = ((Button) alert.getDialogPane().lookupButton(closeButton));
    buttonClose.setOnAction(event -> System.exit(0));
  }

  /**
   * The handler's result is written into LicenseManager only when it is valid, and activation then
   * proceeds. An invalid result shows an error that exits the process when closed.
   */
  private static void forceActivateDevice() {
    LicenseInfo licenseInfo = SpringContext.getBean(ForceActivateDeviceHandler.class)
        .handle();
    if (licenseInfo.isValid()) {
      SpringContext.getBean(LicenseManager.class).setLicense(licenseInfo);
      activateAfterLicenseObtained(licenseInfo);
    } else {
      AlertBuilder.errorBuilder().headerText(messages().get("ui.fx_launcher.license_error_header"))
          .contentText(messages().get("ui.fx_launcher.unexpected_error_content"))
          .exitOnClose().build().show();
    }
  }

  /**
   * Initializes the Apilo connection, then refreshes orders only when the status is WORKING. A
   * refresh exception shows a non-fatal alert, and handleValidLicense runs in every case.
   */
  private static void activateAfterLicenseObtained(LicenseInfo licenseInfo) {
    SpringContext.getBean(InitializeApiloConnectionHandler.class).handle();
    var apiloConnectionStatus = SpringContext.getBean(GetApiloConnectionStatusHandler.class)
        .handle();

    if (apiloConnectionStatus == ApiloConnectionStatus.WORKING) {
      try {
        var refreshOrdersByTimeHandler = SpringContext.getBean(
            RefreshOrdersByTimeHandler.class);

        refreshOrdersByTimeHandler.handle(new RefreshOrdersCommand(true));
      } catch (Exception e) {
        AlertBuilder.errorBuilder().headerText(messages().get("ui.fx_launcher.generic_error_header"))
            .contentText(messages().get("ui.fx_launcher.fetch_orders_failed_content"))
            .build().show();
      }
    }

    handleValidLicense(licenseInfo);
  }

  /**
   * Tray initialization runs its own connection, printer and version checks. The expiry warning is
   * a separate alert shown afterwards.
   */
  private static void handleValidLicense(LicenseInfo licenseInfo) {
    PrintServer.start();

    SystemTrayInitializer.init();

    if (licenseInfo.isExpiringSoon()) {
      AlertBuilder.warnBuilder().headerText(messages().get("ui.fx_launcher.license_expiring_header"))
          .contentText(messages().get("ui.fx_launcher.license_expiring_content"))
          .build().show();
    }
  }

  /**
   * The form is loaded through SpringFxmlLoader, so its controller comes from Spring. The stage is
   * a fixed 400 by 340 and not resizable, and closing its window ends the process.
   */
  private static void showRegistrationWindow() {
    Parent root = SpringFxmlLoader.load("/fxml/license/registration.fxml");
    Stage stage = new Stage();
    stage.getIcons().add(LogoImageHolder.logoImage());
    stage.setTitle(messages().get("ui.fx_launcher.registration_stage_title"));
    stage.setScene(new Scene(root, 400, 340));
    stage.setOnCloseRequest(event -> System.exit(0));
    stage.setResizable(false);
    stage.show();
  }

}
