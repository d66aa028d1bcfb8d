package com.tallerel.packhub.infrastructure.apilo.model;

/**
 * Customer address of the order detail; no member is read.
 */
public class RestOrderAddressDTO4 {
}
