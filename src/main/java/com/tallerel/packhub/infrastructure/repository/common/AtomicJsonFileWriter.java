/*
 * Puts a serialized value in place with a single move of a temporary file.
 */
package com.tallerel.packhub.infrastructure.repository.common;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * Writes JSON to a temporary file beside the target and moves it over the target, so a reader never
 * sees a half-written file. The parent folder is created when missing.
 */
public final class AtomicJsonFileWriter {

  private AtomicJsonFileWriter() {}

  public static void write(ObjectMapper objectMapper, Path target, Object value) throws IOException {
    // Made absolute first, because a bare file name has no parent of its own.
    Path parent = target.toAbsolutePath().getParent();
    Files.createDirectories(parent);
    // The temporary file sits in the target's folder so the move stays on one file system, which
    // an atomic move needs.
    Path temp = Files.createTempFile(parent, target.getFileName().toString(), ".tmp");
    try {
      objectMapper.writeValue(temp.toFile(), value);
      Files.move(temp, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    } finally {
      // After a successful move the temporary file is already gone and this does nothing; after a
      // failed write it removes the leftover, and the target stays as it was.
      Files.deleteIfExists(temp);
    }
  }
}
