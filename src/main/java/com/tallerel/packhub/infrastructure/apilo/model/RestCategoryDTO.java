package com.tallerel.packhub.infrastructure.apilo.model;

/**
 * Warehouse category; no member is read.
 */
public class RestCategoryDTO {
}
