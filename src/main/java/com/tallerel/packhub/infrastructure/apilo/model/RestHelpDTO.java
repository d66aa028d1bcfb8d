package com.tallerel.packhub.infrastructure.apilo.model;

/**
 * Help of a mapped delivery; no member is read.
 */
public class RestHelpDTO {
}
