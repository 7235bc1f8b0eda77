/*
 * Draws a Drawable as a sticker: its size is the drawable's intrinsic size, and draw fits it to
 * that box under the sticker's matrix, so StickerView moves, scales, rotates and flips it by
 * changing the matrix alone.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/** A picture layer (flower, bow, tag background); drawablePath is where it was loaded from. */
public class DrawableSticker extends Sticker {

    private final Drawable drawable;
    private final String drawablePath;

    public DrawableSticker(Drawable drawable, String drawablePath) {
        this.drawable = drawable;
        this.drawablePath = drawablePath;
    }

    public String getDrawablePath() {
        return drawablePath;
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep this matrix from reaching the next sticker drawn on the canvas.
        canvas.save();
        canvas.concat(getMatrix());
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        // At least 1: a drawable without an intrinsic size reports -1, and StickerView divides by
        // these sizes.
        return Math.max(drawable.getIntrinsicWidth(), 1);
    }

    @Override
    public int getHeight() {
        return Math.max(drawable.getIntrinsicHeight(), 1);
    }

    /** The image at assetPath (a path inside the assets), or null if it cannot be read. */
    public static Drawable convertPhotoAssetToDrawable(Context context, String assetPath) {
        // The stream is closed on every path; decodeStream gives null for data it cannot decode.
        try (InputStream stream = context.getAssets().open(assetPath)) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
        } catch (IOException e) {
            return null;
        }
    }
}
