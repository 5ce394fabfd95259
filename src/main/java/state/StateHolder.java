package state;

import com.bumptech.glide.integration.compose.f_2;

import model.Properties;

/**
 * Holds a state object and its properties.
 */
public interface StateHolder {
    /**
     * Properties that go with the object from getState.
     */
    Properties getProperties();

    f_2 getState();
}
