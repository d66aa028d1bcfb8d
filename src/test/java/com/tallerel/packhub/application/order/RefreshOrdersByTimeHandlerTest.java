/*
 * Checks that a forced refresh copies the orders waiting for collection or packing from the Apilo
 * stub into the local repository and leaves out the shipping orders. Each copied order must carry
 * the weight, carrier, payment type, customer type and image address the stub holds.
 */
package com.tallerel.packhub.application.order;

import static org.assertj.core.api.Assertions.assertThat;

import com.tallerel.packhub.ApiloStandInTest;
import com.tallerel.packhub.domain.order.Order;
import com.tallerel.packhub.domain.order.OrderRepository;
import com.tallerel.packhub.domain.order.OrderStatus;
import com.tallerel.packhub.domain.shipment.Carrier;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class RefreshOrdersByTimeHandlerTest extends ApiloStandInTest {

    @Autowired
    RefreshOrdersByTimeHandler handler;
    @Autowired
    OrderRepository orderRepository;

    @Test
    void aForcedRefreshFillsTheLocalOrdersWithWeightsFromTheWarehouse() throws Exception {
        connect("stub-secret");

        handler.handle(new RefreshOrdersCommand(true));

        // An empty Optional asks for every local order; the result is keyed by id.
        Map<String, Order> local = orderRepository.getAllOrders(Optional.empty()).getOrders().stream()
                .collect(Collectors.toMap(Order::getId, Function.identity()));
        // AL0004 to AL0006 are the shipping orders that FindOrdersHandlerTest finds by day; the
        // refresh does not mirror them.
        assertThat(local).containsKeys("AL0002", "AL0003").doesNotContainKeys("AL0004", "AL0005", "AL0006");
        Order cashOnDelivery = local.get("AL0002");
        assertThat(cashOnDelivery.getStatus()).isEqualTo(OrderStatus.READY_FOR_PACKING);
        assertThat(cashOnDelivery.getTotalWeight()).isEqualTo(1.25);
        assertThat(cashOnDelivery.getCarrier()).isEqualTo(Carrier.DPD);
        assertThat(cashOnDelivery.getPaymentType()).isEqualTo("Pobranie");
        // The stored image URL must point at the stub's own base URL.
        assertThat(cashOnDelivery.getItems()).singleElement()
                .satisfies(item -> assertThat(item.getProduct().getImageUrl()).isEqualTo(APILO.url() + "/images/product.png"));
        Order company = local.get("AL0003");
        assertThat(company.getStatus()).isEqualTo(OrderStatus.COLLECTING);
        assertThat(company.getTotalWeight()).isEqualTo(1.35);
        assertThat(company.getCarrier()).isEqualTo(Carrier.DHL);
        assertThat(company.isBusinessCustomer()).isTrue();
    }
}
