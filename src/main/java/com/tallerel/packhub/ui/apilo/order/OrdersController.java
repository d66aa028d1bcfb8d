/*
 * Drives the order screen: a view selector chooses which orders to load, a table lists them with
 * action buttons on each row, and a side pane lists the selected order's items. The chosen mode
 * lives in currentViewMode, which refresh and updateColumnsVisibility both read to pick the query,
 * the visible buttons and label, and the shipped-at column. initialize must run after the FXML
 * fields are injected; it wires the listeners and then loads once. Synchronisation runs on a
 * background thread and reloads the table when it succeeds, while openInApilo and printLabels
 * report their failures in alert dialogs.
 */
package com.tallerel.packhub.ui.apilo.order;

import com.tallerel.packhub.application.order.ChangeOrderStatusCommand;
import com.tallerel.packhub.application.order.ChangeOrderStatusHandler;
import com.tallerel.packhub.application.order.FindOrdersHandler;
import com.tallerel.packhub.application.order.FindOrdersQuery;
import com.tallerel.packhub.application.order.RefreshOrdersByTimeHandler;
import com.tallerel.packhub.application.order.RefreshOrdersCommand;
import com.tallerel.packhub.application.port.ApiloAuthorizationException;
import com.tallerel.packhub.application.port.ApiloConnectionException;
import com.tallerel.packhub.application.port.ApiloConnectionNotInitializedException;
import com.tallerel.packhub.application.settings.GetApiloSettingsHandler;
import com.tallerel.packhub.application.settings.GetApiloSettingsQuery;
import com.tallerel.packhub.application.shipment.PrintLabelsCommand;
import com.tallerel.packhub.application.shipment.PrintLabelsHandler;
import com.tallerel.packhub.domain.order.OrderStatus;
import com.tallerel.packhub.domain.order.Orders;
import com.tallerel.packhub.infrastructure.i18n.Messages;
import com.tallerel.packhub.ui.alert.AlertBuilder;

import java.awt.Desktop;
import java.net.URI;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Optional;

import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.concurrent.Task;
import javafx.fxml.FXML;
import javafx.geometry.Side;
import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.util.StringConverter;

import lombok.extern.slf4j.Slf4j;

import org.controlsfx.control.MasterDetailPane;
import org.springframework.stereotype.Component;

@Component
@Slf4j
public class OrdersController {
    /**
     * Supplied through the single constructor; every handler is called on the calling thread
     * except the refresh handler, which the sync task calls from a worker thread.
     */
    private final FindOrdersHandler findOrdersHandler;
    private final RefreshOrdersByTimeHandler refreshOrdersHandler;
    private final GetApiloSettingsHandler getApiloSettingsHandler;
    private final ChangeOrderStatusHandler changeOrderStatusHandler;
    private final PrintLabelsHandler printLabelsHandler;
    private final Messages messages;

    @FXML private VBox mainVBox;
    @FXML private ComboBox<OrdersViewMode> viewSelector;
    /**
     * Starts as READY_FOR_PACKING so the preselected combo value and the first load agree; after
     * initialize only the selector listener changes it.
     */
    private OrdersViewMode currentViewMode = OrdersViewMode.READY_FOR_PACKING;

    @FXML private TableView<OrderModel> ordersTable;
    @FXML private TableColumn<OrderModel, String> ordersIdCol;
    @FXML private TableColumn<OrderModel, String> ordersCreatedCol;
    @FXML private TableColumn<OrderModel, String> ordersItemsCol;
    @FXML private TableColumn<OrderModel, String> ordersWeightCol;
    @FXML private TableColumn<OrderModel, String> ordersCarrierCol;
    @FXML private TableColumn<OrderModel, String> ordersShippedAtCol;
    /**
     * Typed Void because the column has no cell value; its cells find their order through the row
     * index instead.
     */
    @FXML private TableColumn<OrderModel, Void> ordersActionsCol;

    @FXML private MasterDetailPane packingMasterDetail;
    @FXML private VBox packingDetailBox;

    @FXML private Button refreshButton;
    @FXML private Button syncButton;
    @FXML private Label lastSyncLabel;

    /**
     * Minute precision; when a formatted value carries an instant it is shown in Warsaw time
     * whatever the system zone is.
     */
    private final DateTimeFormatter fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
            .withZone(ZoneId.of("Europe/Warsaw"));

    public OrdersController(FindOrdersHandler findOrdersHandler,
                            RefreshOrdersByTimeHandler refreshOrdersHandler,
                            GetApiloSettingsHandler getApiloSettingsHandler,
                            ChangeOrderStatusHandler changeOrderStatusHandler,
                            PrintLabelsHandler printLabelsHandler,
                            Messages messages) {
        this.findOrdersHandler = findOrdersHandler;
        this.refreshOrdersHandler = refreshOrdersHandler;
        this.getApiloSettingsHandler = getApiloSettingsHandler;
        this.changeOrderStatusHandler = changeOrderStatusHandler;
        this.printLabelsHandler = printLabelsHandler;
        this.messages = messages;
    }

    @FXML
    public void initialize() {
        // Shown whenever the table has no rows, for example when a query returns no orders.
        ordersTable.setPlaceholder(new Label(messages.get("ui.common.no_data")));

        // --- Initialize view mode selector ---
        viewSelector.getItems().setAll(OrdersViewMode.values());
        // The label key is built from the constant name, so COLLECTING is looked up as
        // "ui.orders.view_mode.COLLECTING"; fromString is never needed because the combo is not
        // editable.
        viewSelector.setConverter(new StringConverter<>() {
            @Override
            public String toString(OrdersViewMode mode) {
                return mode == null ? "" : messages.get("ui.orders.view_mode." + mode.name());
            }
            @Override
            public OrdersViewMode fromString(String string) {
                throw new UnsupportedOperationException("viewSelector is not editable");
            }
        });
        // The selection is made before the listener is added, so it does not trigger a load; the
        // single refresh at the end of initialize covers the first view.
        viewSelector.getSelectionModel().select(currentViewMode);
        viewSelector.valueProperty().addListener((obs, oldVal, newVal) -> {
            // The field is set first because both refresh and updateColumnsVisibility read it
            // instead of the new value.
            currentViewMode = newVal;
            refresh();
            updateColumnsVisibility();
        });

        // --- Initialize table ---
        packingMasterDetail.setDetailSide(Side.RIGHT);
        // Splits the space evenly between the table and the item detail pane.
        packingMasterDetail.setDividerPosition(0.50);

        setupTable();
        updateColumnsVisibility();

        // --- Event handlers ---
        ordersTable.getSelectionModel().selectedItemProperty().addListener((obs, old, now) ->
                showOrderDetails(now, packingDetailBox));

        refreshButton.setOnAction(e -> refresh());
        syncButton.setOnAction(e -> syncWithApiloAsync());

        // Initial load for the preselected mode; it also sets the visibility of the sync controls.
        refresh();
    }

    private void updateColumnsVisibility() {
        // Only the two shipping views show the column: READY_FOR_SHIPPING_TODAY gives true,
        // COLLECTING gives false and hides it.
        boolean showShippedAt = currentViewMode == OrdersViewMode.READY_FOR_SHIPPING_TODAY
                || currentViewMode == OrdersViewMode.READY_FOR_SHIPPING_YESTERDAY;

        ordersShippedAtCol.setVisible(showShippedAt);
    }

    private void setupTable() {
        ordersIdCol.setCellValueFactory(d -> new ReadOnlyStringWrapper(d.getValue().getId()));
        // createdAt is formatted without a null check, so every order must have one, unlike
        // shippedAt below.
        ordersCreatedCol.setCellValueFactory(d -> new ReadOnlyStringWrapper(d.getValue().getCreatedAt().format(fmt)));
        ordersItemsCol.setCellValueFactory(d -> new ReadOnlyStringWrapper(String.valueOf(d.getValue().getTotalQuantity())));
        ordersWeightCol.setCellValueFactory(d -> new ReadOnlyStringWrapper(String.valueOf(d.getValue().getTotalWeight())));
        ordersCarrierCol.setCellValueFactory(d -> new ReadOnlyStringWrapper(d.getValue().getCarrier()));
        // An order not yet shipped has no shippedAt and shows an empty cell instead of failing.
        ordersShippedAtCol.setCellValueFactory(d -> new ReadOnlyStringWrapper(d.getValue().getShippedAt() != null ? d.getValue().getShippedAt().format(fmt) : ""));

        // TableView reuses cells for different rows, so each cell builds its buttons once and
        // every handler looks up its order through getIndex at click time rather than holding one
        // order.
        ordersActionsCol.setCellFactory(col -> new TableCell<>() {
            private final Button showBtn = new Button(messages.get("ui.orders.show_in_apilo_button"));
            private final Button cancelBtn = new Button(messages.get("ui.orders.cancel_packing_button"));
            private final Button shipmentBtn = new Button(messages.get("ui.orders.create_shipment_button"));
            private final Button printBtn = new Button(messages.get("ui.orders.print_label_button"));
            private final HBox box = new HBox(6, showBtn, cancelBtn, shipmentBtn, printBtn);

            {
                showBtn.getStyleClass().add("action-button");
                showBtn.setOnAction(e -> {
                    OrderModel order = getTableView().getItems().get(getIndex());
                    openInApilo(order);
                });

                cancelBtn.getStyleClass().add("action-button-danger");
                cancelBtn.setOnAction(e -> {
                    // Cancelling packing changes the order's status, so the user must confirm it
                    // first.
                    Alert alert = AlertBuilder.warnBuilder()
                            .headerText(messages.get("ui.orders.cancel_packing_confirm_header"))
                            .contentText(messages.get("ui.orders.cancel_packing_confirm_content"))
                            .withCancelButton()
                            .build();

                    Optional<ButtonType> result = alert.showAndWait();
                    // Closing the dialog gives an empty result and Cancel gives a different
                    // button, so only an explicit OK cancels packing.
                    if (result.isPresent() && result.get() == ButtonType.OK) {
                        OrderModel order = getTableView().getItems().get(getIndex());
                        cancelPacking(order);
                    }

                });

                shipmentBtn.getStyleClass().add("action-button-neutral");
                shipmentBtn.setOnAction(e -> {
                    OrderModel order = getTableView().getItems().get(getIndex());
                    createShipment(order);
                });

                printBtn.getStyleClass().add("action-button-neutral");
                printBtn.setOnAction(e -> {
                    OrderModel order = getTableView().getItems().get(getIndex());
                    printLabels(order);
                });
            }

            @Override
            protected void updateItem(Void item, boolean empty) {
                super.updateItem(item, empty);
                // Empty rows below the data get no graphic, so recycled cells there show no
                // buttons.
                if (empty) {
                    setGraphic(null);
                    return;
                }

                OrderModel order = getTableView().getItems().get(getIndex());

                // Only the show button is always visible; the others depend on the order status
                show(showBtn);
                // Visibility is reset on every update because a recycled cell may still show the
                // buttons set for its previous row.
                hide(cancelBtn);
                hide(shipmentBtn);
                hide(printBtn);

                // COLLECTING shows the show and cancel buttons, SHIPPED with a carrier shows the
                // show and print buttons, and any other status or a missing carrier leaves only
                // the show button.
                if (order.getStatus() == OrderStatus.COLLECTING) {
                    show(cancelBtn);
                } else if (order.getStatus() == OrderStatus.SHIPPED && order.isHasCarrier()) {
                    show(printBtn);
                } else if (order.getStatus() == OrderStatus.READY_FOR_SHIPPING && order.isHasCarrier()) {
                }

                setGraphic(box);
            }

            // Managed is switched together with visibility, so a hidden button takes no space in
            // the HBox and the visible ones close up.
            private void show(Node n) {
                n.setVisible(true);
                n.setManaged(true);
            }

            private void hide(Node n) {
                n.setVisible(false);
                n.setManaged(false);
            }
        });
    }


    /**
     * Cleared first so the items of the previously selected order do not remain; a null order,
     * meaning no selection, leaves the pane empty.
     */
    private void showOrderDetails(OrderModel order, VBox detailBox) {
        detailBox.getChildren().clear();
        if (order == null) return;

        for (OrderItemModel item : order.getItems()) {
            detailBox.getChildren().add(createItemNode(item));
        }
    }

    /**
     * Builds one item row: a 50 by 50 thumbnail that keeps its aspect ratio, the product name, and
     * a line such as "SKU: A1 | 3 pcs" for SKU A1, quantity 3 and unit pcs.
     */
    private HBox createItemNode(OrderItemModel item) {
        String imageUrl = item.product().imageUrl();
        // An image is requested from ImageCache only when the product has a URL; without one an
        // empty ImageView keeps the row layout the same.
        ImageView img = imageUrl != null ? new ImageView(ImageCache.get(imageUrl)) : new ImageView();
        img.setFitWidth(50);
        img.setFitHeight(50);
        img.setPreserveRatio(true);

        Label name = new Label(item.product().name());
        name.getStyleClass().add("order-item-name");
        Label qty = new Label("SKU: " + item.product().sku() + " | " + item.quantity() + " " + item.product().unit());
        qty.getStyleClass().add("order-item-qty");

        VBox vbox = new VBox(10, name, qty);
        HBox box = new HBox(0, img, vbox);
        box.getStyleClass().add("order-item-box");

        return box;
    }

    private void refresh() {
        // The date filter stays null for the packing and collecting views, so those queries select
        // by status alone.
        FindOrdersQuery.DateFilter dateFilter = null;
        OrderStatus orderStatus;

        if (currentViewMode == OrdersViewMode.READY_FOR_PACKING) {
            orderStatus = OrderStatus.READY_FOR_PACKING;
            lastSyncLabel.setVisible(true);
            syncButton.setVisible(true);
            refreshButton.setVisible(true);
        } else if (currentViewMode == OrdersViewMode.COLLECTING) {
            orderStatus = OrderStatus.COLLECTING;
            lastSyncLabel.setVisible(true);
            syncButton.setVisible(true);
            refreshButton.setVisible(true);
        } else if (currentViewMode == OrdersViewMode.READY_FOR_SHIPPING_TODAY) {
            orderStatus = OrderStatus.READY_FOR_SHIPPING;
            dateFilter = FindOrdersQuery.DateFilter.TODAY;

            lastSyncLabel.setVisible(false);
            syncButton.setVisible(false);
            refreshButton.setVisible(true);
        } else {
            orderStatus = OrderStatus.READY_FOR_SHIPPING;
            dateFilter = FindOrdersQuery.DateFilter.YESTERDAY;

            lastSyncLabel.setVisible(false);
            syncButton.setVisible(false);
            refreshButton.setVisible(false);
        }

        try {
            // The query runs on the calling thread, which is the JavaFX thread when called from
            // the listeners and button handlers.
            Orders currentOrders = findOrdersHandler.handle(new FindOrdersQuery(orderStatus, dateFilter));

            setOrders(currentOrders);
            // The last sync time is written only in the two views where the label is visible, as
            // hours, minutes and seconds of the orders' lastUpdated value.
            if (currentViewMode == OrdersViewMode.READY_FOR_PACKING
                    || currentViewMode == OrdersViewMode.COLLECTING) {
                lastSyncLabel.setText(messages.get(
                        "ui.orders.last_sync_label",
                        currentOrders.getLastUpdated().format(DateTimeFormatter.ofPattern("HH:mm:ss"))
                ));
            }
        } catch (ApiloConnectionException | ApiloAuthorizationException | ApiloConnectionNotInitializedException e) {
            // Only the three connection and authorization exceptions are caught here; any other
            // exception reaches the caller.
            log.error("Error during refresh", e);
            AlertBuilder.errorBuilder()
                    .headerText(messages.get("ui.orders.refresh_error_header"))
                    .contentText(messages.get("ui.orders.refresh_error_content"))
                    .build()
                    .show();
        }
    }

    private void syncWithApiloAsync() {
        // The handler call runs in a Task so the slow synchronisation does not block the JavaFX
        // thread.
        Task<Void> task = new Task<>() {
            @Override
            protected Void call() throws Exception {
                syncWithApilo();
                return null;
            }
        };

        // The whole view stays disabled while the task runs and is re-enabled when running turns
        // false, after success or failure; a later sync rebinds it to its own task.
        mainVBox.disableProperty().bind(task.runningProperty());

        // Task handlers run on the JavaFX thread, so refresh can update controls safely from here.
        task.setOnSucceeded(e -> refresh());
        // On failure the table keeps its current rows because refresh is not called.
        task.setOnFailed(e -> {
            AlertBuilder.errorBuilder()
                    .headerText(messages.get("ui.orders.sync_error_header"))
                    .contentText(messages.get("ui.orders.sync_error_content"))
                    .build()
                    .show();
        });

        new Thread(task).start();
    }

    private void syncWithApilo() throws ApiloConnectionException, ApiloAuthorizationException, ApiloConnectionNotInitializedException {
        refreshOrdersHandler.handle(new RefreshOrdersCommand(true));
    }

    public void setOrders(Orders orders) {
        // Replaces every row with one OrderModel per domain order, keeping the order given by
        // Orders.
        ordersTable.getItems().setAll(orders.getOrders().stream().map(OrderModel::from).toList());
    }

    private void openInApilo(OrderModel order) {
        try {
            // The address is the account base path followed by the order detail path, the order id
            // and a trailing slash; a failed settings lookup, an invalid URI or an unsupported
            // desktop all land in the catch below.
            Desktop.getDesktop().browse(new URI(getApiloBasePath() + "/order/order/detail/" + order.getId() + "/"));
        } catch (Exception ex) {
            log.error("Error while opening in Apilo", ex);
            AlertBuilder.errorBuilder()
                    .headerText(messages.get("ui.orders.open_in_apilo_error_header"))
                    .contentText(messages.get("ui.orders.open_in_apilo_error_content"))
                    .build()
                    .show();
        }
    }

    private void cancelPacking(OrderModel order) {
        // The order returns to READY_FOR_PACKING and the reload removes it from the COLLECTING
        // view; failures are not caught here.
        changeOrderStatusHandler.handle(new ChangeOrderStatusCommand(order.getId(), OrderStatus.READY_FOR_PACKING));
        refresh();
    }

    private void createShipment(OrderModel order) {
    }

    private void printLabels(OrderModel order) {
        try {
            // The returned list holds the shipment ids; an empty list means nothing was printed,
            // so the user is told there are no shipments, while a non-empty list needs no further
            // action here.
            List<Integer> shipmentIds = printLabelsHandler.handle(new PrintLabelsCommand(order.getId()));

            if (shipmentIds.isEmpty()) {
                AlertBuilder.infoBuilder()
                        .headerText(messages.get("ui.orders.no_shipments_header"))
                        .contentText(messages.get("ui.orders.no_shipments_content"))
                        .build()
                        .show();
            }
        } catch (Exception e) {
            // Every exception from the handler, including unchecked ones, ends in the same error
            // dialog.
            log.error("Error while printing labels", e);
            AlertBuilder.errorBuilder()
                    .headerText(messages.get("ui.orders.print_labels_error_header"))
                    .contentText(messages.get("ui.orders.print_labels_error_content"))
                    .build()
                    .show();
        }
    }

    private String getApiloBasePath() {
        // The account name from the settings becomes the subdomain of the base address, which is
        // always built with the https scheme.
        String accountName = getApiloSettingsHandler.handle(new GetApiloSettingsQuery(true)).getApi().accountName();
        return "https://" + accountName + ".apilo.com";
    }
}
