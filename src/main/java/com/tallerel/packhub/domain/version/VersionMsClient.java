/*
 * Fetches the current and the current mobile version info, each possibly absent.
 */
package com.tallerel.packhub.domain.version;

import java.util.Optional;

public interface VersionMsClient {

    Optional<CurrentVersionInfo> getCurrentVersionInfo();

    Optional<CurrentVersionInfo> getCurrentMobileVersionInfo();
}
