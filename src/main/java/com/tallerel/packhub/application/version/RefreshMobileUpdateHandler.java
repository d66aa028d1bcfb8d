/*
 * Fetches the current mobile version info and stores it, then starts the APK download for that
 * build. When the fetch yields nothing, the previously stored info stays in place and no download
 * starts.
 */
package com.tallerel.packhub.application.version;

import com.tallerel.packhub.domain.version.CurrentVersionInfo;
import com.tallerel.packhub.domain.version.MobileUpdateRepository;
import com.tallerel.packhub.domain.version.VersionMsClient;

import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Slf4j
@Service
public class RefreshMobileUpdateHandler {

    private final VersionMsClient versionMsClient;
    private final MobileUpdateRepository mobileUpdateRepository;
    private final DownloadMobileApkHandler downloadMobileApkHandler;

    public RefreshMobileUpdateHandler(
        VersionMsClient versionMsClient,
        MobileUpdateRepository mobileUpdateRepository,
        DownloadMobileApkHandler downloadMobileApkHandler
    ) {
        this.versionMsClient = versionMsClient;
        this.mobileUpdateRepository = mobileUpdateRepository;
        this.downloadMobileApkHandler = downloadMobileApkHandler;
    }

    public void handle() {
        Optional<CurrentVersionInfo> info = versionMsClient.getCurrentMobileVersionInfo();

        // Returning before save keeps the last known good info for the other mobile handlers.
        if (info.isEmpty()) {
            log.warn("Failed to refresh mobile version info from license-ms, keeping previous value");
            return;
        }

        // The info is saved before the download, so it is visible at once with the APK still
        // reported as unavailable.
        mobileUpdateRepository.save(info.get());
        // The download runs asynchronously, so this call returns before the APK is fetched.
        downloadMobileApkHandler.handle(info.get());
    }
}
