/*
 * Abstract base type for detail screens; declares no members of its own.
 */
package com.talrinia.browselisting.detail.ui.activity;

public abstract class DetailActivityBase {
}
