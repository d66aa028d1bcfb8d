/*
 * forceRefresh bypasses the freshness check in the refresh handler and always fetches from Apilo.
 */
package com.tallerel.packhub.application.order;

public record RefreshOrdersCommand(boolean forceRefresh) {
}
