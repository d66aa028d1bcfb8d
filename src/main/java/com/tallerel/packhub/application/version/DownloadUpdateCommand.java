/*
 * Carries the download URL and the local path the update file is written to.
 */
package com.tallerel.packhub.application.version;

import java.nio.file.Path;

public record DownloadUpdateCommand(String url, Path targetFile) {
}
