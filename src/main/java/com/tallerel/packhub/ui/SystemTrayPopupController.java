/*
 * Builds a borderless, always-on-top popup menu and places it next to a tray click point. `init`
 * must run once before `showPopup`, because it creates the stage and root box that all the static
 * methods share. Each `showPopup` rebuilds the entries, so message lookups happen at show time.
 * Clicking an entry hides the popup, then opens a new window loaded from FXML, opens the help page
 * in the desktop browser, or exits the process. The popup also hides itself whenever it loses
 * focus.
 */
package com.tallerel.packhub.ui;

import com.tallerel.packhub.infrastructure.context.SpringContext;
import com.tallerel.packhub.infrastructure.i18n.Messages;
import com.tallerel.packhub.ui.alert.AlertBuilder;

import java.awt.Desktop;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.net.URI;
import java.util.Objects;

import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.Separator;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class SystemTrayPopupController {

    /**
     * Both fields stay null until `init` runs, so calling `showPopup` earlier fails with a
     * NullPointerException.
     */
    private static Stage popupStage;
    private static VBox root;

    public static void init() {
        popupStage = new Stage(StageStyle.UNDECORATED);
        popupStage.setAlwaysOnTop(true);
        popupStage.getIcons().add(LogoImageHolder.logoImage());

        root = new VBox();
        root.getStyleClass().add("popup-root");

        Scene scene = new Scene(root);
        scene.getStylesheets().add(
                Objects.requireNonNull(SystemTrayPopupController.class.getResource("/fxml/system-tray-popup.css")).toExternalForm()
        );
        popupStage.setScene(scene);

        // Consumes clicks once they bubble up to the scene, after any menu label's own handler has
        // run, so they go no further.
        scene.setOnMouseClicked(e -> e.consume());

        // Losing focus, for example by clicking elsewhere on the desktop, dismisses the popup;
        // `showPopup` requests focus so this listener can fire later.
        popupStage.focusedProperty().addListener((observable, oldFocused, newFocused) -> {
            if (!newFocused) {
                popupStage.hide();
            }
        });
    }

    /**
     * Centres the popup horizontally 10 px above the click, then clamps it to the screen. For a
     * 200x300 popup clicked at (1900, 50) on a 1920x1080 screen at the origin: x=1800 overflows
     * the right edge and becomes 1920-200-5=1715; y=50-310=-260 is above the top, so it flips
     * below the click to 60.
     */
    public static void showPopup(double clickX, double clickY) {
        setMenuItems();

        // Show off-screen first so the stage gets its real size before positioning
        popupStage.setX(-5000);
        popupStage.setY(-5000);
        popupStage.show();
        // Forcing CSS and layout makes the width and height read next reflect the menu entries
        // just set.
        popupStage.getScene().getRoot().applyCss();
        popupStage.getScene().getRoot().layout();

        double w = popupStage.getWidth();
        double h = popupStage.getHeight();

        // Screen bounds come from AWT, so the click point is assumed to be in the same coordinate
        // space.
        GraphicsDevice screen = getScreenForPoint(clickX, clickY);
        Rectangle bounds = screen.getDefaultConfiguration().getBounds();

        double x = clickX - w / 2;
        double y = clickY - h - 10;

        // The right-edge check runs after the left one, so a popup wider than the screen ends up
        // aligned to the right margin.
        if (x < bounds.x) {
            x = bounds.x + 5;
        }
        if (x + w > bounds.x + bounds.width) {
            x = bounds.x + bounds.width - w - 5;
        }

        if (y < bounds.y) {
            y = clickY + 10;
        }

        popupStage.setX(x);
        popupStage.setY(y);
        popupStage.requestFocus();

        // Runs after the stage is placed and focused. If the flipped position overruns the bottom,
        // it tries the above position again, and if that still overruns it pins the popup 5 px
        // above the screen bottom.
        double bottom = bounds.y + bounds.height;
        if (y + h > bottom) {
            y = clickY - h - 10;
            if (y + h > bottom) {
                y = bottom - h - 5;
            }
            popupStage.setY(y);
        }
    }

    /**
     * Looks up the bean on every call instead of keeping a reference.
     */
    private static Messages messages() {
        return SpringContext.getBean(Messages.class);
    }

    /**
     * `setAll` replaces the previous entries, so repeated shows do not pile up items. The exit
     * entry ends the JVM with status 0 without closing windows first.
     */
    private static void setMenuItems() {
        root.getChildren().setAll(
                section("PackHub                      ",
                        item(messages().get("ui.system_tray_popup.orders_item"), SystemTrayPopupController::openApiloOrders),
                        item(messages().get("ui.system_tray_popup.devices_item"), SystemTrayPopupController::openDevices),
                        item(messages().get("ui.system_tray_popup.settings_item"), SystemTrayPopupController::openSettings)
                ),
                separator(),
                item("Apilo", SystemTrayPopupController::openApiloSettings),
                separator(),
                item(messages().get("ui.system_tray_popup.help_item"), SystemTrayPopupController::openHelp),
                item(messages().get("ui.system_tray_popup.about_item"), SystemTrayPopupController::openAbout),
                separator(),
                item(messages().get("ui.system_tray_popup.exit_item"), () -> System.exit(0))
        );
    }

    /**
     * Each call builds a new Stage, so repeated clicks open separate windows. This and the other
     * open methods differ only in FXML, title key and scene size.
     */
    private static void openDevices() {
        Parent root = SpringFxmlLoader.load("/fxml/packhub/devices-view.fxml");
        Stage stage = new Stage();
        stage.getIcons().add(LogoImageHolder.logoImage());
        stage.setTitle(stageTitle(messages().get("ui.system_tray_popup.devices_title")));
        stage.setScene(new Scene(root, 800, 650));
        stage.show();
    }

    private static void openApiloSettings() {
        Parent root = SpringFxmlLoader.load("/fxml/apilo/settings-view.fxml");
        Stage stage = new Stage();
        stage.setTitle(stageTitle(messages().get("ui.system_tray_popup.apilo_settings_title")));
        stage.getIcons().add(LogoImageHolder.logoImage());
        stage.setScene(new Scene(root, 800, 650));
        stage.show();
    }

    /**
     * Uses a wider 1250x650 scene than the other windows.
     */
    private static void openApiloOrders() {
        Parent root = SpringFxmlLoader.load("/fxml/apilo/orders-view.fxml");
        Stage stage = new Stage();
        stage.getIcons().add(LogoImageHolder.logoImage());
        stage.setTitle(stageTitle(messages().get("ui.system_tray_popup.orders_title")));
        stage.setScene(new Scene(root, 1250, 650));
        stage.show();
    }

    /**
     * A fixed 400x380 window that the user cannot resize.
     */
    private static void openAbout() {
        Parent root = SpringFxmlLoader.load("/fxml/packhub/about.fxml");
        Stage stage = new Stage();
        stage.getIcons().add(LogoImageHolder.logoImage());
        stage.setTitle(stageTitle(messages().get("ui.system_tray_popup.about_title")));
        stage.setScene(new Scene(root, 400, 380));
        stage.setResizable(false);
        stage.show();
    }

    /**
     * Any exception from the desktop browse call, including a platform without desktop support, is
     * shown as an error alert and not passed to the click handler.
     */
    private static void openHelp() {
        try {
            Desktop.getDesktop().browse(new URI("https://docs.vendor.example"));
        } catch (Exception ex) {
            AlertBuilder.errorBuilder()
                    .headerText(messages().get("ui.system_tray_popup.open_help_error_header"))
                    .contentText(messages().get("ui.system_tray_popup.open_help_error_content"))
                    .build()
                    .show();
        }
    }

    private static void openSettings() {
        Parent root = SpringFxmlLoader.load("/fxml/packhub/settings-view.fxml");
        Stage stage = new Stage();
        stage.setTitle(stageTitle(messages().get("ui.system_tray_popup.packhub_settings_title")));
        stage.getIcons().add(LogoImageHolder.logoImage());
        stage.setScene(new Scene(root, 800, 650));
        stage.show();
    }

    /**
     * Returns the first screen whose bounds contain the point, or the default screen if the point
     * lies on none of them.
     */
    private static GraphicsDevice getScreenForPoint(double x, double y) {
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        for (GraphicsDevice gd : ge.getScreenDevices()) {
            Rectangle bounds = gd.getDefaultConfiguration().getBounds();
            if (bounds.contains(x, y)) {
                return gd;
            }
        }
        return ge.getDefaultScreenDevice();
    }

    /**
     * The header label goes first, followed by the items in the order given, all inside a nested
     * VBox.
     */
    private static Node section(String title, Node... items) {
        VBox box = new VBox();
        Label header = new Label(title);
        header.getStyleClass().add("section-header");
        box.getChildren().add(header);
        box.getChildren().addAll(items);
        return box;
    }

    private static Node item(String text, Runnable action) {
        Label label = new Label(text);
        // The unlimited max width lets the label stretch across the whole row, so clicks anywhere
        // in the row hit it.
        label.setMaxWidth(Double.MAX_VALUE);
        label.getStyleClass().add("menu-item");
        label.setOnMouseClicked(e -> {
            // Hides the popup before running the action, so it is gone before any window or dialog
            // opens.
            popupStage.hide();
            action.run();
        });
        return label;
    }

    private static Node separator() {
        Separator s = new Separator();
        s.getStyleClass().add("separator");
        return s;
    }

    /**
     * Prefixes every window title opened from the menu with the same fixed application name.
     */
    private static String stageTitle(String title) {
        return "Acme PackHub - " + title;
    }
}
