package com.ixrotor.main.utils;

/**
 * Reported when a database migration step fails and its table is rebuilt instead.
 */
public class BadMigrationException extends Exception {

    public BadMigrationException(String message) {
        super(message);
    }
}
