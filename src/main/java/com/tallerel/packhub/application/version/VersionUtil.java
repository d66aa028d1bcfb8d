package com.tallerel.packhub.application.version;

public final class VersionUtil {

    public static String getAppVersion() {
        return System.getProperty("app.version", "unknown");
    }

    /**
     * An unset property reads as "unknown" and maps to 0, which is older than any real version.
     */
    public static int getAppVersionAsNumber() {
        String appVersion = getAppVersion();
        if (appVersion.equals("unknown")) return 0;

        return parseAppVersionAsNumber(appVersion);
    }

    /**
     * Pads each part to two digits as the build version does, so "1.2.3" becomes 10203. Any
     * non-digit part throws NumberFormatException.
     */
    public static int parseAppVersionAsNumber(String appVersion) {
        return parseBuildVersionAsNumber(appVersion);
    }

    public static String getBuildVersion() {
        return System.getProperty("build.version", "unknown");
    }

    public static int getBuildVersionAsNumber() {
        String buildVersion = getBuildVersion();
        if (buildVersion.equals("unknown")) return 0;

        return parseBuildVersionAsNumber(buildVersion);
    }

    // Pads each of major, minor and patch to two digits so that the joined number compares correctly.
    public static int parseBuildVersionAsNumber(String buildVersion) {
        // For example, "1.2.3" becomes "010203", which is 10203. Fewer than three parts throws,
        // extra parts are ignored, and a part over 99 takes more digits.
        String[] parts = buildVersion.split("\\.");
        String major = String.format("%02d", Integer.parseInt(parts[0]));
        String minor = String.format("%02d", Integer.parseInt(parts[1]));
        String patch = String.format("%02d", Integer.parseInt(parts[2]));
        return Integer.parseInt(major + minor + patch);
    }
}
