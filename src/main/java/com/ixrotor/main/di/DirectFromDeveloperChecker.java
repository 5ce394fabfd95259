/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.ixrotor.main.di;

public abstract class DirectFromDeveloperChecker {
}
