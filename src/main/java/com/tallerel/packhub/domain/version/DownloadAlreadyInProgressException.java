package com.tallerel.packhub.domain.version;

/**
 * Thrown when a download is started while another update package is already being downloaded.
 */
public class DownloadAlreadyInProgressException extends RuntimeException {
}
