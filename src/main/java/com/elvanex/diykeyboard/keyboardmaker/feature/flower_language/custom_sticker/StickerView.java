/*
 * Keeps an ordered list of stickers and draws them over the child views, with a border and corner
 * icons around the one in handlingSticker. A touch gesture runs in three steps that share state:
 * the down picks a corner icon of the selected sticker or else the topmost sticker under the
 * finger and snapshots its matrix in downMatrix; each move rebuilds the matrix from that snapshot
 * for the current mode; the up deletes, flips, or reports a click, double tap or finished drag to
 * the listener. The public methods change layer order, ids and replacements, and each redraws.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.elvanex.diykeyboard.keyboardmaker.R;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The flower picture: stickers drawn bottom to top over the view's background. A touch drags the
 * sticker under it, two fingers zoom and rotate it; the selected sticker gets a border and icons to
 * delete it (left top), flip it (right top), and zoom and rotate it (right bottom).
 */
public class StickerView extends FrameLayout {

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM_WITH_TWO_FINGER = 2;
    private static final int ICON = 3;

    /**
     * Indices into icons, in the same order as the corners tried by findIconTouched: left-top,
     * right-top, right-bottom.
     */
    private static final int ICON_DELETE = 0;
    private static final int ICON_FLIP = 1;
    private static final int ICON_ZOOM = 2;
    /**
     * Milliseconds allowed between the previous up and a click's up for the click to also count as
     * a double tap.
     */
    private static final int DOUBLE_TAP_TIME = 200;

    // read from the IO threads of the editor as well
    private final List<Sticker> stickers = new CopyOnWriteArrayList<>();
    private final Drawable[] icons = new Drawable[3];
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean showIcons;
    private final boolean showBorder;
    private final boolean bringToFrontCurrentSticker;
    /**
     * 12 dp in pixels, the drawn icon's radius; touches count within 1.5 times it, e.g. 36 and 54
     * px at density 3.
     */
    private final float iconRadius;
    private final int touchSlop;
    /**
     * The sticker's matrix at the start of the gesture or of the two-finger zoom; each move starts
     * again from it, so changes don't pile up.
     */
    private final Matrix downMatrix = new Matrix();
    private final Matrix moveMatrix = new Matrix();

    /**
     * The selected sticker, or null; set by touch, add, select and replace, and cleared by remove
     * and hideSelect.
     */
    private Sticker handlingSticker;
    private boolean locked;
    private boolean constrained;
    private OnStickerOperationListener onStickerOperationListener;
    private int currentMode = NONE;
    private int currentIcon = -1;
    private float downX;
    private float downY;
    /**
     * Distance and angle at the start of a zoom, between two fingers or from midPoint to the
     * finger; zoomAndRotate applies the change from them.
     */
    private float oldDistance;
    private float oldRotation;
    private PointF midPoint = new PointF();
    private long lastClickTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickerView);
        showIcons = a.getBoolean(R.styleable.StickerView_showIcons, true);
        showBorder = a.getBoolean(R.styleable.StickerView_showBorder, true);
        bringToFrontCurrentSticker = a.getBoolean(R.styleable.StickerView_bringToFrontCurrentSticker, false);
        borderPaint.setColor(a.getColor(R.styleable.StickerView_borderColor, Color.WHITE));
        borderPaint.setAlpha(a.getInteger(R.styleable.StickerView_borderAlpha, 128));
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        a.recycle();
        icons[ICON_DELETE] = ContextCompat.getDrawable(context, R.drawable.ic_close_emoji);
        icons[ICON_FLIP] = ContextCompat.getDrawable(context, R.drawable.ic_flip_emoji);
        icons[ICON_ZOOM] = ContextCompat.getDrawable(context, R.drawable.ic_scale_and_rotate);
        iconRadius = 12 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerHideOptionIcon();

        void onUndoDeleteSticker(List<Sticker> stickers);

        void onUndoUpdateSticker(List<Sticker> stickers);

        void onUndoDeleteAll();

        void onReplaceSticker(Sticker sticker);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        onStickerOperationListener = listener;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /** The stickers bottom to top. */
    public List<Sticker> getStickers() {
        // The live list, not a copy, so changing it changes what is drawn; its iterators work on a
        // snapshot, so iterating while it changes doesn't throw.
        return stickers;
    }

    public Sticker getStickerById(int id) {
        int index = getIndexStickerById(id);
        return index == -1 ? null : stickers.get(index);
    }

    /**
     * Linear search from the bottom; with duplicate ids the lowest is found, and stickers whose id
     * was never set all have -1.
     */
    public int getIndexStickerById(int id) {
        for (int i = 0; i < stickers.size(); i++) {
            if (stickers.get(i).getId() == id) return i;
        }
        return -1;
    }

    public void addSticker(Sticker sticker, float scaleFactor) {
        addSticker(sticker, scaleFactor, Sticker.CENTER);
    }

    /**
     * Adds the sticker on top, at the position (Sticker.CENTER, TOP, BOTTOM, LEFT, RIGHT), fitted to
     * the view and scaled by scaleFactor (-1: half the fitted size).
     */
    public void addSticker(Sticker sticker, float scaleFactor, int position) {
        // Before layout getWidth() and getHeight() are 0, which would make the fit 0; the add is
        // then posted to run later on the UI thread.
        if (ViewCompat.isLaidOut(this)) {
            addStickerImmediately(sticker, scaleFactor, position);
        } else {
            post(() -> addStickerImmediately(sticker, scaleFactor, position));
        }
    }

    private void addStickerImmediately(Sticker sticker, float scaleFactor, int position) {
        // Free space around the unscaled sticker, taken at a quarter, half or three quarters; TOP
        // wins over BOTTOM and LEFT over RIGHT. For a 1000 by 800 view and a 200 by 100 sticker,
        // CENTER gives (400, 350) and TOP gives (400, 175).
        float offsetX = getWidth() - sticker.getWidth();
        float offsetY = getHeight() - sticker.getHeight();
        offsetY *= (position & Sticker.TOP) > 0 ? 1 / 4f : (position & Sticker.BOTTOM) > 0 ? 3 / 4f : 1 / 2f;
        offsetX *= (position & Sticker.LEFT) > 0 ? 1 / 4f : (position & Sticker.RIGHT) > 0 ? 3 / 4f : 1 / 2f;
        // Largest scale that fits the sticker in the view: min(1000/200, 800/100) = 5 here;
        // scaleFactor 0.3 gives 1.5, zero or negative gives 2.5. Scaling about the placed centre
        // keeps the centre at the chosen position.
        float fit = Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight());
        float scale = fit * (scaleFactor > 0 ? scaleFactor : 0.5f);
        Matrix matrix = sticker.getMatrix();
        matrix.reset();
        matrix.postTranslate(offsetX, offsetY);
        matrix.postScale(scale, scale, offsetX + sticker.getWidth() / 2f, offsetY + sticker.getHeight() / 2f);
        if (constrained) constrainSticker(sticker);
        handlingSticker = sticker;
        stickers.add(sticker);
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerAdded(sticker);
        invalidate();
    }

    /** Removes the sticker with this id and tells the listener (onStickerDeleted). */
    public void remove(int id) {
        Sticker sticker = getStickerById(id);
        if (sticker != null) remove(sticker);
    }

    /**
     * Deleting the selected sticker also clears the selection, so no border or icons are left for
     * it.
     */
    private void remove(Sticker sticker) {
        stickers.remove(sticker);
        if (handlingSticker == sticker) handlingSticker = null;
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerDeleted(sticker);
        invalidate();
    }

    /** Puts the sticker directly below the sticker with targetId, if that one is there. */
    public void moveToDownLayer(Sticker sticker, int targetId) {
        // Nothing changes unless the target exists and the sticker was in the list. The target's
        // index is read again after the removal because it drops by one when the sticker was below
        // it: moving A below C in [A, B, C] gives [B, A, C].
        if (getIndexStickerById(targetId) == -1 || !stickers.remove(sticker)) return;
        stickers.add(getIndexStickerById(targetId), sticker);
        invalidate();
    }

    public void moveToDownLayer(int id, int targetId) {
        Sticker sticker = getStickerById(id);
        if (sticker != null) moveToDownLayer(sticker, targetId);
    }

    /** Puts the sticker with this id on top. */
    public void bringToFront(int id) {
        Sticker sticker = getStickerById(id);
        if (sticker == null) return;
        stickers.remove(sticker);
        stickers.add(sticker);
        invalidate();
    }

    /** Puts the sticker in place of the one with this id, fitted into the same box. */
    public void replaceStickerById(int id, Sticker sticker) {
        int index = getIndexStickerById(id);
        if (index == -1) return;
        Sticker old = stickers.get(index);
        // Scale that fits the new sticker in the old one's box while keeping its shape; old 200 by
        // 100 and new 50 by 50 give min(4, 2) = 2, a 100 by 100 picture.
        float scale = Math.min((float) old.getWidth() / sticker.getWidth(), (float) old.getHeight() / sticker.getHeight());
        Matrix matrix = new Matrix(old.getMatrix());
        // The pre-steps act in the old sticker's own coordinates, so its move, zoom, rotation and
        // flip still apply; the shift (200 - 100) / 2 = 50 on x centres the picture.
        matrix.preTranslate((old.getWidth() - sticker.getWidth() * scale) / 2f, (old.getHeight() - sticker.getHeight() * scale) / 2f);
        matrix.preScale(scale, scale);
        sticker.setMatrix(matrix);
        stickers.set(index, sticker);
        if (handlingSticker == old) handlingSticker = sticker;
        if (onStickerOperationListener != null) onStickerOperationListener.onReplaceSticker(sticker);
        invalidate();
    }

    /** Swaps two layers, by their indices in getStickers(). */
    public void swapLayers(int from, int to) {
        if (from < 0 || to < 0 || from >= stickers.size() || to >= stickers.size()) return;
        Collections.swap(stickers, from, to);
        invalidate();
    }

    public void selectStickerCurrent(Sticker sticker) {
        handlingSticker = sticker;
        invalidate();
    }

    public void hideSelect() {
        handlingSticker = null;
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerHideOptionIcon();
        invalidate();
    }

    /** The picture (background and stickers) at the view's size, without the selection. */
    public Bitmap createBitmap() {
        // Uses the view's size; Bitmap.createBitmap throws if either is 0, so this needs a
        // laid-out view. Child views, the border and the icons are left out.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = getBackground();
        if (background != null) {
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        }
        for (Sticker sticker : stickers) sticker.draw(canvas);
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children first, so the stickers cover them and the selection is drawn over every
        // sticker.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) sticker.draw(canvas);
        Sticker selected = handlingSticker;
        if (selected == null || locked || (!showBorder && !showIcons)) return;
        // Corners as x, y pairs: 0-1 left-top, 2-3 right-top, 4-5 left-bottom, 6-7 right-bottom;
        // the lines are the top, left, right and bottom edges.
        float[] p = selected.getMappedBoundPoints();
        if (showBorder) {
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
        }
        if (showIcons) {
            drawIcon(canvas, icons[ICON_DELETE], p[0], p[1]);
            drawIcon(canvas, icons[ICON_FLIP], p[2], p[3]);
            drawIcon(canvas, icons[ICON_ZOOM], p[6], p[7]);
        }
    }

    private void drawIcon(Canvas canvas, Drawable icon, float x, float y) {
        canvas.drawCircle(x, y, iconRadius, borderPaint);
        icon.setBounds((int) (x - iconRadius), (int) (y - iconRadius), (int) (x + iconRadius), (int) (y + iconRadius));
        icon.draw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes the gesture from the children only when the down hits an icon or a sticker, so
        // other touches still reach them; both searches read the stored down point.
        if (!locked && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return findIconTouched() != -1 || findHandlingSticker() != null;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on the down means this view gets no further events of the
                // gesture.
                if (!onTouchDown(event)) return false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The first two fingers' distance, angle and midpoint become the base for a
                // two-finger zoom.
                oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                midPoint = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                // The zoom starts only if the second finger lands inside the selected sticker and
                // no icon gesture is running; otherwise the mode stays as it was.
                if (handlingSticker != null && handlingSticker.contains(event.getX(1), event.getY(1)) && currentMode != ICON) {
                    downMatrix.set(handlingSticker.getMatrix());
                    currentMode = ZOOM_WITH_TWO_FINGER;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                handleCurrentMode(event);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (currentMode == ZOOM_WITH_TWO_FINGER && handlingSticker != null && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerZoomFinished(handlingSticker);
                }
                // Lifting either finger ends the mode, so the finger still down no longer drags,
                // and the final up reports neither a click nor a drag.
                currentMode = NONE;
                break;
        }
        return true;
    }

    private boolean onTouchDown(MotionEvent event) {
        currentMode = DRAG;
        downX = event.getX();
        downY = event.getY();
        // Icons are tested first, so an icon wins over a sticker beneath it; handlingSticker is
        // not null here because findIconTouched returns -1 without a selection.
        currentIcon = findIconTouched();
        if (currentIcon != -1) {
            currentMode = ICON;
            // The sticker's centre is the pivot, and the finger's distance and angle from it are
            // the base for the zoom icon.
            midPoint = handlingSticker.getMappedCenterPoint();
            oldDistance = distance(midPoint.x, midPoint.y, downX, downY);
            oldRotation = rotation(midPoint.x, midPoint.y, downX, downY);
        } else {
            handlingSticker = findHandlingSticker();
        }
        if (handlingSticker == null) {
            currentMode = NONE;
            invalidate();
            return false;
        }
        downMatrix.set(handlingSticker.getMatrix());
        if (bringToFrontCurrentSticker && currentMode == DRAG) {
            // added before the first one is removed, so a reader on another thread always finds it
            stickers.add(handlingSticker);
            // remove drops the first occurrence, the old position, which leaves the sticker on
            // top.
            stickers.remove(handlingSticker);
        }
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerTouchedDown(handlingSticker);
        invalidate();
        return true;
    }

    private void handleCurrentMode(MotionEvent event) {
        Sticker sticker = handlingSticker;
        if (sticker == null) return;
        if (currentMode == DRAG) {
            moveMatrix.set(downMatrix);
            // The offset from the down point is applied to the snapshot: a finger now 30 px right
            // of the down puts the sticker 30 px right of its start.
            moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
            sticker.setMatrix(moveMatrix);
            if (constrained) constrainSticker(sticker);
        } else if (currentMode == ZOOM_WITH_TWO_FINGER && event.getPointerCount() > 1) {
            zoomAndRotate(sticker, distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)),
                    rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1)));
        } else if (currentMode == ICON && currentIcon == ICON_ZOOM) {
            zoomAndRotate(sticker, distance(midPoint.x, midPoint.y, event.getX(), event.getY()),
                    rotation(midPoint.x, midPoint.y, event.getX(), event.getY()));
        }
    }

    private void zoomAndRotate(Sticker sticker, float newDistance, float newRotation) {
        // A zero base, when both points coincide, would divide by zero, so the move is ignored.
        if (oldDistance == 0) return;
        moveMatrix.set(downMatrix);
        // E.g. a base of 100 px and now 150 px scales the snapshot by 1.5 about the pivot; a base
        // angle of 30 and now 75 degrees adds 45 degrees.
        moveMatrix.postScale(newDistance / oldDistance, newDistance / oldDistance, midPoint.x, midPoint.y);
        moveMatrix.postRotate(newRotation - oldRotation, midPoint.x, midPoint.y);
        sticker.setMatrix(moveMatrix);
    }

    private void onTouchUp(MotionEvent event) {
        long now = SystemClock.uptimeMillis();
        Sticker sticker = handlingSticker;
        OnStickerOperationListener listener = onStickerOperationListener;
        if (currentMode == ICON && sticker != null) {
            if (currentIcon == ICON_DELETE) {
                remove(sticker);
            } else if (currentIcon == ICON_FLIP) {
                // Mirrors horizontally about the sticker's own centre; as a pre-step it flips
                // along the sticker's own axis even when rotated.
                sticker.getMatrix().preScale(-1, 1, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
                if (listener != null) listener.onStickerFlipped(sticker);
            } else if (listener != null) {
                listener.onStickerZoomFinished(sticker);
            }
        } else if (currentMode == DRAG && sticker != null && listener != null) {
            // A click when the finger moved less than touchSlop on both axes from the down point,
            // otherwise a finished drag.
            if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                listener.onStickerClicked(sticker);
                // lastClickTime is set on every up, so a click within 200 ms of the previous up of
                // any gesture also counts as a double tap.
                if (now - lastClickTime < DOUBLE_TAP_TIME) listener.onStickerDoubleTapped(sticker);
            } else {
                listener.onStickerDragFinished(sticker);
            }
        }
        currentMode = NONE;
        lastClickTime = now;
        invalidate();
    }

    private int findIconTouched() {
        if (handlingSticker == null || !showIcons) return -1;
        float[] p = handlingSticker.getMappedBoundPoints();
        // Tried in the order delete, flip, zoom; the first within 1.5 icon radii of the down point
        // wins, which decides ties when a small sticker brings corners together.
        float[][] corners = {{p[0], p[1]}, {p[2], p[3]}, {p[6], p[7]}};
        for (int i = 0; i < corners.length; i++) {
            if (distance(corners[i][0], corners[i][1], downX, downY) <= iconRadius * 1.5f) return i;
        }
        return -1;
    }

    private Sticker findHandlingSticker() {
        // From the top of the list down, so where stickers overlap the one drawn last is picked.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(downX, downY)) return stickers.get(i);
        }
        return null;
    }

    /** Keeps the sticker's centre inside the view. */
    private void constrainSticker(Sticker sticker) {
        // Only the centre is clamped, so up to half the sticker can leave the view; a centre at
        // (-30, 50) is moved 30 px right.
        PointF center = sticker.getMappedCenterPoint();
        float moveX = Math.min(Math.max(center.x, 0), getWidth()) - center.x;
        float moveY = Math.min(Math.max(center.y, 0), getHeight()) - center.y;
        sticker.getMatrix().postTranslate(moveX, moveY);
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }
}
