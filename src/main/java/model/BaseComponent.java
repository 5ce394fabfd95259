/*
 * Abstract Component subtype with no members; ConcreteComponent's constructor accepts it.
 */
package model;

public abstract class BaseComponent extends Component {
}
