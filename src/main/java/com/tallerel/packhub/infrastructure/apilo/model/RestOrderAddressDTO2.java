package com.tallerel.packhub.infrastructure.apilo.model;

/**
 * Delivery address of an order to write; no member is used.
 */
public class RestOrderAddressDTO2 {
}
