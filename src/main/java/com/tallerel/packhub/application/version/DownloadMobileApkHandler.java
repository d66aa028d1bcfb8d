/*
 * Keeps the mobile APK for the current build on disk in the background. It downloads the file when
 * it is missing and then deletes the APKs of other builds. Download failures are logged, not
 * thrown.
 */
package com.tallerel.packhub.application.version;

import com.tallerel.packhub.domain.version.CurrentVersionInfo;
import com.tallerel.packhub.domain.version.DownloadAlreadyInProgressException;
import com.tallerel.packhub.domain.version.UpdateDownloadException;
import com.tallerel.packhub.domain.version.UpdatePackagePathResolver;

import java.nio.file.Files;
import java.nio.file.Path;

import lombok.extern.slf4j.Slf4j;

import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class DownloadMobileApkHandler {

    private final DownloadUpdateHandler downloadUpdateHandler;
    private final UpdatePackagePathResolver pathResolver;

    public DownloadMobileApkHandler(DownloadUpdateHandler downloadUpdateHandler, UpdatePackagePathResolver pathResolver) {
        this.downloadUpdateHandler = downloadUpdateHandler;
        this.pathResolver = pathResolver;
    }

    @Async("mobileApkDownloadExecutor")
    public void handle(CurrentVersionInfo info) {
        Path targetFile = pathResolver.mobileApkFile(info.getBuildVersion());

        // If the file is already there, only the pruning of other builds is needed.
        if (Files.exists(targetFile)) {
            pathResolver.deleteOtherMobileApkFiles(info.getBuildVersion());
            return;
        }

        try {
            // Mobile downloads report no progress, so the progress callback ignores every update.
            downloadUpdateHandler.handle(new DownloadUpdateCommand(info.getUrl(), targetFile), progress -> {});
            // Other builds are removed only after a successful download, so a failed download
            // leaves the previous APK in place.
            pathResolver.deleteOtherMobileApkFiles(info.getBuildVersion());
        } catch (DownloadAlreadyInProgressException e) {
            // Another thread is fetching the same target path, and that thread does the pruning
            // when it finishes.
            log.debug("Mobile APK build {} is already being downloaded, skipping", info.getBuildVersion());
        } catch (UpdateDownloadException e) {
            log.error("Failed to download mobile APK build {}", info.getBuildVersion(), e);
        }
    }
}
