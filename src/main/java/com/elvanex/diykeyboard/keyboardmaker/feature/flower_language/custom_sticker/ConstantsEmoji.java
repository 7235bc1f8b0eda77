package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.custom_sticker;

/** Constants of the sticker editor. */
public final class ConstantsEmoji {

    /** TextSticker.setTextCheckAlign: the text centred in its box. */
    public static final int TEXT_CENTER = 1;

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private ConstantsEmoji() {
    }
}
