/*
 * Wires a WebClient GET into a Flux of body buffers, which DataBufferUtils.write drains into the
 * part file while the caller blocks. Every failure becomes an UpdateDownloadException: directory
 * preparation, a bad HTTP status, a timeout, a write error or the final rename. Failures after the
 * download starts also remove the part file.
 */
package com.tallerel.packhub.infrastructure.version;

import com.tallerel.packhub.domain.version.DownloadProgress;
import com.tallerel.packhub.domain.version.UpdateDownloadException;
import com.tallerel.packhub.domain.version.UpdatePackageDownloader;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.core.io.buffer.DataBuffer;
import org.springframework.core.io.buffer.DataBufferUtils;
import org.springframework.stereotype.Component;
import org.springframework.web.reactive.function.client.WebClient;

import reactor.core.publisher.Flux;

// Downloads an update package with WebClient: streams the HTTP body straight to disk (never the whole binary
// in memory), writes into a `<file>.part` sibling first and only renames to the final name once the stream
// completed — an interrupted/timed-out download cannot be mistaken for a finished file. Thirty-second
// inactivity gap between chunks -> timeout; 2xx-only. Reports streaming progress via the consumer.
@Slf4j
@Component
@RequiredArgsConstructor
public class UpdatePackageDownloaderImpl implements UpdatePackageDownloader {

  /**
   * The timeout applies to the wait for each buffer, including the first, not to the total
   * duration, so a slow but steady download never trips it.
   */
  private static final Duration NO_PROGRESS_TIMEOUT = Duration.ofSeconds(30);

  private final WebClient downloadWebClient;

  @Override
  public Path download(String url, Path targetFile, Consumer<DownloadProgress> onProgress)
      throws UpdateDownloadException {

    Path partFile = partFileFor(targetFile);
    try {
      Files.createDirectories(targetFile.toAbsolutePath().getParent());
      Files.deleteIfExists(partFile); // never append to a stale partial from an earlier attempt
    } catch (IOException e) {
      throw new UpdateDownloadException("Failed to prepare download directory for " + url, e);
    }

    AtomicLong downloaded = new AtomicLong(0);
    // -1 stands for an unknown total and is kept when the response has no Content-Length, so
    // progress consumers then receive -1 as the total.
    AtomicLong total = new AtomicLong(-1L);

    Flux<DataBuffer> body = downloadWebClient.get()
        .uri(URI.create(url))
        .exchangeToFlux(response -> {
          if (!response.statusCode().is2xxSuccessful()) {
            // A non-2xx status becomes an error signal, so write fails, block throws, and the
            // catch below deletes the part file.
            return Flux.error(new IOException("Unexpected HTTP status: " + response.statusCode()));
          }
          response.headers().contentLength().ifPresent(total::set);
          return response.bodyToFlux(DataBuffer.class);
        })
        .doOnNext(buffer -> {
          // Bytes are counted as buffers arrive, before they are written. For example, three
          // 8192-byte buffers report 8192, 16384 and 24576 against the same total.
          long soFar = downloaded.addAndGet(buffer.readableByteCount());
          onProgress.accept(new DownloadProgress(soFar, total.get()));
        })
        .timeout(NO_PROGRESS_TIMEOUT);

    try {
      // CREATE plus WRITE without TRUNCATE_EXISTING is enough only because the part file was
      // deleted earlier. block waits for the whole stream and rethrows its error.
      DataBufferUtils.write(body, partFile, StandardOpenOption.CREATE, StandardOpenOption.WRITE)
          .block();
    } catch (Exception e) {
      deleteQuietly(partFile);
      throw new UpdateDownloadException("Failed to download update from " + url, e);
    }

    try {
      // REPLACE_EXISTING overwrites a previously finished file of the same name.
      Files.move(partFile, targetFile, StandardCopyOption.REPLACE_EXISTING);
      return targetFile;
    } catch (IOException e) {
      deleteQuietly(partFile);
      throw new UpdateDownloadException("Failed to save downloaded update from " + url, e);
    }
  }

  private static Path partFileFor(Path targetFile) {
    // For example, PackHubStation-1.2.msi gets the sibling PackHubStation-1.2.msi.part, which
    // isStationInstallerFile in the path resolver also matches for cleanup.
    return targetFile.resolveSibling(targetFile.getFileName().toString() + ".part");
  }

  private void deleteQuietly(Path file) {
    try {
      // deleteIfExists keeps cleanup silent when a failure happened before the part file was ever
      // created.
      Files.deleteIfExists(file);
    } catch (IOException e) {
      log.warn("Failed to delete partial download file {}", file, e);
    }
  }
}
