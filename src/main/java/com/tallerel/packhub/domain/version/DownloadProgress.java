package com.tallerel.packhub.domain.version;

/**
 * Snapshot of an in-flight update package download. {@code totalBytes} is {@link #UNKNOWN_TOTAL} when the
 * total size is unknown.
 */
public record DownloadProgress(long bytesDownloaded, long totalBytes) {

    /**
     * Callers must check for this value before computing a ratio.
     */
    public static final long UNKNOWN_TOTAL = -1L;
}
