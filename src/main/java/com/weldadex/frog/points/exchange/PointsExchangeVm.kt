/*
 * Loads the user's gold balance and the reward products, then handles product exchanges and
 * exchange codes for the points exchange screen. init does nothing unless a user is logged in;
 * otherwise it starts getCurrentPoints. That call stores the balance in gold, posts it to
 * pointsNum, and only then loads the product list, so each item can be enabled or disabled against
 * the fresh balance. A successful exchange or code redemption calls init again, which refreshes
 * both the balance and the list.
 */
package com.weldadex.frog.points.exchange

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.weldadex.base.CBaseViewModel
import com.weldadex.frog.R
import com.weldadex.frog.api.Retrofit2Helper
import com.weldadex.frog.login.AppUserInfoManager
import com.weldadex.frog.points.api.PointsApi
import com.weldadex.frog.points.api.PointsRepository
import com.weldadex.frog.utils.XLog

import kotlinx.coroutines.launch

class PointsExchangeVm(application: Application) : CBaseViewModel(application) {
    /**
     * Starts at "0" and changes only after a successful gold fetch, so a logged-out user keeps
     * seeing zero.
     */
    val pointsNum = MutableLiveData<String>("0")
    private val repository = PointsRepository(
        Retrofit2Helper.createService(PointsApi::class.java)
    )

    val pointsExchangeLiveData = MutableLiveData<List<PointsExchangeVhModel>>()

    fun init() {
        if (!AppUserInfoManager.isLogin()) {
            return
        }
        getCurrentPoints()
    }

    /**
     * Relies on gold already being set, because each item's exchangeEnable compares the item's
     * cost with gold. getCurrentPoints calls this only after assigning gold. A null list posts
     * nothing and leaves the previous list in place.
     */
    private fun getProductList() {
        viewModelScope.launch {
            try {
                val list = repository.getRewardProductList() ?: return@launch
                val itemList = list.map {
                    PointsExchangeVhModel().apply {
                        name = it.name.orEmpty()
                        points = it.consumeGold.toString()
                        // With gold at 100, an item costing 100 is enabled and one costing 120 is
                        // disabled.
                        exchangeEnable = it.consumeGold <= gold
                        resId = getResIdFromName(name)
                        id = it.id
                    }
                }
                pointsExchangeLiveData.postValue(itemList)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The first matching substring wins, so a name that contains both picks the times icon. Any
     * other name gets the member icon.
     */
    private fun getResIdFromName(name: String): Int {
        return when {
            name.contains("次数") -> R.drawable.points_exchange_times
            name.contains("超级") -> R.drawable.points_exchange_super
            else -> R.drawable.points_exchange_member
        }
    }

    /**
     * Stays 0 until the first successful getGoldInfo, so getCurGold returns 0 before then.
     */
    private var gold = 0
    fun getCurrentPoints() {
        viewModelScope.launch {
            try {
                val info = repository.getGoldInfo()
                // A null info skips both the points update and the product list load.
                info ?: return@launch
                gold = info.gold
                pointsNum.postValue(info.gold.toString())
                getProductList()
            } catch (e: Exception) {
                XLog.e("getCurrentPoints $e")
            }
        }
    }

    fun getCurGold(): Int {
        return gold
    }

    fun exchangeProduct(id: Int) {
        viewModelScope.launch {
            try {
                val res = repository.exchange(id)
                // Only code 0 counts as success. Any other code shows the failure toast with the
                // server's error text, or empty text if the error is null.
                if (res.code == 0L) {
                    showToast(R.string.points_exchange_success)
                    // Reloads the balance and, through it, the list with updated enabled states.
                    // If the user is no longer logged in, nothing reloads.
                    init()
                } else {
                    showToast(
                        formatResString(
                            R.string.points_exchange_fail,
                            res.error.orEmpty()
                        )
                    )
                }
            } catch (e: Exception) {
                showToast(
                    formatResString(
                        R.string.points_exchange_fail,
                        e.message.orEmpty()
                    )
                )
                XLog.e("exchangeGift $e")
            }
        }
    }

    /**
     * Follows the same success and failure flow as exchangeProduct, using the exchange-code
     * messages instead.
     */
    fun consumeExchangeCode(code: String) {
        viewModelScope.launch {
            try {
                val res = repository.consumeExchangeCode(code)
                if (res.code == 0L) {
                    showToast(R.string.points_exchange_code_success)
                    init()
                } else {
                    showToast(
                        formatResString(
                            R.string.points_exchange_code_fail,
                            res.error.orEmpty()
                        )
                    )
                }
            } catch (e: Exception) {
                XLog.e("exchangeGift $e")
                showToast(
                    formatResString(
                        R.string.points_exchange_code_fail,
                        e.message.orEmpty()
                    )
                )
            }
        }
    }
}
