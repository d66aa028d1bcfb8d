package com.tallerel.packhub;

import com.tallerel.packhub.infrastructure.context.SpringContext;
import com.tallerel.packhub.ui.FxLauncher;
import com.tallerel.packhub.ui.SplashScreen;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

@SpringBootApplication
public class PackHubStationApplication {

    public static void main(String[] args) {
        // The splash is shown before Spring starts so it covers context startup.
        SplashScreen.show();
        try {
            ConfigurableApplicationContext context = SpringApplication.run(PackHubStationApplication.class, args);
            // Stored before FxLauncher.launch so the context is set when the UI starts.
            SpringContext.setContext(context);
            FxLauncher.launch();
        } catch (RuntimeException e) {
            // Closed before rethrowing so the splash does not stay open after a failed startup.
            SplashScreen.close();
            throw e;
        }
    }
}
