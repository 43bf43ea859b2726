package app.chat.room

import q.g.a.a.a.b_2

class MemberImportCallback : b_2<Unit> {

    /**
     * Both outcomes defer entirely to the inherited handlers; nothing is logged.
     */
    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
    }

    override fun a(failure: Throwable) {
        super.a(failure)
    }
}
