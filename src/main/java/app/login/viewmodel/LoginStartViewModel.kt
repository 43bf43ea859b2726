/*
 * Runs two lookups against the login service: a debounced organization-name search and a GMS
 * lookup for a chosen organization. searchOrg keeps at most one search coroutine alive through
 * searchJob and fills the bindable orgResults list on the main thread. It uses loading9 as its
 * spinner flag. loginWithGms publishes through gmsResult and authSettingResult on success, or
 * through the inherited error and loading streams on failure.
 */
package app.login.viewmodel

import ai.ralnerel.eachchat.android.api.AuthSettingResult
import ai.ralnerel.eachchat.android.api.GMSResult
import ai.ralnerel.eachchat.android.user.api.login.LoginService
import ai.ralnerel.eachchat.android.user.api.login.OrgSearchInput
import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.kt.exception.EachChatServerException
import ai.ralnerel.eachchat.android.kt.exception.NoOrgFoundError
import android.view.View.GONE
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.login.listeners.orgsearch.LoginOrgSearchItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.failure.Failure
import retrofit2.HttpException

class LoginStartViewModel : BaseViewModel() {
    val loadingVisibility = ObservableInt(GONE)
    val emptyVisibility = ObservableInt(GONE)
    val orgResults = ObservableArrayList<LoginOrgSearchItem>()

    private val loginService: LoginService by lazy {
        // First access resolves the singleton, and the !! makes a null instance throw at that
        // point.
        LoginService.getInstance()!!
    }

    /**
     * Holds the latest search so that each new call can cancel the previous one before it queries
     * or touches orgResults.
     */
    private var searchJob: Job? = null
    fun searchOrg(keyWord: String?) {
        searchJob?.cancel()
        if (keyWord.isNullOrEmpty()) {
            loading9.value = false
            orgResults.clear()
            return
        }
        loading9.value = true
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            // debounce typing before querying the server
            delay(600)
            // Clearing waits until after the delay, so earlier matches stay visible while the user
            // keeps typing.
            withContext(Dispatchers.Main) {
                orgResults.clear()
            }
            // Any failure other than cancellation becomes null, which leaves the list empty, and the spinner is still
            // turned off below.
            val result =
                runCatching {
                    loginService.orgNames(OrgSearchInput(keyWord)).results
                        .map {
                            // Each item keeps the raw name plus an HTML copy that wraps every
                            // case-insensitive match in a green font tag. Escaping makes keywords
                            // like "a.b" match literally. For example, "ab" in "Abc Lab" marks
                            // both "Ab" and "ab".
                            LoginOrgSearchItem(it, it.replace(Regex(Regex.escape(keyWord), RegexOption.IGNORE_CASE)) { m ->
                                "<font color='#00B368'>${m.value}</font>"
                            })
                        }
                }.onFailure { if (it is CancellationException) throw it }.getOrNull()
            if (result != null) {
                withContext(Dispatchers.Main) {
                    orgResults.addAll(result)
                }
            }
            loading9.postValue(false)
        }

    }

    fun loginWithGms(orgName: String) {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                val result = withContext(Dispatchers.IO) {
                    loginService.gms(OrgSearchInput(orgName))
                }
                if (result.isSuccess) {
                    val baseServer = result.obj?.entry?.server
                    if (baseServer == null) {
                        gmsResult.postValue(result)
                    } else {
                        // A failed auth-settings request only drops that value, and the GMS result
                        // is still published.
                        val authSettings = runCatching {
                            withContext(Dispatchers.IO) {
                                loginService.authSettings("$baseServer/api/services/auth/v1/auth/setting")
                            }.obj
                        }.getOrNull()
                        gmsResult.postValue(result)
                        if (authSettings != null) {
                            authSettingResult.postValue(authSettings)
                        }

                    }

                } else {
                    loading.postValue(false)
                    error.postValue(
                        if (result.code == 404) {
                            NoOrgFoundError()
                        } else if (result.message.isNullOrBlank()) {
                            Failure.NetworkConnection()
                        } else {
                            EachChatServerException(result.message)
                        }
                    )
                }
            }.onFailure {
                loading.postValue(false)
                error.postValue(
                    if (it is HttpException && it.code() == 404) {
                        NoOrgFoundError()
                    } else {
                        Failure.NetworkConnection()
                    }
                )
            }
        }
    }

    val gmsResult = MutableLiveData<Response<GMSResult, Any>>()
    val authSettingResult = MutableLiveData<AuthSettingResult>()
    /**
     * Spinner flag used only by searchOrg, kept apart from the inherited loading that loginWithGms
     * drives.
     */
    val loading9 = MutableLiveData<Boolean>(false)
}
