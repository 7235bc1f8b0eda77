/*
 * Draws a text sticker whose box is the background drawable's intrinsic size, with the text
 * wrapped to the box width by a cached StaticLayout and drawn under the sticker's matrix.
 * resizeText picks the font size and rebuilds staticLayout, and draw only reads that layout.
 * setTypeface and setTextAlign re-run resizeText, but setText and addText do not, so callers must
 * call resizeText after them for new text to show.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.elvanex.diykeyboard.keyboardmaker.R;

/** The tag's text: drawn over its (transparent by default) box, its size fitted to that box. */
public class TextSticker extends Sticker {

    private final Drawable drawable;
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final float minTextSize;
    private final float maxTextSize;
    private StaticLayout staticLayout;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private int textCheckAlign = ConstantsEmoji.TEXT_CENTER;
    private String text;
    private int idTypeFace;
    private boolean show = true;

    public TextSticker(Context context, Drawable drawable, String text) {
        // A null drawable falls back to the transparent background resource, and that drawable's
        // intrinsic size then sets the box.
        this.drawable = drawable != null ? drawable
                : ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background);
        this.text = text;
        // Both limits are sp turned into pixels: at a scaled density of 2 they are 12px and 64px.
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, context.getResources().getDisplayMetrics());
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(maxTextSize);
        // Builds staticLayout now, because draw uses it with no null check.
        resizeText();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        if (show) {
            // Example: a 200px box and a 120px layout give dy 40. If the layout stays taller than
            // the box at the minimum size, dy is negative and the text spills evenly past both
            // edges.
            float dy = textCheckAlign == ConstantsEmoji.TEXT_CENTER ? (getHeight() - staticLayout.getHeight()) / 2f : 0f;
            canvas.translate(0, dy);
            staticLayout.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // The cached layout keeps the old text until resizeText runs, here and in addText.
        this.text = text;
    }

    public void addText(char character) {
        text = text + character;
    }

    /** Takes the largest size (down to 6sp) at which the text fits the box. */
    public void resizeText() {
        float size = maxTextSize;
        textPaint.setTextSize(size);
        staticLayout = makeLayout();
        // Shrinks by 2px, not 2sp: from 64px to 12px it tries 64, 62, ..., 12, at most 27 layouts.
        // It stops at the minimum even if the text still overflows.
        while (staticLayout.getHeight() > getHeight() && size > minTextSize) {
            size = Math.max(size - 2, minTextSize);
            textPaint.setTextSize(size);
            staticLayout = makeLayout();
        }
    }

    private StaticLayout makeLayout() {
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, getWidth())
                .setAlignment(alignment).build();
    }

    public void setTextColor(int color) {
        // Colour does not affect measurement, so no resize is needed.
        textPaint.setColor(color);
    }

    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        resizeText();
    }

    public int getIdTypeFace() {
        return idTypeFace;
    }

    public void setIdTypeFace(int idTypeFace) {
        // Only stored for callers; drawing never reads it.
        this.idTypeFace = idTypeFace;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        resizeText();
    }

    /** ConstantsEmoji.TEXT_CENTER centres the text vertically in its box; otherwise it starts at the top. */
    public void setTextCheckAlign(int textCheckAlign) {
        this.textCheckAlign = textCheckAlign;
    }

    /** Called as setHide(!isChecked) by the editor's hide toggle: true shows the text, false hides it. */
    public void setHide(boolean show) {
        this.show = show;
    }
}
