/*
 * Abstract base giving subclasses a default size of 40, a component set and a lookup table.
 */
package model;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public abstract class BaseModel {
    protected short defaultSize = 40;
    private final Set<Component> leafComponents;
    {
        // The identity map backing makes set membership depend on reference, never on equals.
        leafComponents = Collections.newSetFromMap(new IdentityHashMap());
    }
    private final LookupTable idd = new LookupTable();
    private static final byte[] keyBytes = new byte[]{0, 0, 0, 0};

    protected void attach(Component component) {
    }
}
