package select.member.handler

import app.contact.select.callbacks.SelectViewModel

/**
 * 创建群聊
 */
class CreateGroupSelectHandler(
    viewModel: SelectViewModel
) : SelectHandler(viewModel)
