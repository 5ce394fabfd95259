/*
 * Declares a class with no fields or methods of its own.
 */
package com.talrinia.pm.repository;

public class FeaturesRepository {
}
