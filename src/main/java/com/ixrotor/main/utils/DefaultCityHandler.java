/*
 * Concrete subclass of DefaultCityHandlerBase that adds nothing, so its behaviour is all
 * inherited.
 */
package com.ixrotor.main.utils;

import com.talrinia.common.util.DefaultCityHandlerBase;

public class DefaultCityHandler extends DefaultCityHandlerBase {
}
