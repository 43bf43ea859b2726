/*
 * Rebuilds the list of bound phone numbers each time the observed list changes, inflating one row
 * per number with an unbind action. Each row's listener carries the item, its index, this observer
 * and the whole list, so the unbind flow can reach the fragment and view model later.
 */
package app.account.binding

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.PhoneHomeFragment
import android.view.View
import android.widget.TextView
import app.usercenter.R.layout as AppLayout
import app.usercenter.ResourceIds
import app.usercenter.StringResources
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.identity.ThreePid

class BindPhonesObserver(
    val fragment: PhoneHomeFragment
) : Observer<List<ThreePid.Msisdn>> {

    override fun onChanged(t: List<ThreePid.Msisdn>) {
        val binding = fragment.viewBinding
        // An empty list hides the container and its divider and adds no rows.
        if (t.isNullOrEmpty()) {
            binding.phoneContainer.visibility = View.GONE
            binding.divider.visibility = View.GONE
            return
        }
        binding.phoneContainer.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
        // The observer fires on every change, so old rows are cleared first; without this, rows
        // would pile up as duplicates.
        binding.phoneContainer.removeAllViews()
        t!!.forEachIndexed { index, s ->
            if (s == null) return@forEachIndexed
            val container = fragment.layoutInflater.inflate(
                AppLayout.item_email_or_phone_layout,
                binding.phoneContainer, false
            )
            container.run {
                val contentTv = findViewById<TextView>(ResourceIds.content_tv)!!
                val operateTv = findViewById<TextView>(ResourceIds.operate_tv)!!
                val divideV = findViewById<View>(ResourceIds.divide_v)!!
                // Only the last row hides its divider: with 3 numbers, indices 0 and 1 show it and
                // index 2 hides it.
                divideV.visibility = if (index != t.size - 1) View.VISIBLE else View.GONE
                contentTv.text = s.msisdn!!.let {
                    // A leading "86" is stripped for display only, so "861234" shows as "1234";
                    // the stored msisdn is unchanged.
                    if(it.startsWith("86")){
                        it.substring(2)
                    } else {
                        it
                    }
                }
                operateTv.text = fragment.getString(StringResources.unbind)
                operateTv.setOnClickListener(UnbindClickListener(s, index, this@BindPhonesObserver, t))
            }
            binding.phoneContainer.addView(container)
        }
    }
}
