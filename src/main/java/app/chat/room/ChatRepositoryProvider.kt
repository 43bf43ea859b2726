/*
 * Supplies a UserCountService from UserCountService.createService() whenever invoked.
 */
package app.chat.room

import app.contacts.api.UserCountService

object ChatRepositoryProvider : () -> UserCountService {
    override fun invoke(): UserCountService {
        return UserCountService.createService()
    }
}
