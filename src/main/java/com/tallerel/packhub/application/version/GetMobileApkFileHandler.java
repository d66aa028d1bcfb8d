/*
 * Returns the local APK path for the stored mobile build. It is empty when no mobile version info
 * is stored or when that build's APK has not been downloaded yet.
 */
package com.tallerel.packhub.application.version;

import com.tallerel.packhub.domain.version.MobileUpdateRepository;
import com.tallerel.packhub.domain.version.UpdatePackagePathResolver;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import org.springframework.stereotype.Service;

@Service
public class GetMobileApkFileHandler {

    private final MobileUpdateRepository mobileUpdateRepository;
    private final UpdatePackagePathResolver pathResolver;

    public GetMobileApkFileHandler(MobileUpdateRepository mobileUpdateRepository, UpdatePackagePathResolver pathResolver) {
        this.mobileUpdateRepository = mobileUpdateRepository;
        this.pathResolver = pathResolver;
    }

    public Optional<Path> handle() {
        return mobileUpdateRepository.find()
            .map(info -> pathResolver.mobileApkFile(info.getBuildVersion()))
            .filter(Files::exists);
    }
}
