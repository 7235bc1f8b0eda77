/*
 * create ignores modelClass and always builds a MyFlowerViewModel over the given DAO, so this
 * factory suits only that ViewModel.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database.MyFlowerDao

// Gives MyFlowerViewModel its DAO
class ViewModelFactory(private val myFlowerDao: MyFlowerDao) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MyFlowerViewModel(myFlowerDao) as T
}
