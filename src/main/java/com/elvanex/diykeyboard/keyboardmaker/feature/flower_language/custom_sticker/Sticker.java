package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * One layer of a StickerView: something drawable with its own transform (move, zoom, rotate, flip)
 * and an id that tells what it is (see EditStickerUtils).
 */
public abstract class Sticker {

    /** Where StickerView.addSticker places a new sticker: flags, as in the original sticker library. */
    public static final int CENTER = 1;
    /**
     * CENTER is never tested. A position without TOP, BOTTOM, LEFT or RIGHT is centred.
     */
    public static final int TOP = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int BOTTOM = 1 << 4;

    private final Matrix matrix = new Matrix();
    /**
     * -1 until setId is called.
     */
    private int id = -1;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        // Copies the values, so the caller may reuse its matrix.
        this.matrix.set(matrix);
    }

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    /** The corners on the view: left-top, right-top, left-bottom, right-bottom (x, y each). */
    public float[] getMappedBoundPoints() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public PointF getMappedCenterPoint() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix scaled to 0 has no inverse, and such a sticker is never hit.
        if (!matrix.invert(inverse)) return false;
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
