/*
 * Describes the outcome of a version check: a status plus installed and latest versions and an
 * update URL. The constructor is private, so each status is built through its own factory, and
 * fields a factory leaves unset stay null.
 */
package com.tallerel.packhub.domain.version;

import com.google.common.base.Preconditions;

import lombok.Getter;

@Getter
public class VersionInfo {

    private final VersionStatus versionStatus;
    /**
     * These fields are non-final only so the factories can fill them after construction.
     */
    private String installedAppVersion;
    private String latestAppVersion;
    private String installedBuildVersion;
    private String latestBuildVersion;
    private String url;

    private VersionInfo(VersionStatus versionStatus) {
        // A null status throws NullPointerException.
        this.versionStatus = Preconditions.checkNotNull(versionStatus);
    }

    /**
     * All version fields and the URL stay null.
     */
    public static VersionInfo notAvailable() {
        return new VersionInfo(VersionStatus.NOT_AVAILABLE);
    }

    /**
     * Latest equals installed, so upToDate("1.2", "45") reports latest 1.2 build 45, with a null
     * url.
     */
    public static VersionInfo upToDate(String installedAppVersion, String installedBuildVersion) {
        var versionInfo = new VersionInfo(VersionStatus.UP_TO_DATE);
        versionInfo.installedAppVersion = installedAppVersion;
        versionInfo.installedBuildVersion = installedBuildVersion;
        versionInfo.latestAppVersion = installedAppVersion;
        versionInfo.latestBuildVersion = installedBuildVersion;

        return versionInfo;
    }

    /**
     * Sets the same fields as appUpdateAvailable; only the status differs, and the caller decides
     * which applies.
     */
    public static VersionInfo buildUpdateAvailable(String installedAppVersion, String installedBuildVersion, String latestAppVersion, String latestBuildVersion, String url) {
        var versionInfo = new VersionInfo(VersionStatus.BUILD_UPDATE_AVAILABLE);
        versionInfo.installedAppVersion = installedAppVersion;
        versionInfo.installedBuildVersion = installedBuildVersion;
        versionInfo.latestAppVersion = latestAppVersion;
        versionInfo.latestBuildVersion = latestBuildVersion;
        versionInfo.url = url;

        return versionInfo;
    }

    public static VersionInfo appUpdateAvailable(String installedAppVersion, String installedBuildVersion, String latestAppVersion, String latestBuildVersion, String url) {
        var versionInfo = new VersionInfo(VersionStatus.APP_UPDATE_AVAILABLE);
        versionInfo.installedAppVersion = installedAppVersion;
        versionInfo.installedBuildVersion = installedBuildVersion;
        versionInfo.latestAppVersion = latestAppVersion;
        versionInfo.latestBuildVersion = latestBuildVersion;
        versionInfo.url = url;

        return versionInfo;
    }

    public enum VersionStatus {
        NOT_AVAILABLE,
        UP_TO_DATE,
        BUILD_UPDATE_AVAILABLE,
        APP_UPDATE_AVAILABLE
    }
}
