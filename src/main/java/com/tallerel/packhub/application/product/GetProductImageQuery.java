/*
 * Names the order and the product id of the item whose image is wanted.
 */
package com.tallerel.packhub.application.product;

public record GetProductImageQuery(String orderId, String itemId) {
}
