package com.tallerel.packhub.domain.version;

/**
 * Update information for the mobile app, together with the current station app version.
 */
public record MobileUpdateInfo(String appVersion, String buildVersion, String url, boolean apkAvailable,
                               String stationAppVersion) {
}
