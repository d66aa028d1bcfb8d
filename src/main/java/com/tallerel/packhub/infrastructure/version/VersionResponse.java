/*
 * JSON body of the version endpoint, mapped into CurrentVersionInfo.
 */
package com.tallerel.packhub.infrastructure.version;

public record VersionResponse(
    String appVersion,
    String buildVersion,
    String url
) {}
