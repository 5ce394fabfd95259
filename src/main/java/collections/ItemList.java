package collections;

import java.util.ArrayList;
import java.util.List;

/**
 * A class that wraps a mutable list of items.
 */
public final class ItemList {
    
    private final List items;
    
    public ItemList() {
        this.items = new ArrayList<>();
    }
    
    /**
     * Returns the live list, not a copy, so callers' changes show up in this object.
     */
    public final List getItems() {
        return this.items;
    }
}
