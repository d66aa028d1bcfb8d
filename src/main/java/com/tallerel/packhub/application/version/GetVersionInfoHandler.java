/*
 * Compares this station's app and build versions with the server's current version info. The app
 * version is checked first, then the build version. If the server returns no info, the result is
 * notAvailable.
 */
package com.tallerel.packhub.application.version;

import com.tallerel.packhub.domain.version.VersionInfo;
import com.tallerel.packhub.domain.version.VersionMsClient;

import org.springframework.stereotype.Service;

@Service
public class GetVersionInfoHandler {

    private final VersionMsClient versionMsClient;

    public GetVersionInfoHandler(VersionMsClient versionMsClient) {
        this.versionMsClient = versionMsClient;
    }

    public VersionInfo handle() {
        return versionMsClient.getCurrentVersionInfo()
            .map(info -> {
                // An unknown local app version counts as 0, so any parsed server version shows up
                // as an app update.
                if (VersionUtil.getAppVersionAsNumber() < VersionUtil.parseAppVersionAsNumber(info.getAppVersion())) {
                    return VersionInfo.appUpdateAvailable(
                        VersionUtil.getAppVersion(), VersionUtil.getBuildVersion(),
                        info.getAppVersion(), info.getBuildVersion(),
                        info.getUrl()
                    );
                }

                // This is reached when the app version is not behind, even if the station is
                // ahead. For example, local build 1.2.3 (10203) against server 1.2.5 (10205) gives
                // a build update.
                if (VersionUtil.getBuildVersionAsNumber() < VersionUtil.parseBuildVersionAsNumber(info.getBuildVersion())) {
                    return VersionInfo.buildUpdateAvailable(
                        VersionUtil.getAppVersion(), VersionUtil.getBuildVersion(),
                        info.getAppVersion(), info.getBuildVersion(),
                        info.getUrl()
                    );
                }

                // Equal or newer local versions are reported as up to date, using the server's
                // version strings.
                return VersionInfo.upToDate(info.getAppVersion(), info.getBuildVersion());
            })
            .orElse(VersionInfo.notAvailable());
    }
}
