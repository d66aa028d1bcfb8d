/*
 * Immutable triple of app version, build version and download URL.
 */
package com.tallerel.packhub.domain.version;

import com.google.common.base.Preconditions;

import lombok.Getter;

@Getter
public class CurrentVersionInfo {
    private final String appVersion;
    private final String buildVersion;
    private final String url;

    /**
     * All three are required; a null argument throws NullPointerException before the object
     * exists.
     */
    private CurrentVersionInfo(String appVersion, String buildVersion, String url) {
        this.appVersion = Preconditions.checkNotNull(appVersion);
        this.buildVersion = Preconditions.checkNotNull(buildVersion);
        this.url = Preconditions.checkNotNull(url);
    }

    public static CurrentVersionInfo of(String appVersion, String buildVersion, String url) {
        return new CurrentVersionInfo(appVersion, buildVersion, url);
    }
}
