package com.tallerel.packhub.infrastructure.apilo.model;

/**
 * Order preferences; no member is read.
 */
public class RestOrderWriteDTOPreferences {
}
