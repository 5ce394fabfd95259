package listeners;

import display.DisplaySize;

/**
 * Callback for items being selected and deselected.
 */
public interface DisplaySizeCallback {

  /**
   * Called when an item is selected.
   *
   * @param item the {@link DisplaySize} which was selected
   */
  void onItemSelected(DisplaySize item);

  /**
   * Called when an item is deselected.
   *
   * @param item the {@link DisplaySize} which was deselected
   */
  void onItemDeselected(DisplaySize item);
}
