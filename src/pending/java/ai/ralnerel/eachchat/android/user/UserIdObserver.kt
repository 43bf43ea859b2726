/*
 * Loads a user's profile details on a background thread whenever a new non-empty id arrives, and
 * publishes the results into the given view model's LiveData. It resolves the user, checks whether
 * they are a stored contact, and walks up the department chain to build a path text and a company
 * name. It then merges all of this with the current matrix avatar into a contact bean. Every
 * result is sent with postValue from the IO coroutine, and any exception is only logged.
 */
package ai.ralnerel.eachchat.android.user

import ai.ralnerel.eachchat.android.base.bean.contacts.Department
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.base.log.LogUtil
import ai.ralnerel.eachchat.android.base.store.helper.DepartmentStoreHelper
import ai.ralnerel.eachchat.android.base.store.helper.user.UserStoreHelper
import ai.ralnerel.eachchat.android.kt.models.toContact

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Feeds the looked-up user into the mediator that owns it and reaches into the view model for its
 * other outputs.
 */
internal class UserIdObserver(
    private val userLiveData: MediatorLiveData<User>,
    private val viewModel: UserViewModel
) : Observer<String> {
    override fun onChanged(t: String?) {
        // Null or empty ids are ignored, so no lookup starts and the previous values stay.
        if (t.isNullOrEmpty()) return

        viewModel.viewModelScope
            .launch(Dispatchers.IO) {
                try {
                    // If lookup by plain id fails and the id starts with "@", it is tried again as
                    // a matrix id.
                    val user = UserStoreHelper.getUser(t, true, true)
                        ?: if (t.startsWith("@")) UserStoreHelper.getUserByMatrixId(t, true, true) else null
                    userLiveData.postValue(user)

                    // The id is non-empty here, so only a whitespace-only id is counted as not
                    // added without a lookup.
                    val isAdded = if (t.isNullOrBlank()) {
                        false
                    } else {
                        // Falls back to the view model's userId and then to "" when the user has
                        // no matrix id.
                        viewModel.local.getContactByMatrixId(user?.matrixId ?: viewModel.userId.value ?: "") != null
                    }
                    viewModel.contactAdded.postValue(isAdded)

                    val departments = ArrayList<Department>()
                    // If no user was found, this throws and the catch below only logs it, so
                    // departments and contact are not posted.
                    user!!

                    // Walk up the department chain; the top department without a parent is not included
                    var departmentText = ""
                    var departmentId = user.departmentId
                    var company = ""
                    // Example: D3 has parent D2, D2 has parent D1, and D1 has none. The text
                    // becomes "D2 / D3", company becomes D2, and company is posted when D1 is
                    // reached.
                    while (departmentId.isNullOrEmpty().not()) {
                        // A failed lookup gives null, which ends the walk through the else branch.
                        val department = kotlin.runCatching {
                            DepartmentStoreHelper.getDepartmentById(departmentId!!)
                        }.getOrNull()
                        departmentId = department?.parentId
                        if (department != null && department.parentId.isNullOrEmpty().not()) {
                            company = department.displayName ?: ""
                            departmentText = if (departmentText.isNotEmpty()) {
                                "${department.displayName} / $departmentText"
                            } else {
                                department.displayName ?: ""
                            }
                            departments.add(department)
                        } else {
                            // Company is posted only here, so a user with no department id never
                            // updates it.
                            viewModel.company.postValue(company)
                            break
                        }
                    }
                    viewModel.departmentText.postValue(departmentText)
                    viewModel.departments.postValue(departments)

                    val contact = user.toContact(company, isAdded)
                    contact
                        .also {
                            // The avatar comes from the current matrixUser value and is null when
                            // that has not been set or loaded.
                            it.avatar = viewModel.matrixUser?.value?.getOrNull()?.avatarUrl
                        }.let {
                            viewModel.contact.postValue(it)
                        }
                } catch (ex: Throwable) {
                    LogUtil.e("UserViewModel", ex.stackTraceToString())
                }
            }
    }
}
