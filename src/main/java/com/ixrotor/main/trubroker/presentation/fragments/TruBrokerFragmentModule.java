/*
 * Declares an abstract class with no members, so it can't be instantiated.
 */
package com.ixrotor.main.trubroker.presentation.fragments;

public abstract class TruBrokerFragmentModule {

}
