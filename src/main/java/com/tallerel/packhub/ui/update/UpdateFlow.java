/*
 * Drives the in-app update from the notification dialog: it disables the dialog's buttons,
 * downloads the installer on a background task while showing live progress in that dialog, and
 * then asks whether to install. On success the installer is launched and the application exits; on
 * a download failure the user may open the download URL in a browser instead. Handlers, message
 * texts and the install path all come from the Spring context.
 */
package com.tallerel.packhub.ui.update;

import com.tallerel.packhub.application.version.DownloadUpdateCommand;
import com.tallerel.packhub.application.version.DownloadUpdateHandler;
import com.tallerel.packhub.domain.version.UpdateDownloadException;
import com.tallerel.packhub.domain.version.UpdatePackagePathResolver;
import com.tallerel.packhub.domain.version.VersionInfo;
import com.tallerel.packhub.infrastructure.context.SpringContext;
import com.tallerel.packhub.infrastructure.i18n.Messages;
import com.tallerel.packhub.ui.alert.AlertBuilder;

import java.awt.Desktop;
import java.net.URI;
import java.nio.file.Path;

import javafx.concurrent.Task;
import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.layout.VBox;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public final class UpdateFlow {

  private UpdateFlow() {}

  /**
   * Must be called on the JavaFX thread, since it rebuilds the dialog content and binds UI
   * properties to the task.
   */
  public static void startDownload(VersionInfo versionInfo, Alert notificationAlert) {
    // Stops the user from pressing the dialog's buttons again while the download runs.
    disableAllButtons(notificationAlert);

    ProgressBar progressBar = new ProgressBar();
    progressBar.setPrefWidth(300);

    Label progressLabel = new Label();
    // The target path depends on the latest build version, so each version gets its own installer
    // file.
    Path targetFile =
        SpringContext.getBean(UpdatePackagePathResolver.class)
            .stationInstallerFile(versionInfo.getLatestBuildVersion());

    Task<Path> downloadTask =
        new Task<>() {
          @Override
          protected Path call() throws UpdateDownloadException {
            DownloadUpdateCommand command =
                new DownloadUpdateCommand(versionInfo.getUrl(), targetFile);
            return downloadUpdateHandler()
                .handle(
                    command,
                    progress -> {
                      // Byte counts are shown in MiB; for example, 5242880 of 20971520 bytes are
                      // passed as 5.0 and 20.0 to the message format.
                      if (progress.totalBytes() > 0) {
                        updateProgress(progress.bytesDownloaded(), progress.totalBytes());
                        updateMessage(
                            messages()
                                .get(
                                    "ui.system_tray.downloading_progress_content",
                                    progress.bytesDownloaded() / (1024.0 * 1024.0),
                                    progress.totalBytes() / (1024.0 * 1024.0)));
                      } else {
                        // An unknown total size sets progress to -1, which JavaFX shows as an
                        // indeterminate bar.
                        updateProgress(-1, -1);
                        updateMessage(messages().get("ui.system_tray.downloading_indeterminate_content"));
                      }
                    });
          }
        };

    // The task publishes progress and message updates on the JavaFX thread, so binding them lets
    // the background download update the bar and label.
    progressBar.progressProperty().bind(downloadTask.progressProperty());
    progressLabel.textProperty().bind(downloadTask.messageProperty());

    notificationAlert.setHeaderText(messages().get("ui.system_tray.downloading_header"));
    notificationAlert.getDialogPane().setContent(new VBox(10, progressLabel, progressBar));

    // Runs on the JavaFX thread after call returns the downloaded file path, closing the progress
    // dialog before asking to install.
    downloadTask.setOnSucceeded(
        event -> {
          notificationAlert.close();
          showInstallConfirmation(downloadTask.getValue());
        });

    // A thrown UpdateDownloadException or any other failure lands here; the error dialog offers a
    // manual download.
    downloadTask.setOnFailed(
        event -> {
          log.error("Update download failed", downloadTask.getException());
          notificationAlert.close();
          showDownloadError(versionInfo);
        });

    // A daemon thread so a download still running does not keep the JVM alive at exit.
    Thread thread = new Thread(downloadTask, "update-download");
    thread.setDaemon(true);
    thread.start();
  }

  /**
   * lookupButton can return null for a type with no rendered button, so those are skipped.
   */
  private static void disableAllButtons(Alert alert) {
    for (ButtonType type : alert.getDialogPane().getButtonTypes()) {
      Node button = alert.getDialogPane().lookupButton(type);
      if (button != null) {
        button.setDisable(true);
      }
    }
  }

  private static void showInstallConfirmation(Path installerFile) {
    ButtonType installButton =
        new ButtonType(
            messages().get("ui.system_tray.install_and_restart_button"), ButtonBar.ButtonData.OK_DONE);

    Alert confirm =
        AlertBuilder.infoBuilder()
            .headerText(messages().get("ui.system_tray.update_downloaded_header"))
            .contentText(messages().get("ui.system_tray.update_downloaded_content"))
            .withCustomOkButton(installButton)
            .withCancelButton()
            .build();

    // showAndWait blocks until the dialog closes, and only the install button starts installation;
    // Cancel or closing the window does nothing.
    confirm
        .showAndWait()
        .filter(buttonType -> buttonType == installButton)
        .ifPresent(buttonType -> installAndRestart(installerFile));
  }

  private static void installAndRestart(Path installerFile) {
    try {
      InstallerLauncher.installAndRestart(installerFile);
    } catch (Exception e) {
      log.error("Failed to start downloaded installer {}", installerFile, e);
      AlertBuilder.errorBuilder()
          .headerText(messages().get("ui.system_tray.install_start_error_header"))
          .contentText(messages().get("ui.system_tray.install_start_error_content", installerFile))
          .build()
          .show();
      // Returning here keeps the application running after the installer fails to start.
      return;
    }
    // Exits only after the installer was launched without an exception, so the application closes
    // before installation begins.
    System.exit(0);
  }

  private static void showDownloadError(VersionInfo versionInfo) {
    ButtonType openBrowserButton =
        new ButtonType(
            messages().get("ui.system_tray.download_error_open_browser_button"),
            ButtonBar.ButtonData.OK_DONE);

    Alert error =
        AlertBuilder.errorBuilder()
            .headerText(messages().get("ui.system_tray.download_error_header"))
            .contentText(messages().get("ui.system_tray.download_error_content"))
            .withCustomOkButton(openBrowserButton)
            .withCancelButton()
            .build();

    error
        .showAndWait()
        .filter(buttonType -> buttonType == openBrowserButton)
        .ifPresent(buttonType -> openInBrowser(versionInfo.getUrl()));
  }

  /**
   * A malformed URL or an unsupported desktop browse action ends in the catch, which logs the
   * error and shows an error dialog.
   */
  private static void openInBrowser(String url) {
    try {
      Desktop.getDesktop().browse(new URI(url));
    } catch (Exception e) {
      log.error("Failed to open update URL {} in browser", url, e);
      AlertBuilder.errorBuilder()
          .headerText(messages().get("ui.system_tray.open_url_error_header"))
          .contentText(messages().get("ui.system_tray.open_url_error_content"))
          .build()
          .show();
    }
  }

  private static DownloadUpdateHandler downloadUpdateHandler() {
    return SpringContext.getBean(DownloadUpdateHandler.class);
  }

  private static Messages messages() {
    return SpringContext.getBean(Messages.class);
  }
}
