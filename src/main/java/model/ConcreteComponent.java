/*
 * BaseModel subclass whose second constructor passes a BaseComponent to attach.
 */
package model;

public final class ConcreteComponent extends BaseModel {

    public ConcreteComponent() {
    }

    public ConcreteComponent(BaseComponent component) {
        attach(component);
        throw null;
    }
}
