/*
 * Exercises the collector endpoints through MockMvc with a device id and secret header pair. Each
 * test starts from a valid licence, a connected Apilo stub whose orders are mirrored locally, and
 * a registered collector whose secret is kept in a field. A licence stub process starts when the
 * class loads, so its URL can be injected as a property before the Spring context is built, and it
 * is stopped after all tests. Tests that change shared package settings or a system property
 * restore them in finally blocks.
 */
package com.tallerel.packhub.api.rest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.nullValue;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.tallerel.packhub.ApiloStandInTest;
import com.tallerel.packhub.StubServer;
import com.tallerel.packhub.application.device.DeleteDeviceCommand;
import com.tallerel.packhub.application.device.DeleteDeviceHandler;
import com.tallerel.packhub.application.device.LoginDeviceCommand;
import com.tallerel.packhub.application.device.LoginDeviceHandler;
import com.tallerel.packhub.application.device.RegisterDeviceCommand;
import com.tallerel.packhub.application.device.RegisterDeviceHandler;
import com.tallerel.packhub.application.order.RefreshOrdersByTimeHandler;
import com.tallerel.packhub.application.order.RefreshOrdersCommand;
import com.tallerel.packhub.application.settings.SavePackageSettingsCommand;
import com.tallerel.packhub.application.settings.SavePackageSettingsHandler;
import com.tallerel.packhub.application.version.RefreshMobileUpdateHandler;
import com.tallerel.packhub.domain.device.DeviceRepository;
import com.tallerel.packhub.domain.license.LicenseInfo;
import com.tallerel.packhub.domain.license.LicenseManager;
import com.tallerel.packhub.domain.settings.ApiloSettings;
import com.tallerel.packhub.domain.settings.CarriersSettings;
import com.tallerel.packhub.domain.shipment.CarrierAccountId;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.EnumMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The collector REST API over the program's own web layer, against the Apilo stand-in (seed orders AL0101 and
 * AL0102) and, for the mobile update, the licence stand-in.
 */
@AutoConfigureMockMvc
class CollectorApiTest extends ApiloStandInTest {

    /**
     * Device id that call sends with every request; the setup registers it before each test.
     */
    private static final String COLLECTOR = "collector-1";
    /**
     * A static initializer runs before the Spring context is built, which the property source
     * below needs.
     */
    private static final StubServer LICENSE = startLicenceStandIn();

    @Autowired MockMvc mvc;
    @Autowired LicenseManager licenseManager;
    @Autowired LoginDeviceHandler loginDeviceHandler;
    @Autowired RegisterDeviceHandler registerDeviceHandler;
    @Autowired DeleteDeviceHandler deleteDeviceHandler;
    @Autowired DeviceRepository deviceRepository;
    @Autowired RefreshOrdersByTimeHandler refreshOrdersByTimeHandler;
    @Autowired SavePackageSettingsHandler savePackageSettingsHandler;
    @Autowired RefreshMobileUpdateHandler refreshMobileUpdateHandler;

    /**
     * Filled anew before each test from the repository, because only a registered device has a
     * secret.
     */
    private String secret;

    /**
     * Wraps the checked exception because a static field initializer cannot throw one; a failure
     * here stops the class from loading.
     */
    private static StubServer startLicenceStandIn() {
        try {
            return StubServer.start("stubs/license/license_stub.py");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void licenceUrl(DynamicPropertyRegistry registry) {
        // The supplier is read when the context is built, so the licence client targets the stub's
        // port instead of the configured address.
        registry.add("tallerel.license-ms.url", LICENSE::url);
    }

    @AfterAll
    static void stopLicenceStandIn() {
        LICENSE.close();
    }

    /** A valid licence, Apilo connected with the orders mirrored, and a collector registered as the Devices window does. */
    @BeforeEach
    void registeredCollector() throws Exception {
        // The licence comes first because a login without one is answered 402, as the first test
        // shows. The forced refresh fills the local orders that /c/orders serves. Login then
        // register follows the first test, where a login leaves a device WAITING until it is
        // registered.
        licenseManager.setLicense(LicenseInfo.valid("TEST", 5, LocalDate.now().plusMonths(1)));
        connect("stub-secret");
        refreshOrdersByTimeHandler.handle(new RefreshOrdersCommand(true));
        loginDeviceHandler.handle(new LoginDeviceCommand(COLLECTOR));
        registerDeviceHandler.handle(new RegisterDeviceCommand(COLLECTOR));
        // The secret is read only after registration; a WAITING login returns none.
        secret = deviceRepository.getDeviceById(COLLECTOR).orElseThrow().getSecret();
    }

    private ResultActions call(MockHttpServletRequestBuilder request) throws Exception {
        // Both headers are needed: without them the orders endpoint answers 400, and with a wrong
        // secret it answers 403.
        return mvc.perform(request.header("x-device-id", COLLECTOR).header("x-device-secret", secret));
    }

    private ResultActions login(String deviceId) throws Exception {
        // The JSON body is built by concatenation, so the id must hold no quote or backslash.
        return mvc.perform(post("/c/device/login").contentType(MediaType.APPLICATION_JSON)
                .content("{\"deviceId\":\"" + deviceId + "\"}"));
    }

    @Test
    void newCollectorWaitsUntilRegisteredAndOnlyItsSecretOpensTheOrders() throws Exception {
        // Deleting first means the login meets no earlier record of this id and starts it as
        // WAITING.
        deleteDeviceHandler.handle(new DeleteDeviceCommand("new-collector"));
        // With no customer key the login is refused with 402 before the device is looked at.
        licenseManager.setLicense(LicenseInfo.noCustomerKey());
        login("new-collector").andExpect(status().isPaymentRequired());

        licenseManager.setLicense(LicenseInfo.valid("TEST", 5, LocalDate.now().plusMonths(1)));
        login("new-collector").andExpect(status().isOk())
                .andExpect(jsonPath("$.status").value("WAITING")).andExpect(jsonPath("$.deviceSecret").value(nullValue()));
        // Registration is what turns the next login into REGISTERED and gives it a secret.
        registerDeviceHandler.handle(new RegisterDeviceCommand("new-collector"));
        String body = login("new-collector").andExpect(jsonPath("$.status").value("REGISTERED"))
                .andReturn().getResponse().getContentAsString();
        String newSecret = JsonPath.read(body, "$.deviceSecret");

        // Three checks in turn: no headers gives 400, the right id with a wrong secret gives 403,
        // and the secret from the REGISTERED login gives 200.
        mvc.perform(get("/c/orders")).andExpect(status().isBadRequest());
        mvc.perform(get("/c/orders").header("x-device-id", "new-collector").header("x-device-secret", "wrong"))
                .andExpect(status().isForbidden());
        mvc.perform(get("/c/orders/count").param("status", "READY_FOR_PACKING")
                        .header("x-device-id", "new-collector").header("x-device-secret", newSecret))
                .andExpect(status().isOk());
    }

    @Test
    void ordersAreListedAndCountedByStatus() throws Exception {
        // The filter picks AL0101 among the ready orders and checks its external id; the raw body
        // is kept so its length can be compared with the count.
        String list = call(get("/c/orders").param("status", "READY_FOR_PACKING")).andExpect(status().isOk())
                .andExpect(jsonPath("$[?(@.id == 'AL0101')].externalId").value("ALG-5510"))
                .andReturn().getResponse().getContentAsString();
        // The count must equal the listed length, so two listed orders must give count 2.
        call(get("/c/orders/count").param("status", "READY_FOR_PACKING"))
                .andExpect(jsonPath("$.orderStatus").value("READY_FOR_PACKING"))
                .andExpect(jsonPath("$.count").value(JsonPath.<Integer>read(list, "$.length()")));
    }

    @Test
    void detailsPredictTheParcelsOrGiveTheReasonInTheCollectorsLanguage() throws Exception {
        // Under the default package settings the order goes by INPOST_LOCKER as one 0.5 kg parcel.
        call(get("/c/orders/AL0101/details")).andExpect(status().isOk())
                .andExpect(jsonPath("$.carrierAccountId").value("INPOST_LOCKER"))
                .andExpect(jsonPath("$.shipmentPossible").value(true))
                .andExpect(jsonPath("$.packagePrediction.weightsOfParcels[0]").value(0.5));

        // The order's 0.50 kg is over a 0.30 kg limit of a single-parcel carrier.
        Map<CarrierAccountId, CarriersSettings.PackageSettings> limits = new EnumMap<>(CarrierAccountId.class);
        limits.put(CarrierAccountId.INPOST_LOCKER, new CarriersSettings.PackageSettings(0.3, 1, null));
        savePackageSettingsHandler.handle(new SavePackageSettingsCommand(limits));
        try {
            // Over the limit the prediction is null and packageInfo carries the reason. By default
            // the reason is in Polish with a decimal comma; Accept-Language en switches it to
            // English with a point.
            call(get("/c/orders/AL0101/details")).andExpect(jsonPath("$.shipmentPossible").value(false))
                    .andExpect(jsonPath("$.packagePrediction").value(nullValue()))
                    .andExpect(jsonPath("$.packageInfo").value(startsWith("Waga zamówienia (0,50 kg) przekracza")));
            call(get("/c/orders/AL0101/details").header("Accept-Language", "en"))
                    .andExpect(jsonPath("$.packageInfo").value(startsWith("The order weight (0.50 kg) exceeds")));
        } finally {
            // Restores the defaults even when an assertion fails, because the settings live in the
            // shared context and would change other tests' details.
            savePackageSettingsHandler.handle(new SavePackageSettingsCommand(CarriersSettings.defaultSettings().getPackageSettings()));
        }
    }

    @Test
    void itemImagesComeOnlyFromPublicAddresses() throws Exception {
        // Items come in a fixed order: the mug at index 0 and the card at index 1, which has no
        // imagePath.
        String items = call(get("/c/orders/AL0101/items")).andExpect(status().isOk())
                .andExpect(jsonPath("$[1].product.sku").value("CARD-05"))
                .andExpect(jsonPath("$[1].product.imagePath").value(nullValue()))
                .andReturn().getResponse().getContentAsString();
        // imagePath is a path on the program's own API, so it is passed straight back to MockMvc
        // below.
        String mugImage = JsonPath.read(items, "$[0].product.imagePath");

        // The mug's image lies on the stand-in's loopback address, which the program refuses on purpose.
        call(get(mugImage)).andExpect(status().isBadGateway());
        // The card has no image; the stand-in numbers its item right after the mug's.
        String cardItem = String.valueOf(Integer.parseInt(mugImage.split("/")[5]) + 1);
        // For a mug path such as /c/orders/AL0101/items/7/image, split("/") gives "", c, orders,
        // AL0101, items, 7, image. Index 5 is then 7, so the card's item is 8.
        call(get("/c/orders/AL0101/items/" + cardItem + "/image")).andExpect(status().isNotFound());
        // An unknown order is a 404 for its items as well.
        call(get("/c/orders/NO-SUCH/items")).andExpect(status().isNotFound());
    }

    @Test
    void packingStepsReachApiloAndTheirErrorsMapToStatuses() throws Exception {
        // The stub path of AL0102, read back after the steps to see what reached it.
        String order = "/rest/api/orders/AL0102/";
        call(patch("/c/orders/AL0102/status").param("status", "COLLECTING")).andExpect(status().isOk());
        // After COLLECTING, the stub's status field for the order holds 9.
        assertThat(standIn(order).path("status").asInt()).isEqualTo(9);
        call(patch("/c/orders/NO-SUCH/status").param("status", "COLLECTING")).andExpect(status().isNotFound());
        // AL0101 was never paused in this test, so resuming it is a 409 conflict.
        call(post("/c/orders/AL0101/resume-packing")).andExpect(status().isConflict());
        // A pause body without a reason is rejected with 400.
        call(post("/c/orders/AL0102/pause-packing").contentType(MediaType.APPLICATION_JSON).content("{\"comment\":\"x\"}"))
                .andExpect(status().isBadRequest());

        call(post("/c/orders/AL0102/pause-packing").contentType(MediaType.APPLICATION_JSON)
                .content("{\"reason\":\"DAMAGED_PRODUCT\",\"comment\":\"pęknięta obudowa\"}")).andExpect(status().isOk());
        // With a token Apilo does not know, the note cannot be written.
        apiloClient.initialize(new ApiloSettings.ApiSettings("tallerel", "packhub-test", "stub-secret", "stub-auth-code",
                "unknown-token", OffsetDateTime.now().plusDays(1), "unknown-refresh", OffsetDateTime.now().plusDays(2)));
        // The stub refuses the token, so the resume note cannot be written and the answer is 502.
        // The connect that follows restores working tokens, so the same resume then succeeds.
        call(post("/c/orders/AL0102/resume-packing")).andExpect(status().isBadGateway());
        connect("stub-secret");
        call(post("/c/orders/AL0102/resume-packing")).andExpect(status().isOk());

        // Finishes with one 1.25 kg parcel in box B; the box letter shows up in the packing note
        // asserted below.
        call(post("/c/orders/AL0102/finish-packing").contentType(MediaType.APPLICATION_JSON)
                .content("{\"parcels\":[{\"weight\":1.25,\"boxDimension\":\"B\"}]}")).andExpect(status().isCreated());
        call(post("/c/orders/AL0102/sales-document")).andExpect(status().isCreated());
        call(post("/c/orders/AL0102/shipment")).andExpect(status().isCreated());

        assertThat(standIn(order).path("status").asInt()).isEqualTo(12);
        // The notes turn DAMAGED_PRODUCT into its Polish label, followed by the comment as sent.
        assertThat(standIn(order).path("orderTags").toString()).isEqualTo("[5]");
        assertThat(standIn(order).path("orderNotes").findValuesAsText("comment")).contains(
                "[Tallerel] wstrzymano pakowanie: uszkodzony towar — pęknięta obudowa",
                "[Tallerel] wznowiono pakowanie", "[Tallerel] spakowano w: B");
        // The shipment is made on the shipment executor.
        for (int i = 0; i < 100 && standIn(order + "shipment/").path("totalCount").asInt() == 0; i++) {
            // Polls up to 100 times, 100 ms apart (about ten seconds), until the stub lists a
            // shipment.
            Thread.sleep(100);
        }
        assertThat(standIn(order + "shipment/").path("list").path(0).path("carrierProviderId").asInt()).isEqualTo(10);
    }

    @Test
    void mobileUpdateAndItsApkAreServed() throws Exception {
        // What the start passes; the licence stand-in publishes build 1.1.7 of the app for 1.1.0.
        System.setProperty("app.version", "1.1.0");
        try {
            refreshMobileUpdateHandler.handle();
            ResultActions apk = call(get("/c/updates/mobile/apk"));
            // The APK is still missing (404) right after handle returns, so this retries up to 50
            // times, 100 ms apart. The served bytes must then equal the file the licence stub
            // publishes.
            for (int i = 0; i < 50 && apk.andReturn().getResponse().getStatus() == 404; i++) {
                Thread.sleep(100);
                apk = call(get("/c/updates/mobile/apk"));
            }
            apk.andExpect(status().isOk())
                    .andExpect(content().contentType("application/vnd.android.package-archive"))
                    .andExpect(content().bytes(Files.readAllBytes(Path.of("stubs/license/files/packhub-collector-1.1.7.apk"))));
            // The metadata endpoint reports the same build and that its APK can be downloaded.
            call(get("/c/updates/mobile")).andExpect(status().isOk())
                    .andExpect(jsonPath("$.buildVersion").value("1.1.7")).andExpect(jsonPath("$.apkAvailable").value(true));
        } finally {
            // Cleared in finally, so later tests run without app.version.
            System.clearProperty("app.version");
        }
    }
}
