package com.tallerel.packhub.infrastructure.apilo.model;

/**
 * Invoice address of an order to write; no member is used.
 */
public class RestOrderAddressDTO3 {
}
