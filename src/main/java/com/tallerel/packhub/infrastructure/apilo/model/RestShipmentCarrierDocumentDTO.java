package com.tallerel.packhub.infrastructure.apilo.model;

/**
 * Carrier document of a shipment; no member is read.
 */
public class RestShipmentCarrierDocumentDTO {
}
