package com.ixrotor.main.di;

/**
 * One part of the app's component (DaggerMainInjector): the bindings and members injection of one
 * area of the app, kept in a class of its own so that the component builds with whatever parts are
 * in the build and leaves the others' entries out.
 */
public interface MainInjectorPart {

  /** Builds this part's providers and adds its view models to the component; called once, in order. */
  void initialize(DaggerMainInjector component);

  /** Injects the members of instance when it is one of this part's types; false when it is not. */
  boolean inject(Object instance);
}
