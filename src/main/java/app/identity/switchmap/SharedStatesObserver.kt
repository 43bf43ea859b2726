/*
 * Rebuilds the sharing list each time the share-status map changes. Entries are split into an
 * email section and a phone section, and each section is hidden when it has no entries. Each row
 * shows the address and an action label chosen by its SharedState. Taps on the label go to
 * SharedStateClickListener, which calls back into the same fragment and view model.
 */
package app.identity.switchmap

import ai.ralnerel.eachchat.android.usercenter.profile.find.FindMeHomeFragment
import app.usercenter.R
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.identity.SharedState

class SharedStatesObserver(val fragment: FindMeHomeFragment) : Observer<Map<org.matrix.android.sdk.api.session.identity.ThreePid, SharedState>> {
    override fun onChanged(map: Map<org.matrix.android.sdk.api.session.identity.ThreePid, SharedState>) {
        val emailMap = map.filter { entry -> entry.key is org.matrix.android.sdk.api.session.identity.ThreePid.Email }
        val msisdnMap = map.filter { entry -> entry.key is org.matrix.android.sdk.api.session.identity.ThreePid.Msisdn }
        val binding = fragment.viewBinding
        binding.emailContainerFl.isVisible = emailMap.isNotEmpty()
        binding.emailSubtitleTv.isVisible = emailMap.isNotEmpty()
        binding.phoneContainerFl.isVisible = msisdnMap.isNotEmpty()
        binding.phoneSubtitleTv.isVisible = msisdnMap.isNotEmpty()

        // Old rows are removed first; without this, every update would append a second copy of
        // each row.
        binding.emailContainerFl.removeAllViews()
        binding.phoneContainerFl.removeAllViews()

        // Each row is inflated against its section so it gets that container's layout params, but
        // attachToRoot is false, so it is attached only by the when below.
        map.forEach { entry ->
            val itemView = fragment.layoutInflater.inflate(R.layout.item_email_or_phone_layout, if (entry.key is org.matrix.android.sdk.api.session.identity.ThreePid.Email) {
                binding.emailContainerFl
            } else {
                binding.phoneContainerFl
            }, false)
            val contentTv = itemView.findViewById<TextView>(R.id.content_tv)!!
            val operateTv = itemView.findViewById<TextView>(R.id.operate_tv)!!
            // phone numbers are shown without their leading "86"
            val tempValue = if (entry.key is org.matrix.android.sdk.api.session.identity.ThreePid.Msisdn && entry.key.value.startsWith("86")) {
                entry.key.value.substring(2)
            } else {
                entry.key.value
            }
            contentTv.text = tempValue
            // The label names the action the tap will take, so a shared entry offers to turn
            // sharing off and any other entry offers to share.
            operateTv.text = if (entry.value == SharedState.SHARED) {
                fragment.getString(R.string.turn_off_sharing)
            } else {
                fragment.getString(R.string.shared)
            }
            operateTv.setOnClickListener(SharedStateClickListener(entry, this))

            // An entry that is neither Email nor Msisdn is inflated but never added to either
            // container.
            when (entry.key) {
                is org.matrix.android.sdk.api.session.identity.ThreePid.Email -> {
                    binding.emailContainerFl.addView(itemView)
                }
                is org.matrix.android.sdk.api.session.identity.ThreePid.Msisdn -> {
                    binding.phoneContainerFl.addView(itemView)
                }
            }
        }
        // Runs after all rows are added, so both containers hold their final children.
        fragment.hideLastDivider(binding.emailContainerFl)
        fragment.hideLastDivider(binding.phoneContainerFl)
    }
}
