/*
 * Wraps one Matrix timeline event as a list item for the multi-type quick adapter and turns it
 * into a numeric view type. getItemType reads the event's clear type and content, sets isMine by
 * comparing the sender with the current session's user, asks EventRenderFactory for a renderer,
 * and walks an ordered when to pick a code. Message and encrypted events that carry a msgtype are
 * passed on to resolveMessageType. Most codes come in threes: one for the legacy layout, one for
 * own messages and one for others. isMine is only current after getItemType has run.
 */
package app.chat.room

import android.text.TextUtils
import app.resources.AppGlobals
import app.backup.prefs.AppConfig
import app.chat.render.EventRenderFactory
import app.chat.render.HiddenMessageProvider
import app.chat.render.StateEventTextProvider
import app.chat.render.UndecryptedMessageHolder
import app.crypto.keyshare.SessionManager
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Description: ItemViewType
 */
class MessageWrapper (val timelineEvent: org.matrix.android.sdk.api.session.room.timeline.TimelineEvent): MultiItemEntity {
    /**
     * MessageDiffCallback compares this as the item identity when two wrappers' send states
     * differ.
     */
    var spanSize = 0
    /**
     * Read once when the wrapper is built, so a later change to AppConfig.isNewLayout does not
     * affect existing wrappers. When true, every three-way branch returns the legacy code whatever
     * the sender.
     */
    private val useLegacyLayout = AppConfig.isNewLayout.not()
    /**
     * Rewritten on each getItemType call rather than set at construction.
     */
    var isMine = false
    var sendInfo: org.matrix.android.sdk.api.session.user.model.User? = null
    var displayName:String? = null
    var caption:String? = null
    var isVisible:Boolean = true
    var isSelected:Boolean = false//是否被选中
    var isExpanded:Boolean = false


    /**
     * Branches are tried top to bottom and the first match wins, so the renderer checks outrank
     * the event type. For example, an m.room.message whose renderer is a HiddenMessageProvider
     * yields 110, never a message code.
     */
    override fun getItemType(): Int {
            val eventType = timelineEvent.root.getClearType()
            val senderId = timelineEvent.root.senderId
            val content = timelineEvent.root.getClearContent()
            val session = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()
            // With no current session, session?.myUserId is null, so isMine is false for any non-null
            // sender.
            isMine = TextUtils.equals(session?.myUserId, senderId)
            val render = EventRenderFactory.createRender(timelineEvent.root)

            return when {
                render is StateEventTextProvider -> {//state status event
                    109
                }
                render is HiddenMessageProvider -> {//hidden types
                    110
                }

                "m.call.invite".equals(eventType) -> {//calling
                    110
                }
                // Undecrypted events have no legacy variant: 112 when sent by the current user,
                // 111 otherwise.
                render is UndecryptedMessageHolder -> {//undecrypted
                    if (isMine) 112 else 111
                }

                "m.call.hangup" == eventType -> {//hang up
                    when {

                        useLegacyLayout -> {
                            124
                        }

                        isMine -> {
                            115
                        }

                        else -> {
                            116
                        }
                    }

                }

                //message types
                TextUtils.equals(eventType, "m.room.message") -> {
                    // A message event without clear content falls back to the generic codes 900,
                    // 901 or 902 rather than going through resolveMessageType.
                    if (content != null) {
                        resolveMessageType(content, isMine)
                    } else {
                        when {

                            useLegacyLayout -> {
                                902
                            }

                            isMine -> {
                                901
                            }

                            else -> {
                                900
                            }
                        }

                    }
                }
                TextUtils.equals(eventType, "m.room.encrypted") -> {

                    // Encrypted content without a msgtype takes the generic fallback here, not the
                    // 110 that resolveMessageType gives a missing msgtype.
                    if (content != null && content["msgtype"] != null) {
                        resolveMessageType(content, isMine)
                    } else {
                        when {

                            useLegacyLayout -> {
                                902
                            }

                            isMine -> {
                                901
                            }

                            else -> {
                                900
                            }
                        }

                    }
                }
                else -> {//other types
                    when {

                        useLegacyLayout -> {
                            902
                        }

                        isMine -> {
                            901
                        }

                        else -> {
                            900
                        }
                    }

                }

            }

        }

    /**
     * Maps a msgtype to a view type; isMe comes from the caller, but the layout choice comes from
     * the field. Worked example: msgtype m.image from the current user on the new layout gives
     * 105, from someone else 106, and on the legacy layout 119 for either sender.
     */
    fun resolveMessageType(content: Map<String, Any>, isMe: Boolean): Int {
        // A missing msgtype gets 110, the same code as hidden events.
        return if (content["msgtype"] == null) {
            110
        } else {
            when {
                // A msgtype that is not a String casts to null, matches no branch and ends in the
                // 900, 901 or 902 fallback.
                TextUtils.equals(content["msgtype"] as? String, "m.text") -> {
                    when {
                        useLegacyLayout -> {
                            117
                        }

                        isMe -> {
                            102
                        }

                        else -> {
                            101
                        }
                    }

                }
                TextUtils.equals(content["msgtype"] as? String, "m.file") -> {
                    when {
                        useLegacyLayout -> {
                            118
                        }

                        isMe -> {
                            103
                        }

                        else -> {
                            104
                        }
                    }

                }
                TextUtils.equals(content["msgtype"] as? String, "m.image") -> {
                    when {
                        useLegacyLayout -> {
                            119
                        }

                        isMe -> {
                            105
                        }

                        else -> {
                            106
                        }
                    }

                }

                TextUtils.equals(content["msgtype"] as? String, "m.audio") -> {
                    when {
                        useLegacyLayout -> {
                            120
                        }

                        isMe -> {
                            107
                        }

                        else -> {
                            108
                        }
                    }

                }

                // each.chat.merge gets its own trio: 123 legacy, 114 own, 113 others.
                TextUtils.equals(content["msgtype"] as? String, "each.chat.merge") -> {
                    when {
                        useLegacyLayout -> {
                            123
                        }

                        isMe -> {
                            114
                        }

                        else -> {
                            113
                        }
                    }

                }


                else -> {
                    when {
                        useLegacyLayout -> {
                            902
                        }

                        isMe -> {
                            901
                        }

                        else -> {
                            900
                        }
                    }

                }
            }

        }
    }


}
