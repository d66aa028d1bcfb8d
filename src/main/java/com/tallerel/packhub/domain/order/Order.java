/*
 * Models an order moving through packing statuses, with its items, carrier and payment data fixed
 * at creation. New orders come from the seven-argument of, which checks its inputs and starts at
 * READY_FOR_PACKING, while the eight-argument variant sets a given status. changeStatus runs
 * validateNewStatus before assigning, so a refused transition leaves the status untouched.
 * Parcels, total weight, external id and shipment time are filled later by their own methods.
 */
package com.tallerel.packhub.domain.order;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.tallerel.packhub.domain.shipment.Carrier;

import jakarta.annotation.Nonnull;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.Getter;

@Getter
public class Order {

    private final String id;
    private final OffsetDateTime createdAt;
    private final List<OrderItem> items;
    private final Carrier carrier;
    private final PaymentStatus paymentStatus;
    private final String paymentType;
    private final boolean businessCustomer;
    private String externalId;
    private double totalWeight;
    /**
     * Default for new orders; only the eight-argument of and changeStatus replace it.
     */
    private OrderStatus status = OrderStatus.READY_FOR_PACKING;
    private boolean addOrderNoteByShipment;
    private List<Parcel> parcels;
    private OffsetDateTime shippedAt;

    private Order(String id, OffsetDateTime createdAt, List<OrderItem> items, Carrier carrier, PaymentStatus paymentStatus, String paymentType,
                  boolean businessCustomer) {
        this.id = id;
        this.createdAt = createdAt;
        this.items = items;
        this.carrier = carrier;
        this.paymentStatus = paymentStatus;
        this.paymentType = paymentType;
        this.businessCustomer = businessCustomer;
    }

    public static Order of(String id,
                           OrderStatus status,
                           OffsetDateTime createdAt,
                           List<OrderItem> items,
                           Carrier carrier,
                           PaymentStatus paymentStatus,
                           String paymentType,
                           boolean businessCustomer) {
        // Reuses the checked factory, then assigns the status directly, skipping validateNewStatus
        // so a loaded order can start in any state.
        var order = Order.of(id, createdAt, items, carrier, paymentStatus, paymentType, businessCustomer);
        order.status = status;
        return order;
    }

    public void validateNewStatus(@Nonnull OrderStatus status) {
        Preconditions.checkNotNull(status);
        // READY_FOR_PACKING is refused only from READY_FOR_SHIPPING, so COLLECTING can fall back
        // to it; COLLECTING needs READY_FOR_PACKING and READY_FOR_SHIPPING needs COLLECTING, while
        // UNKNOWN and SHIPPED pass unchecked. For example, COLLECTING to READY_FOR_SHIPPING
        // passes, but READY_FOR_PACKING to READY_FOR_SHIPPING throws.
        switch (status) {
            case READY_FOR_PACKING:
                if (this.status == OrderStatus.READY_FOR_SHIPPING) {
                    throw new IllegalStateException("Order is already in READY_FOR_SHIPPING state");
                }
                break;
            case COLLECTING:
                if (this.status != OrderStatus.READY_FOR_PACKING) {
                    throw new IllegalStateException("Order is not in READY_FOR_PACKING state");
                }
                break;
            case READY_FOR_SHIPPING:
                if (this.status != OrderStatus.COLLECTING) {
                    throw new IllegalStateException("Order is not in COLLECTING state");
                }
                break;
            default:
                break;
        }
    }

    public Order withExternalId(String externalId) {
        this.externalId = externalId;
        return this;
    }

    public Order withShippedAt(OffsetDateTime shippedAt) {
        this.shippedAt = shippedAt;
        return this;
    }

    public void changeStatus(@Nonnull OrderStatus status) {
        Preconditions.checkNotNull(status);
        validateNewStatus(status);
        this.status = status;
    }

    public void registerParcels(@Nonnull List<Parcel> parcels) {
        Preconditions.checkNotNull(parcels);
        Preconditions.checkArgument(!parcels.isEmpty(), "Order must contain at least one parcel");
        // Keeps the given list as passed, unlike items, which the factory copies.
        this.parcels = parcels;
    }

    public static Order of(String id,
                           OffsetDateTime createdAt,
                           List<OrderItem> items,
                           Carrier carrier,
                           PaymentStatus paymentStatus,
                           String paymentType,
                           boolean businessCustomer) {

        Preconditions.checkNotNull(id);
        Preconditions.checkNotNull(createdAt);
        Preconditions.checkNotNull(items);
        Preconditions.checkArgument(!items.isEmpty(), "Order must contain at least one item");

        Preconditions.checkNotNull(carrier);
        Preconditions.checkNotNull(paymentStatus);

        // ImmutableList.copyOf detaches items from the caller's list and rejects null elements.
        return new Order(id, createdAt, ImmutableList.copyOf(items), carrier, paymentStatus, paymentType, businessCustomer);
    }

    public void recalculateTotalWeight() {
        // Sums weight times quantity and rounds to two decimals: 1.234 times 2 plus 0.5 times 1
        // gives 2.968, times 100 is 296.8, rounded to 297, so 2.97. Until this is called,
        // totalWeight stays 0.
        this.totalWeight = Math.round(items.stream()
                .mapToDouble(item -> item.getProduct().getWeight() * item.getQuantity())
                .sum() * 100.0) / 100.0;
    }

    public void addOrderNoteByShipment() {
        this.addOrderNoteByShipment = true;
    }

    public boolean hasParcels() {
        return parcels != null && !parcels.isEmpty();
    }
}
