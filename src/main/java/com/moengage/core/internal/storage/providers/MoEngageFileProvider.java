/*
 * FileProvider subclass whose no-argument constructor passes i_2.a to the superclass. @Keep keeps
 * it for instantiation by name.
 */
package com.moengage.core.internal.storage.providers;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

import op.i_2;

@Keep
public final class MoEngageFileProvider extends FileProvider {
    public MoEngageFileProvider() {
        super(i_2.a);
    }
}
