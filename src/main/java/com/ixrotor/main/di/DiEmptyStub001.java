/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package com.ixrotor.main.di;

public abstract class DiEmptyStub001 {}
