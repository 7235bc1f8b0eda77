// Stand-in for the maker's billing callback (com.welvora.library), which can't be had.
package com.welvora.library.iap

open class BillingCallback {
    open fun onBillingSetupFinished(resultCode: Int) {}
    open fun onBillingServiceDisconnected() {}
}
