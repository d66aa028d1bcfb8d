/*
 * Converts order-search responses from the Apilo client into domain search results, orders, order
 * items, products and tags. A search response becomes a list of orders. Each order gets its
 * status, payment status, items, carrier and payment type name from the private helpers and the
 * two injected mappers. Order statuses are matched against numeric ids from configuration. Payment
 * statuses and item types are matched against generated enum constants.
 */
package com.tallerel.packhub.infrastructure.apilo;

import com.tallerel.packhub.domain.order.Order;
import com.tallerel.packhub.domain.order.OrderItem;
import com.tallerel.packhub.domain.order.OrderStatus;
import com.tallerel.packhub.domain.order.PaymentStatus;
import com.tallerel.packhub.domain.order.Tag;
import com.tallerel.packhub.domain.product.Product;
import com.tallerel.packhub.domain.search.SearchResult;
import com.tallerel.packhub.infrastructure.apilo.model.GetRestOrdersIndex200Response;
import com.tallerel.packhub.infrastructure.apilo.model.MappingDTO;
import com.tallerel.packhub.infrastructure.apilo.model.RestOrderAddressDTO7;
import com.tallerel.packhub.infrastructure.apilo.model.RestOrderItemsDTO3;
import com.tallerel.packhub.infrastructure.apilo.model.RestOrderListDTO;
import com.tallerel.packhub.infrastructure.config.order.OrderApiloProperties;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class OrderMapper {

    /**
     * Supplies the numeric status ids that fromApiloOrderStatusToOrderStatus compares incoming
     * statuses against.
     */
    private final OrderApiloProperties orderApiloProperties;
    private final CarrierMapper carrierMapper;
    private final PaymentTypeMapper paymentTypeMapper;

    public OrderMapper(OrderApiloProperties orderApiloProperties, CarrierMapper carrierMapper,
                       PaymentTypeMapper paymentTypeMapper) {
        this.orderApiloProperties = orderApiloProperties;
        this.carrierMapper = carrierMapper;
        this.paymentTypeMapper = paymentTypeMapper;
    }

    SearchResult<Order> fromApiloOrderSearchResultToSearchResult(GetRestOrdersIndex200Response response) {
        // The total comes from the response's totalCount field rather than being counted from the
        // mapped orders.
        return SearchResult.of(response.getTotalCount(),
                fromApiloOrderListToOrderList(response.getOrders()));
    }

    List<Tag> fromApiloTags(List<MappingDTO> mapping) {
        // A null mapping list yields an empty list instead of failing; otherwise entries keep
        // their order and Stream.toList returns an unmodifiable list.
        if (mapping == null) {
            return List.of();
        }
        return mapping.stream()
                .map(this::fromApiloTag)
                .toList();
    }

    private Tag fromApiloTag(MappingDTO mapping) {
        return Tag.of(mapping.getId(), mapping.getName());
    }

    private List<Order> fromApiloOrderListToOrderList(List<RestOrderListDTO> orderDTOs) {
        return orderDTOs.stream()
                .map(this::fromApiloOrderToOrder)
                .toList();
    }

    private Order fromApiloOrderToOrder(RestOrderListDTO orderDTO) {
        // The invoice flag is true when isInvoice is TRUE or the customer address class is
        // COMPANY. Boolean.TRUE.equals treats a null isInvoice as false, so a null isInvoice with
        // a COMPANY address still gives true. The payment type name is passed through as
        // PaymentTypeMapper returns it, which can be null or "-".
        return Order.of(
                orderDTO.getId(),
                fromApiloOrderStatusToOrderStatus(orderDTO.getStatus()),
                orderDTO.getCreatedAt(),
                fromApiloOrderItemListToOrderItemList(orderDTO.getOrderItems()),
                carrierMapper.mapCarrier(orderDTO),
                fromApiloPaymentStatusToPaymentStatus(orderDTO.getPaymentStatus()),
                paymentTypeMapper.getPaymentTypeName(orderDTO.getPaymentType().intValue()),
                Boolean.TRUE.equals(orderDTO.getIsInvoice()) ||
                        orderDTO.getAddressCustomer().getPropertyClass() == RestOrderAddressDTO7.PropertyClassEnum.COMPANY)
                .withExternalId(externalIdOf(orderDTO));
    }

    // The external id is exposed only for orders from platform 23.
    private String externalIdOf(RestOrderListDTO orderDTO) {
        return orderDTO.getPlatformId() == 23 ? orderDTO.getIdExternal() : null;
    }

    /**
     * Codes _0 and _4 both become NOT_PAID, as do a null status and any constant not listed here,
     * so an unrecognised code is never reported as paid.
     */
    private PaymentStatus fromApiloPaymentStatusToPaymentStatus(RestOrderListDTO.PaymentStatusEnum paymentStatus) {
        if (paymentStatus != null) {
            if (paymentStatus == RestOrderListDTO.PaymentStatusEnum._0 || paymentStatus == RestOrderListDTO.PaymentStatusEnum._4) {
                return PaymentStatus.NOT_PAID;
            } else if (paymentStatus == RestOrderListDTO.PaymentStatusEnum._1) {
                return PaymentStatus.PARTIALLY_PAID;
            } else if (paymentStatus == RestOrderListDTO.PaymentStatusEnum._2) {
                return PaymentStatus.PAID;
            } else if (paymentStatus == RestOrderListDTO.PaymentStatusEnum._3) {
                return PaymentStatus.OVERPAYMENT;
            }
        }
        return PaymentStatus.NOT_PAID;
    }

    /**
     * Checks run in a fixed order, so if two configured ids are equal the earlier status wins; a
     * value matching both the ready-for-packing and collecting ids gives READY_FOR_PACKING. A null
     * or unmatched status gives UNKNOWN.
     */
    private OrderStatus fromApiloOrderStatusToOrderStatus(Integer status) {
        if (status != null) {
            if (status.intValue() == orderApiloProperties.getOrderStatusReadyForPacking()) {
                return OrderStatus.READY_FOR_PACKING;
            } else if (status.intValue() == orderApiloProperties.getOrderStatusCollecting()) {
                return OrderStatus.COLLECTING;
            } else if (status.intValue() == orderApiloProperties.getOrderStatusReadyForShipping()) {
                return OrderStatus.READY_FOR_SHIPPING;
            } else if (status.intValue() == orderApiloProperties.getOrderStatusShipped()) {
                return OrderStatus.SHIPPED;
            }
            return OrderStatus.UNKNOWN;
        }
        return OrderStatus.UNKNOWN;
    }

    private List<OrderItem> fromApiloOrderItemListToOrderItemList(List<RestOrderItemsDTO3> orderItemDTOs) {
        // Only items whose type is _1 become order items; all other types are dropped, so an order
        // can hold fewer items than the response lists.
        return orderItemDTOs.stream()
                .filter(itemDto -> itemDto.getType() == RestOrderItemsDTO3.TypeEnum._1)
                .map(this::fromApiloOrderItemToOrderItem)
                .toList();
    }

    private OrderItem fromApiloOrderItemToOrderItem(RestOrderItemsDTO3 orderItemDTO) {
        return OrderItem.of(
                fromApiloOrderItemToProduct(orderItemDTO),
                orderItemDTO.getQuantity()
        );
    }

    /**
     * The numeric item id becomes the product id string, and the item's media value is attached as
     * the image url.
     */
    Product fromApiloOrderItemToProduct(RestOrderItemsDTO3 orderItemsDTO3) {
        return Product.of(orderItemsDTO3.getId().toString(),
                        orderItemsDTO3.getSku(),
                        orderItemsDTO3.getEan(),
                        orderItemsDTO3.getOriginalName(),
                        orderItemsDTO3.getUnit())
                .withImageUrl(orderItemsDTO3.getMedia());
    }
}
