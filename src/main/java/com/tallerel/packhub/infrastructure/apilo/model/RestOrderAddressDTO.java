package com.tallerel.packhub.infrastructure.apilo.model;

/**
 * Customer address of an order to write; no member is used.
 */
public class RestOrderAddressDTO {
}
