/*
 * Exposes the saved flowers as a StateFlow and forwards add, edit and delete requests to
 * MyFlowerDao. The write methods never touch the state directly. Their changes show up only when
 * getAllMyFlowerFlow emits again.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database.MyFlowerDao
import com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.database.MyFlowerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// ViewModel với StateFlow
class MyFlowerViewModel(private val myFlowerDao: MyFlowerDao) : ViewModel() {
    /**
     * Starts as an empty list, so observers see nothing until the DAO flow's first emission.
     */
    private val _myFlowerStateFlow = MutableStateFlow<List<MyFlowerModel>>(emptyList())
    val myFlowerStateFlow: StateFlow<List<MyFlowerModel>> = _myFlowerStateFlow

    init {
        // Collects for the ViewModel's whole lifetime and stops when viewModelScope is cancelled
        // on clear.
        viewModelScope.launch {
            myFlowerDao.getAllMyFlowerFlow().collect { flowerList ->
                _myFlowerStateFlow.value = flowerList
            }
        }
    }

    fun addMyFlower(flower: MyFlowerModel) {
        // Fire-and-forget on IO: callers get no result or error back. Separate launches are not
        // ordered against each other.
        viewModelScope.launch(Dispatchers.IO) {
            myFlowerDao.addMyFlower(flower)
        }
    }

    fun editMyFlower(flower: MyFlowerModel) {
        viewModelScope.launch(Dispatchers.IO) {
            myFlowerDao.editMyFlower(flower)
        }
    }

    fun deleteMyFlower(flower: MyFlowerModel) {
        viewModelScope.launch(Dispatchers.IO) {
            myFlowerDao.deleteMyFlower(flower)
        }
    }
}
