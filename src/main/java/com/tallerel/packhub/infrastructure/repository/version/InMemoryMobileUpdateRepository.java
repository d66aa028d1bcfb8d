/*
 * Stores the most recent CurrentVersionInfo in an AtomicReference, so save and find called from
 * different threads see the latest value. find stays empty until the first save.
 */
package com.tallerel.packhub.infrastructure.repository.version;

import com.tallerel.packhub.domain.version.CurrentVersionInfo;
import com.tallerel.packhub.domain.version.MobileUpdateRepository;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import org.springframework.stereotype.Repository;

// Holds the last known mobile update info in memory only; nothing is persisted.
@Repository
public class InMemoryMobileUpdateRepository implements MobileUpdateRepository {

  private final AtomicReference<CurrentVersionInfo> lastKnown = new AtomicReference<>();

  @Override
  public void save(CurrentVersionInfo info) {
    // Each save replaces the previous value, and saving null makes find return empty again.
    lastKnown.set(info);
  }

  @Override
  public Optional<CurrentVersionInfo> find() {
    return Optional.ofNullable(lastKnown.get());
  }
}
