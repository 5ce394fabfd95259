/*
 * Abstract class with no members; it can only be subclassed, never instantiated.
 */
package com.ixrotor.main.di;

public abstract class EmptyDiClassOneHundredFortySeven {
}
