/*
 * Holds the app's shared constants in one singleton: letter order, asset folder names, theme part
 * names, string keys, ad setting keys, the server base with URLs built from it, a default theme,
 * and the option enums the theme editor shows. SERVER is read from a system property on every
 * access, and each LINK_ value is rebuilt from it, so a change to that property shows up in later
 * reads. Each enum entry has a mutable isSelect flag. Because an enum entry is a single instance,
 * that flag is state shared by every reader, and entries built with true start as the default
 * choice.
 */
package com.elvanex.diykeyboard.keyboardmaker.utils

import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.model.KeyBackgroundModel
import com.elvanex.diykeyboard.keyboardmaker.model.KeyModel
import com.elvanex.diykeyboard.keyboardmaker.model.SpaceModel
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeCreatedModel
import java.io.Serializable

object Constant {
    /**
     * Holds the 26 letters in QWERTY row order, 10 then 9 then 7, so indices 0-9, 10-18 and 19-25
     * are the top, middle and bottom rows.
     */
    val KEYBOARD_LIST = listOf<Char>(
        'q', 'w', 'e', 'r', 't', 'y', 'u', 'i', 'o', 'p',
        'a', 's', 'd', 'f', 'g', 'h', 'j', 'k', 'l',
        'z', 'x', 'c', 'v', 'b', 'n', 'm'
    )
    /**
     * The trailing slash lets a file name be appended directly. CREATE_THEME_PATH,
     * ANIMATION_DOWNLOADED and SOUND_DOWNLOADED have the same form, but BACKGROUND_DOWNLOADED has
     * no slash, so a separator must be added when joining it.
     */
    const val All_THEME_PATH = "KeyboardFont_Theme/"
    /**
     * These are plain string names for a theme's parts, from each kind of key background to the
     * thumbnail and the background image, so a lookup by them matches only these exact spellings.
     */
    const val THEME_BG_KEY = "bg_key"
    const val THEME_BG_SHIFT = "bg_shift"
    const val THEME_BG_ENTER = "bg_enter"
    const val THEME_BG_DELETE = "bg_delete"
    const val THEME_BG_EMO = "bg_emo"
    const val THEME_BG_NUMBER = "bg_number"
    const val THEME_BG_SPACE = "bg_space"
    const val THEME_SHIFT = "shift"
    const val THEME_BG_NONE = "bg_none"
    const val THEME_THUMBNAIL = "thumbnail"
    const val THEME_BACKGROUND = "background"
    const val CREATE_THEME_PATH = "KeyboardFont_MyTheme/"
    const val UPDATE_THEME = "UPDATE_THEME"
    const val SPACE = "SPACE"
    const val BACKGROUND = "Background"
    const val IS_THEME_CREATED = "IS_THEME_CREATED"
    const val ANIMATION = "ANIMATION"
    const val SOUND = "SOUND"
    const val KEYS = "KEYS"
    const val FONTS = "FONTS"
    const val FONT = "Font"
    const val COLOR = "Color"
    const val BACKGROUND_DOWNLOADED = "BACKGROUND_DOWNLOADED"
    const val ANIMATION_DOWNLOADED = "ANIMATION_DOWNLOADED/"
    const val SOUND_DOWNLOADED = "SOUND_DOWNLOADED/"
    const val CAMELIA = "Camelia"
    const val ROSIE = "Rosie"
    const val JASMINE = "Jasmine"
    const val HYDRANGEA = "Hydrangea"
    const val DAISY = "Daisy"
    const val THUMBNAIL_CREATED = "THUMBNAIL_CREATED"
    const val FOLDER_SAVE_CREATION = "Flower_Language"
    const val BACKGROUND_REWARD = "BACKGROUND"
    const val HEADER_TRENDING = "HEADER_TRENDING"
    // the catalogue server; a run on this machine points it there with -Dkeyboard.server=http://127.0.0.1:<port>
    val SERVER: String get() = System.getProperty("keyboard.server") ?: "http://203.0.113.10"
    /**
     * Each read recomputes this from SERVER, so if SERVER is S the result is S/app/KeyboardApp/.
     * The LINK_ values below extend the same prefix, and each ends in a slash so a file name can
     * follow.
     */
    val LINK_APP get() = "$SERVER/app/KeyboardApp/"
    val LINK_THEME get() = "$SERVER/app/KeyboardApp/Themes/"
    val LINK_BACKGROUND get() =
        "$SERVER/app/KeyboardApp/Background/"
    val LINK_ANIMATION get() =
        "$SERVER/app/KeyboardApp/Animation/"
    val LINK_SOUND get() =
        "$SERVER/app/KeyboardApp/Sound/"
    /**
     * This is built once, when Constant is first used, so its timestamp records that first access
     * and every caller gets the same instance. Its images are asset URIs, so they load from the
     * app's bundled assets rather than the server.
     */
    val defaultTheme = ThemeCreatedModel(
        0, "Sample Templates",
        "file:///android_asset/thumbnail_default.png",
        System.currentTimeMillis(),
        KeyModel("#F8FAFB", "#F8FAFB", "#1E252B", "#A2D3FB", "#A2D3FB", 25, 100),
        KeyBackgroundModel(arrayListOf("file:///android_asset/bg_default.png") , 100, 0, 5, BGType.Color),
        "inter_medium.ttf", SpaceModel(40, 0,0, -4), "",""
    )
    /**
     * CreateThemeKey and ThemeKey hold compile-time constants, while AdsKey entries are plain vals
     * read at runtime.
     */
    object CreateThemeKey {
        const val CREATE_THEME_ID = "CREATE_THEME_ID"
        const val THEME_EDIT = "THEME_EDIT"
    }

    object ThemeKey {
        const val CURRENT_THEME = "CURRENT_THEME"
        const val THEME_KEY_COLOR = "THEME_KEY_COLOR"
        const val THEME_KEY_FONT = "THEME_KEY_FONT"
    }
    /**
     * These are keys for ad placements and interval settings, matched by exact string. all_ads is
     * the only key that does not use lower snake case.
     */
    object AdsKey{
        val COLLAPSE_FLOWER = "collapse_flower"
        val NATIVE_FLOWER = "native_flower"
        val NATIVE_LANG = "native_language"
        val NATIVE_PER = "native_permission"
        val NATIVE_INTRO = "native_intro"
        val INTER_INTRO = "inter_intro"
        val RESUME_WB = "resume_wb"
        val NATIVE_WB = "native_wb"
        val BANNER_ALL = "banner_all"
        val NATIVE_HOME = "native_home"
        val NATIVE_PERPOP = "native_perpop"
        val COLLAPSE_CUSTOMIZE = "collapse_customize"
        val COLLAPSE_HOME = "collapse_home"
        val REMOTE_UPDATE = "remote_update"
        val COLLAP_RELOAD_INTERVAL = "collap_reload_interval"
        val NATIVE_CHOSE_THEME = "native_choose_theme"
        val NATIVE_SUCCESS = "native_success"
        val NATIVE_PREVIEW = "native_preview"
        val NATIVE_THEME = "native_theme"
        val NATIVE_CUSTOMIZE = "native_customize"
        val NATIVE_MYKB = "native_mykb"
        val INTER_SAVE = "inter_save"
        val INTER_APPLY = "inter_apply"
        val INTER_ALL = "inter_all"
        val REWARDED_ALL = "rewarded_all"
        val REWARDED_CUSTOM = "rewarded_custom"
        val INTERVAL_BETWEEN = "interval_between_interstitial"
        val INTERVAL_RELOAD_NATIVE = "interval_reload_native"
        val RELOAD_NATIVE_HOME = "reload_native_home"
        val INTERVAL_START = "interval_interstitial_from_start"
        val RATE_AOA = "rate_aoa_inter_splash"
        val all_ads = "All_ads"
    }

    /**
     * Editor tools in display order, each pairing a string resource with a normal and a selected
     * icon. BACKGROUND starts selected. Since isSelect lives on the single enum entry, setting it
     * anywhere changes it for every screen, so to keep one tool selected the previous entry must
     * be cleared.
     */
    enum class CreateTool(val nameId: Int, val image: Int, val imageSelect: Int, var isSelect: Boolean = false) {
        BACKGROUND(R.string.bacground, R.drawable.ic_background, R.drawable.ic_background_select, true),
        KEYS(R.string.keys, R.drawable.ic_key, R.drawable.ic_key_select),
        FONTS(R.string.fonts, R.drawable.ic_fonts, R.drawable.ic_fonts_select),
        SPACE(R.string.space, R.drawable.ic_space, R.drawable.ic_space_select),
        ANIMATION(R.string.animation, R.drawable.ic_anim, R.drawable.ic_anim_select),
        SOUND(R.string.sound, R.drawable.ic_sound, R.drawable.ic_sound_select),

    }

    /**
     * category is a fixed English label kept apart from the localized nameId, so comparisons on it
     * do not change with locale. TRENDING starts selected.
     */
    enum class ThemeCategory(val nameId: Int, val category: String, var isSelect: Boolean = false) {
        TRENDING(R.string.trending, "Trending", true),
        FLOWER_LANGUAGE(R.string.flower_language, "Flower Language"),
        ANIME(R.string.anime, "Anime"),
        ANIMAL(R.string.animal, "Animal"),
        COLORFUL(R.string.colorful, "Colorful"),
        CARTOON(R.string.cartoon, "Cartoon"),
        TECHNOLOGY(R.string.technology, "Technology")
    }

    /**
     * Lists the background source kinds. It is declared Serializable so a value can go wherever a
     * Serializable is required, such as inside the default theme's background model.
     */
    enum class BGType: Serializable {
        YourPhoto, Suggested, Color, Shuffle
    }

    /**
     * Ten two-stop gradients, each given as #RRGGBB start and end colors. BG01 starts selected.
     */
    enum class GradientColorBackground(val startColor: String, val endColor: String, var isSelect: Boolean = false) {
        BG01("#1DA1F2", "#009FFC", true),
        BG02("#00C6FF", "#0072FF"),
        BG03("#7598F3", "#508EEC"),
        BG04("#8F94FB", "#4E54C8"),
        BG05("#8E54E9", "#4776E6"),
        BG06("#FD746C", "#FF9068"),
        BG07("#FF8008", "#FFC837"),
        BG08("#505258", "#B1B5BB"),
        BG09("#48B1BF", "#06BEB6"),
        BG10("#EBE717", "#7EC6BC"),
    }

    /**
     * Thirteen swatches, each pairing a #RRGGBB string with a drawable preview. KeyboardColor and
     * NonKeyColor list the same values, but as separate enums each keeps its own isSelect flags,
     * so choosing a text color leaves the other two choices unchanged.
     */
    enum class KeyTextColor(val colorString: String, val colorBm: Int, var isSelect: Boolean = false) {
        COLOR_01("#000000", R.drawable.color_01),
        COLOR_02("#FFFFFF", R.drawable.color_02),
        COLOR_03("#FE665C", R.drawable.color_03),
        COLOR_04("#8C7BFF", R.drawable.color_04),
        COLOR_05("#69BB80", R.drawable.color_05),
        COLOR_06("#FFCF05", R.drawable.color_06),
        COLOR_07("#0A84FF", R.drawable.color_07),
        COLOR_08("#00BCD4", R.drawable.color_08),
        COLOR_09("#F15E95", R.drawable.color_09),
        COLOR_10("#FF9501", R.drawable.color_10),
        COLOR_11("#FF476B", R.drawable.color_11),
        COLOR_12("#65D782", R.drawable.color_12),
        COLOR_13("#748FB5", R.drawable.color_13),

    }

    /**
     * Same swatches as KeyTextColor. No entry starts selected here, or in KeyTextColor, so nothing
     * shows as chosen until code sets a flag.
     */
    enum class KeyboardColor(val colorString: String, val colorBm: Int, var isSelect: Boolean = false) {
        COLOR_01("#000000", R.drawable.color_01),
        COLOR_02("#FFFFFF", R.drawable.color_02),
        COLOR_03("#FE665C", R.drawable.color_03),
        COLOR_04("#8C7BFF", R.drawable.color_04),
        COLOR_05("#69BB80", R.drawable.color_05),
        COLOR_06("#FFCF05", R.drawable.color_06),
        COLOR_07("#0A84FF", R.drawable.color_07),
        COLOR_08("#00BCD4", R.drawable.color_08),
        COLOR_09("#F15E95", R.drawable.color_09),
        COLOR_10("#FF9501", R.drawable.color_10),
        COLOR_11("#FF476B", R.drawable.color_11),
        COLOR_12("#65D782", R.drawable.color_12),
        COLOR_13("#748FB5", R.drawable.color_13),

    }

    /**
     * Third independent copy of the swatch list. It also has no default selection, and its flags
     * are separate from the other two color enums.
     */
    enum class NonKeyColor(val colorString: String, val colorBm: Int, var isSelect: Boolean = false) {
        COLOR_01("#000000", R.drawable.color_01),
        COLOR_02("#FFFFFF", R.drawable.color_02),
        COLOR_03("#FE665C", R.drawable.color_03),
        COLOR_04("#8C7BFF", R.drawable.color_04),
        COLOR_05("#69BB80", R.drawable.color_05),
        COLOR_06("#FFCF05", R.drawable.color_06),
        COLOR_07("#0A84FF", R.drawable.color_07),
        COLOR_08("#00BCD4", R.drawable.color_08),
        COLOR_09("#F15E95", R.drawable.color_09),
        COLOR_10("#FF9501", R.drawable.color_10),
        COLOR_11("#FF476B", R.drawable.color_11),
        COLOR_12("#65D782", R.drawable.color_12),
        COLOR_13("#748FB5", R.drawable.color_13),

    }
}
