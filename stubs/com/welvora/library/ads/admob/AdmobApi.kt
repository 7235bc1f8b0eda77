// Stand-in for the maker's ads library (com.welvora.library), which can't be had: there is no ad-id
// server, so no placement has an id.
package com.welvora.library.ads.admob

class AdmobApi private constructor() {

    fun getListIDByName(name: String): ArrayList<String> = ArrayList()

    companion object {
        private val instance = AdmobApi()

        fun getInstance(): AdmobApi = instance
    }
}
