package io.github.kexanie.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the MathView formula renderer (not served by any registry): a WebView that shows
 * the given LaTeX as plain text on a dark page, where the app's white formulas stay readable.
 */
public class MathView extends WebView {

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        // The library's MathView typesets this LaTeX through KaTeX or MathJax instead.
        loadDataWithBaseURL(null, "<html><body style=\"background:#303030;color:#FFFFFF\">"
                + TextUtils.htmlEncode(text) + "</body></html>", "text/html", "utf-8", null);
    }
}
