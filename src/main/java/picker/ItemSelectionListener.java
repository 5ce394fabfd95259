package picker;

/**
 * Callback that receives a selected time as a long, or notice that the dialog was cancelled.
 */
public interface ItemSelectionListener {

    void onItemSelected(long time);

    void onDialogCancelled();
}
