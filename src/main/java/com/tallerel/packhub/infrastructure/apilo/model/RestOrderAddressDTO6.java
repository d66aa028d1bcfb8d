package com.tallerel.packhub.infrastructure.apilo.model;

/**
 * Invoice address of the order detail; no member is read.
 */
public class RestOrderAddressDTO6 {
}
