/*
 * Exposes the Apilo connection status reported by ApiloClient, which the minute order job reads to
 * decide whether to fetch orders.
 */
package com.tallerel.packhub.application.apillo;

import com.tallerel.packhub.application.port.ApiloClient;
import com.tallerel.packhub.domain.apilo.ApiloConnectionStatus;

import org.springframework.stereotype.Service;

@Service
public class GetApiloConnectionStatusHandler {

    private final ApiloClient apiloClient;

    public GetApiloConnectionStatusHandler(ApiloClient apiloClient) {
        this.apiloClient = apiloClient;
    }

    public ApiloConnectionStatus handle() {
        return apiloClient.getConnectionStatus();
    }
}
