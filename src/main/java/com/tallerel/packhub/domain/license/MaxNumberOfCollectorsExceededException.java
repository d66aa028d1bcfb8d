package com.tallerel.packhub.domain.license;

/**
 * wyjątek rzucany gdy w danym magazynie jest już zarejestrowana maksymalna
 * dozwolona liczba dozbieraczy i nie powinien być więcej dodawany
 */
public class MaxNumberOfCollectorsExceededException extends RuntimeException {
    public MaxNumberOfCollectorsExceededException() {
        super("max number of collectors exceeded");
    }
}
