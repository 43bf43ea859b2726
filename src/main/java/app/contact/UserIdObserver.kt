/*
 * Loads profile details for each non-empty user id from the source LiveData, working on the IO
 * dispatcher. It looks the user up by id, then by Matrix id when the id contains @. It checks for
 * a local contact, then walks the department chain through parentId to build the path and company
 * name. Results are posted to the mediator and to the view model fields. Any exception is logged,
 * and the posts that have not run yet are skipped.
 */
package app.contact

import ai.ralnerel.eachchat.android.base.bean.contacts.Department
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.kt.models.toContactsDisplayBean
import androidx.lifecycle.viewModelScope
import app.contacts.store.DepartmentStore
import app.contacts.store.UserStoreHelper
import app.log.Logger
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserIdObserver(
    private val liveData: MediatorLiveData<User?>,
    private val viewModel: UserViewModel
) : Observer<String?> {
    override fun onChanged(userId: String?) {
        // A null or empty id starts no lookup, so earlier posted values stay.
        if (userId.isNullOrEmpty()) return
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            try {
                val tempId = userId
                var user = UserStoreHelper.getUserById(tempId, true, true)
                if (user == null && tempId.contains("@")) {
                    user = UserStoreHelper.getUserByMatrixIdWithDetails(tempId, true, true)
                }
                liveData.postValue(user)
                val isContact = if (tempId.isNullOrBlank()) false else {
                    viewModel.local.findByMatrixId(user?.matrixId
                        ?: viewModel.userIdQuery.getValue() ?: "") != null
                }
                viewModel.contactAddedFlag.postValue(isContact)

                val departments = arrayListOf<Department>()
                var departmentId = user?.departmentId
                var company = ""
                var groupWithDepartments = ""
                // 遍历department
                while (!departmentId.isNullOrEmpty()) {
                    val department = kotlin.runCatching {
                        DepartmentStore.findById(departmentId!!)
                    }.getOrNull()
                    departmentId = department?.parentId
                    if (department == null || departmentId.isNullOrEmpty()) {
                        // company
                        viewModel.companyName.postValue(company)
                        break
                    }
                    company = department.name.orEmpty()
                    groupWithDepartments = if (groupWithDepartments.isNotEmpty()) {
                        "${department.name} / $groupWithDepartments"
                    } else {
                        department.name.orEmpty()
                    }
                    departments.add(department)
                }
                viewModel.contactName.postValue(groupWithDepartments)
                viewModel.departments.postValue(departments)
                // Without a user the loop never ran, so company is empty here.
                if (user == null) {
                    viewModel.companyName.postValue(company)
                    return@launch
                }

                // The avatar from status, when set, replaces the one from the user record.
                viewModel.contactsDisplay.postValue(
                    user.toContactsDisplayBean(
                        company,
                        isContact
                    ).also { it.avatarUrl = viewModel.status?.getValue()?.avatarUrl ?: it.avatarUrl }
                )
            } catch (e: Throwable) {
                Logger.e(
                    "UserViewModel",
                    e.stackTraceToString()
                )
            }
        }
    }
}
