/*
 * Lists group invitations in a RecyclerView and lets each one be accepted or opened in detail. The
 * view model is built through a factory with the current session, which may be null, and the
 * update-time DAO. It publishes diff results that update the adapter's list and errors that the
 * join error observer shows.
 */
package ai.ralnerel.eachchat.android.contact.invite

import a.a.a.a.d.roominvite.CloseGroupInviteClickListener
import a.a.a.a.d.roominvite.InviteListUpdateObserver
import a.a.a.a.d.roominvite.InviteViewModel
import a.a.a.a.d.roominvite.JoinErrorObserver
import a.a.a.a.d.roominvite.RoomInviteListAdapter
import a.a.a.a.d.roominvite.AcceptInviteClickListener
import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.contact.group.RoomInviteDetail
import ai.ralnerel.eachchat.android.kt.exception.DefaultErrorFormatter
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmActivity
import app.contact.binding.RecyclerTitleBarBinding
import app.resources.AppGlobals
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The group invitations (the contacts tab's invitations row): the rooms alice is invited to, then those she
 * answered (kept in the contacts store). Accept joins; a row opens its detail, where it is joined or refused.
 */
@Route(path = "/contact/groups/invite")
class GroupInviteActivity : BaseVmActivity<InviteViewModel, RecyclerTitleBarBinding>() {

    /**
     * Created with the activity so the listeners set in initView and the observers all work on the
     * same adapter.
     */
    val adapter = RoomInviteListAdapter()

    val resourceHelper by lazy { DefaultErrorFormatter(resources) }

    override fun getLayoutId() = R.layout.activity_group_invite

    override fun createViewModel(): InviteViewModel = ViewModelProvider(this, InviteViewModel.InviteViewModelFactory(
        AppGlobals.config?.getCurrentSession(), AppDatabase.getDatabase(this).getUpdateTimeDao()))
        .get(InviteViewModel::class.java)

    override fun initView() {
        binding.titleBar.setLeftClickListener(CloseGroupInviteClickListener(this))
        binding.listGroupInvite.layoutManager = LinearLayoutManager(this)
        binding.listGroupInvite.adapter = adapter
        // Child clicks are handled only for the accept button id passed in here.
        adapter.setOnChildClickListener(AcceptInviteClickListener(this, R.id.btn_accept))
        // The detail screen receives a copy of the invite's fields rather than the row itself.
        adapter.setOnItemClickListener { invite, _ ->
            RoomInviteDetailActivity.navigate(RoomInviteDetail(invite.roomId, invite.avatarUrl, invite.title,
                invite.inviterName, invite.topic, invite.canonicalAlias, invite.isEncrypted, invite.isDirect))
        }
        viewModel.diffResult.observe(this, InviteListUpdateObserver(this))
        // Null error values are dropped before they reach JoinErrorObserver.
        viewModel.error.observe(this) { it?.let(JoinErrorObserver(this)::onChanged) }
    }
}
