package state;

import com.bumptech.glide.integration.compose.f_2;

import model.Properties;

/**
 * Receives a state and its properties for an object.
 */
public interface StateConsumer {
    /**
     * Gets a view, the properties and the state in a single call.
     */
    void accept(Object view, Properties properties, f_2 state);
}
