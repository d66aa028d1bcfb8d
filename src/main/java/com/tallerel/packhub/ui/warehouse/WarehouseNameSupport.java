/*
 * Supplies warehouse-name text for the JavaFX UI: the stored name or a localized default,
 * localized validation messages, and an input formatter. Validation and the length cap both use
 * WarehouseName's rules.
 */
package com.tallerel.packhub.ui.warehouse;

import com.tallerel.packhub.application.settings.GetWarehouseNameHandler;
import com.tallerel.packhub.domain.settings.WarehouseName;
import com.tallerel.packhub.infrastructure.i18n.Messages;

import java.util.Optional;

import javafx.scene.control.TextFormatter;

import org.springframework.stereotype.Component;

@Component
public class WarehouseNameSupport {

  private final GetWarehouseNameHandler getWarehouseNameHandler;
  private final Messages messages;

  public WarehouseNameSupport(GetWarehouseNameHandler getWarehouseNameHandler, Messages messages) {
    this.getWarehouseNameHandler = getWarehouseNameHandler;
    this.messages = messages;
  }

  /**
   * An empty Optional from the handler yields the localized default name.
   */
  public String displayName() {
    return getWarehouseNameHandler.handle()
        .map(WarehouseName::value)
        .orElseGet(() -> messages.get("warehouse.default_name"));
  }

  /**
   * Returns empty when raw is valid; otherwise it returns the violation's message, and the
   * too-long message gets MAX_LENGTH as its argument.
   */
  public Optional<String> validationError(String raw) {
    return WarehouseName.validate(raw).map(violation -> switch (violation) {
      case EMPTY -> messages.get("ui.warehouse_name.empty");
      case TOO_LONG -> messages.get("ui.warehouse_name.too_long", WarehouseName.MAX_LENGTH);
      case CONTROL_CHARACTERS -> messages.get("ui.warehouse_name.invalid_characters");
    });
  }

  // Rejects edits that would make the text longer than WarehouseName.MAX_LENGTH code points.
  public static TextFormatter<String> lengthLimitFormatter() {
    return new TextFormatter<>(change -> {
      String next = change.getControlNewText();
      // Code points, not chars, so an emoji counts once; null vetoes the edit.
      return next.codePointCount(0, next.length()) > WarehouseName.MAX_LENGTH ? null : change;
    });
  }
}
