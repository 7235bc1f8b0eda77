/*
 * Builds the flower editor's option list (flower, background, bow, tag) and publishes it through
 * listOption. getData loads the application-wide hashMapDataEdit cache once. It then creates one
 * OptionEditModel per option, keyed by the model's class name, and fills each option's listDetail
 * from that cache on the IO dispatcher. Finally it posts the finished list on the main thread.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvanex.diykeyboard.keyboardmaker.BaseApplication
import com.elvanex.diykeyboard.keyboardmaker.R
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.data_flower.DataFlowerLanguage
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.BackgroundModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.BowModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.FlowerModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.OptionEditModel
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.model.TagModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditFlowerViewModel() : ViewModel() {

    /**
     * Holds the latest complete option list. Each getData call replaces it as a whole.
     */
    private val _listOption = MutableLiveData<List<OptionEditModel>>()
    val listOption: LiveData<List<OptionEditModel>> = _listOption

    fun getData(context: Context, categoryFlower: String) {
        viewModelScope.launch {
            // Loads the cache only while it is empty, so DataFlowerLanguage data is read once and
            // reused by later calls.
            if (BaseApplication.hashMapDataEdit.isEmpty()) {
                BaseApplication.hashMapDataEdit.putAll(DataFlowerLanguage(context).getHashMapData())
            }
            // New OptionEditModel objects are built on every call, so repeated calls do not stack
            // items onto an earlier list's listDetail.
            val listOption = arrayListOf<OptionEditModel>()
            //Flower
            listOption.add(
                OptionEditModel(
                    R.string.flower,
                    FlowerModel::class.java.name
                )
            )
            //Background
            listOption.add(
                OptionEditModel(
                    R.string.background,
                    BackgroundModel::class.java.name
                )
            )
            //Bow
            listOption.add(
                OptionEditModel(
                    R.string.bow,
                    BowModel::class.java.name
                )
            )
            //Tag
            listOption.add(
                OptionEditModel(
                    R.string.tag,
                    TagModel::class.java.name
                )
            )

            withContext(Dispatchers.IO) {
                listOption.forEach {
                    // The class name is also the cache key. An option whose key is absent keeps
                    // its listDetail as created.
                    if (BaseApplication.hashMapDataEdit[it.option] != null) {
                        // Only flowers are narrowed to the category. For example, with
                        // categoryFlower "rose", only FlowerModel entries whose category is "rose"
                        // are added. Background, bow and tag items are copied unfiltered.
                        if (it.option == FlowerModel::class.java.name) {
                            it.listDetail.addAll(BaseApplication.hashMapDataEdit[FlowerModel::class.java.name]!!
                                .filter { item -> item is FlowerModel && item.category == categoryFlower })
                        } else {
                            it.listDetail.addAll(BaseApplication.hashMapDataEdit[it.option]!!)
                        }
                    }
                }
            }
            // LiveData.value must be set on the main thread, so the result is assigned there after
            // the IO work completes.
            launch(Dispatchers.Main) {
                _listOption.value = listOption
            }
        }
    }

}
