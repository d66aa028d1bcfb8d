package com.tallerel.packhub.domain.version;

import java.nio.file.Path;

/**
 * Resolves target files for update packages from a build version and removes older files.
 */
public interface UpdatePackagePathResolver {

    /** Target file of the station installer. */
    Path stationInstallerFile(String buildVersion);

    /** Target file of the mobile APK. */
    Path mobileApkFile(String buildVersion);

    /**
     * Removes mobile APK files other than the one of {@code buildVersionToKeep}.
     */
    void deleteOtherMobileApkFiles(String buildVersionToKeep);

    /**
     * Removes the station installers downloaded earlier.
     */
    void deleteDownloadedStationInstallers();
}
