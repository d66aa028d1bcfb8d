package com.tallerel.packhub.infrastructure.apilo.model;

/**
 * Payment of the order detail; no member is read.
 */
public class RestOrderPaymentDTO2 {
}
