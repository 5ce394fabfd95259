/*
 * Numeric EditText that, after every edit, strips the grouping separators, reparses the text as a
 * double, writes back the string from StringUtils.getFormatedString and then moves the cursor.
 * Each of the three constructors installs an identical TextWatcher. beforeTextChanged records the
 * old length and the intended cursor, and afterTextChanged compares that length with the
 * reformatted length to decide whether to shift the cursor. The watcher takes itself off before
 * setText and goes back on afterwards, so the reformatting it writes does not fire it again.
 */
package com.talrinia.browselisting.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.talrinia.common.util.StringUtils;

/**
 * EditText that reformats numeric input with grouping separators while typing
 * and keeps the cursor position in step with the reformatted text.
 */

public class SimpleEditText extends AppCompatEditText {
    /**
     * Values shared by the watcher callbacks: bValue is the length before the edit, aValue the
     * length after reformatting, and cursorindex the selection to restore; afterTextChanged relies
     * on beforeTextChanged from the same edit having set them.
     */
    int bValue = 0;
    int aValue = 0;
    int cursorindex = 0;

    /**
     * Holds the watcher from whichever constructor ran; inside the watcher, this refers to the
     * same object, which is what gets removed and re-added.
     */
    TextWatcher delimeterTextWatcher = null;

    public SimpleEditText(Context context) {
        super(context);
        delimeterTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                bValue = s.length();
                cursorindex = start;
                // count < after means characters were inserted, so the cursor goes one past start,
                // which fits a single typed character; deletions keep the cursor at start.
                if (count < after) {
                    cursorindex = start + 1;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {


                // Removed first because setText below would otherwise call afterTextChanged again,
                // recursing on every reformat.
                removeTextChangedListener(this);
                try {
                    String originalString = s.toString();
                    if (originalString.length() > 0) {
                        // Only one separator form is stripped per edit: commas if any are present,
                        // otherwise the Arabic comma followed by a space.
                        if (originalString.contains(",")) {
                            originalString = originalString.replaceAll(",", "");
                        } else if (originalString.contains("، ")) {
                            originalString = originalString.replaceAll("، ", "");
                        }
                        // Double.parseDouble throws NumberFormatException on text like "-" or ".",
                        // and the catch then leaves the typed text unformatted.
                        String formattedString = StringUtils.getFormatedString(false, Double.parseDouble(originalString));
                        setText(formattedString);
                        aValue = getText().length();

                        // Example: old text of 5 characters reformatted to 7 gives 5 - 7 = -2, so
                        // the cursor moves one further right; a difference of 1 or -1 leaves
                        // cursorindex as beforeTextChanged set it.
                        if ((bValue - aValue) == 2) {
                            /**
                             * decrement cursor position if only comma are removed
                             * by backspace key
                             */
                            cursorindex = cursorindex - 1;
                        } else if ((bValue - aValue) == (-2)) {
                            /**
                             * increment cursor position if only comma are added
                             */
                            cursorindex = cursorindex + 1;
                        } else if ((bValue - aValue) > 2 || (bValue - aValue) < (-2)) {
                            /**
                             * skips if multiple characters are added/removed
                             */
                            cursorindex = 0;
                        }

                        // Clamps to the new text, but a cursor past the end falls back to 0 rather
                        // than to the end, so setSelection cannot go out of range.
                        if (cursorindex < 0)
                            cursorindex = 0;
                        if (cursorindex > aValue)
                            cursorindex = 0;

                        setSelection(cursorindex);

                    }
                } // end try
                catch (NumberFormatException nfe) {
                    // Only the stack trace is printed; the field keeps the unparsed text and the
                    // cursor is not moved.
                    nfe.printStackTrace();

                }
                // Re-added outside the try, so a NumberFormatException from parsing still leaves
                // the watcher installed for the next edit.
                addTextChangedListener(this);

            }
        };
        // Registered after super returns, so any text set by the superclass constructor is not
        // reformatted.
        this.addTextChangedListener(delimeterTextWatcher);
    }

    /**
     * Same watcher logic as the single-argument constructor, used when the view is inflated from
     * XML; any change must be copied to all three copies.
     */
    public SimpleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A separate anonymous watcher per instance, sharing only this view's bValue, aValue and
        // cursorindex fields.
        delimeterTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                bValue = s.length();
                cursorindex = start;
                if (count < after) {
                    cursorindex = start + 1;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                removeTextChangedListener(this);
                try {
                    String originalString = s.toString();
                    if (originalString.length() > 0) {
                        if (originalString.contains(",")) {
                            originalString = originalString.replaceAll(",", "");
                        } else if (originalString.contains("، ")) {
                            originalString = originalString.replaceAll("، ", "");
                        }
                        String formattedString = StringUtils.getFormatedString(false, Double.parseDouble(originalString));
                        setText(formattedString);
                        aValue = getText().length();

                        // Same length-difference rule as the first constructor: -2 moves the
                        // cursor right by one, 2 moves it left by one, and a larger change resets
                        // it to 0.
                        if ((bValue - aValue) == 2) {
                            /**
                             * decrement cursor position if only comma are removed
                             * by backspace key
                             */
                            cursorindex = cursorindex - 1;
                        } else if ((bValue - aValue) == (-2)) {
                            /**
                             * increment cursor position if only comma are added
                             */
                            cursorindex = cursorindex + 1;
                        } else if ((bValue - aValue) > 2 || (bValue - aValue) < (-2)) {
                            /**
                             * skips if multiple characters are added/removed
                             */
                            cursorindex = 0;
                        }

                        if (cursorindex < 0)
                            cursorindex = 0;
                        if (cursorindex > aValue)
                            cursorindex = 0;

                        setSelection(cursorindex);

                    }
                } // end try
                catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
                // Restored after the try and catch so the next keystroke is formatted again.
                addTextChangedListener(this);

            }
        };
        this.addTextChangedListener(delimeterTextWatcher);
    }

    /**
     * Style-attribute variant that installs the same reformatting watcher as the other two
     * constructors.
     */
    public SimpleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        delimeterTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                bValue = s.length();
                cursorindex = start;
                if (count < after) {
                    cursorindex = start + 1;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                removeTextChangedListener(this);
                try {
                    String originalString = s.toString();
                    if (originalString.length() > 0) {
                        if (originalString.contains(",")) {
                            originalString = originalString.replaceAll(",", "");
                        } else if (originalString.contains("، ")) {
                            originalString = originalString.replaceAll("، ", "");
                        }
                        // getFormatedString is passed false and the parsed value, so output
                        // depends on that helper; a value with more digits than a double holds
                        // exactly may come back changed.
                        String formattedString = StringUtils.getFormatedString(false, Double.parseDouble(originalString));
                        setText(formattedString);
                        aValue = getText().length();

                        if ((bValue - aValue) == 2) {
                            /**
                             * decrement cursor position if only comma are removed
                             * by backspace key
                             */
                            cursorindex = cursorindex - 1;
                        } else if ((bValue - aValue) == (-2)) {
                            /**
                             * increment cursor position if only comma are added
                             */
                            cursorindex = cursorindex + 1;
                        } else if ((bValue - aValue) > 2 || (bValue - aValue) < (-2)) {
                            /**
                             * skips if multiple characters are added/removed
                             */
                            cursorindex = 0;
                        }

                        if (cursorindex < 0)
                            cursorindex = 0;
                        if (cursorindex > aValue)
                            cursorindex = 0;

                        // cursorindex has already been clamped to 0..aValue, so this selection is
                        // always within the new text.
                        setSelection(cursorindex);

                    }
                } // end try
                catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
                addTextChangedListener(this);

            }
        };
        // Attached once per view; there is no other place here where the watcher is added.
        this.addTextChangedListener(delimeterTextWatcher);
    }
}
