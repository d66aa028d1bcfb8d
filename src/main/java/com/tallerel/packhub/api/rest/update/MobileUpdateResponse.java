/*
 * Body returned by the mobile update check, copied field by field from MobileUpdateInfo.
 */
package com.tallerel.packhub.api.rest.update;

public record MobileUpdateResponse(
        String appVersion,
        String buildVersion,
        String url,
        boolean apkAvailable,
        String stationAppVersion
) {}
