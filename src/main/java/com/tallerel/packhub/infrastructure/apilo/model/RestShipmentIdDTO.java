package com.tallerel.packhub.infrastructure.apilo.model;

/**
 * Shipment reference of a shipping confirmation; no member is read.
 */
public class RestShipmentIdDTO {
}
