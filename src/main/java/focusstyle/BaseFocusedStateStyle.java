/*
 * Holds a background, a border and a start-focus flag as final fields set once by the constructor,
 * with getters and a text form; it defines no equals or hashCode, so instances compare by
 * identity.
 */
package focusstyle;

import visual.BackgroundStyle;
import visual.BorderStyle;

public class BaseFocusedStateStyle {

  private final BackgroundStyle background;
  private final BorderStyle border;
  private final boolean hasStartFocus;

  public BaseFocusedStateStyle(BackgroundStyle background, BorderStyle border, boolean hasStartFocus) {
    this.background = background;
    this.border = border;
    this.hasStartFocus = hasStartFocus;
  }

  public final BackgroundStyle getBackground() {
    return this.background;
  }

  public final BorderStyle getBorder() {
    return this.border;
  }

  public final boolean getHasStartFocus() {
    return this.hasStartFocus;
  }

  @Override
  public String toString() {
    return "BaseFocusedStateStyle(background=" + this.background + ", border=" + this.border + ", hasStartFocus=" + this.hasStartFocus + ")";
  }
}
