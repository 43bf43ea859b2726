/*
 * Binds LoginOrgSearchItem values from an observable list into the item_org_search layout via
 * DataBindingAdapter. It declares no members of its own.
 */
package app.login.listeners.orgsearch

import app.R
import app.dialog.DataBindingAdapter
import app.login.databinding.OrgSearchItemBinding
import androidx.databinding.ObservableList

class OrgSearchAdapter(data: ObservableList<LoginOrgSearchItem>) :
    DataBindingAdapter<OrgSearchItemBinding, LoginOrgSearchItem>(R.layout.item_org_search, data)
