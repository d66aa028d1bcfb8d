package com.tallerel.packhub.infrastructure.apilo.model;

/**
 * Shipment info; no member is read.
 */
public class RestShipmentInfoDTO {
}
