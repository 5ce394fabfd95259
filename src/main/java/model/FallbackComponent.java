/*
 * Abstract Component subtype with no members, a sibling of BaseComponent.
 */
package model;

public abstract class FallbackComponent extends Component {
}
