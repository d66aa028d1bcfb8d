/*
 * Runs the first-run registration window: the user enters a client key and a warehouse name, the
 * key is checked by initializing the license, and on success the window closes and background
 * services start. onRegister validates the input, initializes the license, then reads the
 * resulting status back from LicenseManager. That status picks either the startup path or one of
 * several error messages shown across two labels. Cancel ends the whole JVM, and the contact link
 * opens the default mail client with a prefilled message.
 */
package com.tallerel.packhub.ui.license;

import com.tallerel.packhub.application.apillo.GetApiloConnectionStatusHandler;
import com.tallerel.packhub.application.apillo.InitializeApiloConnectionHandler;
import com.tallerel.packhub.application.license.InitializeLicenseCommand;
import com.tallerel.packhub.application.license.InitializeLicenseHandler;
import com.tallerel.packhub.application.order.RefreshOrdersByTimeHandler;
import com.tallerel.packhub.application.order.RefreshOrdersCommand;
import com.tallerel.packhub.application.settings.SaveWarehouseNameCommand;
import com.tallerel.packhub.application.settings.SaveWarehouseNameHandler;
import com.tallerel.packhub.domain.apilo.ApiloConnectionStatus;
import com.tallerel.packhub.domain.license.ClientKey;
import com.tallerel.packhub.domain.license.LicenseInfo;
import com.tallerel.packhub.domain.license.LicenseManager;
import com.tallerel.packhub.domain.license.LicenseStatus;
import com.tallerel.packhub.domain.settings.WarehouseName;
import com.tallerel.packhub.infrastructure.i18n.Messages;
import com.tallerel.packhub.ui.SystemTrayInitializer;
import com.tallerel.packhub.ui.alert.AlertBuilder;
import com.tallerel.packhub.ui.printer.PrintServer;
import com.tallerel.packhub.ui.warehouse.WarehouseNameSupport;

import java.awt.Desktop;
import java.net.URI;
import java.util.Optional;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@Slf4j
public class RegistrationController {

    private final InitializeLicenseHandler initializeLicenseHandler;
    private final LicenseManager licenseManager;
    private final InitializeApiloConnectionHandler initializeApiloConnectionHandler;
    private final RefreshOrdersByTimeHandler refreshOrdersByTimeHandler;
    private final GetApiloConnectionStatusHandler getApiloConnectionStatusHandler;
    private final SaveWarehouseNameHandler saveWarehouseNameHandler;
    private final WarehouseNameSupport warehouseNameSupport;
    private final Messages messages;

    @FXML
    private TextField clientKeyField;
    @FXML
    private TextField warehouseNameField;
    /**
     * There are two error lines: the first names the problem, and the second, used for license and
     * refresh failures, adds the outcome such as not activated or activation failed.
     */
    @FXML
    private Label errorLabel;
    @FXML
    private Label errorLabel2;

    public RegistrationController(InitializeLicenseHandler initializeLicenseHandler,
                                  LicenseManager licenseManager,
                                  InitializeApiloConnectionHandler initializeApiloConnectionHandler,
                                  RefreshOrdersByTimeHandler refreshOrdersByTimeHandler,
                                  GetApiloConnectionStatusHandler getApiloConnectionStatusHandler,
                                  SaveWarehouseNameHandler saveWarehouseNameHandler,
                                  WarehouseNameSupport warehouseNameSupport,
                                  Messages messages) {
        this.initializeLicenseHandler = initializeLicenseHandler;
        this.licenseManager = licenseManager;
        this.initializeApiloConnectionHandler = initializeApiloConnectionHandler;
        this.refreshOrdersByTimeHandler = refreshOrdersByTimeHandler;
        this.getApiloConnectionStatusHandler = getApiloConnectionStatusHandler;
        this.saveWarehouseNameHandler = saveWarehouseNameHandler;
        this.warehouseNameSupport = warehouseNameSupport;
        this.messages = messages;
    }


    @FXML
    public void initialize() {
        warehouseNameField.setTextFormatter(WarehouseNameSupport.lengthLimitFormatter());
        warehouseNameField.setText(warehouseNameSupport.displayName());
    }

    @FXML
    private void onRegister() {
        // Both labels are reset first so a message from an earlier attempt does not stay next to a
        // new one.
        errorLabel.setText("");
        errorLabel2.setText("");
        errorLabel.setVisible(false);
        errorLabel2.setVisible(false);
        // The client key is trimmed, so a key made only of spaces counts as empty and is rejected
        // before any license call.
        String clientKey = clientKeyField.getText().trim();
        if (clientKey.isEmpty()) {
            errorLabel.setText(messages.get("ui.registration.client_key_required"));
            errorLabel.setVisible(true);
            return;
        }
        // A present Optional holds a ready-to-show message, which is displayed as is, and
        // registration stops before the license is touched.
        Optional<String> warehouseNameError = warehouseNameSupport.validationError(warehouseNameField.getText());
        if (warehouseNameError.isPresent()) {
            errorLabel.setText(warehouseNameError.get());
            errorLabel.setVisible(true);
            return;
        }
        // The name is built from the untrimmed field text, unlike the client key.
        WarehouseName warehouseName = new WarehouseName(warehouseNameField.getText());
        // The handler's result is not used; the outcome is read back from LicenseManager on the
        // next line, which relies on the handler having updated the manager's license by the time
        // it returns.
        initializeLicenseHandler.handle(new InitializeLicenseCommand(new ClientKey(clientKey), warehouseName));
        LicenseInfo license = licenseManager.getLicense();
        if (license.isValid()) {
            // The warehouse name is stored only when the license is valid, or in the
            // warehouse-limit case below.
            saveWarehouseNameHandler.handle(new SaveWarehouseNameCommand(warehouseName));
            // The registration window is closed before the connection is initialized and orders
            // are refreshed.
            Stage stage = (Stage) clientKeyField.getScene().getWindow();
            stage.close();
            initializeApiloConnectionHandler.handle();
            // Orders are refreshed only when the connection reports WORKING; any other status goes
            // straight to starting the print server and tray.
            if (getApiloConnectionStatusHandler.handle() == ApiloConnectionStatus.WORKING) {
                try {
                    refreshOrdersByTimeHandler.handle(new RefreshOrdersCommand(true));
                } catch (Exception e) {
                    log.error("Error during refreshOrders", e);
                    errorLabel.setText(messages.get("ui.registration.unexpected_error"));
                    errorLabel2.setText(messages.get("ui.registration.fetch_orders_failed"));
                    errorLabel.setVisible(true);
                    errorLabel2.setVisible(true);
                    // Returning here leaves PrintServer and the system tray unstarted when the
                    // refresh throws.
                    return;
                }
            }
            // This is reached after a successful refresh or when the refresh was skipped.
            PrintServer.start();
            SystemTrayInitializer.init();
        } else {
            // Each of the three known failure statuses gets its own first line plus the shared
            // not-activated second line; any other status falls to the generic unexpected-error
            // branch.
            LicenseStatus licenseStatus = license.getStatus();
            if (licenseStatus == LicenseStatus.INVALID_CUSTOMER_KEY) {
                errorLabel.setText(messages.get("ui.registration.license_not_found"));
                errorLabel2.setText(messages.get("ui.registration.not_activated"));
                errorLabel.setVisible(true);
                errorLabel2.setVisible(true);
            } else if (licenseStatus == LicenseStatus.EXPIRED) {
                errorLabel.setText(messages.get("ui.registration.license_expired"));
                errorLabel2.setText(messages.get("ui.registration.not_activated"));
                errorLabel.setVisible(true);
                errorLabel2.setVisible(true);
            } else if (licenseStatus == LicenseStatus.WAREHOUSE_LIMIT_REACHED) {
                // Keep the entered warehouse name although activation failed.
                saveWarehouseNameHandler.handle(new SaveWarehouseNameCommand(warehouseName));
                errorLabel.setText(messages.get("ui.registration.warehouse_limit_reached"));
                errorLabel2.setText(messages.get("ui.registration.not_activated"));
                errorLabel.setVisible(true);
                errorLabel2.setVisible(true);
            } else {
                errorLabel.setText(messages.get("ui.registration.unexpected_error"));
                errorLabel2.setText(messages.get("ui.registration.activation_failed"));
                errorLabel.setVisible(true);
                errorLabel2.setVisible(true);
            }
        }
    }

    @FXML
    private void onCancel() {
        // Cancelling registration ends the JVM with status 0 rather than just closing the window.
        System.exit(0);
    }

    @FXML
    private void onContactEmail() {
        try {
            // Spaces in the subject are percent-encoded so the string parses as a URI.
            String uri = "mailto:kontakt@vendor.example?subject=PackHub%20—%20chcę%20rozpocząć";
            Desktop.getDesktop().mail(new URI(uri));
        } catch (Exception e) {
            AlertBuilder.errorBuilder()
                    .headerText(messages.get("ui.registration.mail_client_error_header"))
                    .contentText(messages.get("ui.registration.mail_client_error_content"))
                    .build()
                    .show();
        }
    }
}
