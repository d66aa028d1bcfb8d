package com.tallerel.packhub.domain.version;

import java.nio.file.Path;

/**
 * Resolves target files for update packages from an extension and removes older files.
 */
public interface UpdatePackagePathResolver {

    /** Target file of the station installer. */
    Path stationInstallerFile(String ext);

    /** Target file of the mobile APK. */
    Path mobileApkFile(String ext);

    /**
     * Removes mobile APK files other than {@code keepFile}.
     */
    void deleteOtherMobileApkFiles(String keepFile);

    /**
     * Removes the station installers downloaded earlier.
     */
    void deleteDownloadedStationInstallers();
}
