package picker;

/**
 * Callback for a chosen year, month and day of month, or for a cancelled date dialog.
 */
public interface DateSelectionListener {

    void onDateSelected(int year, int month, int date);

    void onDateDialogCancelled();
}
