/*
 * Holds the report screen's state as LiveData: the complaint reasons, the selected reason types
 * and a submit flag. Creation shows the reasons cached in preferences, then refreshes them from
 * the server. Submitting posts the selection on the IO dispatcher and reports through loading,
 * error and submitSuccess.
 */
package room.setting.complain

import ai.ralnerel.eachchat.android.chat.api.ComplainInput
import ai.ralnerel.eachchat.android.chat.api.ComplainService
import ai.ralnerel.eachchat.android.chat.room.setting.complain.ReportBean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.attachment.SessionHolder
import app.attachment.StringRes
import app.base.BaseViewModel
import app.common.util.PreferenceHelper
import app.resources.AppGlobals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportViewModel : BaseViewModel() {

    val complains = MutableLiveData<List<ReportBean>>()
    /**
     * Null until the first toggle, and each toggle stores a fresh list so that observers see a new
     * value.
     */
    val selectedComplains = MutableLiveData<List<String>?>()
    val submitSuccess = MutableLiveData<Boolean>()

    init {
        // The cached list is set synchronously, so the screen has items before the server reply
        // replaces them.
        loadLocalComplains()
        fetchComplainsFromServer()
    }

    fun toggleComplain(bean: ReportBean) {
        val list = ArrayList<String>()
        if (selectedComplains.value != null) {
            list.addAll(selectedComplains.value!!)
        }
        // The change is based on the bean's flag before it flips: an unchecked bean adds its type,
        // and a checked one removes one occurrence.
        if (bean.isChecked) {
            list.remove(bean.type)
        } else {
            list.add(bean.type)
        }
        selectedComplains.value = list
        bean.isChecked = !bean.isChecked
    }

    fun submitComplain(matrixId: String, roomId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val types = selectedComplains.value
            // An empty or absent selection returns silently, with no change to loading or error.
            if (types == null || types.isEmpty()) {
                return@launch
            }
            loading.value = true
            try {
                val response = withContext(Dispatchers.IO) {
                    val input = ComplainInput(types, matrixId, roomId)
                    // createService may return null, which gives a null response and leads to the
                    // network-error branch.
                    ComplainService.createService(SessionHolder.gmsUrl)?.submitComplain(input)
                }
                if (response != null && response.isSuccess) {
                    loading.value = false
                    submitSuccess.value = true
                } else {
                    loading.value = false
                    error.value = Throwable(AppGlobals.appContext.getString(StringRes.network_error))
                }
            } catch (e: Throwable) {
                loading.value = false
                error.value = Throwable(AppGlobals.appContext.getString(StringRes.network_error))
            }
        }
    }

    fun fetchComplainsFromServer() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val list = ArrayList<ReportBean>()
                val response = withContext(Dispatchers.IO) {
                    ComplainService.createService(SessionHolder.gmsUrl)?.getConstant("complainAnswer")
                }
                // A failed response leaves complains unchanged; a success with null results
                // publishes an empty list and leaves the cache as it was.
                if (response != null && response.isSuccess) {
                    val data = response.results
                    if (data != null) {
                        data.forEach {
                            list.add(ReportBean(it, false))
                        }
                        // Caches the reasons comma-joined, the format that loadLocalComplains
                        // splits on.
                        PreferenceHelper.putString("complains", data.joinToString(","))
                    }
                    complains.value = list
                }
            } catch (e: Throwable) {
                // failures are ignored; the locally stored list stays in place
            }
        }
    }

    fun loadLocalComplains() {
        val local = PreferenceHelper.getString("complains", "")
        // For example, a cached "a,b" becomes two unchecked beans, a and b.
        val data = local.split(",")
        val list = ArrayList<ReportBean>()
        data.forEach {
            list.add(ReportBean(it, false))
        }
        complains.value = list
    }

}
