/*
 * Checks the licence, version-check and InPost clients as the program wires them, against stub
 * server processes started before the class and stopped after it. Licence refusals each use a
 * second, refusing stub and a client built by hand. The weekend test stubs only the time window on
 * a spied bean and lets the rest reach the InPost stub.
 */
package com.tallerel.packhub;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.mockito.Mockito.doReturn;

import com.tallerel.packhub.application.license.InitializeLicenseCommand;
import com.tallerel.packhub.application.license.InitializeLicenseHandler;
import com.tallerel.packhub.application.settings.GetPackHubSettingsHandler;
import com.tallerel.packhub.application.settings.GetWarehouseNameHandler;
import com.tallerel.packhub.application.settings.RevokeClientKeyHandler;
import com.tallerel.packhub.application.settings.SaveClientKeyHandler;
import com.tallerel.packhub.application.settings.SaveDeviceSecretCommand;
import com.tallerel.packhub.application.settings.SaveDeviceSecretHandler;
import com.tallerel.packhub.application.version.GetMobileApkFileHandler;
import com.tallerel.packhub.application.version.GetMobileUpdateInfoHandler;
import com.tallerel.packhub.application.version.GetVersionInfoHandler;
import com.tallerel.packhub.application.version.RefreshMobileUpdateHandler;
import com.tallerel.packhub.domain.license.ClientKey;
import com.tallerel.packhub.domain.license.DeviceSecret;
import com.tallerel.packhub.domain.license.LicenseInfo;
import com.tallerel.packhub.domain.license.LicenseManager;
import com.tallerel.packhub.domain.license.LicenseStatus;
import com.tallerel.packhub.domain.security.CryptoService;
import com.tallerel.packhub.domain.settings.WarehouseName;
import com.tallerel.packhub.domain.version.MobileUpdateInfo;
import com.tallerel.packhub.domain.version.VersionInfo;
import com.tallerel.packhub.infrastructure.config.LicenseMsConfig;
import com.tallerel.packhub.infrastructure.inpost.WeekendShipmentValidator;
import com.tallerel.packhub.infrastructure.inpost.WeekendWindowValidator;
import com.tallerel.packhub.infrastructure.license.LicenseMsClientImpl;

import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Optional;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.context.bean.override.mockito.MockitoSpyBean;
import org.springframework.web.reactive.function.client.WebClientResponseException;

/**
 * The licence, version and InPost clients as the program wires them, against the stand-ins of stubs/.
 */
@SpringBootTest
class OutsideServicesTest {

    private static StubServer license;
    private static StubServer inpost;

    @Autowired GetPackHubSettingsHandler getSettings;
    @Autowired LicenseManager licenseManager;
    @Autowired SaveClientKeyHandler saveClientKey;
    @Autowired RevokeClientKeyHandler revokeClientKey;
    @Autowired SaveDeviceSecretHandler saveDeviceSecret;
    @Autowired CryptoService cryptoService;
    @Autowired GetWarehouseNameHandler getWarehouseName;
    @Autowired RefreshMobileUpdateHandler refreshMobileUpdate;
    @Autowired GetMobileApkFileHandler getMobileApkFile;
    @Autowired GetMobileUpdateInfoHandler getMobileUpdateInfo;
    @Autowired GetVersionInfoHandler getVersionInfo;
    @Autowired WeekendShipmentValidator weekendShipment;
    /**
     * A spy keeps the real bean but lets single methods be stubbed per test.
     */
    @MockitoSpyBean WeekendWindowValidator weekendWindow;

    @BeforeAll
    static void startStandIns() throws Exception {
        // What the start passes; the stand-in publishes build 1.1.3 of the station and 1.1.7 of the app for 1.1.0.
        System.setProperty("app.version", "1.1.0");
        System.setProperty("build.version", "1.1.0");
        license = StubServer.start("stubs/license/license_stub.py");
        inpost = StubServer.start("stubs/inpost/inpost_stub.py");
    }

    @AfterAll
    static void stopStandIns() {
        license.close();
        inpost.close();
        // Cleared so later test classes in the same JVM do not inherit these versions.
        System.clearProperty("app.version");
        System.clearProperty("build.version");
    }

    @DynamicPropertySource
    static void urls(DynamicPropertyRegistry registry) {
        // Suppliers, so each URL is read when Spring resolves the property, not when this method
        // runs.
        registry.add("tallerel.license-ms.url", () -> license.url());
        registry.add("tallerel.shipx.url", () -> inpost.url());
    }

    /**
     * Each row gives the refusal the stub is told to make, whether a device secret is stored
     * first, and the status, edition and end date expected. Empty cells arrive as null, and JUnit
     * converts the text to the enum and the date.
     */
    @ParameterizedTest
    @CsvSource({
        "unknown-key, false, INVALID_CUSTOMER_KEY,,",
        "expired, false, EXPIRED, STANDARD, 2026-06-30",
        "warehouse-limit, false, WAREHOUSE_LIMIT_REACHED, PRO, 2027-12-31",
        "bad-device, true, INVALID_DEVICE_ID_OR_SECRET,,"})
    void refusedLicenceLeavesItsStatus(String refusal, boolean activatedBefore, LicenseStatus status,
                                       String edition, LocalDate validUntil) throws Exception {
        // A separate stub started with --refuse for this case, closed by try-with-resources when
        // the case ends.
        try (StubServer refusing = StubServer.start("stubs/license/license_stub.py", "--refuse", refusal)) {
            // Clears any key left from earlier cases or tests, so each row starts without a stored
            // client key.
            revokeClientKey.handle();
            if (activatedBefore) {
                // A stored device secret makes the handler validate instead of activating.
                saveDeviceSecret.handle(new SaveDeviceSecretCommand(new DeviceSecret("secret-of-an-earlier-activation")));
            }
            // Built by hand because the wired client points at the normal licence stub, not this
            // refusing one.
            var client = new LicenseMsClientImpl(new LicenseMsConfig().licenseWebClient(refusing.url()));
            // Every other collaborator is the wired bean, so the outcome lands in the shared
            // licenseManager read below.
            new InitializeLicenseHandler(getSettings, licenseManager, client, saveClientKey, revokeClientKey,
                    saveDeviceSecret, cryptoService, getWarehouseName)
                    .handle(new InitializeLicenseCommand(new ClientKey("CLIENT-KEY-1"), new WarehouseName("Main")));

            LicenseInfo licence = licenseManager.getLicense();
            assertThat(licence.getStatus()).isEqualTo(status);
            // For unknown-key and bad-device the expected edition and end date are null, so these
            // checks also catch values surviving from an earlier row.
            assertThat(licence.getEdition()).isEqualTo(edition);
            assertThat(licence.getValidUntil()).isEqualTo(validUntil);
        }
    }

    @Test
    void mobileUpdateIsStoredAndItsApkDownloaded() throws Exception {
        refreshMobileUpdate.handle();

        Optional<Path> apk = getMobileApkFile.handle();
        // The APK may arrive after handle returns, so the test polls up to 50 times at 100 ms,
        // about five seconds, before failing.
        for (int i = 0; i < 50 && apk.isEmpty(); i++) {
            Thread.sleep(100);
            apk = getMobileApkFile.handle();
        }
        // Compared byte for byte with the file the licence stub serves.
        assertThat(apk).get().satisfies(file ->
                assertThat(file).hasSameBinaryContentAs(Path.of("stubs/license/files/packhub-collector-1.1.7.apk")));
        // The stored update info must name build 1.1.7 and mark its APK available.
        assertThat(getMobileUpdateInfo.handle()).get()
                .extracting(MobileUpdateInfo::buildVersion, MobileUpdateInfo::apkAvailable)
                .containsExactly("1.1.7", true);
    }

    @Test
    void newerStationBuildIsOffered() {
        VersionInfo info = getVersionInfo.handle();

        // Installed build 1.1.0 from @BeforeAll is behind the published 1.1.3, so a build update
        // is reported.
        assertThat(info.getVersionStatus()).isEqualTo(VersionInfo.VersionStatus.BUILD_UPDATE_AVAILABLE);
        assertThat(info.getInstalledBuildVersion()).isEqualTo("1.1.0");
        assertThat(info.getLatestBuildVersion()).isEqualTo("1.1.3");
        // The download link is the licence stub's own URL plus the file path.
        assertThat(info.getUrl()).isEqualTo(license.url() + "/files/PackHubStation-1.1.3.msi");
    }

    @Test
    void newerStationAppIsOfferedOverALocalVersionWithATwoDigitPart() {
        // The installed-version assertion below relies on the handler reading app.version on each
        // call.
        System.setProperty("app.version", "0.12.0");
        try {
            VersionInfo info = getVersionInfo.handle();

            assertThat(info.getVersionStatus()).isEqualTo(VersionInfo.VersionStatus.APP_UPDATE_AVAILABLE);
            assertThat(info.getInstalledAppVersion()).isEqualTo("0.12.0");
            assertThat(info.getLatestAppVersion()).isEqualTo("1.1.0");
        } finally {
            // Restored in finally so a failing assertion cannot leak 0.12.0 into later tests.
            System.setProperty("app.version", "1.1.0");
        }
    }

    @Test
    void weekendServiceOnlyForAn247LockerWithWeekendCollection() {
        // The Thursday 20:00 - Friday 18:00 window follows the clock, so the test opens it.
        doReturn(true).when(weekendWindow).isWeekendWindowOpen();

        // With the window forced open, only the point lookup decides: TST01M qualifies and TST02M
        // does not.
        assertThat(weekendShipment.canUseWeekendService("TST01M")).isTrue();
        assertThat(weekendShipment.canUseWeekendService("TST02M")).isFalse();
        // An unknown point comes back from the stub as a 404 and surfaces as
        // WebClientResponseException.NotFound, not as false.
        assertThatThrownBy(() -> weekendShipment.canUseWeekendService("NOPE99"))
                .isInstanceOf(WebClientResponseException.NotFound.class);
    }
}
