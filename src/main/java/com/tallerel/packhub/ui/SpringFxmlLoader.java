/*
 * Loads an FXML view whose controllers are created as Spring beans. Its resource keys resolve
 * against the i18n.messages bundle for the locale given by LocaleProvider. Load failures surface
 * as an unchecked RuntimeException wrapping the IOException.
 */
package com.tallerel.packhub.ui;

import com.tallerel.packhub.infrastructure.context.SpringContext;
import com.tallerel.packhub.infrastructure.i18n.LocaleProvider;

import java.io.IOException;
import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;

public class SpringFxmlLoader {

  private static final String BUNDLE_BASE_NAME = "i18n.messages";

  public static Parent load(String fxmlPath) {
    FXMLLoader loader = new FXMLLoader(SpringFxmlLoader.class.getResource(fxmlPath));
    loader.setControllerFactory(SpringContext::getBean);
    loader.setResources(
        ResourceBundle.getBundle(BUNDLE_BASE_NAME, SpringContext.getBean(LocaleProvider.class).getLocale()));
    try {
      return loader.load();
    } catch (IOException exception) {
      throw new RuntimeException(exception);
    }
  }
}
