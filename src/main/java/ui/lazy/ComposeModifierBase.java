/*
 * Empty abstract base for Compose modifier nodes that adds nothing to Modifier.Node.
 */
package ui.lazy;

import androidx.compose.ui.Modifier;

public abstract class ComposeModifierBase extends Modifier.Node {}
