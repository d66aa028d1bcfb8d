package com.tallerel.packhub.infrastructure.apilo.model;

/**
 * Answer of GET /rest/api/; only its arrival is checked.
 */
public class HelloResponse {
}
