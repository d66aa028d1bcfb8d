package com.tallerel.packhub.infrastructure.apilo.model;

/**
 * Issuer or receiver of a document; no member is read.
 */
public class RestDocumentPersonalInfoDTO {
}
