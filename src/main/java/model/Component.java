/*
 * Empty abstract root type that BaseComponent and FallbackComponent extend.
 */
package model;

public abstract class Component {
}
