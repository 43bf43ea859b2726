package app.chat.home;

import app.chat.group.input.ChatInputHelper;

import ai.ralnerel.eachchat.android.chat.home.ChatActivity;

/**
 * Holds the ChatActivity for ChatInputHelper's input callback; the class declares no methods of
 * its own.
 */
public class ChatMenuCallback implements ChatInputHelper.InputCallback {
    public final ChatActivity activity;

    public ChatMenuCallback(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
