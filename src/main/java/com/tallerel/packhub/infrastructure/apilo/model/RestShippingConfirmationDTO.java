package com.tallerel.packhub.infrastructure.apilo.model;

/**
 * Shipping confirmation; no member is read.
 */
public class RestShippingConfirmationDTO {
}
