package com.weldanor.utils;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;

public class EditTextUtils {

    /**
     * Shows the text as HTML (tags and entities are rendered); null shows nothing.
     */
    public static void setTextFormHtml(TextView textView, String html) {
        // Plain text should go through TextUtils.escapeSigns first so that "<" and line breaks
        // survive.
        textView.setText(HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
