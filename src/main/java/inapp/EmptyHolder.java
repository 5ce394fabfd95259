/*
 * Declares an abstract class with no members of its own.
 */
package inapp;

public abstract class EmptyHolder {
}
