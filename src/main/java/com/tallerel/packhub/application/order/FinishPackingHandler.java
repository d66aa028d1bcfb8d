/*
 * Moves a collected order to ready-for-shipping by checking the transition locally, optionally
 * creating a sales document, pushing the new status and a packing note to Apilo, then saving the
 * changes to the stored order and possibly starting shipment processing. The steps run in a fixed
 * order. The remote status update comes before any local change, so if it fails the repository is
 * left untouched. A failed note only logs and notifies the user. The shipment decision re-reads
 * the order after the update, so it sees the parcels just registered.
 */
package com.tallerel.packhub.application.order;

import com.tallerel.packhub.application.port.ApiloAuthorizationException;
import com.tallerel.packhub.application.port.ApiloClient;
import com.tallerel.packhub.application.port.ApiloConnectionException;
import com.tallerel.packhub.application.settings.GetApiloSettingsHandler;
import com.tallerel.packhub.application.settings.GetApiloSettingsQuery;
import com.tallerel.packhub.application.settings.GetWarehouseNameHandler;
import com.tallerel.packhub.application.shipment.ProcessShipmentCommand;
import com.tallerel.packhub.application.shipment.ProcessShipmentHandler;
import com.tallerel.packhub.domain.order.Order;
import com.tallerel.packhub.domain.order.OrderRepository;
import com.tallerel.packhub.domain.order.PackHubOrderNote;
import com.tallerel.packhub.domain.order.Parcel;
import com.tallerel.packhub.domain.settings.ApiloSettings;
import com.tallerel.packhub.domain.settings.SalesDocumentAction;
import com.tallerel.packhub.domain.settings.ShipmentAction;
import com.tallerel.packhub.domain.settings.WarehouseName;
import com.tallerel.packhub.domain.shipment.Carrier;
import com.tallerel.packhub.domain.ui.NotificationMessage;
import com.tallerel.packhub.domain.ui.UiNotifier;
import com.tallerel.packhub.infrastructure.config.order.OrderApiloProperties;

import java.util.List;
import java.util.NoSuchElementException;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.tallerel.packhub.domain.order.OrderStatus.READY_FOR_SHIPPING;

@Service
@Slf4j
public class FinishPackingHandler {

	private final CreateSalesDocumentHandler createSalesDocumentHandler;
	private final OrderRepository orderRepository;
	private final ProcessShipmentHandler processShipmentHandler;
	private final OrderApiloProperties orderApiloProperties;
	private final ApiloClient apiloClient;
	private final GetApiloSettingsHandler getApiloSettingsHandler;
	private final GetWarehouseNameHandler getWarehouseNameHandler;
	private final UiNotifier uiNotifier;

	/**
	 * Defaults to true when the property is absent; when false, automatic shipment never runs
	 * whatever the Apilo actions settings say.
	 */
	@Value("${tallerel.orders.apilo.shipment.enabled:true}")
	private boolean shipmentEnabled;

	public FinishPackingHandler(
			CreateSalesDocumentHandler createSalesDocumentHandler,
			OrderRepository orderRepository,
			ProcessShipmentHandler processShipmentHandler,
			OrderApiloProperties orderApiloProperties,
			ApiloClient apiloClient,
			GetApiloSettingsHandler getApiloSettingsHandler,
			GetWarehouseNameHandler getWarehouseNameHandler,
			UiNotifier uiNotifier
	) {
		this.createSalesDocumentHandler = createSalesDocumentHandler;
		this.orderRepository = orderRepository;
		this.processShipmentHandler = processShipmentHandler;
		this.orderApiloProperties = orderApiloProperties;
		this.apiloClient = apiloClient;
		this.getApiloSettingsHandler = getApiloSettingsHandler;
		this.getWarehouseNameHandler = getWarehouseNameHandler;
		this.uiNotifier = uiNotifier;
	}

	public void handle(FinishPackingCommand command) {

		checkNotNull(command);
		checkNotNull(command.orderId());

		Order order = getOrder(command.orderId());

		// Runs before any remote call, so a transition the order rejects throws before a sales
		// document is created or Apilo is contacted.
		order.validateNewStatus(READY_FOR_SHIPPING);

		// The actions settings are read once and reused for both the sales-document decision here
		// and the shipment decision at the end.
		ApiloSettings.ActionsSettings actions = getApiloSettingsHandler.handle(new GetApiloSettingsQuery(true)).getActions();
		if (createSalesDocumentAutomatically(actions)) {
			// Any exception thrown here propagates and stops the method before the Apilo status
			// change and the local update.
			createSalesDocumentHandler.handle(new CreateSalesDocumentCommand(command.orderId()));
		}

		// Parcels from the command are used when it has at least one; a null or empty list falls
		// back to the parcels already stored on the order.
		List<Parcel> parcelsForNote = command.parcels() != null && !command.parcels().isEmpty()
				? command.parcels()
				: order.getParcels();
		// A missing warehouse name is passed to the note as null rather than failing the flow.
		WarehouseName warehouseName = getWarehouseNameHandler.handle().orElse(null);

		try {
			apiloClient.updateOrderStatus(command.orderId(), orderApiloProperties.getOrderStatusReadyForShipping());
		} catch (ApiloConnectionException | ApiloAuthorizationException e) {
			// Connection and authorization failures abort the whole operation unchecked. The
			// stored order keeps its old status, though a sales document created above is not
			// undone.
			throw new RuntimeException(e);
		}
		try {
			apiloClient.addOrderNote(command.orderId(), PackHubOrderNote.packed(parcelsForNote, warehouseName));
		} catch (ApiloConnectionException | ApiloAuthorizationException e) {
			// A note failure is not fatal: it is logged, shown in the UI, and the status update
			// and local changes still go ahead.
			log.error("Error during addOrderNote for order {}", command.orderId(), e);
			uiNotifier.showError(NotificationMessage.ORDER_NOTE_ADD_FAILED, command.orderId());
		}

		// Local changes are applied through the repository's update callback, after Apilo has
		// accepted the status change.
		orderRepository.updateOrder(command.orderId(), o -> applyLocalChanges(o, command));

		// These checks use the order as changed by updateOrder, read back from the repository.
		order = getOrder(command.orderId());
		// All four conditions must hold: the feature flag, AUTO shipment action, a carrier other
		// than NONE, and at least one parcel on the re-read order.
		if (shipmentEnabled && processShipmentAutomatically(actions) && order.getCarrier() != Carrier.NONE && order.hasParcels()) {
			processShipmentHandler.handle(new ProcessShipmentCommand(order));
		}
	}

	/**
	 * Registers parcels only when the command has some, so an empty or null list keeps the order's
	 * existing parcels. The status is changed last, after the parcels and the note flag.
	 */
	private void applyLocalChanges(Order order, FinishPackingCommand command) {
		if (command.parcels() != null && !command.parcels().isEmpty()) {
			order.registerParcels(command.parcels());
		}
		if (command.addOrderNote()) {
			order.addOrderNoteByShipment();
		}
		order.changeStatus(READY_FOR_SHIPPING);
	}

	/**
	 * Throws NoSuchElementException when the repository has no order with this id.
	 */
	private Order getOrder(String orderId) {
		return orderRepository.getOrderById(orderId)
				.orElseThrow(() -> new NoSuchElementException("Order not found"));
	}

	/**
	 * True only for the AUTO shipment action; any other value leaves shipment to be started
	 * elsewhere.
	 */
	private boolean processShipmentAutomatically(ApiloSettings.ActionsSettings actions) {
		return actions.shipmentAction() == ShipmentAction.AUTO;
	}

	private boolean createSalesDocumentAutomatically(ApiloSettings.ActionsSettings actions) {
		return actions.salesDocumentAction() == SalesDocumentAction.AUTO;
	}

}
