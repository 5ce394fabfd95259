/*
 * Empty abstract class with no members, usable only as a common supertype.
 */
package com.talrinia.common.ui;

public abstract class AbstractUiMarker {
}
