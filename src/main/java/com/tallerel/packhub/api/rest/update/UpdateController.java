/*
 * Serves mobile app update data over HTTP under /c/updates and hands every lookup to one of two
 * application handlers. One endpoint turns the optional update info into a response record, and
 * the other streams the APK file that the second handler resolves. An empty Optional from either
 * handler becomes a plain status code rather than an error, so a client can tell "nothing to
 * offer" apart from a failure.
 */
package com.tallerel.packhub.api.rest.update;

import com.tallerel.packhub.application.version.GetMobileApkFileHandler;
import com.tallerel.packhub.application.version.GetMobileUpdateInfoHandler;
import com.tallerel.packhub.domain.version.MobileUpdateInfo;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/c/updates")
public class UpdateController {

    /**
     * Standard media type for Android package files, sent as the Content-Type of the APK download.
     */
    private static final MediaType ANDROID_PACKAGE_ARCHIVE =
            MediaType.valueOf("application/vnd.android.package-archive");

    private final GetMobileUpdateInfoHandler getMobileUpdateInfoHandler;
    private final GetMobileApkFileHandler getMobileApkFileHandler;

    public UpdateController(
            GetMobileUpdateInfoHandler getMobileUpdateInfoHandler,
            GetMobileApkFileHandler getMobileApkFileHandler
    ) {
        this.getMobileUpdateInfoHandler = getMobileUpdateInfoHandler;
        this.getMobileApkFileHandler = getMobileApkFileHandler;
    }

    @GetMapping("/mobile")
    public ResponseEntity<MobileUpdateResponse> getMobileUpdate() {
        Optional<MobileUpdateInfo> infoOptional = getMobileUpdateInfoHandler.handle();
        // No update info yields 204 with an empty body rather than 404, so the check itself still
        // counts as successful.
        if (infoOptional.isEmpty()) {
            return ResponseEntity.noContent().build();
        }

        MobileUpdateInfo info = infoOptional.get();
        return ResponseEntity.ok(
                new MobileUpdateResponse(
                        info.appVersion(),
                        info.buildVersion(),
                        info.url(),
                        info.apkAvailable(),
                        info.stationAppVersion()
                )
        );
    }

    @GetMapping("/mobile/apk")
    public ResponseEntity<Resource> getMobileApk() {
        Optional<Path> apkFileOptional = getMobileApkFileHandler.handle();
        // A missing APK yields 404, unlike the 204 returned by the info endpoint for missing
        // update info.
        if (apkFileOptional.isEmpty()) {
            return ResponseEntity.notFound().build();
        }

        Path apkFile = apkFileOptional.get();
        try {
            return ResponseEntity.ok()
                    .contentType(ANDROID_PACKAGE_ARCHIVE)
                    .contentLength(Files.size(apkFile))
                    .body(new FileSystemResource(apkFile));
        } catch (IOException e) {
            // Rethrown unchecked because the method declares no IOException, so it propagates to
            // Spring's error handling instead of returning a body.
            throw new UncheckedIOException(e);
        }
    }
}
