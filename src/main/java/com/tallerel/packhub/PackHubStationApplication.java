/*
 * Starts the desktop station by showing a splash screen, booting the Spring context with AWT
 * enabled, publishing that context through SpringContext and then handing control to FxLauncher.
 */
package com.tallerel.packhub;

import com.tallerel.packhub.infrastructure.context.SpringContext;
import com.tallerel.packhub.ui.FxLauncher;
import com.tallerel.packhub.ui.SplashScreen;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.scheduling.annotation.EnableScheduling;

@SpringBootApplication
@EnableScheduling
public class PackHubStationApplication {

    public static void main(String[] args) {
        SplashScreen.show();
        try {
            ConfigurableApplicationContext context = new SpringApplicationBuilder(PackHubStationApplication.class)
                    // The tray, the browser and the mail links need AWT, which Spring turns headless by default.
                    .headless(false).run(args);
            // The context is published before the UI is launched, so it is already in place when
            // FxLauncher starts.
            SpringContext.setContext(context);
            FxLauncher.launch();
        } catch (RuntimeException e) {
            // If startup fails, the splash is closed before the exception is rethrown, so it does
            // not stay on screen.
            SplashScreen.close();
            throw e;
        }
    }
}
