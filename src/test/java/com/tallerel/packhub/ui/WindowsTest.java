/*
 * Drives the desktop views end to end. Each test sets up state through the application handlers,
 * opens a view on its own stage, operates its controls and answers its alerts, then checks both
 * the screen and the stored or remote state. Every control access goes onto the FX thread through
 * fx, while clicks are posted without waiting so that a modal alert can open; answerDialog and
 * waitUntil then poll from the test thread. Tests that add mappings or devices remove them again,
 * and closeWindows hides every window after each test.
 */
package com.tallerel.packhub.ui;

import static org.assertj.core.api.Assertions.assertThat;

import com.tallerel.packhub.ApiloStandInTest;
import com.tallerel.packhub.application.device.FindDevicesHandler;
import com.tallerel.packhub.application.device.FindDevicesQuery;
import com.tallerel.packhub.application.device.LoginDeviceCommand;
import com.tallerel.packhub.application.device.LoginDeviceHandler;
import com.tallerel.packhub.application.order.ChangeOrderStatusCommand;
import com.tallerel.packhub.application.order.ChangeOrderStatusHandler;
import com.tallerel.packhub.application.order.RefreshOrdersByTimeHandler;
import com.tallerel.packhub.application.order.RefreshOrdersCommand;
import com.tallerel.packhub.application.settings.GetApiloCarrierMappingsSettingsHandler;
import com.tallerel.packhub.application.settings.GetWarehouseNameHandler;
import com.tallerel.packhub.domain.device.DeviceStatus;
import com.tallerel.packhub.domain.license.LicenseInfo;
import com.tallerel.packhub.domain.license.LicenseManager;
import com.tallerel.packhub.domain.order.OrderStatus;
import com.tallerel.packhub.domain.settings.ApiloCarrierMappingsSettings;
import com.tallerel.packhub.domain.settings.SalesDocumentAction;
import com.tallerel.packhub.domain.settings.ShipmentAction;
import com.tallerel.packhub.domain.shipment.CarrierAccountId;
import com.tallerel.packhub.infrastructure.context.SpringContext;
import com.tallerel.packhub.infrastructure.i18n.Messages;
import com.tallerel.packhub.ui.apilo.order.OrderModel;
import com.tallerel.packhub.ui.apilo.order.OrdersViewMode;
import com.tallerel.packhub.ui.packhub.device.DeviceModel;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Each window loaded as the tray opens it (SpringFxmlLoader, own stage) and used through its controls,
 * on the FX thread. Needs a display (xvfb-run).
 */
class WindowsTest extends ApiloStandInTest {

    @Autowired ConfigurableApplicationContext context;
    @Autowired Messages messages;
    @Autowired LicenseManager licenseManager;
    @Autowired RefreshOrdersByTimeHandler refreshOrdersByTimeHandler;
    @Autowired ChangeOrderStatusHandler changeOrderStatusHandler;
    @Autowired GetApiloCarrierMappingsSettingsHandler getMappingsHandler;
    @Autowired GetWarehouseNameHandler getWarehouseNameHandler;
    @Autowired LoginDeviceHandler loginDeviceHandler;
    @Autowired FindDevicesHandler findDevicesHandler;

    /**
     * Platform.startup throws IllegalStateException when the toolkit is already running, which is
     * why that case is tolerated. Implicit exit is turned off because closeWindows hides every
     * window, which would otherwise shut the toolkit down and leave later tests unable to show
     * anything.
     */
    @BeforeAll
    static void startToolkit() {
        try {
            Platform.startup(() -> {});
        } catch (IllegalStateException alreadyStarted) {
            // started by an earlier test class
        }
        Platform.setImplicitExit(false);
    }

    @BeforeEach
    void wireDesktop() {
        // Points the static context holder at this test's context before any view is loaded.
        SpringContext.setContext(context);
        LogoImageHolder.initialize();
    }

    @AfterEach
    void closeWindows() {
        fx(() -> {
            // The list is copied first because hiding a window removes it from the live window
            // list being iterated.
            List.copyOf(Window.getWindows()).forEach(Window::hide);
            return null;
        });
    }

    @Test
    void ordersCancelPackingPutsACollectingOrderBackForPacking() throws Exception {
        connect("stub-secret");
        refreshOrdersByTimeHandler.handle(new RefreshOrdersCommand(true));
        // Marking AL0002 as collecting is what places it in the collecting view selected below,
        // where its cancel-packing button is looked up.
        changeOrderStatusHandler.handle(new ChangeOrderStatusCommand("AL0002", OrderStatus.COLLECTING));
        Parent root = show("/fxml/apilo/orders-view.fxml");
        @SuppressWarnings("unchecked") TableView<OrderModel> table = (TableView<OrderModel>) root.lookup("#ordersTable");
        fx(() -> {
            ((ComboBox<OrdersViewMode>) root.lookup("#viewSelector")).setValue(OrdersViewMode.COLLECTING);
            return null;
        });

        click(fx(() -> rowButton(root, "AL0002", messages.get("ui.orders.cancel_packing_button"))));
        assertThat(answerDialog()).isEqualTo(messages.get("ui.orders.cancel_packing_confirm_content"));

        // Polled, because the table refreshes after the confirmation rather than at once. The
        // order leaving the collecting view shows the change landed, and the remote order's status
        // field is then read to confirm it.
        waitUntil(() -> table.getItems().stream().noneMatch(order -> order.getId().equals("AL0002")));
        assertThat(standIn("/rest/api/orders/AL0002/").path("status").asInt()).isEqualTo(3);
    }

    @Test
    void apiloSettingsSaveTheActionsAndTheDialogAddsAValidMapping() throws Exception {
        connect("stub-secret");
        Parent root = show("/fxml/apilo/settings-view.fxml");
        // Indices 2 and 1 are the entries the assertions below expect to be NONE and AUTO, so
        // reordering either combo's items breaks this test.
        fx(() -> {
            ((ComboBox<?>) root.lookup("#shipmentActionCombo")).getSelectionModel().select(2);
            ((ComboBox<?>) root.lookup("#salesDocumentActionCombo")).getSelectionModel().select(1);
            return null;
        });
        click(root.lookup("#saveActionsButton"));
        assertThat(answerDialog()).isEqualTo(messages.get("ui.apilo_settings.actions_saved_content"));
        // Read straight from the repository to prove the save reached storage, not just the view.
        var actions = apiloSettingsRepository.getSettings().orElseThrow().getActions();
        assertThat(actions.shipmentAction()).isEqualTo(ShipmentAction.NONE);
        assertThat(actions.salesDocumentAction()).isEqualTo(SalesDocumentAction.AUTO);

        // Counting first lets the test check growth by exactly one and later restore the original
        // count, whatever mappings are already stored.
        int mappings = getMappingsHandler.handle().getMappings().size();
        click(root.lookup("#addMappingButton"));
        Parent dialog = waitForWindow("#addButton");
        // Clicking Add while the text field is empty must be refused with the text-required alert
        // before anything is stored.
        click(dialog.lookup("#addButton"));
        assertThat(answerDialog()).isEqualTo(messages.get("ui.add_carrier_mapping.text_required"));
        fx(() -> {
            ((TextField) dialog.lookup("#textField")).setText("Kurier Pocztex");
            return null;
        });
        click(dialog.lookup("#addButton"));
        // The new row appears asynchronously, so the table size is polled.
        waitUntil(() -> ((TableView<?>) root.lookup("#carrierMappingsTable")).getItems().size() == mappings + 1);

        // A mapping added with only its text entered is expected to get the CONTAINS type and the
        // carrier account given here.
        assertThat(getMappingsHandler.handle().getMappings()).last().isEqualTo(new ApiloCarrierMappingsSettings.Mapping(
                "Kurier Pocztex", ApiloCarrierMappingsSettings.MappingType.CONTAINS, CarrierAccountId.INPOST_LOCKER));

        // Deleting the new mapping brings the stored list back to its starting size, so later
        // tests see the settings unchanged.
        click(fx(() -> rowButton(root, "Kurier Pocztex", messages.get("ui.apilo_settings.delete_button"))));
        waitUntil(() -> getMappingsHandler.handle().getMappings().size() == mappings);
    }

    @Test
    void packHubSettingsRejectAnEmptyWarehouseName() {
        var saved = getWarehouseNameHandler.handle();
        Parent root = show("/fxml/packhub/settings-view.fxml");
        fx(() -> {
            ((TextField) root.lookup("#warehouseNameField")).setText("   ");
            return null;
        });

        click(root.lookup("#saveWarehouseButton"));

        assertThat(answerDialog()).isEqualTo(messages.get("ui.warehouse_name.empty"));
        assertThat(getWarehouseNameHandler.handle()).isEqualTo(saved);
    }

    @Test
    void devicesRegisterAPendingCollectorWithinTheLicenceLimit() {
        // nanoTime makes the ids unique per run, so devices left from earlier runs or tests cannot
        // match these rows.
        String first = "ui-" + System.nanoTime();
        String second = first + "-2";
        int registered = findDevicesHandler.handle(new FindDevicesQuery(DeviceStatus.REGISTERED)).size();
        // The licence allows exactly one more registered collector than exist now; for example,
        // with 2 registered the limit becomes 3. The first registration therefore fits and the
        // second must hit the limit.
        licenseManager.setLicense(LicenseInfo.valid("UI", registered + 1, LocalDate.now().plusMonths(1)));
        // The test relies on these logins to make both ids appear as pending rows that can be
        // registered.
        loginDeviceHandler.handle(new LoginDeviceCommand(first));
        loginDeviceHandler.handle(new LoginDeviceCommand(second));
        Parent root = show("/fxml/packhub/devices-view.fxml");
        String register = messages.get("ui.devices.register_button");

        click(fx(() -> rowButton(root, first, register)));
        waitUntil(() -> ids(root, "#registeredTable").contains(first));
        // Read through fx because table items must be touched on the FX thread; no wait is needed,
        // since the id has already reached the registered table.
        assertThat(fx(() -> ids(root, "#pendingTable"))).doesNotContain(first);

        click(fx(() -> rowButton(root, second, register)));
        // The refused registration must show the error alert and leave the second id pending.
        assertThat(answerDialog()).isEqualTo(messages.get("ui.devices.register_error_content"));
        assertThat(fx(() -> ids(root, "#pendingTable"))).contains(second);

        String delete = messages.get("ui.devices.delete_button");
        // Both devices are deleted so that the registered and pending lists end as they started.
        click(fx(() -> rowButton(root, first, delete)));
        click(fx(() -> rowButton(root, second, delete)));
        waitUntil(() -> !ids(root, "#registeredTable").contains(first) && !ids(root, "#pendingTable").contains(second));
    }

    @Test
    void aboutShowsTheLicenceEditionAndValidity() {
        // Set before the view is shown, so the view reads this licence when it loads.
        licenseManager.setLicense(LicenseInfo.valid("PRO", 3, LocalDate.of(2031, 5, 4)));

        Parent root = show("/fxml/packhub/about.fxml");

        assertThat(fx(() -> ((Label) root.lookup("#licenseEdition")).getText())).contains("PRO");
        // The view is expected to print the expiry as day.month.year with two-digit day and month.
        assertThat(fx(() -> ((Label) root.lookup("#licenseValidUntil")).getText())).contains("04.05.2031");
    }

    @Test
    void registrationReportsAFailedActivationAndKeepsTheWarehouseName() {
        var saved = getWarehouseNameHandler.handle();
        Parent root = show("/fxml/license/registration.fxml");
        fx(() -> {
            ((TextField) root.lookup("#clientKeyField")).setText("UI-KEY-1");
            ((TextField) root.lookup("#warehouseNameField")).setText("Hala rejestracji");
            return null;
        });

        // The activation button is found as the view's default button rather than by id.
        click(fx(() -> root.lookupAll(".button").stream().filter(b -> ((Button) b).isDefaultButton()).findFirst().orElseThrow()));

        // Activation finishes asynchronously, so the test waits for the error label to show. The
        // failure must leave the licence invalid and the warehouse name typed here unsaved.
        waitUntil(() -> ((Label) root.lookup("#errorLabel2")).isVisible());
        assertThat(fx(() -> ((Label) root.lookup("#errorLabel2")).getText()))
                .isEqualTo(messages.get("ui.registration.activation_failed"));
        assertThat(licenseManager.getLicense().isValid()).isFalse();
        assertThat(getWarehouseNameHandler.handle()).isEqualTo(saved);
    }

    private static Parent show(String fxml) {
        // Each view gets its own stage with a fixed 1250 by 650 scene, built on the FX thread
        // because stages may only be created there.
        return fx(() -> {
            Parent root = SpringFxmlLoader.load(fxml);
            Stage stage = new Stage();
            stage.setScene(new Scene(root, 1250, 650));
            stage.show();
            return root;
        });
    }

    /** Fires the button as a click does, without waiting: the click may open a dialog that waits for an answer. */
    private static void click(Node button) {
        Platform.runLater(((Button) button)::fire);
    }

    /** The button with the given text in the table row whose first cell shows the id. */
    private static Node rowButton(Parent root, String id, String text) {
        // CSS and layout are applied first so the table creates its row and cell nodes; without
        // this, lookupAll may find no rows. Rows whose item is null are empty filler rows. A row
        // matches when any of its cells shows the id, and only visible buttons count. Throws
        // NoSuchElementException when nothing matches.
        root.applyCss();
        root.layout();
        return root.lookupAll(".table-row-cell").stream()
                .filter(row -> ((TableRow<?>) row).getItem() != null && row.lookupAll(".table-cell").stream()
                        .anyMatch(cell -> id.equals(((javafx.scene.control.TableCell<?, ?>) cell).getText())))
                .flatMap(row -> row.lookupAll(".button").stream())
                .filter(button -> text.equals(((Button) button).getText()) && button.isVisible())
                .findFirst().orElseThrow();
    }

    private static List<String> ids(Parent root, String table) {
        // Meant only for device tables: every item is cast to DeviceModel and its id is turned
        // into text for comparison.
        return ((TableView<?>) root.lookup(table)).getItems().stream()
                .map(device -> ((DeviceModel) device).getId().toString()).toList();
    }

    /** Waits for the alert that opened, presses its OK and returns its text. */
    private static String answerDialog() {
        // The content text is read before OK is fired, because firing closes the alert.
        DialogPane pane = (DialogPane) waitForWindow(".dialog-pane");
        return fx(() -> {
            String text = pane.getContentText();
            ((Button) pane.lookupButton(ButtonType.OK)).fire();
            return text;
        });
    }

    private static Parent waitForWindow(String selector) {
        // A one-element array carries the result out of the lambda, which cannot assign a local.
        // Of the showing windows whose scene contains the selector, the last one listed is kept.
        Parent[] found = new Parent[1];
        waitUntil(() -> Window.getWindows().stream().filter(Window::isShowing).map(w -> w.getScene().getRoot())
                .filter(root -> root.lookup(selector) != null).reduce((first, last) -> last)
                .map(root -> found[0] = root).isPresent());
        return found[0];
    }

    private static void waitUntil(Callable<Boolean> condition) {
        // 100 checks 100 ms apart give about 10 s; each check runs on the FX thread through fx,
        // which itself waits up to 10 s for that check.
        for (int i = 0; i < 100; i++) {
            if (fx(condition)) {
                return;
            }
            sleep();
        }
        throw new AssertionError("the window did not get there in 10 s");
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Posts the work to the FX thread and blocks the caller until it finishes, rethrowing a
     * failure or a 10 s timeout as IllegalStateException. It must be called from the test thread:
     * called on the FX thread, it would wait on work queued behind itself until the timeout.
     */
    private static <T> T fx(Callable<T> work) {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                result.complete(work.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        try {
            return result.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
