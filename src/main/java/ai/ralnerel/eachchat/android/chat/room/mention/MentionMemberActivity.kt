/*
 * Lists a room's members so the user can pick one to mention, using sticky section headers and a
 * character index bar. The view model comes from a factory built with roomId, so the id must
 * already be injected when the base class calls createViewModel. initView sets up the title bar,
 * list and listeners, then loads and observes the members. When a screen started with this
 * activity's request code returns RESULT_OK, that result is forwarded unchanged and the activity
 * closes.
 */
package ai.ralnerel.eachchat.android.chat.room.mention

import ai.ralnerel.eachchat.android.chat.R
import app.ui.binding.IndexedContactListBindingBase
import ai.ralnerel.eachchat.android.chat.room.member.RoomMemberAdapter
import ai.ralnerel.eachchat.android.chat.room.member.StickyHeaderDecoration
import app.base.BaseVmActivity
import app.chat.room.mention.BackClickListener
import app.chat.room.mention.IndexSelectListener
import app.chat.room.mention.MemberListObserver
import app.chat.room.mention.MemberSelectListener
import app.chat.room.mention.MentionSearchClickListener
import app.chat.room.mention.MentionViewModel

import android.content.Intent
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/room/chat/mention")
class MentionMemberActivity : BaseVmActivity<MentionViewModel, IndexedContactListBindingBase>() {

    companion object {}


    /**
     * Assigned in initView. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var manager: LinearLayoutManager

    @JvmField
    @Autowired(name = "key_room_id")
    var roomId: String = ""

    val adapter = RoomMemberAdapter()

    /**
     * getRequestCode exposes this value so that code starting a screen for a result can use the
     * same code that onActivityResult checks.
     */
    private val mentionRequestCode = 888
    public fun getRequestCode(): Int{
        return mentionRequestCode
    }

    override fun getLayoutId(): Int = R.layout.activity_mention_member


    override fun createViewModel(): MentionViewModel {
       return ViewModelProvider(this, MentionViewModel.ViewModelFactory(roomId)).get(MentionViewModel::class.java)
    }

    override fun initView() {


        binding.titleBar.setCenterTitleRes(R.string.choose_mention_person)
            .setLeftClickListener(BackClickListener(this))
            .addAction(
                MentionSearchClickListener(
                    this,
                    R.mipmap.ic_search
                )
            )

        adapter.inSearchMode = true

        manager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
        // The decoration is given the same adapter that holds the rows, so its headers come from
        // the same data.
        binding.recyclerView.addItemDecoration(StickyHeaderDecoration(adapter))

        adapter.setOnItemChildClickListener(MemberSelectListener(this))

        viewModel.getRoomMembers(this)

        // Observing after the load request still delivers any value already set, because LiveData
        // hands its latest value to an observer once it becomes active.
        viewModel.members.observe(this, MemberListObserver(this))
        binding.indexView.setOnCharIndexChangedListener(IndexSelectListener(this))

    }

    /**
     * Looks the view up with findViewById on every call and returns null if the id is not in the
     * current layout.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code combined with RESULT_OK forwards the data and finishes. Any other
        // result leaves the activity open.
        if (requestCode == mentionRequestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
