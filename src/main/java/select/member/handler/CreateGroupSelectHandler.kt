package select.member.handler

import ai.ralnerel.eachchat.android.contact.select.home.SelectViewModel

/**
 * 创建群聊
 */
class CreateGroupSelectHandler(
    viewModel: SelectViewModel
) : SelectHandler(viewModel)
