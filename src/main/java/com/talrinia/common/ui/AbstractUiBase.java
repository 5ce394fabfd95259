/*
 * Empty abstract class with no members of its own, only a common supertype.
 */
package com.talrinia.common.ui;

public abstract class AbstractUiBase {
}
