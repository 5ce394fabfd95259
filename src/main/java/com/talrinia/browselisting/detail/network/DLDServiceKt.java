/*
 * An empty final class with no fields or methods, so it holds no state or behaviour.
 */
package com.talrinia.browselisting.detail.network;

public final class DLDServiceKt {
}
