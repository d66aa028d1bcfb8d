/*
 * Saves a CurrentVersionInfo and finds it back, if one is stored.
 */
package com.tallerel.packhub.domain.version;

import java.util.Optional;

public interface MobileUpdateRepository {

    void save(CurrentVersionInfo info);

    Optional<CurrentVersionInfo> find();
}
