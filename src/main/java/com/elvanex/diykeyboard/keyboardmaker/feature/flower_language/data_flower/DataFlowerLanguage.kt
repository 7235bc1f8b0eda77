package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.data_flower

import android.content.Context
import android.graphics.Color
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.extensions.isNumber
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.BackgroundModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.BowModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.FlowerModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.TagModel
import com.elvanex.diykeyboard.keyboardmaker.model.ThemeModel
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant

class DataFlowerLanguage(val context: Context) {

    /**
     * Values are typed List<Any>, so callers must cast to the model type of the key they read.
     */
    fun getHashMapData(): HashMap<String,List<Any>>{
        val map = HashMap<String,List<Any>>()
        map[BackgroundModel::class.java.name] = backgroundModels()
        map[BowModel::class.java.name] = bowModels()
        map[FlowerModel::class.java.name] = flowerModels()
        // This entry holds three TagModel objects in the order background, colour, font, and each
        // fills only one of its lists, so readers that pick by position depend on that order.
        map[TagModel::class.java.name] = listOf(
            tagBackgroundModels(),
            tagTextColorModels(), tagTextFontModels()
        )
        return map
    }

    private fun flowerModels(): List<FlowerModel> {
        // Each entry under data/flower is treated as a subfolder, and its name becomes the
        // flower's folder value; a null listing yields an empty list.
        val folder = context.assets.list("data/flower")
        val listData = mutableListOf<FlowerModel>()
        folder?.forEach { file ->
            val fileNames = context.assets.list("data/flower/$file")
            fileNames?.forEach {
                // Example: folder "rose" with asset "rose_3.png" becomes "3", which passes
                // isNumber and selects Constant.KEYBOARD_LIST[2], since the number is 1-based; a
                // name such as "rose_thumb.png" becomes "thumb" and is skipped.
                it.replace("${file}_","").replace(".png","").apply {
                    if (this.isNumber()){
                        listData.add(
                            FlowerModel(
                                Constant.KEYBOARD_LIST[this.toInt() - 1],
                                file,
                                "file:///android_asset/data/flower/$file/$it",
                        ))
                    }
                }
            }
        }
        return  listData
    }

    private fun bowModels(): List<BowModel> {
        val files = context.assets.list("data/bow")
        val listData = mutableListOf<BowModel>()
        // The empty-path BowModel always comes first, so the bows read from assets start at index
        // 1.
        listData.add(BowModel(""))
        files?.forEach {
            listData.add(BowModel("file:///android_asset/data/bow/$it"))
        }
        return  listData
    }

    private fun tagBackgroundModels(): TagModel {
        // Entries follow the order AssetManager.list returns for data/tag.
        val files = context.assets.list("data/tag")
        val listData = mutableListOf<String>()
        files?.forEach {
            listData.add("file:///android_asset/data/tag/$it")
        }
        return  TagModel(listBackground = listData)
    }

    private fun tagTextFontModels(): TagModel {
        // These are font resource IDs rather than loaded typefaces, and their order is the order
        // offered to the user.
        val listData = mutableListOf<Int>()
        listData.add(R.font.inter_medium_500)
        listData.add(R.font.inika_regular)
        listData.add(R.font.lexenddeca_medium)
        listData.add(R.font.rubik_one_regular)
        listData.add(R.font.fingerpaint_regular)
        listData.add(R.font.akayatelivigala_regular)
        listData.add(R.font.amita_regular)
        listData.add(R.font.oleoscript_regular)
        listData.add(R.font.pangolin_regular)
        listData.add(R.font.caveat_regular)
        listData.add(R.font.figma_hand)
        listData.add(R.font.tourney_medium)
        listData.add(R.font.sudo_var)
        listData.add(R.font.londrina_solid_regular)
        listData.add(R.font.gwendolyn_regular)
        return  TagModel(listFont = listData)
    }
    private fun tagTextColorModels(): TagModel {
        // Color.parseColor turns each hex string into an ARGB int; there are twelve entries in
        // fixed order.
        val listData = mutableListOf<Int>()
        listData.add(Color.parseColor("#101113"))
        listData.add(Color.parseColor("#EC4899"))
        listData.add(Color.parseColor("#D946EF"))
        listData.add(Color.parseColor("#8B5CF6"))
        listData.add(Color.parseColor("#3B82F6"))
        listData.add(Color.parseColor("#06B6D4"))
        listData.add(Color.parseColor("#14B8A6"))
        listData.add(Color.parseColor("#22C55E"))
        listData.add(Color.parseColor("#84CC16"))
        listData.add(Color.parseColor("#EAB308"))
        listData.add(Color.parseColor("#F97316"))
        listData.add(Color.parseColor("#EF4444"))
        return  TagModel(listColor = listData)
    }
    private fun backgroundModels(): List<BackgroundModel> {
        // Each entry holds one or two colours, and the array length is the only thing that tells
        // them apart here. There are ten single colours, then ten pairs, then one more single
        // colour, for 21 in all.
        val listData = mutableListOf<BackgroundModel>()
        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#FFFFFF"))))
        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#FFB3DA"))))
        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#FFB3C1"))))
        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#C2A5F9"))))
        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#FFF2DA"))))
        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#E3FFEB"))))
        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#C5DFFF"))))
        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#FAD5C0"))))
        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#EFDBFF"))))
        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#E2FDFF"))))
        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#FFFFFF"),Color.parseColor("#FFE3E5"))))
        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#ECCAFF"),Color.parseColor("#A5ADFF"))))
        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#EA8ECF"),Color.parseColor("#FBDCBE"))))
        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#BCBCFC"),Color.parseColor("#F2D4E9"))))
        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#FDF5A1"),Color.parseColor("#B0F2BD"))))
        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#3CCDEF"),Color.parseColor("#D7BDDD"))))

        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#62B6CB"),Color.parseColor("#BEE9E8"))))
        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#A5EEFF"),Color.parseColor("#A0B1F7"))))
        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#F8E3CA"),Color.parseColor("#A5ADFF"))))

        listData.add(BackgroundModel(intArrayOf(Color.parseColor("#BBC3CE"))))

        return  listData
    }

    val listThemeFlowerLanguage = listOf(
        ThemeModel(background = "1", nameFlower ="Rosie", thumbNail = "flower_keyboard/flower_key_1.png", isFlowerLanguage = true),
        ThemeModel(background = "1", nameFlower ="Hydrangea", thumbNail = "flower_keyboard/flower_key_2.png", isFlowerLanguage = true),
        ThemeModel(background = "1", nameFlower ="Daisy", thumbNail = "flower_keyboard/flower_key_3.png", isFlowerLanguage = true),
        ThemeModel(background = "1", nameFlower ="Camelia", thumbNail = "flower_keyboard/flower_key_4.png", isFlowerLanguage = true),
        ThemeModel(background = "1", nameFlower ="Jasmine", thumbNail = "flower_keyboard/flower_key_5.png", isFlowerLanguage = true)
    )
}
