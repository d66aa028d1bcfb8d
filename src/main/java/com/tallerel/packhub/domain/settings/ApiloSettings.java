/*
 * Apilo integration settings in three parts: API credentials and tokens, order-fetch limits, and
 * default actions for shipments and sales documents. The static of factories fill any part not
 * given with built-in defaults. The with methods replace one part in place. setDefaultsIfNull
 * repairs a partly filled instance, such as one built by the no-args constructor, so that every
 * part and both actions are non-null afterwards.
 */
package com.tallerel.packhub.domain.settings;

import com.google.common.base.Preconditions;

import java.time.LocalDate;
import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Getter
public class ApiloSettings {

    private ApiSettings api;
    private OrderFetchSettings orderFetch;
    private ActionsSettings actions;

    /**
     * This is the only factory that checks its arguments; the single-argument of overloads pass
     * their argument through without a null check.
     */
    public static ApiloSettings of(ApiSettings apilo, OrderFetchSettings orderFetch, ActionsSettings actionsSettings) {
        Preconditions.checkNotNull(apilo);
        Preconditions.checkNotNull(orderFetch);
        Preconditions.checkNotNull(actionsSettings);

        return new ApiloSettings(apilo, orderFetch, actionsSettings);
    }

    public ApiloSettings withApiloSettings(ApiSettings apiSettings) {
        this.api = apiSettings;
        return this;
    }

    public ApiloSettings withOrderFetchSettings(OrderFetchSettings orderFetchSettings) {
        this.orderFetch = orderFetchSettings;
        return this;
    }

    public ApiloSettings withActionsSettings(ActionsSettings actionsSettings) {
        this.actions = actionsSettings;
        return this;
    }

    public static ApiloSettings of(ApiSettings apilo) {
        return new ApiloSettings(apilo, defaultOrderFetchSettings(), defaultActionsSettings());
    }

    public static ApiloSettings of(OrderFetchSettings orderFetch) {
        return new ApiloSettings(defaultApiloSettings(), orderFetch, defaultActionsSettings());
    }

    public static ApiloSettings of(ActionsSettings actionsSettings) {
        return new ApiloSettings(defaultApiloSettings(), defaultOrderFetchSettings(), actionsSettings);
    }

    public static ApiloSettings defaultSettings() {
        return new ApiloSettings(defaultApiloSettings(), defaultOrderFetchSettings(), defaultActionsSettings());
    }

    private static ApiSettings defaultApiloSettings() {
        // The default API part has empty strings for name, client id, secret and code, and null
        // tokens. isEmpty therefore returns false for it, while both token checks report the
        // tokens as expired.
        return new ApiSettings("", "", "", "", null, null, null, null);
    }

    private static OrderFetchSettings defaultOrderFetchSettings() {
        // Defaults: at most 20 orders, an auto-refresh threshold of 5, and notOlderThan left null.
        return new OrderFetchSettings(20, 5, null);
    }

    private static ActionsSettings defaultActionsSettings() {
        return new ActionsSettings(ShipmentAction.ASK, SalesDocumentAction.ASK);
    }

    /**
     * Fills missing parts in place and returns this. Actions are repaired one field at a time:
     * stored actions of (null, null) become (ASK, null) after the first check and (ASK, ASK) after
     * the second. Any non-null action is kept.
     */
    public ApiloSettings setDefaultsIfNull() {
        if (this.api == null) {
            this.api = defaultApiloSettings();
        }
        if (this.orderFetch == null) {
            this.orderFetch = defaultOrderFetchSettings();
        }
        if (this.actions == null) {
            this.actions = defaultActionsSettings();
        } else {
            if (this.actions.shipmentAction() == null) {
                this.actions = new ActionsSettings(ShipmentAction.ASK, this.actions.salesDocumentAction());
            }
            if (this.actions.salesDocumentAction() == null) {
                this.actions = new ActionsSettings(this.actions.shipmentAction(), SalesDocumentAction.ASK);
            }
        }
        return this;
    }

    public record ApiSettings(String accountName,
                              String clientId,
                              String clientSecret,
                              String authorizationCode,
                              String accessToken,
                              OffsetDateTime accessTokenExpiry,
                              String refreshToken,
                              OffsetDateTime refreshTokenExpiry) {
        /**
         * True when the account name, client id or secret is null; empty strings count as present.
         */
        public boolean isEmpty() {
            return accountName == null || clientId == null || clientSecret == null;
        }

        public boolean isRefreshTokenExpired() {
            // Short-circuits on a null token, so the expiry is read only when a refresh token
            // exists. A non-null token therefore needs a non-null expiry, because isBefore is
            // called on it.
            return refreshToken == null || refreshTokenExpiry.isBefore(OffsetDateTime.now());
        }

        public boolean isAccessTokenExpiredOrShouldBeRefreshed() {
            // Treats the access token as expired once its expiry instant is before now. As with
            // the refresh check, a present token requires a non-null expiry.
            return accessToken == null || accessTokenExpiry.isBefore(OffsetDateTime.now());
        }
    }

    /**
     * maxOrders and autoRefreshThreshold are plain ints with no range check.
     */
    public record OrderFetchSettings(int maxOrders, int autoRefreshThreshold, LocalDate notOlderThan) {
    }

    public record ActionsSettings(ShipmentAction shipmentAction, SalesDocumentAction salesDocumentAction) {
    }
}
