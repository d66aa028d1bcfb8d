/*
 * Fills the About dialog when FXML loads it: application and build version, the warehouse display
 * name, the stored client key or a placeholder, and the license edition with its expiry date.
 * License details come from LicenseManager and appear only for a non-null, valid license;
 * otherwise a no-license text shows and the date label is hidden. The website link opens the
 * default browser and falls back to an error alert. Close shuts only this dialog's window.
 */
package com.tallerel.packhub.ui.packhub.about;

import com.tallerel.packhub.application.settings.GetClientKeyHandler;
import com.tallerel.packhub.application.version.VersionUtil;
import com.tallerel.packhub.domain.license.LicenseInfo;
import com.tallerel.packhub.domain.license.LicenseManager;
import com.tallerel.packhub.infrastructure.i18n.Messages;
import com.tallerel.packhub.ui.alert.AlertBuilder;
import com.tallerel.packhub.ui.warehouse.WarehouseNameSupport;

import java.awt.Desktop;
import java.net.URI;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Optional;

import javafx.fxml.FXML;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.stage.Stage;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Controller;

@Controller
@Slf4j
public class AboutController {

    @FXML
    private Hyperlink websiteLink;

    @FXML
    private Label versionLabel;

    @FXML
    private Label warehouseName;

    @FXML
    private Label clientKey;

    @FXML
    private Label licenseEdition;

    @FXML
    private Label licenseValidUntil;

    private final LicenseManager licenseManager;
    private final GetClientKeyHandler getClientKeyHandler;
    private final WarehouseNameSupport warehouseNameSupport;
    private final Messages messages;

    public AboutController(LicenseManager licenseManager,
                           GetClientKeyHandler getClientKeyHandler,
                           WarehouseNameSupport warehouseNameSupport,
                           Messages messages) {
        this.licenseManager = licenseManager;
        this.getClientKeyHandler = getClientKeyHandler;
        this.warehouseNameSupport = warehouseNameSupport;
        this.messages = messages;
    }

    @FXML
    public void initialize() {
        // The version label is formatted with the app version and the build version as message
        // arguments.
        versionLabel.setText(messages.get("ui.about.version_label", VersionUtil.getAppVersion(), VersionUtil.getBuildVersion()));
        warehouseName.setText(messages.get("ui.about.warehouse_name_label", warehouseNameSupport.displayName()));
        // An empty Optional means no client key is stored, so a separate message replaces the key
        // line.
        Optional<String> clientKey = getClientKeyHandler.handle();
        if (clientKey.isPresent()) {
            this.clientKey.setText(messages.get("ui.about.client_key_label", clientKey.get()));
        } else {
            this.clientKey.setText(messages.get("ui.about.no_client_key"));
        }
        websiteLink.setOnAction(event -> openWebsite());

        LicenseInfo licenseInfo = licenseManager.getLicense();
        // A null license and an invalid one both take the else branch, so any license that is not
        // valid shows the no-license text.
        if (licenseInfo != null && licenseInfo.isValid()) {
            licenseEdition.setText(messages.get("ui.about.license_edition_label", licenseInfo.getEdition()));
            licenseValidUntil.setVisible(true);
            licenseValidUntil.setText(messages.get("ui.about.license_valid_until_label", formatDate(licenseInfo.getValidUntil())));
        } else {
            licenseEdition.setText(messages.get("ui.about.no_license"));
            licenseValidUntil.setVisible(false);
        }
    }

    /**
     * Formats as day.month.four-digit year with zero-padded day and month, so day 7 of month 3
     * becomes 07.03. followed by the year.
     */
    private String formatDate(LocalDate date) {
        return date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    }

    private void openWebsite() {
        try {
            Desktop.getDesktop().browse(new URI("https://www.vendor.example"));
        } catch (Exception ex) {
            AlertBuilder.errorBuilder()
                    .headerText(messages.get("ui.about.open_url_error_header"))
                    .contentText(messages.get("ui.about.open_url_error_content"))
                    .build()
                    .show();
        }
    }


    @FXML
    private void onClose() {
        // Any node in the dialog would reach the same window; versionLabel is simply used to get
        // to it.
        Stage stage = (Stage) versionLabel.getScene().getWindow();
        stage.close();
    }
}
