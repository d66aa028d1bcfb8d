/*
 * Starts the whole application with a display (headless off) and publishes its context to
 * SpringContext for code that looks beans up statically. It then forces a valid licence, runs the
 * refreshes of a licensed startup in order and finally opens the JavaFX desktop. A failure in any
 * refresh is printed, skips the refreshes after it, and still lets the window open.
 */
package com.tallerel.packhub;

import com.tallerel.packhub.application.apillo.InitializeApiloConnectionHandler;
import com.tallerel.packhub.application.order.RefreshOrdersByTimeHandler;
import com.tallerel.packhub.application.order.RefreshOrdersCommand;
import com.tallerel.packhub.application.product.PrefetchProductWeightsHandler;
import com.tallerel.packhub.application.version.RefreshMobileUpdateHandler;
import com.tallerel.packhub.domain.license.LicenseInfo;
import com.tallerel.packhub.domain.license.LicenseManager;
import com.tallerel.packhub.infrastructure.context.SpringContext;
import com.tallerel.packhub.ui.FxLauncher;

import java.time.LocalDate;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * For tries only (test scope, never the program's start): starts the station as its main does, lets the
 * licence stand-in refuse, then sets the program's own LicenseManager valid, runs the steps the startup
 * runs behind a valid licence, and opens the desktop.
 */
public final class TryBehindLicence {

    public static void main(String[] args) {
        ConfigurableApplicationContext context = new SpringApplicationBuilder(PackHubStationApplication.class)
                .headless(false).run(args);
        SpringContext.setContext(context);
        // This licence replaces the refusal the licence check stored during startup, and it stays
        // valid for a month from today.
        context.getBean(LicenseManager.class).setLicense(LicenseInfo.valid("TRY", 2, LocalDate.now().plusMonths(1)));
        try {
            context.getBean(RefreshMobileUpdateHandler.class).handle();
            context.getBean(InitializeApiloConnectionHandler.class).handle();
            context.getBean(PrefetchProductWeightsHandler.class).handle();
            // false is passed where the tests pass true for a forced refresh.
            context.getBean(RefreshOrdersByTimeHandler.class).handle(new RefreshOrdersCommand(false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs last, so the window opens only after the context, the licence and the refreshes are
        // in place.
        FxLauncher.launch();
    }
}
