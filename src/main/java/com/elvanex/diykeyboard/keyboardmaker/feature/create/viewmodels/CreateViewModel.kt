/*
 * Fetches three lists of strings (backgrounds, animations and sounds) from ApiService and exposes
 * each through its own LiveData for the UI to observe. Each get method runs its request on the IO
 * scheduler and delivers results on the main thread. It then posts either the received list or
 * null on error into the matching LiveData. The three methods share no state and can be called in
 * any order. A LiveData holds nothing until its method has been called.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elvanex.diykeyboard.keyboardmaker.api.ApiService

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class CreateViewModel : ViewModel() {

    /**
     * Holds the latest background list; null means the last request failed, which observers must
     * tell apart from an empty list returned by the server.
     */
    val backgroundLiveData = MutableLiveData<List<String>?>()
    val animtaionLiveData = MutableLiveData<List<String>?>()
    val soundLiveData = MutableLiveData<List<String>?>()

    fun getAllBackground() {
        ApiService.apiService.getAllBackground()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<String>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: List<String>) {
                    backgroundLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    // On failure null is posted rather than keeping the previous value, so a
                    // screen that showed a list earlier receives null after a failed refresh.
                    backgroundLiveData.postValue(null)
                }

                override fun onComplete() {
                }

            })

    }
    fun getAllAnimation(){
        ApiService.apiService.getAllAnim()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<String>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: List<String>) {
                    animtaionLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    animtaionLiveData.postValue(null)
                }

                override fun onComplete() {
                }

            })

    }
    fun getAllSound(){
        ApiService.apiService.getAllSound()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<String>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: List<String>) {
                    soundLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    soundLiveData.postValue(null)
                }

                override fun onComplete() {
                }

            })
    }
}
