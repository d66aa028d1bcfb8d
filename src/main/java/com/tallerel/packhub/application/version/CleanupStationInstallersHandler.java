/*
 * Deletes any station installers that were downloaded earlier, through the update package path
 * resolver.
 */
package com.tallerel.packhub.application.version;

import com.tallerel.packhub.domain.version.UpdatePackagePathResolver;

import org.springframework.stereotype.Service;

@Service
public class CleanupStationInstallersHandler {

    private final UpdatePackagePathResolver pathResolver;

    public CleanupStationInstallersHandler(UpdatePackagePathResolver pathResolver) {
        this.pathResolver = pathResolver;
    }

    public void handle() {
        pathResolver.deleteDownloadedStationInstallers();
    }
}
