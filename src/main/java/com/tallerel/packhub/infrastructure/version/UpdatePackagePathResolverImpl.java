/*
 * Builds paths for downloaded update files under the settings-relative "updates" directory and
 * removes stale ones. resolveInDirectory appends a file name built from the build version to a
 * directory and rejects any result that leaves that directory. The cleanup methods list a single
 * directory without recursion and delete regular files whose names pass a predicate. They log
 * failures instead of throwing.
 */
package com.tallerel.packhub.infrastructure.version;

import com.tallerel.packhub.domain.version.UpdatePackagePathResolver;
import com.tallerel.packhub.infrastructure.repository.common.SettingsPathResolver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Predicate;
import java.util.stream.Stream;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Slf4j
@Component
public class UpdatePackagePathResolverImpl implements UpdatePackagePathResolver {

  private static final String UPDATES_DIRECTORY = "updates";
  private static final String STATION_INSTALLER_PREFIX = "PackHubStation-";

  @Override
  public Path stationInstallerFile(String buildVersion) {
    // For example, build version "1.4.0" gives updates/PackHubStation-1.4.0.msi.
    return resolveInDirectory(UPDATES_DIRECTORY, STATION_INSTALLER_PREFIX + buildVersion + ".msi");
  }

  @Override
  public Path mobileApkFile(String buildVersion) {
    // deleteOtherMobileApkFiles deletes every other regular file in this subfolder, not only APKs.
    return resolveInDirectory(UPDATES_DIRECTORY + "/mobile", buildVersion + ".apk");
  }

  private static Path resolveInDirectory(String directory, String fileName) {
    Path resolved = SettingsPathResolver.resolve(directory + "/" + fileName);
    Path base = SettingsPathResolver.resolve(directory).toAbsolutePath().normalize();
    Path normalized = resolved.toAbsolutePath().normalize();
    // Comparing normalized absolute paths catches ".." segments. A build version "../../x"
    // normalizes outside base and is rejected, and a name that normalizes to the directory itself
    // is rejected too.
    if (!normalized.startsWith(base) || normalized.equals(base)) {
      throw new IllegalArgumentException("Invalid update file name: " + fileName);
    }
    // The resolved path is returned as built, not in its normalized form.
    return resolved;
  }

  @Override
  public void deleteOtherMobileApkFiles(String buildVersionToKeep) {
    Path apkFile = mobileApkFile(buildVersionToKeep);
    // The directory comes from the kept file's path, so the check in resolveInDirectory runs first
    // and an invalid version throws before anything is deleted.
    deleteOtherFilesInDirectory(apkFile.getParent(), apkFile.getFileName().toString());
  }

  @Override
  public void deleteDownloadedStationInstallers() {
    deleteFilesInDirectory(SettingsPathResolver.resolve(UPDATES_DIRECTORY), UpdatePackagePathResolverImpl::isStationInstallerFile);
  }

  static boolean isStationInstallerFile(String fileName) {
    // matches finished installers as well as leftover partial downloads
    return fileName.startsWith(STATION_INSTALLER_PREFIX)
        && (fileName.endsWith(".msi") || fileName.endsWith(".msi.part"));
  }

  static void deleteOtherFilesInDirectory(Path directory, String fileNameToKeep) {
    deleteFilesInDirectory(directory, fileName -> !fileName.equals(fileNameToKeep));
  }

  static void deleteFilesInDirectory(Path directory, Predicate<String> fileNameFilter) {
    // A missing directory, or a path that is not a directory, is treated as nothing to clean.
    if (!Files.isDirectory(directory)) {
      return; // no directory — nothing to clean
    }
    // The stream must be closed to release the directory handle, hence try-with-resources.
    try (Stream<Path> files = Files.list(directory)) {
      files
          .filter(Files::isRegularFile)
          .filter(file -> fileNameFilter.test(file.getFileName().toString()))
          .forEach(UpdatePackagePathResolverImpl::deleteQuietly);
    } catch (IOException e) {
      log.warn("Failed to list directory {} for cleanup", directory, e);
    }
  }

  private static void deleteQuietly(Path file) {
    try {
      // Files.delete throws if the file disappeared after listing; that case is only logged like
      // any other failure.
      Files.delete(file);
    } catch (IOException e) {
      log.warn("Failed to delete stale update file {}", file, e);
    }
  }
}
