/*
 * Draws a custom soft keyboard by painting every key itself in onDraw, which replaces the stock
 * KeyboardView drawing because it never calls the superclass. Theme values set through the public
 * setters are kept in fields. Most setters call invalidate so the next onDraw pass repaints with
 * them. Each key is drawn either from a supplied bitmap scaled to the key's size or, when no
 * bitmap is set, from a rounded rectangle with an optional tinted resource icon or text label. A
 * separate non-focusable popup holding a Lottie view can be placed over a key found by its code,
 * and it is dismissed one second after the last show request.
 */
package com.elvanex.diykeyboard.keyboardmaker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.airbnb.lottie.LottieAnimationView;
import com.elvanex.diykeyboard.keyboardmaker.R;
import com.elvanex.diykeyboard.keyboardmaker.tool.sharePreferenceTool.SharePrefUtils;
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant;
import com.elvanex.diykeyboard.keyboardmaker.utils.SoundHelper;

public  class MyKeyboardView extends KeyboardView {

    public LottieAnimationView lottieAnimationView;
    private Bitmap bgABC = null;
    private Bitmap bgDelete = null;
    private Bitmap bgDot = null;
    private Bitmap bgEmoji = null;
    private Bitmap bgEnter = null;
    private Bitmap bgKeyNomal = null;
    private Bitmap bgKeyPress = null;
    private Bitmap bgMicro = null;
    private Bitmap bgShift = null;
    private Bitmap bgSpace = null;
    private Bitmap bgSpaceNomal = null;
    private Bitmap bgSpacePress = null;
    private int colorKey;
    private int colorButton;
    private int colorTextSpace;
    private final float scale = getContext().getResources().getDisplayMetrics().density;
    private int paddingTop = 0;
    /**
     * Fixed downward shift in pixels added to every key's y in onDraw and in the rounded
     * backgrounds, so all key content sits 30 px below the rectangle that Keyboard reports.
     */
    private final int keyPaddingTop = 30;
    /**
     * Extra width added on both the left and the right of each drawn rounded background; bitmaps
     * and labels ignore it.
     */
    private int paddingHorizon = 0;
    private final int keyPaddingHorizon = 0;
    private int mBackground;
    private int imgShift, imgSpace, imgEnter, imgDelete, imgDot, imgEmoji, imgMicro;
    private Context context;
    private final Context mContext;
    private PopupWindow popupWindow;
    private PopupWindow popup;
    /**
     * Handler created on the constructing thread, which is normally the UI thread; hidePopup uses
     * it to delay dismissals.
     */
    private final Handler popupHandler = new Handler();
    private int popupWidth;
    private int popupHeight;
    /**
     * Fill and stroke colors for the rounded backgrounds: key* is used for letter, space and
     * punctuation keys, nonKey* for the -2 key and icon keys. The default 0 is fully transparent
     * in ARGB.
     */
    private int keybgcolor = 0;
    private int nonKeybgcolor = 0;
    private int keystrcolor = 0;
    private int nonKeystrcolor = 0;
    /**
     * Stroke width in pixels for every rounded background, set only through setKeyBackground;
     * Paint treats 0 as a hairline.
     */
    private int keystrwith = 0;
    private int keycorner = 0;
    /**
     * Alpha from 0 to 255 applied to both fill and stroke of rounded backgrounds, replacing
     * whatever alpha the chosen colors carried.
     */
    private int bgAlpha = 255;
    private float textSize = 30;
    private Typeface mTypeface;
    private String soundPath = "";
    private final SoundHelper soundHelper;
    private final Vibrator vibrator;
    private final String selectedFont;

    /**
     * Loads the font named in preferences, defaulting to "inter_medium.ttf", from the assets
     * "fonts/" folder, so the stored name must match a file there. The popup is built before first
     * use.
     */
    public MyKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        selectedFont = SharePrefUtils.getString(context, Constant.ThemeKey.THEME_KEY_FONT, "inter_medium.ttf");
        mTypeface = android.graphics.Typeface
                .createFromAsset(context.getAssets(), "fonts/" + selectedFont);
        initPopup(context);
        soundHelper = new SoundHelper(context);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Performs the same setup as the three-argument constructor; a change to one must be copied to
     * the other.
     */
    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        selectedFont = SharePrefUtils.getString(context, Constant.ThemeKey.THEME_KEY_FONT, "inter_medium.ttf");
        mTypeface = android.graphics.Typeface
                .createFromAsset(context.getAssets(), "fonts/" + selectedFont);
        initPopup(context);
        soundHelper = new SoundHelper(context);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * The setters from here to setTypeface store one value each and call invalidate, so the
     * keyboard repaints with it on the next frame.
     */
    public void setKeyBGCornerRadius(int bgcorner) {
        this.keycorner = bgcorner;
        invalidate();
    }

    public void setKeyBorderColor(int strcolor) {
        this.keystrcolor = strcolor;
        invalidate();
    }

    public void setKeyFillColor(int bgcolor) {
        this.keybgcolor = bgcolor;
        invalidate();
    }

    public void setNonKeyBorderColor(int strcolor) {
        this.nonKeystrcolor = strcolor;
        invalidate();
    }

    public void setNonKeyFillColor(int bgcolor) {
        this.nonKeybgcolor = bgcolor;
        invalidate();
    }

    /**
     * Expects 0 to 255, because the value goes straight into Paint.setAlpha for rounded
     * backgrounds.
     */
    public void setbgOpacity(int value) {
        this.bgAlpha = value;
        invalidate();
    }

    /**
     * Grows each rounded background sideways by value pixels on each side; 5 turns a 100 px wide
     * key into a 110 px wide rectangle.
     */
    public void setPaddingHorizon(int value) {
        paddingHorizon = value;
        invalidate();
    }

    /**
     * Grows each rounded background by value pixels at both top and bottom, so 4 adds 8 px of
     * height.
     */
    public void setPaddingTop(int value) {
        paddingTop = value;
        invalidate();
    }

    /**
     * A null argument makes the matching key fall back to a drawn rounded rectangle with its icon
     * or label. onDraw takes the space key's images from setBackgroundSpace instead.
     */
    public void setBackgroundButton(Bitmap shift, Bitmap delete, Bitmap emoji, Bitmap micro, Bitmap ABC, Bitmap space, Bitmap dot, Bitmap enter) {
        bgShift = shift;
        bgDelete = delete;
        bgEmoji = emoji;
        bgMicro = micro;
        bgABC = ABC;
        bgSpace = space;
        bgDot = dot;
        bgEnter = enter;
        invalidate();
    }

    /**
     * Stores the same eight bitmaps as the eight-argument overload.
     */
    public void setBackgroundButton(Bitmap shift, Bitmap delete, Bitmap emoji, Bitmap micro, Bitmap ABC, Bitmap space, Bitmap dot, Bitmap enter, Bitmap swith) {
        bgShift = shift;
        bgDelete = delete;
        bgEmoji = emoji;
        bgMicro = micro;
        bgABC = ABC;
        bgSpace = space;
        bgDot = dot;
        bgEnter = enter;
        invalidate();
    }

    /**
     * Letter keys use these images unless both are null, in which case they get rounded
     * rectangles; key.pressed picks which image is drawn.
     */
    public void setBackgroundKey(Bitmap normal, Bitmap pressed) {
        bgKeyNomal = normal;
        bgKeyPress = pressed;
        invalidate();
    }

    /**
     * Takes drawable resource IDs that onDraw decodes for function keys lacking a background
     * bitmap; note the argument order differs from the field order.
     */
    public void setImageButton(int imgShift, int imgDot, int delete, int imgEmoji, int imgMicro, int imgEnter, int imgSpace) {
        this.imgShift = imgShift;
        this.imgDot = imgDot;
        this.imgDelete = delete;
        this.imgEmoji = imgEmoji;
        this.imgMicro = imgMicro;
        this.imgEnter = imgEnter;
        this.imgSpace = imgSpace;
        invalidate();
    }

    /**
     * keyColor paints letter labels and tints fallback icons, while buttonColor is used only for
     * the label of the -2 key.
     */
    public void colorText(int keyColor, int buttonColor) {
        this.colorKey = keyColor;
        this.colorButton = buttonColor;
        invalidate();
    }

    public void setTextSize(float value) {
        this.textSize = value;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        this.mTypeface = typeface;
        invalidate();
    }

    /**
     * One 50 ms vibration per call.
     */
    public void vibrateKey() {
        vibrator.vibrate(50);
    }

    /**
     * The popup is created non-focusable so the keyboard keeps input focus while it shows.
     */
    private void initPopup(Context context) {
        // Inflate the key animation popup layout
        LayoutInflater inflater = LayoutInflater.from(context);
        View popupView = inflater.inflate(R.layout.keyanimation_popup, null);
        popupView.setBackground(context.getDrawable(R.drawable.bg_tranparent));
        // Create the popup window
        popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,  // Width (fit content)
                ViewGroup.LayoutParams.WRAP_CONTENT,  // Height (fit content)
                false
        );
        // Set popup properties
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(null);
        // Exposed so callers can load and play the key animation inside the popup.
        lottieAnimationView = popupView.findViewById(R.id.animation_keyboard);
        // Measure the popup view to get its width and height
        popupView.measure(0, 0);
        popupWidth = popupView.getMeasuredWidth();
        popupHeight = popupView.getMeasuredHeight();
    }

    /**
     * Cancels every pending dismissal on popupHandler and schedules a new one 1000 ms out, so
     * rapid key presses keep the popup up until one second after the last. Nothing is scheduled if
     * the popup is not showing.
     */
    public void hidePopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupHandler.removeCallbacksAndMessages(null);
            popupHandler.postDelayed(() -> {
                popupWindow.dismiss();
            }, 1000);
        }
    }

    public void setSoundPath(String value) {
        soundPath = value;
        invalidate();
    }

    /**
     * Plays whatever sound path was last set; the default is the empty string.
     */
    public void playSound() {
        soundHelper.playSound(soundPath);
    }

    /**
     * Centers the popup on the key's center x and places it below the key top by popupHeight /
     * 3.5. For example, with a key top of 200 and a popupHeight of 140, y = 200 + 40 = 240. An
     * already visible popup is moved in place, with -1 keeping its size. An unknown code shows
     * nothing, but a visible popup still gets its dismissal rescheduled.
     */
    public void showPopupForKey(int post) {
        int[] keyPosition = getKeyPositionFromCode(post);
        if (keyPosition != null && keyPosition.length >= 2) {
            int x = keyPosition[0] - popupWidth / 2;
            int y = (int) (keyPosition[1] + popupHeight / 3.5);
            if (popupWindow.isShowing()) popupWindow.update(x, y, -1, -1);
            else popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, x, y);
        }
        hidePopup();
    }

    /**
     * Same placement as showPopupForKey, plus ScreenHeight added to y, so the popup can be shifted
     * down by a caller-supplied offset.
     */
    public void showPopupForKeyPreview(int post, int ScreenHeight) {
        int[] keyPosition = getKeyPositionFromCode(post);
        if (keyPosition != null && keyPosition.length >= 2) {
            int x = keyPosition[0] - popupWidth / 2;
            int y = (int) (keyPosition[1] + popupHeight / 3.5 + ScreenHeight);
            if (popupWindow.isShowing()) popupWindow.update(x, y, -1, -1);
            else popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, x, y);
        }
        hidePopup();
    }

    /**
     * Returns the horizontal center and top edge, in keyboard coordinates, of the first key whose
     * primary code matches. If several keys share a code, the earliest in getKeys wins. Returns
     * null when no keyboard is attached or no key matches.
     */
    public int[] getKeyPositionFromCode(int primaryCode) {
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) return null;
        for (Keyboard.Key key : keyboard.getKeys()) {
            if (key.codes[0] == primaryCode) {
                int centerX = key.x + key.width / 2;
                int centerY = key.y;
                return new int[]{centerX, centerY};
            }
        }
        return null; // key not found
    }

    /**
     * Rebuilds its paints on every pass. A key with both a label and an icon goes through both the
     * label and icon sections below and can be painted twice.
     */
    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setTypeface(mTypeface);
        paint.setColor(colorKey);

        Paint uppaint = new Paint();
        uppaint.setTextAlign(Paint.Align.CENTER);
        uppaint.setTextSize(textSize);
        uppaint.setTypeface(mTypeface);
        uppaint.setColor(colorKey);
        Paint uppaint1 = new Paint();
        uppaint1.setTextAlign(Paint.Align.CENTER);
        uppaint1.setTextSize(textSize);
        uppaint1.setTypeface(mTypeface);
        uppaint1.setColor(colorButton);
        Paint textspace = new Paint();
        textspace.setTextAlign(Paint.Align.CENTER);
        textspace.setFlags(Paint.ANTI_ALIAS_FLAG);
        textspace.setTextSize(textSize);
        textspace.setTypeface(mTypeface);
        textspace.setColor(colorTextSpace);
        Paint iconPaint = new Paint();
        textspace.setColor(colorKey);

        // getKeyboard must be non-null by the first draw, since it is dereferenced without a
        // check.
        for (Keyboard.Key key : getKeyboard().getKeys()) {

            if (key.label != null) {
                // Draw the letters on keyboard
                boolean isBgRatio = (key.codes[0] == 32|| key.codes[0] == -2|| key.codes[0] == 46 ||key.codes[0] == 44);

                if (!isBgRatio) {
                        if (bgKeyNomal == null  && bgKeyPress == null) {
                            createRoundStrokeBackground(canvas, key, keybgcolor, keystrcolor, keystrwith, keycorner);

                        } else {
                            if (key.pressed) {
                                // Scales the image to the key's exact size on each draw, ignoring
                                // its aspect ratio.
                                Bitmap bitmapConvert = Bitmap.createScaledBitmap(bgKeyPress, key.width, key.height, false);
                                canvas.drawBitmap(bitmapConvert, key.x, key.y + keyPaddingTop, paint);
                            } else {
                                Bitmap bitmapConvert = Bitmap.createScaledBitmap(bgKeyNomal, key.width, key.height, false);
                                canvas.drawBitmap(bitmapConvert, key.x, key.y + keyPaddingTop, paint);
                            }
                        }
                    if (key.label.equals("q") || key.label.equals("w") || key.label.equals("e") || key.label.equals("r") || key.label.equals("t") || key.label.equals("y") || key.label.equals("u") || key.label.equals("i") || key.label.equals("o")) {

                    } else if (key.label.equals("p")) {

                    }
                    // Text is centered on the key's x center with its baseline at height / 1.6
                    // plus the 30 px shift; for a 160 px tall key, that is 100 + 30 = 130 px below
                    // key.y.
                    canvas.drawText(key.label.toString(), key.x + key.width / 2, key.y + key.height / 1.6f + keyPaddingTop, uppaint);
                } else {
                    // The -2 key uses the nonKey colors and colorButton for its label.
                    if (key.codes[0] == -2) {
                        if (bgABC != null) {
                            Bitmap bitmapConvert = Bitmap.createScaledBitmap(bgABC, key.width, key.height, false);
                            canvas.drawBitmap(bitmapConvert, key.x, key.y + keyPaddingTop, paint);
                        } else {
                            createRoundStrokeBackground(canvas, key, nonKeybgcolor, nonKeystrcolor, keystrwith, keycorner);
                        }
                        canvas.drawText(key.label.toString(), key.x + key.width / 2, key.y + key.height / 1.6f + keyPaddingTop, uppaint1);
                    } else if (key.codes[0] == 32) {
                        // Space uses images only when both are set; otherwise it falls back to a
                        // rectangle with the imgSpace icon.
                        if (bgSpaceNomal != null && bgSpacePress != null) {
                            if (key.pressed) {
                                Bitmap bitmapConvert = Bitmap.createScaledBitmap(bgSpacePress, key.width, key.height, false);
                                canvas.drawBitmap(bitmapConvert, key.x, key.y + keyPaddingTop, paint);
                            } else {
                                Bitmap bitmapConvert = Bitmap.createScaledBitmap(bgSpaceNomal, key.width, key.height, false);
                                canvas.drawBitmap(bitmapConvert, key.x, key.y + keyPaddingTop, paint);
                            }
                        } else {
                            createRoundStrokeBackground(canvas, key, keybgcolor, keystrcolor, keystrwith, keycorner);
                            // SRC_ATOP recolors only the icon's opaque pixels with colorKey,
                            // keeping its shape and transparency.
                            textspace.setColorFilter(new PorterDuffColorFilter(colorKey, PorterDuff.Mode.SRC_ATOP));
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgSpace);
                            // The icon is a quarter of the key width by a sixth of its height,
                            // placed at x + width / 2.6; for a 400 px key, that is 100 px wide at
                            // x + 153.8.
                            canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, key.width / 4, key.height / 6, false), (float) (key.x + key.width / 2.6), key.y + key.height / 1.8f + keyPaddingTop, textspace);
                        }
                    } else if (key.codes[0] == 46 || key.codes[0] == 44) {
                        if (bgDot != null) {
                            Bitmap bitmapConvert = Bitmap.createScaledBitmap(bgDot, key.width, key.height, false);
                            canvas.drawBitmap(bitmapConvert, key.x, key.y + keyPaddingTop, paint);
                        } else {
                            createRoundStrokeBackground(canvas, key, keybgcolor, keystrcolor, keystrwith, keycorner);
                        }
                        canvas.drawText(key.label.toString(), key.x + key.width / 2, key.y + key.height / 1.6f + keyPaddingTop, uppaint);
                    }
                }
            }
            if (key.icon != null) {
                // Draw the icon keys
                int keyCode = key.codes[0];
                // Keyboard.KEYCODE_SHIFT is -1. This is a separate if, but the codes tested below
                // differ, so a key still matches only one branch.
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                    boolean pressed = key.pressed;
                    if (bgShift != null) {
                        Bitmap bitmapConvert = Bitmap.createScaledBitmap(bgShift, key.width, key.height, false);
                        canvas.drawBitmap(bitmapConvert, key.x, key.y + keyPaddingTop, paint);
                    } else {
                        createRoundStrokeBackground(canvas, key, nonKeybgcolor, nonKeystrcolor, keystrwith, keycorner);
                        // The filter stays on paint for the rest of this pass, so later bitmaps
                        // drawn with paint in this onDraw are tinted too.
                        paint.setColorFilter(new PorterDuffColorFilter(colorKey, PorterDuff.Mode.SRC_ATOP));
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgShift);
                        // The icon is a square half the key width, offset a quarter width so it is
                        // centered horizontally; a 100 px key gets a 50 px icon at x + 25.
                        canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, key.width / 2, key.width / 2, false), key.x + key.width / 4.0f, key.height / 5.0f + key.y + keyPaddingTop, paint);
                    }
                }
                // The -111 key uses bgMicro or, failing that, its text label rather than an icon.
                if (keyCode == -111) {
                    boolean pressed = key.pressed;
                    if (bgMicro != null) {
                        Bitmap bitmapConvert = Bitmap.createScaledBitmap(bgMicro, key.width, key.height, false);
                        canvas.drawBitmap(bitmapConvert, key.x, key.y + keyPaddingTop, paint);
                    } else {
                        createRoundStrokeBackground(canvas, key, nonKeybgcolor, nonKeystrcolor, keystrwith, keycorner);
                        canvas.drawText(key.label.toString(), key.x + key.width / 2, key.y + key.height / 1.5f + keyPaddingTop, uppaint);
                    }
                } else if (keyCode == -10) {
                    boolean pressed = key.pressed;
                    if (bgEmoji != null) {
                        Bitmap bitmapConvert = Bitmap.createScaledBitmap(bgEmoji, key.width, key.height, false);
                        canvas.drawBitmap(bitmapConvert, key.x, key.y + keyPaddingTop, paint);
                    } else {
                        createRoundStrokeBackground(canvas, key, nonKeybgcolor, nonKeystrcolor, keystrwith, keycorner);
                        // Uses its own paint so this tint does not carry over to other keys.
                        iconPaint.setColorFilter(new PorterDuffColorFilter(colorKey, PorterDuff.Mode.SRC_ATOP));
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgEmoji);
                        // A square of width / 1.5 offset by width / 6 is centered horizontally; a
                        // 90 px key gets a 60 px icon at x + 15.
                        Bitmap icon = Bitmap.createScaledBitmap(
                                bitmap,
                                (int) (key.width / 1.5),
                                (int )(key.width / 1.5),
                                false
                        );
                        canvas.drawBitmap(icon, key.x + key.width / 6.0f, key.y + key.height / 4.0f + keyPaddingTop, iconPaint);
                    }
                } else if (keyCode == Keyboard.KEYCODE_DELETE) {
                    boolean pressed = key.pressed;
                    if (bgDelete != null) {
                        Bitmap bitmapConvert = Bitmap.createScaledBitmap(bgDelete, key.width, key.height, false);
                        canvas.drawBitmap(bitmapConvert, key.x, key.y + keyPaddingTop, paint);
                    } else {
                        createRoundStrokeBackground(canvas, key, nonKeybgcolor, nonKeystrcolor, keystrwith, keycorner);
                        paint.setColorFilter(new PorterDuffColorFilter(colorKey, PorterDuff.Mode.SRC_ATOP));
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgDelete);
                        canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, key.width / 2, key.width / 2, false), key.x + key.width / 4.0f, key.height / 5.0f + key.y + keyPaddingTop, paint);
                    }
                } else if (keyCode == 10) {
                    boolean pressed = key.pressed;
                    if (bgEnter != null) {
                        Bitmap bitmapConvert = Bitmap.createScaledBitmap(bgEnter, key.width, key.height, false);
                        canvas.drawBitmap(bitmapConvert, key.x, key.y + keyPaddingTop, paint);
                    } else {
                        createRoundStrokeBackground(canvas, key, nonKeybgcolor, nonKeystrcolor, keystrwith, keycorner);
                        paint.setColorFilter(new PorterDuffColorFilter(colorKey, PorterDuff.Mode.SRC_ATOP));
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgEnter);
                        // Uses height / 6 for the vertical offset, so the enter icon sits slightly
                        // higher than the shift and delete icons.
                        canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, key.width / 2, key.width / 2, false), key.x + key.width / 4.0f, key.height / 6.0f + key.y + keyPaddingTop, paint);
                    }
                }
            }
        }
    }

    /**
     * Builds the key rectangle shifted down by keyPaddingTop and widened by the horizontal and top
     * paddings. For a key at (10, 20) sized 100 x 80, with both paddings 0, it covers 10..110 by
     * 50..130. Fill is drawn before stroke so the border stays on top.
     */
    private void createRoundStrokeBackground(Canvas canvas, Keyboard.Key key, int fillcolor, int strcolor,int strwith, int bgcorner) {
        Paint fillPaint = new Paint();
        Paint strokePaint = new Paint();

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillcolor);
        // setAlpha must follow setColor, because setColor resets alpha from the color value.
        fillPaint.setAlpha(bgAlpha);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strcolor);
        strokePaint.setStrokeWidth(strwith);
        strokePaint.setAlpha(bgAlpha);
        float left = key.x - paddingHorizon;
        float top = key.y + keyPaddingTop - paddingTop;
        float right = key.x + key.width + paddingHorizon;
        float bottom = key.y + key.height + keyPaddingTop + paddingTop;
        RectF rect = new RectF(left, top, right, bottom);


        // draw both the fill and the stroke
        canvas.drawRoundRect(rect, (float) bgcorner, (float) bgcorner, fillPaint);
        canvas.drawRoundRect(rect, (float) bgcorner, (float) bgcorner, strokePaint);
    }

    /**
     * Both images must be set for the space key to use them. No invalidate, so the change shows at
     * the next redraw.
     */
    public void setBackgroundSpace(Bitmap normal, Bitmap pressed) {
        bgSpaceNomal = normal;
        bgSpacePress = pressed;
    }

    /**
     * Stores the color without triggering a redraw.
     */
    public void setColorTextSpace(int color) {
        this.colorTextSpace = color;
    }

    /**
     * Sets all letter-key background values at once, including the stroke width, which has no
     * other setter; the change shows at the next redraw.
     */
    public void setKeyBackground(int bgcolor, int strcolor, int strWith, int corner) {
        this.keybgcolor = bgcolor;
        this.keystrcolor = strcolor;
        this.keystrwith = strWith;
        this.keycorner = corner;
    }

    /**
     * Colors for the drawn backgrounds of the -2 key and the icon keys; applied at the next
     * redraw.
     */
    public void setNonKeyBackground(int bgcolor, int strcolor) {
        this.nonKeybgcolor = bgcolor;
        this.nonKeystrcolor = strcolor;
    }
}
