/*
 * Checks that a SHIPPED query split by day returns the stub's shipping orders of today and of
 * yesterday. Each order's shippedAt must be the creation time of its "[Tallerel] wysłano" note in
 * the stub. The expected times are read from the stub rather than written into the test.
 */
package com.tallerel.packhub.application.order;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.tallerel.packhub.ApiloStandInTest;
import com.tallerel.packhub.domain.order.Order;
import com.tallerel.packhub.domain.order.OrderStatus;

import java.time.OffsetDateTime;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class FindOrdersHandlerTest extends ApiloStandInTest {

    @Autowired
    FindOrdersHandler handler;

    @Test
    void shippingOrdersOfTodayAndYesterdayCarryTheShippedAtOfTheirNote() throws Exception {
        connect("stub-secret");

        Map<String, Order> today = find(FindOrdersQuery.DateFilter.TODAY);
        Map<String, Order> yesterday = find(FindOrdersQuery.DateFilter.YESTERDAY);

        assertThat(today).containsKeys("AL0004", "AL0005").doesNotContainKey("AL0006");
        assertThat(yesterday).containsKey("AL0006").doesNotContainKeys("AL0004", "AL0005");
        // AL0004 is listed under SHIPPED although its status is READY_FOR_SHIPPING, so the filter
        // also takes orders not yet sent; its shippedAt stays null.
        assertThat(today.get("AL0004").getStatus()).isEqualTo(OrderStatus.READY_FOR_SHIPPING);
        assertThat(today.get("AL0004").getShippedAt()).isNull();
        assertThat(today.get("AL0005").getShippedAt()).isAtSameInstantAs(shippedNoteTime("AL0005"));
        assertThat(today.get("AL0005").getTotalWeight()).isEqualTo(0.75);
        assertThat(yesterday.get("AL0006").getShippedAt()).isAtSameInstantAs(shippedNoteTime("AL0006"));
    }

    private Map<String, Order> find(FindOrdersQuery.DateFilter day) throws Exception {
        // toMap throws on a duplicate key, so an order returned twice makes the test fail.
        return handler.handle(new FindOrdersQuery(OrderStatus.SHIPPED, day)).getOrders().stream()
                .collect(Collectors.toMap(Order::getId, Function.identity()));
    }

    private OffsetDateTime shippedNoteTime(String orderId) throws Exception {
        JsonNode notes = standIn("/rest/api/orders/" + orderId + "/").path("orderNotes");
        // Takes the first matching note and parses its createdAt as an ISO offset date-time;
        // orElseThrow fails the test when the order has no such note.
        return StreamSupport.stream(notes.spliterator(), false)
                .filter(note -> note.path("comment").asText().startsWith("[Tallerel] wysłano"))
                .map(note -> OffsetDateTime.parse(note.path("createdAt").asText()))
                .findFirst().orElseThrow();
    }
}
