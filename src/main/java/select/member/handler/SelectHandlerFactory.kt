/*
 * Maps a select type string to its handler: direct chats get DirectChatSelectHandler and adding
 * members gets AddMemberSelectHandler. create_group, null or any unknown type fall back to
 * CreateGroupSelectHandler with the base limits.
 */
package select.member.handler

import ai.ralnerel.eachchat.android.contact.select.home.SelectViewModel

/**
 * 选择处理工厂
 */
class SelectHandlerFactory {
    companion object {
        fun create(selectType: String?, viewModel: SelectViewModel): SelectHandler {
            return when (selectType) {
                "direct_chat" -> {
                    DirectChatSelectHandler(viewModel)
                }
                "create_group" -> {
                    CreateGroupSelectHandler(viewModel)
                }
                "add_member_to_group" -> {
                    AddMemberSelectHandler(viewModel)
                }
                else -> {
                    CreateGroupSelectHandler(viewModel)
                }
            }
        }
    }
}
