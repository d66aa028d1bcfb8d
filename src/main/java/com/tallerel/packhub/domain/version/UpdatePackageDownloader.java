package com.tallerel.packhub.domain.version;

import java.nio.file.Path;
import java.util.function.Consumer;

/**
 * Downloads an update package from a URL into a local target file.
 */
public interface UpdatePackageDownloader {

    /**
     * Downloads {@code sourceUrl} into {@code targetFile}, reporting progress to {@code progressListener}.
     */
    Path download(String sourceUrl, Path targetFile, Consumer<DownloadProgress> progressListener) throws UpdateDownloadException;
}
