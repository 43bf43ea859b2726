/*
 * Names the fields of a user drafts entity: its room summary field, and dotted "userDrafts.x"
 * paths into each draft's content, linked event id and mode.
 */
package org.matrix.android.sdk.internal.database.model;

public final class UserDraftsEntityFields {
    public static final String ROOM_SUMMARY_ENTITY = "roomSummaryEntity";

    public static final class USER_DRAFTS {
        public static final String $ = "userDrafts";
        public static final String CONTENT = "userDrafts.content";
        public static final String LINKED_EVENT_ID = "userDrafts.linkedEventId";
        public static final String DRAFT_MODE = "userDrafts.draftMode";
    }
}
