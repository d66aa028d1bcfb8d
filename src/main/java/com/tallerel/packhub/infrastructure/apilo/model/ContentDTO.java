package com.tallerel.packhub.infrastructure.apilo.model;

/**
 * Answer of GET /rest/api/whoami/; no member is read.
 */
public class ContentDTO {
}
