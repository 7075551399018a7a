package app.screens;

import android.widget.TextView;

public class TextAppender {
    /**
     * Sets target's text to prefix followed by text.
     */
    public static void appendText(StringBuilder prefix, String text, TextView target) {
        target.setText(prefix.append(text).toString());
    }
}
