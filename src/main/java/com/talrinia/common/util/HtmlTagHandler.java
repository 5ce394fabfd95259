package com.talrinia.common.util;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Tag handler for Html.fromHtml that renders the list tags it does not know itself: each list
 * item starts on a new line with a bullet, and a closed list ends its line.
 */
public class HtmlTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("li")) {
            if (opening) {
                if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                    output.append("\n");
                }
                output.append("\u2022 ");
            }
        } else if (tag.equalsIgnoreCase("ul") || tag.equalsIgnoreCase("ol")) {
            if (!opening && output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append("\n");
            }
        }
    }
}
