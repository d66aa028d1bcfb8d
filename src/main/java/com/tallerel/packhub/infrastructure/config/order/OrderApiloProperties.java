package com.tallerel.packhub.infrastructure.config.order;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Apilo ids and values used by the order-search module.
 */
@Data
@ConfigurationProperties(prefix = "tallerel.orders.apilo")
public class OrderApiloProperties {

    /** Apilo payment type id that means Cash On Delivery. */
    private Integer paymentTypeCodId = 2;

    /** Apilo order status ids. */
    private int orderStatusReadyForPacking = 3;
    /**
     * These ids must equal the status ids used by Apilo. Each can be overridden under
     * tallerel.orders.apilo if they differ.
     */
    private int orderStatusCollecting = 9;
    private int orderStatusReadyForShipping = 12;
    private int orderStatusShipped = 15;

    /** Payment status values to fetch from Apilo. */
    private int[] paymentStatus = { 0, 2 };

    /** Default sort order for order searches. */
    private String sort = "createdAtAsc";
}
