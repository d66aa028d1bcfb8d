/*
 * Translates between Apilo order data and the domain's carrier model in both directions. Inbound,
 * mapCarrier and mapCarrierAccountId turn an order's numeric carrier and carrier-account ids into
 * Carrier and CarrierAccount values, falling back to or refining with the shipping order item's
 * name matched against configurable text mappings. Outbound, map builds a NewShipmentDTO for a
 * chosen carrier account by dispatching to a per-carrier method that sets the method,
 * carrier-specific options, parcels and a comment. The numeric account codes in
 * mapCarrierAccountId and in the private map(CarrierAccount) form matching pairs, so a code
 * changed in one place must change in the other.
 */
package com.tallerel.packhub.infrastructure.apilo;

import com.tallerel.packhub.domain.order.DeliveryAddressType;
import com.tallerel.packhub.domain.order.OrderShipmentDetails;
import com.tallerel.packhub.domain.order.Parcel;
import com.tallerel.packhub.domain.order.ParcelDeliveryAddress;
import com.tallerel.packhub.domain.settings.ApiloCarrierMappingsSettings;
import com.tallerel.packhub.domain.settings.ApiloCarrierMappingsSettingsRepository;
import com.tallerel.packhub.domain.settings.CarriersSettings;
import com.tallerel.packhub.domain.shipment.Box;
import com.tallerel.packhub.domain.shipment.Carrier;
import com.tallerel.packhub.domain.shipment.CarrierAccount;
import com.tallerel.packhub.domain.shipment.CarrierAccountId;
import com.tallerel.packhub.domain.shipment.ShipmentRepository;
import com.tallerel.packhub.infrastructure.apilo.model.NewShipmentDTO;
import com.tallerel.packhub.infrastructure.apilo.model.RestOrderDetailDTO;
import com.tallerel.packhub.infrastructure.apilo.model.RestOrderItemsDTO2;
import com.tallerel.packhub.infrastructure.apilo.model.RestOrderItemsDTO3;
import com.tallerel.packhub.infrastructure.apilo.model.RestOrderListDTO;
import com.tallerel.packhub.infrastructure.apilo.model.RestShipmentOptionBooleanDTO;
import com.tallerel.packhub.infrastructure.apilo.model.RestShipmentOptionDimensionsDTO;
import com.tallerel.packhub.infrastructure.apilo.model.RestShipmentOptionIntegerDTO;
import com.tallerel.packhub.infrastructure.apilo.model.RestShipmentOptionMoneyDTO;
import com.tallerel.packhub.infrastructure.apilo.model.RestShipmentOptionMoneyValueDTO;
import com.tallerel.packhub.infrastructure.apilo.model.RestShipmentOptionStringDTO;
import com.tallerel.packhub.infrastructure.apilo.model.RestShipmentOptionsDimensionsValueDTO;
import com.tallerel.packhub.infrastructure.apilo.model.RestShipmentParcelDTO;
import com.tallerel.packhub.infrastructure.inpost.WeekendShipmentValidator;

import java.util.Map;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

/**
 * Spring bean with only final injected fields; carrier accounts, boxes and mapping settings are
 * read through the repositories on each call rather than cached here.
 */
@Slf4j
@Component
class CarrierMapper {
    /**
     * Supplies CarrierAccount objects by id and Box sizes per carrier account and box dimension.
     */
    private final ShipmentRepository shipmentRepository;
    /**
     * Source of the text mappings that link a shipping item's name to a carrier account; it is
     * queried again on every lookup.
     */
    private final ApiloCarrierMappingsSettingsRepository apiloCarrierMappingsSettingsRepository;
    /**
     * Decides whether a locker parcel id may receive the weekend-collection option.
     */
    private final WeekendShipmentValidator weekendShipmentValidator;

    CarrierMapper(ShipmentRepository shipmentRepository,
                  ApiloCarrierMappingsSettingsRepository apiloCarrierMappingsSettingsRepository,
                  WeekendShipmentValidator weekendShipmentValidator) {

        this.shipmentRepository = shipmentRepository;
        this.apiloCarrierMappingsSettingsRepository = apiloCarrierMappingsSettingsRepository;
        this.weekendShipmentValidator = weekendShipmentValidator;
    }

    /**
     * Only a missing carrier id falls back to the shipping item's name; a present but unrecognised
     * id, such as 99, gives Carrier.NONE without looking at the item.
     */
    Carrier mapCarrier(RestOrderListDTO order) {
        Integer carrierId = order.getCarrierId();
        if (carrierId == null)
            return readFromOrderItem(order).orElse(Carrier.NONE);
        if (carrierId.equals(3))
            return Carrier.INPOST;
        if (carrierId.equals(143))
            return Carrier.ALLEGRO;
        if (carrierId.equals(25))
            return Carrier.DPD;
        if (carrierId.equals(28))
            return Carrier.DHL;
        return Carrier.NONE;
    }

    /**
     * Combines two sources: the shipping item's name via the configured mappings, and the order's
     * numeric account id. Without a numeric id the item result wins, else NONE. With one, the item
     * result is kept when the id is unrecognised or names the item account's parent; otherwise the
     * numeric id decides. Example: if the item maps to an account whose parent is INPOST_LOCKER
     * and the order says 4, the item account is returned; if the order says 10, DPD_COURIER is
     * returned.
     */
    CarrierAccount mapCarrierAccountId(RestOrderDetailDTO order) {
        CarrierAccount orderItemCarrierAccount = readFromOrderDetail(order)
                .map(shipmentRepository::getCarrierAccount)
                .orElse(null);

        Integer carrierAccountId = order.getCarrierAccount();
        if (carrierAccountId == null)
            return orderItemCarrierAccount != null ? orderItemCarrierAccount : shipmentRepository.getCarrierAccount(CarrierAccountId.NONE);

        // Stays null for ids outside this table, letting the item result or NONE take over below.
        CarrierAccount orderCarrierAccount = null;
        if (carrierAccountId.equals(10))
            orderCarrierAccount = shipmentRepository.getCarrierAccount(CarrierAccountId.DPD_COURIER);
        else if (carrierAccountId.equals(7))
            orderCarrierAccount = shipmentRepository.getCarrierAccount(CarrierAccountId.INPOST_COURIER);
        else if (carrierAccountId.equals(4))
            orderCarrierAccount = shipmentRepository.getCarrierAccount(CarrierAccountId.INPOST_LOCKER);
        else if (carrierAccountId.equals(3))
            orderCarrierAccount = shipmentRepository.getCarrierAccount(CarrierAccountId.ALLEGRO_LOCKER);
        else if (carrierAccountId.equals(13))
            orderCarrierAccount = shipmentRepository.getCarrierAccount(CarrierAccountId.DPD_LOCKER);
        else if (carrierAccountId.equals(15))
            orderCarrierAccount = shipmentRepository.getCarrierAccount(CarrierAccountId.DHL);

        if (orderItemCarrierAccount != null) {
            if (orderCarrierAccount == null)
                return orderItemCarrierAccount;

            // A more specific item account is accepted only when it refines the account the order
            // names; an unrelated item account counts as conflicting and the order's own account
            // wins.
            if (orderItemCarrierAccount.getId().hasParent()) {
                CarrierAccountId parentCarrierAccountId = orderItemCarrierAccount.getId().getParent();
                if (orderCarrierAccount.getId().equals(parentCarrierAccountId))
                    return orderItemCarrierAccount;
            }
        }
        return orderCarrierAccount != null ? orderCarrierAccount : shipmentRepository.getCarrierAccount(CarrierAccountId.NONE);
    }

    /**
     * Only the accounts tested below get a method, options and parcels; any other, such as
     * ALLEGRO_LOCKER or NONE, yields a request holding just the order id and the account code,
     * which is null for NONE.
     */
    NewShipmentDTO map(OrderShipmentDetails orderShipmentDetails, CarriersSettings carriersSettings) {
        NewShipmentDTO newShipmentDTO = new NewShipmentDTO();
        newShipmentDTO.setOrderId(orderShipmentDetails.getOrderId());
        newShipmentDTO.setCarrierAccountId(map(orderShipmentDetails.getCarrierAccount()));

        if (orderShipmentDetails.getCarrierAccount().getId() == CarrierAccountId.DPD_COURIER ||
            orderShipmentDetails.getCarrierAccount().getId() == CarrierAccountId.DPD_LOCKER)
            mapDpd(orderShipmentDetails, newShipmentDTO);
        else if (orderShipmentDetails.getCarrierAccount().getId() == CarrierAccountId.INPOST_COURIER)
            mapInpostCourier(orderShipmentDetails, newShipmentDTO);
        else if (orderShipmentDetails.getCarrierAccount().getId() == CarrierAccountId.INPOST_LOCKER)
            mapInpostLocker(orderShipmentDetails, newShipmentDTO, false);
        else if (orderShipmentDetails.getCarrierAccount().getId() == CarrierAccountId.INPOST_LOCKER_WEEKEND)
            mapInpostLocker(orderShipmentDetails, newShipmentDTO, true);
        else if (orderShipmentDetails.getCarrierAccount().getId() == CarrierAccountId.DHL)
            mapDhl(orderShipmentDetails, newShipmentDTO, carriersSettings.getPackageSettings().get(CarrierAccountId.DHL));

        return newShipmentDTO;
    }

    /**
     * Carrier of the account matched for the list model's shipping item; empty when the order has
     * no shipping item or no mapping matches its name.
     */
    private Optional<Carrier> readFromOrderItem(RestOrderListDTO order) {
        RestOrderItemsDTO3 orderItem = findShippingOrderItem(order);
        if (orderItem == null)
            return Optional.empty();
        Optional<CarrierAccountId> carrierAccountId = readFromSettings(orderItem.getOriginalName());
        return carrierAccountId.map(CarrierAccountId::getCarrier);
    }

    /**
     * Same lookup for the detail model, but returning the account itself so the caller can compare
     * it with the order's account and its parent.
     */
    private Optional<CarrierAccountId> readFromOrderDetail(RestOrderDetailDTO order) {
        RestOrderItemsDTO2 orderItem = findShippingOrderItem(order);
        if (orderItem == null)
            return Optional.empty();
        return readFromSettings(orderItem.getOriginalName());
    }

    /**
     * Mappings are checked in settings order and the first hit is returned, so a broad CONTAINS
     * entry listed before a narrower one shadows it. All three match types ignore case. When
     * nothing is stored the default settings apply; a null or blank name never matches.
     */
    private Optional<CarrierAccountId> readFromSettings(String orderItemName) {
        if (orderItemName == null || orderItemName.isBlank())
            return Optional.empty();
        ApiloCarrierMappingsSettings settings = apiloCarrierMappingsSettingsRepository.getSettings().orElse(ApiloCarrierMappingsSettings.defaultSettings());
        for (ApiloCarrierMappingsSettings.Mapping mapping : settings.getMappings()) {
            switch (mapping.mappingType()) {
                case CONTAINS -> {
                    if (orderItemName.toLowerCase().contains(mapping.text().toLowerCase()))
                        return Optional.of(mapping.carrierAccountId());
                }
                case STARTS_WITH -> {
                    if (orderItemName.toLowerCase().startsWith(mapping.text().toLowerCase()))
                        return Optional.of(mapping.carrierAccountId());
                }
                case EQUALS -> {
                    if (orderItemName.equalsIgnoreCase(mapping.text()))
                        return Optional.of(mapping.carrierAccountId());
                }
            }
        }
        return Optional.empty();
    }

    /**
     * Returns the first item of the shipment type, or null when there is none; the two overloads
     * differ only in the list and detail order models they read.
     */
    private RestOrderItemsDTO3 findShippingOrderItem(RestOrderListDTO order) {
        for (RestOrderItemsDTO3 orderItem : order.getOrderItems()) {
            if (orderItem.getType() == RestOrderItemsDTO3.TypeEnum._2) // SHIPMENT
                return orderItem;
        }
        return null;
    }

    private RestOrderItemsDTO2 findShippingOrderItem(RestOrderDetailDTO order) {
        for (RestOrderItemsDTO2 orderItem : order.getOrderItems()) {
            if (orderItem.getType() == RestOrderItemsDTO2.TypeEnum._2) // SHIPMENT
                return orderItem;
        }
        return null;
    }

    /**
     * DHL shipments always get the standard shipment type, a content option taken from the DHL
     * package settings, which must be present, and parcels with box dimensions.
     */
    private void mapDhl(OrderShipmentDetails orderShipmentDetails, NewShipmentDTO newShipmentDTO, CarriersSettings.PackageSettings packageSettings) {
        newShipmentDTO.setMethod(orderShipmentDetails.getCarrierAccount().getDefaultMethod().getId());
        newShipmentDTO.addOptionsItem(createChoiceType("shipmentType", "standard"));
        addCodOptionIfNeeded(orderShipmentDetails, newShipmentDTO);

        if (orderShipmentDetails.getDeliveryAddress().getType() == DeliveryAddressType.PARCEL) {
            // receiverParcel is sent as "||"-joined parts unless the parcel name already contains the separator
            ParcelDeliveryAddress deliveryAddress = (ParcelDeliveryAddress) orderShipmentDetails.getDeliveryAddress();
            // Example: name "Kiosk" and id "K1" give "Kiosk||K1"; a null name gives "K1"; a name
            // already holding "||" is sent unchanged without the id.
            String parcel = deliveryAddress.getParcelName();
            if (parcel == null)
                parcel = deliveryAddress.getParcelId();
            else if (!parcel.contains("||"))
                parcel = parcel + "||" + deliveryAddress.getParcelId();

            RestShipmentOptionStringDTO receiverParcel = new RestShipmentOptionStringDTO()
                    .id("receiverParcel").value(parcel);
            newShipmentDTO.addOptionsItem(receiverParcel);
        }

        RestShipmentOptionStringDTO content = new RestShipmentOptionStringDTO()
                .id("content").value(packageSettings.defaultContent());
        newShipmentDTO.addOptionsItem(content);
        addParcels(orderShipmentDetails, newShipmentDTO, true);
        addCommentOption(orderShipmentDetails, newShipmentDTO);
    }

    /**
     * The locker template comes from the first parcel's box dimension, so at least one parcel is
     * required; parcels are then sent with weight only.
     */
    private void mapInpostLocker(OrderShipmentDetails orderShipmentDetails, NewShipmentDTO newShipmentDTO, boolean weekend) {
        newShipmentDTO.setMethod(orderShipmentDetails.getCarrierAccount().getDefaultMethod().getId());
        newShipmentDTO.addOptionsItem(createChoiceType("sendingMethod", "dispatch_order"));
        addCodOptionIfNeeded(orderShipmentDetails, newShipmentDTO);

        // Switch expression over the box dimension enum with no default, so a new dimension must
        // be added here or this stops compiling.
        String lockerSize = switch (orderShipmentDetails.getParcels().get(0).boxDimension()) {
            case A -> "small";
            case B -> "medium";
            case C -> "large";
        };
        newShipmentDTO.addOptionsItem(createChoiceType("template", lockerSize));

        // The weekend option is added only when all three conditions hold; a weekend account with
        // a non-parcel address, or a parcel the validator rejects, is sent as an ordinary locker
        // shipment.
        if (weekend &&
            orderShipmentDetails.getDeliveryAddress().getType() == DeliveryAddressType.PARCEL &&
            weekendShipmentValidator.canUseWeekendService(((ParcelDeliveryAddress) orderShipmentDetails.getDeliveryAddress()).getParcelId()))
            newShipmentDTO.addOptionsItem(new RestShipmentOptionBooleanDTO().id("endOfWeekCollection").value(true));

        addParcels(orderShipmentDetails, newShipmentDTO, false);
        addCommentOption(orderShipmentDetails, newShipmentDTO);
    }

    /**
     * InPost courier shipments use dispatch-order sending and parcels with box dimensions, with no
     * locker template.
     */
    private void mapInpostCourier(OrderShipmentDetails orderShipmentDetails, NewShipmentDTO newShipmentDTO) {
        newShipmentDTO.setMethod(orderShipmentDetails.getCarrierAccount().getDefaultMethod().getId());
        newShipmentDTO.addOptionsItem(createChoiceType("sendingMethod", "dispatch_order"));
        addCodOptionIfNeeded(orderShipmentDetails, newShipmentDTO);
        addParcels(orderShipmentDetails, newShipmentDTO, true);
        addCommentOption(orderShipmentDetails, newShipmentDTO);
    }

    /**
     * Both DPD accounts share this path: method, optional COD, weight-only parcels and the
     * comment.
     */
    private void mapDpd(OrderShipmentDetails orderShipmentDetails, NewShipmentDTO newShipmentDTO) {
        newShipmentDTO.setMethod(orderShipmentDetails.getCarrierAccount().getDefaultMethod().getId());
        addCodOptionIfNeeded(orderShipmentDetails, newShipmentDTO);
        addParcels(orderShipmentDetails, newShipmentDTO, false);
        addCommentOption(orderShipmentDetails, newShipmentDTO);
    }

    /**
     * Adds one request parcel per domain parcel, in order; withDimensions is true for DHL and
     * InPost courier only.
     */
    private void addParcels(OrderShipmentDetails orderShipmentDetails, NewShipmentDTO newShipmentDTO, boolean withDimensions) {
        for (Parcel parcel : orderShipmentDetails.getParcels())
            addParcel(orderShipmentDetails, parcel, newShipmentDTO, withDimensions);
    }

    private void addParcel(OrderShipmentDetails orderShipmentDetails, Parcel parcel, NewShipmentDTO newShipmentDTO, boolean withDimensions) {
        RestShipmentParcelDTO parcelDTO = new RestShipmentParcelDTO();
        // Attached before its options are filled, so the parcel stays in the request even when the
        // box lookup below fails.
        newShipmentDTO.addParcelsItem(parcelDTO);
        RestShipmentOptionIntegerDTO weight = new RestShipmentOptionIntegerDTO().id("weight");
        // The cast truncates: 2.5 gives 2500 and 0.0015 gives 1.
        weight.setValue((int) (parcel.weight() * 1000.0)); // value in grams
        parcelDTO.addOptionsItem(weight);

        if (withDimensions) {
            Optional<Box> boxOptional = shipmentRepository.getBox(orderShipmentDetails.getCarrierAccount().getId(), parcel.boxDimension());
            // With no box configured for this account and dimension, the parcel is sent with its
            // weight only and a warning is logged.
            if (boxOptional.isEmpty()) {
                log.warn("Box not found for carrierAccount {} and boxDimension {}",
                        orderShipmentDetails.getCarrierAccount().getId(),
                        parcel.boxDimension());
                return;
            }
            Box box = boxOptional.get();
            RestShipmentOptionDimensionsDTO dimensions = new RestShipmentOptionDimensionsDTO()
                    .id("dimensions")
                    .value(new RestShipmentOptionsDimensionsValueDTO()
                            .length(box.length())
                            .width(box.width())
                            .height(box.height()));
            parcelDTO.addOptionsItem(dimensions);
        }
    }

    /**
     * Cash-on-delivery orders get both a cod and an insurance option, each set to the COD amount
     * and currency; other orders get neither.
     */
    private void addCodOptionIfNeeded(OrderShipmentDetails orderShipmentDetails, NewShipmentDTO newShipmentDTO) {
        if (!orderShipmentDetails.isCod())
            return;

        RestShipmentOptionMoneyDTO cod = new RestShipmentOptionMoneyDTO().id("cod");
        cod.setValue(new RestShipmentOptionMoneyValueDTO()
                .amount(orderShipmentDetails.getCodAmount())
                .currency(orderShipmentDetails.getCodCurrency()));
        newShipmentDTO.addOptionsItem(cod);

        RestShipmentOptionMoneyDTO insurance = new RestShipmentOptionMoneyDTO().id("insurance");
        insurance.setValue(new RestShipmentOptionMoneyValueDTO()
                .amount(orderShipmentDetails.getCodAmount())
                .currency(orderShipmentDetails.getCodCurrency()));
        newShipmentDTO.addOptionsItem(insurance);
    }

    private void addCommentOption(OrderShipmentDetails orderShipmentDetails, NewShipmentDTO newShipmentDTO) {
        RestShipmentOptionStringDTO comment = new RestShipmentOptionStringDTO().id("comment");
        // Example: a 10-character order id plus a newline and a 40-character note makes 51
        // characters, cut to the id, the newline and the note's first 21 characters.
        String commentText = orderShipmentDetails.getFullOrderId();
        if (orderShipmentDetails.getOrderNote() != null)
            commentText += "\n" + orderShipmentDetails.getOrderNote();
        comment.setValue(commentText.length() > 32 ? commentText.substring(0, 32) : commentText); // comment max length is 32
        newShipmentDTO.addOptionsItem(comment);
    }

    /**
     * Outbound account codes, the inverse of the table in mapCarrierAccountId.
     * INPOST_LOCKER_WEEKEND shares code 4 with INPOST_LOCKER, so an order read back by its numeric
     * code alone yields INPOST_LOCKER.
     */
    private Integer map(CarrierAccount carrierAccount) {
        return switch (carrierAccount.getId()) {
            case DPD_COURIER -> 10;
            case DPD_LOCKER -> 13;
            case INPOST_COURIER -> 7;
            case INPOST_LOCKER -> 4;
            case INPOST_LOCKER_WEEKEND -> 4;
            case ALLEGRO_LOCKER -> 3;
            case DHL -> 15;
            case NONE -> null;
        };
    }

    /**
     * Builds a choice option as an immutable map whose value is a one-element string array; Map.of
     * throws on a null id or value.
     */
    private Map<String, Object> createChoiceType(String id, String value) {
        return Map.of("id", id,
                "type", "choice",
                "value", new String[]{value});
    }
}
