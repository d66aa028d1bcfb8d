/*
 * Warehouse name trimmed at both ends, then checked to be non-empty, free of control characters
 * and at most MAX_LENGTH code points. validate reports the first broken rule and the constructor
 * rejects any.
 */
package com.tallerel.packhub.domain.settings;

import com.google.common.base.Preconditions;

import java.util.Optional;

public record WarehouseName(String value) {

    public static final int MAX_LENGTH = 40;

    public enum Violation {
        EMPTY,
        CONTROL_CHARACTERS,
        TOO_LONG
    }

    /**
     * Keeps the trimmed text, so "  Hall 1\t" becomes "Hall 1"; a violation throws
     * IllegalArgumentException naming it.
     */
    public WarehouseName {
        Preconditions.checkNotNull(value);
        value = stripSpaces(value);
        var violation = validate(value);
        Preconditions.checkArgument(violation.isEmpty(), "Invalid warehouse name: %s", violation.orElse(null));
    }

    /**
     * Null counts as EMPTY; checks run in order, so only the first failing rule returns.
     */
    public static Optional<Violation> validate(String raw) {
        var value = raw == null ? "" : stripSpaces(raw);

        if (value.isEmpty()) {
            return Optional.of(Violation.EMPTY);
        }

        if (value.codePoints().anyMatch(Character::isISOControl)) {
            return Optional.of(Violation.CONTROL_CHARACTERS);
        }

        // Counts code points, so a character outside the BMP counts once though it spans two
        // chars.
        if (value.codePointCount(0, value.length()) > MAX_LENGTH) {
            return Optional.of(Violation.TOO_LONG);
        }

        return Optional.empty();
    }

    private static String stripSpaces(String raw) {
        int start = 0;
        int end = raw.length();

        while (start < end && isSpace(raw.codePointAt(start))) {
            start += Character.charCount(raw.codePointAt(start));
        }

        while (end > start && isSpace(raw.codePointBefore(end))) {
            end -= Character.charCount(raw.codePointBefore(end));
        }

        return raw.substring(start, end);
    }

    /**
     * Also treats non-breaking spaces as spaces, which isWhitespace alone excludes.
     */
    private static boolean isSpace(int codePoint) {
        return Character.isWhitespace(codePoint) || Character.isSpaceChar(codePoint);
    }
}
