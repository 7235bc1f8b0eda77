/*
 * Supplies a new MyKeyBoardViewModel on every call, as a no-argument factory function.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.mykeyboard

internal object MyKeyBoardFragmentViewmodelClosure2 : () -> MyKeyBoardViewModel {
    override fun invoke() : MyKeyBoardViewModel {
        return MyKeyBoardViewModel()
    }
}
