/*
 * Subclasses FileProvider without changes, giving a separate provider class.
 */
package com.talrinia.pm.utils;

import androidx.core.content.FileProvider;

public final class EmpgFileProvider extends FileProvider {
}
