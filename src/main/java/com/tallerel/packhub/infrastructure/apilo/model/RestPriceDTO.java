package com.tallerel.packhub.infrastructure.apilo.model;

/**
 * Warehouse price list; no member is read.
 */
public class RestPriceDTO {
}
