package app.base.event;

/**
 * Posted to ask the forward screen's list to open the search for a forward target; it carries nothing.
 */
public class SearchEvent {
}
