package ai.ralnerel.eachchat.android.chat.room.mention

import ai.ralnerel.eachchat.android.chat.R
import app.ui.binding.IndexedContactListBindingBase
import ai.ralnerel.eachchat.android.chat.room.member.RoomMemberAdapter
import ai.ralnerel.eachchat.android.chat.room.member.StickyHeaderDecoration
import app.base.BaseVmActivity

import android.content.Intent

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/room/chat/mention")
class MentionMemberActivity : BaseVmActivity<MentionViewModel, IndexedContactListBindingBase>() {

    companion object


    lateinit var manager: LinearLayoutManager

    @JvmField
    @Autowired(name = "key_room_id")
    var roomId: String = ""

    val adapter = RoomMemberAdapter()

    private val mentionRequestCode = 888
    public fun getRequestCode(): Int{
        return mentionRequestCode
    }

    override fun getLayoutId(): Int = R.layout.activity_mention_member


    override fun createViewModel(): MentionViewModel {
       return ViewModelProvider(this, MentionViewModel.ViewModelFactory(roomId)).get(MentionViewModel::class.java)
    }

    override fun initView() {


        binding.titleBar.setTitle(R.string.choose_mention_person)
            .addAction(BackClickListener(this))
            .addAction(
                MentionSearchClickListener(
                    this,
                    R.mipmap.ic_search
                )
            )

        adapter.setSearchMode(true)

        manager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(StickyHeaderDecoration(adapter))

        adapter.setOnItemChildClickListener(MemberSelectListener(this))

        viewModel.loadRoomMembers(this)

        viewModel.members.observe(this, MemberListObserver(this))
        binding.indexView.setOnCharIndexChangedListener(IndexSelectListener(this))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == mentionRequestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
