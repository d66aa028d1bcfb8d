/*
 * Offers the stored mobile version info to clients, but only when this station's app version is at
 * least the mobile info's app version. The result carries the mobile versions and URL, a flag
 * saying whether the APK is already on disk, and the station's own app version.
 */
package com.tallerel.packhub.application.version;

import com.tallerel.packhub.domain.version.CurrentVersionInfo;
import com.tallerel.packhub.domain.version.MobileUpdateInfo;
import com.tallerel.packhub.domain.version.MobileUpdateRepository;
import com.tallerel.packhub.domain.version.UpdatePackagePathResolver;

import java.nio.file.Files;
import java.util.Optional;

import org.springframework.stereotype.Service;

@Service
public class GetMobileUpdateInfoHandler {

    private final MobileUpdateRepository mobileUpdateRepository;
    private final UpdatePackagePathResolver pathResolver;

    public GetMobileUpdateInfoHandler(MobileUpdateRepository mobileUpdateRepository, UpdatePackagePathResolver pathResolver) {
        this.mobileUpdateRepository = mobileUpdateRepository;
        this.pathResolver = pathResolver;
    }

    public Optional<MobileUpdateInfo> handle() {
        return mobileUpdateRepository.find()
            .filter(this::stationIsOnThisAppVersion)
            .map(this::toMobileUpdateInfo);
    }

    /**
     * The mobile app version is parsed as three dot-separated numbers. A non-numeric part throws
     * NumberFormatException out of handle.
     */
    private boolean stationIsOnThisAppVersion(CurrentVersionInfo info) {
        // For example, a station on 1.2.0 (10200) gets info for 1.1.5 (10105). An unknown local
        // version counts as 0 and never qualifies.
        return VersionUtil.getAppVersionAsNumber() >= VersionUtil.parseAppVersionAsNumber(info.getAppVersion());
    }

    private MobileUpdateInfo toMobileUpdateInfo(CurrentVersionInfo info) {
        // False until the APK for this build exists at the resolved path, for example while it is
        // still downloading.
        boolean apkAvailable = Files.exists(pathResolver.mobileApkFile(info.getBuildVersion()));
        return new MobileUpdateInfo(info.getAppVersion(), info.getBuildVersion(), info.getUrl(), apkAvailable, VersionUtil.getAppVersion());
    }
}
