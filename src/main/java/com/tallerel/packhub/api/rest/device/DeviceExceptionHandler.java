/*
 * Global REST advice, with no scope set, that turns license exceptions into HTTP statuses carrying
 * the exception message, and any other exception into a logged 500 with a fixed message.
 */
package com.tallerel.packhub.api.rest.device;

import com.tallerel.packhub.domain.license.LicenseInvalidException;
import com.tallerel.packhub.domain.license.MaxNumberOfCollectorsExceededException;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
@Slf4j
public class DeviceExceptionHandler {

    private static final String GENERIC_ERROR_MESSAGE =
            "Wystąpił błąd serwera. Spróbuj ponownie za chwilę.";

    @ExceptionHandler(LicenseInvalidException.class)
    public ResponseEntity<?> handleLicenseInvalidException(LicenseInvalidException e) {
        // An invalid license answers 402 Payment Required, and the client gets the exception
        // message as the body.
        return ResponseEntity.status(HttpStatus.PAYMENT_REQUIRED).body(e.getMessage());
    }

    @ExceptionHandler(MaxNumberOfCollectorsExceededException.class)
    public ResponseEntity<?> handleMaxNumberOfCollectorsExceededException(MaxNumberOfCollectorsExceededException e) {
        // Reaching the collector limit answers 409 Conflict, again with the exception message as
        // the body.
        return ResponseEntity.status(HttpStatus.CONFLICT).body(e.getMessage());
    }

    /**
     * This catch-all handles exceptions that no more specific handler matches: the full stack
     * trace goes to the log while the client sees only the generic message.
     */
    @ExceptionHandler(Exception.class)
    public ResponseEntity<?> handleOther(Exception e) {
        log.error("Unhandled exception on /c/** request", e);
        return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body(GENERIC_ERROR_MESSAGE);
    }
}
