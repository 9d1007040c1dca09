package cc.prinoza.starcrowd.utils;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

import cc.prinoza.starcrowd.widget.CenteredImageSpan;

/**
 * Builds styled text segment by segment. Style settings apply only to the segment that follows
 * them.
 */
public class SpanUtil {
    public static PixieSpanBuilder newBuilder(@NonNull CharSequence text) {
        return new PixieSpanBuilder(text);
    }

    /**
     * Keeps pending style state for the current text. That state is flushed and reset each time
     * the next text is appended or build() is called.
     */
    static public class PixieSpanBuilder {

        final private SpannableStringBuilder builder;

        private CharSequence text;
        private int spanFlags;

        // foreground color of the following span.
        private int foregroundColor;
        // background color of the following span.
        private int backgroundColor;
        // leading margin of the following span.
        private boolean hasLeadingMargin;
        private int leadingMarginFirst;
        private int leadingMarginRest;

        // quote color of the following span.
        private int quoteColor;

        // show bullet before the following span if true.
        private boolean hasBullet;

        // bullet gap width of the following span.
        private int bulletGapWidth;

        // bullet color of the following span.
        private int bulletColor;

        // relative size of the following span.
        private float relativeSize;

        // the scale X of the following span.
        private float scaleX;

        // show strike through for the following span if true.
        private boolean hasStrikethrough;

        // show underline for the following span if true.
        private boolean hasUnderline;

        // show superscript for the following span if true.
        private boolean hasSuperscript;

        // show subscript for the following span if true.
        private boolean hasSubscript;

        // show bold for the following span if true.
        private boolean hasBold;

        // show italic for the following span if true.
        private boolean hasItalic;

        // show bold and italic for the following span if true.
        private boolean hasBoldItalic;

        // typeface for the following span.
        private String typefaceFamily;

        // alignment for the following span.
        private Layout.Alignment alignment;

        // indicate the following span shows pendingBitmap.
        private boolean hasPendingBitmap;

        // indicate the following span shows pendingDrawable.
        private boolean hasPendingDrawable;

        // Drawable which is wrapped with span.
        private Drawable pendingDrawable;
        // Bitmap which is wrapped with span.
        private Bitmap pendingBitmap;

        // ClickableSpan is attached to the following span, if pendingClickSpan is not null.
        private ClickableSpan pendingClickSpan;

        // URLSpan is attached to the following span if pendingUrl is not null.
        private String pendingUrl;

        /**
         * Marker for an unset color. The color fields start at it and are reset to it, and a color
         * equal to it adds no span.
         */
        private int defaultColor = 0x12000000;

        private PixieSpanBuilder(@NonNull CharSequence text) {
            this.text = text;
            // Every segment starts as exclusive-exclusive, and the flags are reset to this after
            // each flush.
            this.spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            this.foregroundColor = defaultColor;
            this.backgroundColor = defaultColor;
            this.quoteColor = defaultColor;
            // -1 marks an unset size or scale, the same way defaultColor marks an unset color.
            this.relativeSize = -1;
            this.scaleX = -1;
            // Starts empty. The constructor text is only appended on the first append() or
            // build().
            builder = new SpannableStringBuilder();
        }


        /**
         * Appends the pending text, then spans [start, end) of just that text, then resets each
         * applied setting so it does not carry over. For example, with "ab" already in the
         * builder, appending "cd" spans 2 to 4.
         */
        private void applyPendingSpans() {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();

            // apply foreground color.
            if (foregroundColor != defaultColor) {
                builder.setSpan(
                        new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
                foregroundColor = defaultColor;
            }

            // apply background color.
            if (backgroundColor != defaultColor) {
                builder.setSpan(
                        new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
                backgroundColor = defaultColor;
            }

            // apply leading margin.
            if (hasLeadingMargin) {
                builder.setSpan(new LeadingMarginSpan.Standard(leadingMarginFirst, leadingMarginRest),
                        start, end, spanFlags);
                hasLeadingMargin = false;
            }

            // apply quote.
            if (quoteColor != defaultColor) {
                // Quote and bullet use flag 0 rather than spanFlags.
                builder.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = defaultColor;
            }

            // apply bullet.
            if (hasBullet) {
                builder.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                hasBullet = false;
            }

            // apply relative size..
            if (relativeSize != -1) {
                builder.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
                relativeSize = -1;
            }

            // apply scale X.
            if (scaleX != -1) {
                builder.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
                scaleX = -1;
            }

            // apply strike through.
            if (hasStrikethrough) {
                builder.setSpan(new StrikethroughSpan(), start, end, spanFlags);
                hasStrikethrough = false;
            }

            // apply underline.
            if (hasUnderline) {
                builder.setSpan(new UnderlineSpan(), start, end, spanFlags);
                hasUnderline = false;
            }

            // apply superscript.
            if (hasSuperscript) {
                builder.setSpan(new SuperscriptSpan(), start, end, spanFlags);
                hasSuperscript = false;
            }

            // apply subscript.
            if (hasSubscript) {
                builder.setSpan(new SubscriptSpan(), start, end, spanFlags);
                hasSubscript = false;
            }

            // apply bold.
            if (hasBold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
                hasBold = false;
            }

            // apply italic.
            if (hasItalic) {
                builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
                hasItalic = false;
            }

            // apply bold italic.
            if (hasBoldItalic) {
                builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
                hasBoldItalic = false;
            }

            // apply typeface family.
            if (typefaceFamily != null) {
                builder.setSpan(new TypefaceSpan(typefaceFamily), start, end, spanFlags);
                typefaceFamily = null;
            }

            // apply alignment.
            if (alignment != null) {
                builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
                alignment = null;
            }

            // When both a bitmap and a drawable are pending, only the bitmap is used. The drawable
            // stays pending for the next segment.
            if (hasPendingBitmap || hasPendingDrawable) {
                if (hasPendingBitmap) {
                    builder.setSpan(new CenteredImageSpan(pendingBitmap), start, end, spanFlags);
                    pendingBitmap = null;
                    hasPendingBitmap = false;
                } else if (hasPendingDrawable) {
                    builder.setSpan(new CenteredImageSpan(pendingDrawable), start, end, spanFlags);
                    pendingDrawable = null;
                    hasPendingDrawable = false;
                }
            }

            // The caller's ClickableSpan instance is attached as is, not copied.
            if (pendingClickSpan != null) {
                builder.setSpan(pendingClickSpan, start, end, spanFlags);
                pendingClickSpan = null;
            }

            if (pendingUrl != null) {
                builder.setSpan(new URLSpan(pendingUrl), start, end, spanFlags);
                pendingUrl = null;
            }

            spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        }

        /**
         * Exceptions are only printed. Text already appended stays in the builder, and later
         * settings may be left pending.
         */
        private void applyPendingSpansSafely() {
            try {
                applyPendingSpans();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Flushes the previous text with its settings first, so settings made after this call
         * style charSequence.
         */
        public PixieSpanBuilder append(@NonNull CharSequence charSequence) {
            applyPendingSpansSafely();

            text = charSequence;

            return this;
        }

        /**
         * Flushes the last pending text and returns the builder itself, not a copy.
         */
        public SpannableStringBuilder build() {
            applyPendingSpansSafely();
            text = "";

            return builder;
        }

        /**
         * The drawable is applied to the next text that gets flushed.
         */
        public PixieSpanBuilder setDrawable(@NonNull Drawable drawable) {
            pendingDrawable = drawable;
            hasPendingDrawable = true;

            return this;
        }

    }
}
