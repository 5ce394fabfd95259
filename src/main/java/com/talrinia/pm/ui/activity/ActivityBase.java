/*
 * Declares an empty abstract base type for activities, with no members.
 */
package com.talrinia.pm.ui.activity;

public abstract class ActivityBase {
}
