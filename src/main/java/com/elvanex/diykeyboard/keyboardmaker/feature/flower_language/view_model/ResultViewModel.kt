/*
 * Copies image files into a public Downloads subfolder and applies image files as the device
 * wallpaper, each as a background job in viewModelScope on the IO dispatcher. Each job reports a
 * success flag to its callback on the main thread. The two methods share no state and can be
 * called in any order.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.flower_language.view_model

import android.content.Context
import android.graphics.BitmapFactory
import android.app.WallpaperManager
import android.os.Environment
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

class ResultViewModel : ViewModel() {
    fun saveFile(originalFile: File, onFinishSave: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val locationPhoto =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Flower Language")
            if (locationPhoto.exists().not()) locationPhoto.mkdirs()
            // The first candidate keeps the original name; numbered ones always end in ".png", so
            // an existing "a.jpg" yields "a (1).png".
            var newName = File(locationPhoto, originalFile.name)
            var value = 0
            // Append " (n)" until the target name is free
            while (newName.exists()) {
                value++
                newName = File(locationPhoto, originalFile.nameWithoutExtension + " ($value)" + ".png")
            }

            try {
                // copyTo without overwrite throws if the target exists, which is why the loop
                // finds a free name first.
                originalFile.copyTo(newName)
            } catch (e: IOException) {
                e.printStackTrace()
                // Removes any partial copy, so the existence check below reports failure.
                newName.delete()
                Log.d("zzzzz", "err: ${Unit}")
            }

            withContext(Dispatchers.Main){
                onFinishSave.invoke(newName.exists())
            }
        }
    }

    fun setWallpaper(context: Context, pathImage: String, wallpaperType: Int, onFinishedSetWallpaper: (isSuccess: Boolean) -> Unit){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val bitmap= BitmapFactory.decodeFile(pathImage)
                val wM = WallpaperManager.getInstance(context)
                // -1 selects the call without flags; any other value is passed as the
                // wallpaper-target flags.
                if (wallpaperType == -1){
                    wM.setBitmap(bitmap)
                }else {
                    wM.setBitmap(bitmap,null, true, wallpaperType)
                }
                withContext(Dispatchers.Main){
                    onFinishedSetWallpaper.invoke(true)
                }
            }catch (e: Exception){
                e.printStackTrace()
                withContext(Dispatchers.Main){
                    onFinishedSetWallpaper.invoke(false)
                }
            }
        }
    }
}
