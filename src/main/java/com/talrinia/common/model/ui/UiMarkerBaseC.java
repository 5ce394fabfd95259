/*
 * Empty abstract type; subclasses gain only its type, with no state or behavior.
 */
package com.talrinia.common.model.ui;

public abstract class UiMarkerBaseC {
}
