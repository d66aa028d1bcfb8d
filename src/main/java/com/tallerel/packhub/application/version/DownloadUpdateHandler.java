/*
 * Downloads an update file to its target path at most once at a time per path. An existing file is
 * returned without downloading. The in-progress set rejects a second concurrent request for the
 * same path.
 */
package com.tallerel.packhub.application.version;

import static com.google.common.base.Preconditions.checkNotNull;

import com.tallerel.packhub.domain.version.DownloadAlreadyInProgressException;
import com.tallerel.packhub.domain.version.DownloadProgress;
import com.tallerel.packhub.domain.version.UpdateDownloadException;
import com.tallerel.packhub.domain.version.UpdatePackageDownloader;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import org.springframework.stereotype.Service;

@Service
public class DownloadUpdateHandler {

    private final UpdatePackageDownloader downloader;
    /**
     * Shared by all callers. It holds the target paths currently being downloaded.
     */
    private final Set<Path> downloadsInProgress = ConcurrentHashMap.newKeySet();

    public DownloadUpdateHandler(UpdatePackageDownloader downloader) {
        this.downloader = downloader;
    }

    public Path handle(DownloadUpdateCommand command, Consumer<DownloadProgress> onProgress) throws UpdateDownloadException {
        checkNotNull(command);
        checkNotNull(onProgress);

        Path targetFile = command.targetFile();

        // An existing file counts as done, so repeated requests for a finished download are cheap.
        if (Files.exists(targetFile)) {
            return targetFile;
        }

        // add returns false when the path is already present, which means another caller is
        // downloading to it.
        if (!downloadsInProgress.add(targetFile)) {
            throw new DownloadAlreadyInProgressException();
        }

        try {
            return downloader.download(command.url(), targetFile, onProgress);
        } finally {
            // Removing the path in finally frees it after failure too, so the download can be
            // retried.
            downloadsInProgress.remove(targetFile);
        }
    }
}
