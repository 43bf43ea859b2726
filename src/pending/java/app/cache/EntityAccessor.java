/*
 * Declares get and set methods for an entity with name and title strings, three single links to
 * summary entities (host, owner, cursor) and a RealmList of reaction summary entities.
 */
package app.cache;

import app.cache.RealmList;
import sdk.android.core.internal.storage.database.model.EditAggregatedSummaryEntity;
import sdk.android.core.internal.storage.database.model.PollResponseAggregatedSummaryEntity;
import sdk.android.core.internal.storage.database.model.ReactionAggregatedSummaryEntity;
import sdk.android.core.internal.storage.database.model.ReferencesAggregatedSummary;

public interface EntityAccessor {

    String getName();
    void setName(String value);
    /**
     * Each link's getter and setter use the same summary type, so a setter takes exactly what its
     * getter returns.
     */
    EditAggregatedSummaryEntity getHost();
    void setHost(EditAggregatedSummaryEntity host);
    PollResponseAggregatedSummaryEntity getOwner();
    void setOwner(PollResponseAggregatedSummaryEntity owner);
    ReferencesAggregatedSummary getCursor();
    void setCursor(ReferencesAggregatedSummary cursor);
    String getTitle();
    void setTitle(String title);
    /**
     * The reaction list is read and replaced as a whole list here, not element by element.
     */
    RealmList<ReactionAggregatedSummaryEntity> getItems();
    void setItems(RealmList<ReactionAggregatedSummaryEntity> items);

}
