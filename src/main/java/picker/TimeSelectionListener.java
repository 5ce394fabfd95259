package picker;

/**
 * Callback for a chosen hour and minute, or for a cancelled time dialog.
 */
public interface TimeSelectionListener {

    void onTimeSelected(int hours, int minutes);

    void onTimeDialogCancelled();
}
