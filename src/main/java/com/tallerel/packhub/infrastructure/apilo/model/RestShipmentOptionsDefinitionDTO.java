package com.tallerel.packhub.infrastructure.apilo.model;

/**
 * Definition of shipment or parcel options; no member is read.
 */
public class RestShipmentOptionsDefinitionDTO {
}
