/*
 * Holds seven named int compile-time constants with the consecutive values 2131623936 through
 * 2131623942, listed in name order. Changing a value requires recompiling every class that reads
 * it.
 */
package app.resources;

public final class StringIds {
  public static final int login_error_limit_exceeded_retry_after = 2131623936;

  public static final int mtrl_badge_content_description = 2131623937;

  public static final int notice_room_aliases_added = 2131623938;

  public static final int notice_room_aliases_added_by_you = 2131623939;

  public static final int notice_room_aliases_removed = 2131623940;

  public static final int notice_room_aliases_removed_by_you = 2131623941;

  public static final int room_displayname_three_and_more_members = 2131623942;
}
