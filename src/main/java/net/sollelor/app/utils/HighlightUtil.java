/*
 * Fits text into a TextView so that a searched query stays visible, then colours the matches.
 * ellipsizeAroundQuery chooses the displayed substring and ellipsize mode from the view's width,
 * padding and max-lines setting. highlightMatches wraps a string in foreground-colour spans.
 * EllipsizeOnPreDraw runs the first on the view's next pre-draw pass, when its width is known,
 * then replaces the result with spans from the second.
 */
package net.sollelor.app.utils;

import app.helper.MiscUtils;

import android.graphics.Point;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.util.ArrayList;
import java.util.Locale;

public final class HighlightUtil {
    /**
     * Prepended whenever the shown text starts partway into the content.
     */
    public static final String ELLIPSIS_PREFIX = MiscUtils.xorToString(new byte[]{}, new byte[]{});

    // Sets the text and ellipsize mode so that the query stays visible
    public static void ellipsizeAroundQuery(TextView view, String content, String query, boolean ignoreCase) {
        // Searching and layout use text, which may be lowercased, while the display always uses
        // content; offsets found in text are used to cut content.
        String text = content;
        String queryText = query;
        TextPaint paint = view.getPaint();
        if (paint == null) {
            view.setText(null);
            return;
        }
        if (ignoreCase) {
            text = content.toLowerCase(Locale.ENGLISH);
        }
        if (ignoreCase) {
            queryText = query.toLowerCase(Locale.ENGLISH);
        }
        int index = text.indexOf(queryText);
        // With no match the view is cleared rather than showing unrelated text.
        if (index < 0) {
            view.setText(null);
            return;
        }
        int maxLines = TextViewCompat.getMaxLines(view);
        if (maxLines <= 0) {
            view.setText(content);
            return;
        }
        // Depends on the view already being measured; before layout the width is 0.
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        if (maxLines >= 2) {
            // Each line is recorded as a Point whose x is its start offset and y its end offset in
            // text.
            StaticLayout layout = new StaticLayout(text, view.getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            int lineCount = layout.getLineCount();
            ArrayList<Point> lines = new ArrayList<>();
            for (int line = 0; line < lineCount; line++) {
                lines.add(new Point(layout.getLineStart(line), layout.getLineEnd(line)));
            }
            // Line holding the start of the match
            int startLine = 0;
            for (int line = 0; line < lines.size(); line++) {
                // The first line ending after index contains the match start; if none does,
                // startLine stays 0.
                if (index < lines.get(line).y) {
                    startLine = line;
                    break;
                }
            }
            // Line holding the end of the match
            int matchEnd = queryText.length() + index + 1;
            int endLine = 0;
            for (int line = 0; line < lines.size(); line++) {
                if (matchEnd < lines.get(line).y) {
                    endLine = line;
                    break;
                }
            }
            if (endLine - startLine < maxLines) {
                int firstLine = Math.min(maxLines / 2 + startLine, lines.size() - 1) - (maxLines - 1);
                firstLine = Math.max(maxLines % 2 + firstLine, 0);
                view.setEllipsize(TextUtils.TruncateAt.END);
                // A first line of 0 shows the whole content with no prefix.
                view.setText(firstLine == 0 ? content : ELLIPSIS_PREFIX + content.substring(lines.get(firstLine).x));
                return;
            }
            // The match spans more lines than allowed, so the text starts at the match itself.
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setText(ELLIPSIS_PREFIX + content.substring(index));
            return;
        }
        // In the single-line case, plain end or start ellipsizing is tried first, whichever keeps
        // the query visible.
        float available = width;
        String endEllipsized = TextUtils.ellipsize(text, paint, available, TextUtils.TruncateAt.END).toString();
        int endLength = endEllipsized.length();
        if (endEllipsized.contains(queryText)) {
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setText(content);
            return;
        }
        String startEllipsized = TextUtils.ellipsize(text, paint, available, TextUtils.TruncateAt.START).toString();
        // The longer of the two ellipsized strings estimates how many characters fit on the line.
        int visibleLength = Math.max(startEllipsized.length(), endLength);
        if (startEllipsized.contains(queryText)) {
            view.setEllipsize(TextUtils.TruncateAt.START);
            view.setText(content);
            return;
        }
        // If no more than the query fits, only the prefix and the query are shown.
        if (visibleLength <= query.length()) {
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setText(ELLIPSIS_PREFIX + query);
            return;
        }
        view.setEllipsize(TextUtils.TruncateAt.END);
        // Try to center the match within the visible part
        int start = index - (visibleLength - query.length()) / 2;
        String shifted = ELLIPSIS_PREFIX + content.substring(start >= 0 ? start : 0);
        if (TextUtils.ellipsize(shifted, paint, available, TextUtils.TruncateAt.END).toString().contains(queryText)) {
            view.setText(shifted);
        } else {
            view.setText(ELLIPSIS_PREFIX + content.substring(index));
        }
    }

    // type 0: first match, 1: last match, otherwise all matches
    public static SpannableString highlightMatches(int color, int type, String originalText, String query, boolean ignoreCase) {
        SpannableString span = new SpannableString(originalText);
        // Empty text or an empty query returns the text without spans.
        if (originalText.length() > 0 && !TextUtils.isEmpty(originalText) && !TextUtils.isEmpty(query)) {
            int index;
            int queryLen = query.length();
            // Always 0, so the lastIndexOf check below only rejects a missing match.
            int offset = Math.max(0, 0);
            String text = ignoreCase ? originalText.toLowerCase(Locale.ENGLISH) : originalText;
            String queryClone = ignoreCase ? query.toLowerCase(Locale.ENGLISH) : query;
            if (type == 1 || type == 0) {
                if (type == 1) {
                    index = text.lastIndexOf(queryClone);
                    if (index < offset) {
                        index = -1;
                    }
                } else {
                    index = text.indexOf(queryClone, offset);
                }
                if (index > -1) {
                    // Offsets come from the possibly lowercased copy but are applied to the
                    // original text.
                    span.setSpan(new ForegroundColorSpan(color), index, index + queryLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                // Each search resumes after the end of the previous match, so matches never
                // overlap: "aa" in "aaaa" marks 0 and 2.
                for (index = text.indexOf(queryClone, offset); index >= 0; index = text.indexOf(queryClone, queryLen + index)) {
                    span.setSpan(new ForegroundColorSpan(color), index, index + queryLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
        }
        return span;
    }

    /**
     * Registers itself in the constructor, so creating an instance is enough to schedule the work
     * for the next pre-draw.
     */
    public static final class EllipsizeOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
        public final TextView view;
        public final String text;
        public final String query;
        public final int highlightColor;
        /**
         * Both flags are fixed true, so onPreDraw always highlights every match,
         * case-insensitively.
         */
        public final boolean defaultMode = true;
        public final boolean caseInsensitive = true;

        public EllipsizeOnPreDraw(TextView view, String text, String query, int color) {
            this.view = view;
            this.text = text;
            this.query = query;
            this.highlightColor = color;
            view.getViewTreeObserver().addOnPreDrawListener(this);
        }

        @Override
        public boolean onPreDraw() {
            // Removed first so the work runs only on the first pre-draw pass.
            view.getViewTreeObserver().removeOnPreDrawListener(this);

            ellipsizeAroundQuery(view, text, query, caseInsensitive);

            int type;

            if (defaultMode) {
                type = 2;
            } else {
                type = view.getEllipsize() == TextUtils.TruncateAt.START ? 1 : 0;
            }

            // Reads back what ellipsizeAroundQuery set, including the prefix, so only matches that
            // are actually shown get coloured.
            String ellipsized = view.getText().toString();

            view.setText(highlightMatches(highlightColor, type, ellipsized, query, caseInsensitive));

            // Returning true lets the current frame draw.
            return true;
        }
    }
}
