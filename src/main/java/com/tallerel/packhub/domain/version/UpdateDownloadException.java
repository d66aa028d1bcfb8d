package com.tallerel.packhub.domain.version;

/**
 * Thrown when the download of an update package fails.
 */
public class UpdateDownloadException extends Exception {

    /**
     * This is a checked exception, so callers of download must handle it.
     */
    public UpdateDownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
