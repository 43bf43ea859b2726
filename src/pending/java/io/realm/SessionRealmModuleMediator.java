/*
 * Routes schema, naming, instantiation, storage and copy requests for 37 session entity classes to
 * a companion class per entity, by comparing the given or resolved class against one fixed list
 * repeated in every chain. The static modelClasses set and the map from a() decide which classes
 * exist, and each of the eight dispatching methods ends in the exception from
 * getMissingProxyClassException for any other class. Four of the five methods that take an object
 * find its entity class by stepping up to the superclass when the object is a RealmObjectProxy,
 * while the detached-copy method always steps up. The only field is the static set; the other
 * shared state is the caches that callers pass in, plus the one the collection store builds and
 * hands first to a companion's single-object b overload and then to its iterator a overload.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cache.Ab;
import app.cache.Eb;
import app.cache.G;
import app.cache.Gb;
import app.cache.Ib;
import app.cache.Kb;
import app.cache.Mb;
import app.cache.O;
import app.cache.Ob;
import app.cache.Pa;
import app.cache.Qb;
import app.cache.Ra;
import app.cache.Sb;
import app.cache.Ta;
import app.cache.Ub;
import app.cache.Va;
import app.cache.Wb;
import app.cache.Xa;
import app.cache.Yb;
import app.cache.Za;
import app.cache._b;
import app.cache.ab;
import app.cache.bc;
import app.cache.cb;
import app.cache.dc;
import app.cache.e_2;
import app.cache.eb;
import app.cache.fc;
import app.cache.gb;
import app.cache.hc;
import app.cache.ib;
import app.cache.jc;
import app.cache.kb;
import app.cache.mb;
import app.cache.ob;
import app.cache.qb;
import app.cache.sb;
import app.cache.ub;
import app.cache.wb;
import app.cache.yb;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import app.client.internal.session.database.model.entity.RoomEntity;
import app.client.internal.session.database.model.entity.RoomMemberSummaryEntity;
import app.client.internal.session.database.model.entity.RoomSummaryEntity;
import app.client.internal.session.database.model.entity.RoomTagEntity;
import app.client.internal.session.database.model.entity.SyncEntity;
import app.client.internal.session.database.model.entity.TimelineEventEntity;
import app.client.internal.session.database.model.entity.UserAccountDataEntity;
import app.client.internal.session.database.model.entity.UserDraftsEntity;
import app.client.internal.session.database.model.entity.UserEntity;
import app.client.internal.session.database.model.entity.UserThreePidEntity;
import app.client.internal.session.database.model.entity.WellknownIntegrationManagerConfigEntity;
import app.client.internal.session.database.model.entity.BreadcrumbsEntity;
import app.client.internal.session.database.model.entity.ChunkEntity;
import app.client.internal.session.database.model.entity.CurrentStateEventEntity;
import app.client.internal.session.database.model.entity.DraftEntity;
import app.client.internal.session.database.model.entity.EditAggregatedSummaryEntity;
import app.client.internal.session.database.model.entity.EventAnnotationsSummaryEntity;
import app.client.internal.session.database.model.entity.EventEntity;
import app.client.internal.session.database.model.entity.EventInsertEntity;
import app.client.internal.session.database.model.entity.FilterEntity;
import app.client.internal.session.database.model.entity.GroupEntity;
import app.client.internal.session.database.model.entity.GroupSummaryEntity;
import app.client.internal.session.database.model.entity.HomeServerCapabilitiesEntity;
import app.client.internal.session.database.model.entity.IgnoredUserEntity;
import app.client.internal.session.database.model.entity.PendingThreePidEntity;
import app.client.internal.session.database.model.entity.PollResponseAggregatedSummaryEntity;
import app.client.internal.session.database.model.entity.PushConditionEntity;
import app.client.internal.session.database.model.entity.PushRuleEntity;
import app.client.internal.session.database.model.entity.PushRulesEntity;
import app.client.internal.session.database.model.entity.PusherDataEntity;
import app.client.internal.session.database.model.entity.PusherEntity;
import app.client.internal.session.database.model.entity.ReactionAggregatedSummaryEntity;
import app.client.internal.session.database.model.entity.ReadMarkerEntity;
import app.client.internal.session.database.model.entity.ReadReceiptEntity;
import app.client.internal.session.database.model.entity.ReadReceiptsSummaryEntity;
import app.client.internal.session.database.model.entity.ReferencesAggregatedSummaryEntity;
import app.client.internal.session.database.model.entity.ScalarTokenEntity;

/**
 * Mediator for the model belonging explicitly to the module defined by RealmModule
 */
@RealmModule
public class SessionRealmModuleMediator extends RealmProxyMediator {

    /**
     * These are the 37 entity classes this module registers. Every dispatch chain below repeats
     * the same list with the same companion class per entity, for example GroupSummaryEntity with
     * ib. An entity added here but missing from a chain reaches that chain's else branch and
     * throws.
     */
    public static final Set<Class<? extends O>> modelClasses;
    static {
        // An initial capacity of 37 gives a 64-slot table with a resize threshold of 48, so all 37
        // adds fit without rehashing.
        Set<Class<? extends O>> classes = new HashSet<Class<? extends O>>(37);
        // Insertion order has no effect on what callers see, because HashSet iterates in hash
        // order. Code that walks b() must not expect GroupSummaryEntity first.
        classes.add(GroupSummaryEntity.class);
        // Keep this capacity and the HashMap capacity in a() equal to the class count. With 49
        // classes, a capacity of 49 still gives a 64-slot table with a threshold of 48, so the
        // 49th add triggers one resize, which changes speed only, not contents.
        classes.add(EventAnnotationsSummaryEntity.class);
        classes.add(EditAggregatedSummaryEntity.class);
        classes.add(HomeServerCapabilitiesEntity.class);
        classes.add(EventEntity.class);
        classes.add(GroupEntity.class);
        classes.add(RoomEntity.class);
        classes.add(UserAccountDataEntity.class);
        classes.add(ReferencesAggregatedSummaryEntity.class);
        classes.add(CurrentStateEventEntity.class);
        classes.add(UserThreePidEntity.class);
        classes.add(PusherEntity.class);
        classes.add(UserDraftsEntity.class);
        classes.add(FilterEntity.class);
        classes.add(RoomTagEntity.class);
        classes.add(PendingThreePidEntity.class);
        classes.add(DraftEntity.class);
        classes.add(EventInsertEntity.class);
        // TimelineEventEntity pairs with _b in every chain below. A companion whose name starts
        // with an underscore is still matched only by the class literal in each branch, never by
        // its name.
        classes.add(TimelineEventEntity.class);
        classes.add(PushRuleEntity.class);
        classes.add(PollResponseAggregatedSummaryEntity.class);
        classes.add(PusherDataEntity.class);
        classes.add(UserEntity.class);
        classes.add(IgnoredUserEntity.class);
        classes.add(RoomMemberSummaryEntity.class);
        classes.add(BreadcrumbsEntity.class);
        classes.add(WellknownIntegrationManagerConfigEntity.class);
        classes.add(ReadMarkerEntity.class);
        classes.add(ReactionAggregatedSummaryEntity.class);
        classes.add(PushRulesEntity.class);
        classes.add(ReadReceiptsSummaryEntity.class);
        classes.add(ScalarTokenEntity.class);
        classes.add(RoomSummaryEntity.class);
        classes.add(SyncEntity.class);
        classes.add(ReadReceiptEntity.class);
        classes.add(PushConditionEntity.class);
        // Adding a class twice is ignored by the set, but each chain would then need only one
        // branch for it, since only the first matching branch can ever run.
        classes.add(ChunkEntity.class);
        // This is a read-only view, so add or remove on modelClasses throws
        // UnsupportedOperationException. The backing set is not reachable after this block, which
        // fixes the contents for the life of the class.
        modelClasses = Collections.unmodifiableSet(classes);
    }

    /**
     * Builds a new map on every call, with one schema entry per entity taken from that entity's
     * companion. Keep its keys the same as modelClasses.
     */
    @Override
    public Map<Class<? extends O>, OsObjectSchemaInfo> a() {
        // This uses the same sizing as modelClasses: 37 entries stay under the threshold of 48 in
        // a 64-slot table.
        Map<Class<? extends O>, OsObjectSchemaInfo> map = new HashMap<Class<? extends O>, OsObjectSchemaInfo>(37);
        // Each value comes from a static call on the companion, so every call to a() runs all 37
        // schema builders again. The builder name differs per companion, fd on ib here, and has to
        // be copied exactly when a branch is added.
        map.put(GroupSummaryEntity.class, ib.fd());
        map.put(EventAnnotationsSummaryEntity.class, Za.dd());
        map.put(EditAggregatedSummaryEntity.class, Xa.cd());
        map.put(HomeServerCapabilitiesEntity.class, kb.dd());
        map.put(EventEntity.class, ab.nd());
        // Several companions use the same builder name, _c on gb here and also on Ta, dc, mb, Pa,
        // Gb, Wb and Yb. The companion class, not the method name, decides which schema is built.
        map.put(GroupEntity.class, gb._c());
        map.put(RoomEntity.class, Ob.dd());
        map.put(UserAccountDataEntity.class, bc.ad());
        map.put(ReferencesAggregatedSummaryEntity.class, Mb.cd());
        map.put(CurrentStateEventEntity.class, Ta._c());
        map.put(UserThreePidEntity.class, hc.ad());
        map.put(PusherEntity.class, Ab.hd());
        map.put(UserDraftsEntity.class, dc._c());
        map.put(FilterEntity.class, eb.bd());
        map.put(RoomTagEntity.class, Ub.ad());
        map.put(PendingThreePidEntity.class, ob.ed());
        map.put(DraftEntity.class, Va.bd());
        map.put(EventInsertEntity.class, cb.bd());
        // _b builds the TimelineEventEntity schema with a method named kd. The key and the
        // companion must stay paired as they are in the column-info and instance chains.
        map.put(TimelineEventEntity.class, _b.kd());
        map.put(PushRuleEntity.class, ub.hd());
        map.put(PollResponseAggregatedSummaryEntity.class, qb.dd());
        map.put(PusherDataEntity.class, yb.ad());
        map.put(UserEntity.class, fc.bd());
        map.put(IgnoredUserEntity.class, mb._c());
        map.put(RoomMemberSummaryEntity.class, Qb.dd());
        map.put(BreadcrumbsEntity.class, Pa._c());
        map.put(WellknownIntegrationManagerConfigEntity.class, jc.ad());
        map.put(ReadMarkerEntity.class, Gb._c());
        map.put(ReactionAggregatedSummaryEntity.class, Eb.ed());
        map.put(PushRulesEntity.class, wb.ad());
        map.put(ReadReceiptsSummaryEntity.class, Kb.bd());
        map.put(ScalarTokenEntity.class, Wb._c());
        // Sb's builder is Ad, the only one in this map whose name begins with an upper-case
        // letter.
        map.put(RoomSummaryEntity.class, Sb.Ad());
        map.put(SyncEntity.class, Yb._c());
        map.put(ReadReceiptEntity.class, Ib.bd());
        map.put(PushConditionEntity.class, sb.cd());
        // ChunkEntity is put last, but the returned map iterates in hash order, so its position
        // here says nothing about the order in which a caller meets the schemas.
        map.put(ChunkEntity.class, Ra.jd());
        // The raw (Map) cast lets the typed map be returned under the declared signature without
        // copying. HashMap.put replaces on a duplicate key, so a class listed twice would leave 36
        // entries holding the later schema.
        return (Map)map;
    }

    /**
     * Returns the column-info object that the companion builds from schemaInfo for clazz. RealmProxyMediator.a
     * runs on the class before any branch, and a class outside the module ends at RealmProxyMediator.b.
     */
    @Override
    public ColumnInfo a(Class<? extends O> clazz, OsSchemaInfo schemaInfo) {
        // This runs before any comparison, so anything it rejects never reaches the chain. The raw
        // (Class) cast passes clazz as it is, without changing which object is checked.
        RealmProxyMediator.checkClass((Class) clazz);

        // Matching is by Class identity, so the branch order does not change the result. It only
        // decides how many comparisons a lookup takes, up to 37 for ChunkEntity.
        if (clazz.equals(GroupSummaryEntity.class)) {
            // The companion builds the column info from schemaInfo. This method stores nothing
            // between calls, so asking twice for GroupSummaryEntity builds two results.
            return ib.a(schemaInfo);
        } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
            // For EventAnnotationsSummaryEntity the second comparison matches, so Za receives
            // schemaInfo unchanged after two equals calls.
            return Za.a(schemaInfo);
        } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
            return Xa.a(schemaInfo);
        } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
            return kb.a(schemaInfo);
        } else if (clazz.equals(EventEntity.class)) {
            return ab.a(schemaInfo);
        } else if (clazz.equals(GroupEntity.class)) {
            return gb.a(schemaInfo);
        } else if (clazz.equals(RoomEntity.class)) {
            // RoomEntity is the seventh branch. A RoomEntity lookup costs seven equals calls
            // before Ob.a builds its column info.
            return Ob.a(schemaInfo);
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            return bc.a(schemaInfo);
        } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
            return Mb.a(schemaInfo);
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            return Ta.a(schemaInfo);
        } else if (clazz.equals(UserThreePidEntity.class)) {
            return hc.a(schemaInfo);
        } else if (clazz.equals(PusherEntity.class)) {
            return Ab.a(schemaInfo);
        } else if (clazz.equals(UserDraftsEntity.class)) {
            return dc.a(schemaInfo);
        } else if (clazz.equals(FilterEntity.class)) {
            return eb.a(schemaInfo);
        } else if (clazz.equals(RoomTagEntity.class)) {
            return Ub.a(schemaInfo);
        } else if (clazz.equals(PendingThreePidEntity.class)) {
            return ob.a(schemaInfo);
        } else if (clazz.equals(DraftEntity.class)) {
            return Va.a(schemaInfo);
        } else if (clazz.equals(EventInsertEntity.class)) {
            return cb.a(schemaInfo);
        } else if (clazz.equals(TimelineEventEntity.class)) {
            // TimelineEventEntity goes to _b here, the same companion that a() used for its
            // schema. Pairing it with any other companion would build column info against the
            // wrong table.
            return _b.a(schemaInfo);
        } else if (clazz.equals(PushRuleEntity.class)) {
            return ub.a(schemaInfo);
        } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
            return qb.a(schemaInfo);
        } else if (clazz.equals(PusherDataEntity.class)) {
            return yb.a(schemaInfo);
        } else if (clazz.equals(UserEntity.class)) {
            return fc.a(schemaInfo);
        } else if (clazz.equals(IgnoredUserEntity.class)) {
            return mb.a(schemaInfo);
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            return Qb.a(schemaInfo);
        } else if (clazz.equals(BreadcrumbsEntity.class)) {
            return Pa.a(schemaInfo);
        } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
            return jc.a(schemaInfo);
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            return Gb.a(schemaInfo);
        } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
            return Eb.a(schemaInfo);
        } else if (clazz.equals(PushRulesEntity.class)) {
            return wb.a(schemaInfo);
        } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
            return Kb.a(schemaInfo);
        } else if (clazz.equals(ScalarTokenEntity.class)) {
            return Wb.a(schemaInfo);
        } else if (clazz.equals(RoomSummaryEntity.class)) {
            // RoomSummaryEntity is matched 33rd, and Sb is the companion whose schema builder in
            // a() is named Ad.
            return Sb.a(schemaInfo);
        } else if (clazz.equals(SyncEntity.class)) {
            return Yb.a(schemaInfo);
        } else if (clazz.equals(ReadReceiptEntity.class)) {
            return Ib.a(schemaInfo);
        } else if (clazz.equals(PushConditionEntity.class)) {
            return sb.a(schemaInfo);
        } else if (clazz.equals(ChunkEntity.class)) {
            // ChunkEntity is the last match, so Ra.a runs only after 36 failed comparisons.
            return Ra.a(schemaInfo);
        } else {
            // RealmProxyMediator.b returns the exception rather than throwing it. This throw ends every unmatched
            // path, which the compiler requires because the method returns a value.
            throw RealmProxyMediator.getMissingProxyClassException((Class) clazz);
        }
    }

    /**
     * Returns the name for clazz as a string literal rather than from getSimpleName(). Renaming an
     * entity class leaves this value unchanged unless the literal is edited with it.
     */
    @Override
    public String d(Class<? extends O> clazz) {
        // A class that passes this check but is not one of the 37 still falls through every branch
        // and reaches the throw at the end.
        RealmProxyMediator.checkClass((Class) clazz);

        if (clazz.equals(GroupSummaryEntity.class)) {
            // Every literal in this chain currently equals the simple name of its imported class.
            // For example, d(RoomEntity.class) makes seven comparisons and returns "RoomEntity".
            return "GroupSummaryEntity";
        } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
            return "EventAnnotationsSummaryEntity";
        } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
            return "EditAggregatedSummaryEntity";
        } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
            return "HomeServerCapabilitiesEntity";
        } else if (clazz.equals(EventEntity.class)) {
            return "EventEntity";
        } else if (clazz.equals(GroupEntity.class)) {
            return "GroupEntity";
        } else if (clazz.equals(RoomEntity.class)) {
            // This string is fixed at this point in the source. If RoomEntity is renamed, the
            // result stays "RoomEntity" until this literal is changed as well.
            return "RoomEntity";
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            return "UserAccountDataEntity";
        } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
            return "ReferencesAggregatedSummaryEntity";
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            return "CurrentStateEventEntity";
        } else if (clazz.equals(UserThreePidEntity.class)) {
            return "UserThreePidEntity";
        } else if (clazz.equals(PusherEntity.class)) {
            return "PusherEntity";
        } else if (clazz.equals(UserDraftsEntity.class)) {
            return "UserDraftsEntity";
        } else if (clazz.equals(FilterEntity.class)) {
            return "FilterEntity";
        } else if (clazz.equals(RoomTagEntity.class)) {
            return "RoomTagEntity";
        } else if (clazz.equals(PendingThreePidEntity.class)) {
            return "PendingThreePidEntity";
        } else if (clazz.equals(DraftEntity.class)) {
            return "DraftEntity";
        } else if (clazz.equals(EventInsertEntity.class)) {
            return "EventInsertEntity";
        } else if (clazz.equals(TimelineEventEntity.class)) {
            // The name returned for TimelineEventEntity does not mention _b, so the companion name
            // never appears in what this method reports.
            return "TimelineEventEntity";
        } else if (clazz.equals(PushRuleEntity.class)) {
            return "PushRuleEntity";
        } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
            return "PollResponseAggregatedSummaryEntity";
        } else if (clazz.equals(PusherDataEntity.class)) {
            return "PusherDataEntity";
        } else if (clazz.equals(UserEntity.class)) {
            return "UserEntity";
        } else if (clazz.equals(IgnoredUserEntity.class)) {
            return "IgnoredUserEntity";
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            return "RoomMemberSummaryEntity";
        } else if (clazz.equals(BreadcrumbsEntity.class)) {
            return "BreadcrumbsEntity";
        } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
            // WellknownIntegrationManagerConfigEntity has the longest literal in the chain. It is
            // compared 27th, like its position in every other chain.
            return "WellknownIntegrationManagerConfigEntity";
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            return "ReadMarkerEntity";
        } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
            return "ReactionAggregatedSummaryEntity";
        } else if (clazz.equals(PushRulesEntity.class)) {
            return "PushRulesEntity";
        } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
            return "ReadReceiptsSummaryEntity";
        } else if (clazz.equals(ScalarTokenEntity.class)) {
            return "ScalarTokenEntity";
        } else if (clazz.equals(RoomSummaryEntity.class)) {
            return "RoomSummaryEntity";
        } else if (clazz.equals(SyncEntity.class)) {
            return "SyncEntity";
        } else if (clazz.equals(ReadReceiptEntity.class)) {
            return "ReadReceiptEntity";
        } else if (clazz.equals(PushConditionEntity.class)) {
            return "PushConditionEntity";
        } else if (clazz.equals(ChunkEntity.class)) {
            // ChunkEntity needs all 37 comparisons before its name is returned.
            return "ChunkEntity";
        } else {
            // An unknown class never gets null or an empty string from this method; it always ends
            // at this throw.
            throw RealmProxyMediator.getMissingProxyClassException((Class) clazz);
        }
    }

    /**
     * Builds a new instance of the companion class for clazz while the object context holds the
     * realm, row, column info, default-value flag and excluded fields passed in. The context is
     * filled before the class is checked, and the finally block runs its reset on every exit,
     * including the exception thrown for a class outside the module.
     */
    @Override
    public <E extends O> E a(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // objectContext is fetched outside the try. If e_2.c.get() itself throws, the finally
        // block does not run and the context is not reset.
        final e_2.a_2 objectContext = e_2.c.get();
        try {
            // baseRealm is declared as Object but cast to e_2 here, so any other type throws
            // ClassCastException. Because this call is inside the try, the finally block still
            // runs.
            objectContext.a((e_2) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // This check runs after the context is filled, so a rejected class still goes through
            // the reset in the finally block.
            RealmProxyMediator.checkClass(clazz);

            // This first comparison runs only after checkClass has passed. For GroupSummaryEntity
            // it matches at once, and the new ib is returned while the context still holds the
            // values set above.
            if (clazz.equals(GroupSummaryEntity.class)) {
                // clazz.cast checks at run time that the companion instance is a clazz. A
                // companion paired with the wrong entity in this chain fails here with
                // ClassCastException instead of returning a mistyped object.
                return clazz.cast(new ib());
            } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
                // Each branch constructs a new companion, and nothing is pooled here, so two calls
                // for the same row give two distinct objects.
                return clazz.cast(new Za());
            } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
                return clazz.cast(new Xa());
            } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
                return clazz.cast(new kb());
            } else if (clazz.equals(EventEntity.class)) {
                return clazz.cast(new ab());
            } else if (clazz.equals(GroupEntity.class)) {
                return clazz.cast(new gb());
            } else if (clazz.equals(RoomEntity.class)) {
                // For RoomEntity, a new Ob is created after seven comparisons. The cast succeeds
                // only if Ob is a RoomEntity.
                return clazz.cast(new Ob());
            } else if (clazz.equals(UserAccountDataEntity.class)) {
                return clazz.cast(new bc());
            } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
                return clazz.cast(new Mb());
            } else if (clazz.equals(CurrentStateEventEntity.class)) {
                return clazz.cast(new Ta());
            } else if (clazz.equals(UserThreePidEntity.class)) {
                return clazz.cast(new hc());
            } else if (clazz.equals(PusherEntity.class)) {
                return clazz.cast(new Ab());
            } else if (clazz.equals(UserDraftsEntity.class)) {
                return clazz.cast(new dc());
            } else if (clazz.equals(FilterEntity.class)) {
                return clazz.cast(new eb());
            } else if (clazz.equals(RoomTagEntity.class)) {
                return clazz.cast(new Ub());
            } else if (clazz.equals(PendingThreePidEntity.class)) {
                return clazz.cast(new ob());
            } else if (clazz.equals(DraftEntity.class)) {
                return clazz.cast(new Va());
            } else if (clazz.equals(EventInsertEntity.class)) {
                return clazz.cast(new cb());
            } else if (clazz.equals(TimelineEventEntity.class)) {
                // The companion constructor takes no arguments. The realm, row and column info
                // reach nothing in this method except through objectContext, filled before this
                // point.
                return clazz.cast(new _b());
            } else if (clazz.equals(PushRuleEntity.class)) {
                return clazz.cast(new ub());
            } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
                return clazz.cast(new qb());
            } else if (clazz.equals(PusherDataEntity.class)) {
                return clazz.cast(new yb());
            } else if (clazz.equals(UserEntity.class)) {
                return clazz.cast(new fc());
            } else if (clazz.equals(IgnoredUserEntity.class)) {
                return clazz.cast(new mb());
            } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
                return clazz.cast(new Qb());
            } else if (clazz.equals(BreadcrumbsEntity.class)) {
                return clazz.cast(new Pa());
            } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
                return clazz.cast(new jc());
            } else if (clazz.equals(ReadMarkerEntity.class)) {
                return clazz.cast(new Gb());
            } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
                return clazz.cast(new Eb());
            } else if (clazz.equals(PushRulesEntity.class)) {
                return clazz.cast(new wb());
            } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
                return clazz.cast(new Kb());
            } else if (clazz.equals(ScalarTokenEntity.class)) {
                return clazz.cast(new Wb());
            } else if (clazz.equals(RoomSummaryEntity.class)) {
                return clazz.cast(new Sb());
            } else if (clazz.equals(SyncEntity.class)) {
                return clazz.cast(new Yb());
            } else if (clazz.equals(ReadReceiptEntity.class)) {
                return clazz.cast(new Ib());
            } else if (clazz.equals(PushConditionEntity.class)) {
                return clazz.cast(new sb());
            } else if (clazz.equals(ChunkEntity.class)) {
                // ChunkEntity is matched last, so its instance is created after 36 failed
                // comparisons, all still inside the try.
                return clazz.cast(new Ra());
            } else {
                // The class is passed here without the raw cast the other chains use, because its
                // declared type is Class<E>. The exception leaves through the finally block, so
                // the context is reset before the caller sees it.
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, including the exception built by RealmProxyMediator.b.
            objectContext.a();
        }
    }

    /**
     * Returns the shared read-only set rather than a copy, so every caller sees the same instance.
     */
    @Override
    public Set<Class<? extends O>> b() {
        // Callers compare or iterate this same object on every call. Its size is 37 as long as the
        // static block adds 37 distinct classes.
        return modelClasses;
    }

    /**
     * Hands obj to its entity's companion together with that entity's column info from realm.p().
     * The update flag, flags and cache are passed through unchanged. The result is cast back to
     * the resolved class, so the companion must return an instance of that entity.
     */
    @Override
    public <E extends O> E a(G realm, E obj, boolean update, Map<O, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Class.equals is identity, so only the exact entity class matches. A subclass of an
        // entity that is not an RealmObjectProxy falls through to the exception.
        if (clazz.equals(GroupSummaryEntity.class)) {
            // The column info is looked up by entity class and narrowed to the companion's nested
            // a_2 type. The lookup has to return that type for this class, or the cast fails
            // before the companion is called.
            ib.a_2 columnInfo = (ib.a_2) realm.p().a(GroupSummaryEntity.class);
            // The raw (Map) cast only bridges the generic signature; it does not check the cache's
            // entry types.
            return clazz.cast(ib.b(realm, columnInfo, (GroupSummaryEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
            // Column info is looked up on each call. For a batch of objects copied one call at a
            // time, realm.p().a runs once per object.
            Za.a_2 columnInfo = (Za.a_2) realm.p().a(EventAnnotationsSummaryEntity.class);
            // The downcast to EventAnnotationsSummaryEntity cannot fail here. clazz equals that
            // class only when obj is that class or a RealmObjectProxy directly below it.
            return clazz.cast(Za.b(realm, columnInfo, (EventAnnotationsSummaryEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
            Xa.a_2 columnInfo = (Xa.a_2) realm.p().a(EditAggregatedSummaryEntity.class);
            return clazz.cast(Xa.b(realm, columnInfo, (EditAggregatedSummaryEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
            kb.a_2 columnInfo = (kb.a_2) realm.p().a(HomeServerCapabilitiesEntity.class);
            return clazz.cast(kb.b(realm, columnInfo, (HomeServerCapabilitiesEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(EventEntity.class)) {
            ab.a_2 columnInfo = (ab.a_2) realm.p().a(EventEntity.class);
            return clazz.cast(ab.b(realm, columnInfo, (EventEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(GroupEntity.class)) {
            gb.a_2 columnInfo = (gb.a_2) realm.p().a(GroupEntity.class);
            return clazz.cast(gb.b(realm, columnInfo, (GroupEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(RoomEntity.class)) {
            Ob.a_2 columnInfo = (Ob.a_2) realm.p().a(RoomEntity.class);
            // Example: for a RoomEntity proxy, getClass() is the proxy subclass and its superclass
            // RoomEntity matches here. Ob.b then receives the same object cast to RoomEntity, with
            // update, cache and flags as the caller gave them.
            return clazz.cast(Ob.b(realm, columnInfo, (RoomEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            bc.a_2 columnInfo = (bc.a_2) realm.p().a(UserAccountDataEntity.class);
            return clazz.cast(bc.b(realm, columnInfo, (UserAccountDataEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
            Mb.a_2 columnInfo = (Mb.a_2) realm.p().a(ReferencesAggregatedSummaryEntity.class);
            return clazz.cast(Mb.b(realm, columnInfo, (ReferencesAggregatedSummaryEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            Ta.a_2 columnInfo = (Ta.a_2) realm.p().a(CurrentStateEventEntity.class);
            return clazz.cast(Ta.b(realm, columnInfo, (CurrentStateEventEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(UserThreePidEntity.class)) {
            hc.a_2 columnInfo = (hc.a_2) realm.p().a(UserThreePidEntity.class);
            return clazz.cast(hc.b(realm, columnInfo, (UserThreePidEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(PusherEntity.class)) {
            Ab.a_2 columnInfo = (Ab.a_2) realm.p().a(PusherEntity.class);
            return clazz.cast(Ab.b(realm, columnInfo, (PusherEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(UserDraftsEntity.class)) {
            dc.a_2 columnInfo = (dc.a_2) realm.p().a(UserDraftsEntity.class);
            return clazz.cast(dc.b(realm, columnInfo, (UserDraftsEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(FilterEntity.class)) {
            eb.a_2 columnInfo = (eb.a_2) realm.p().a(FilterEntity.class);
            return clazz.cast(eb.b(realm, columnInfo, (FilterEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(RoomTagEntity.class)) {
            Ub.a_2 columnInfo = (Ub.a_2) realm.p().a(RoomTagEntity.class);
            return clazz.cast(Ub.b(realm, columnInfo, (RoomTagEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(PendingThreePidEntity.class)) {
            ob.a_2 columnInfo = (ob.a_2) realm.p().a(PendingThreePidEntity.class);
            return clazz.cast(ob.b(realm, columnInfo, (PendingThreePidEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(DraftEntity.class)) {
            Va.a_2 columnInfo = (Va.a_2) realm.p().a(DraftEntity.class);
            return clazz.cast(Va.b(realm, columnInfo, (DraftEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(EventInsertEntity.class)) {
            cb.a_2 columnInfo = (cb.a_2) realm.p().a(EventInsertEntity.class);
            return clazz.cast(cb.b(realm, columnInfo, (EventInsertEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(TimelineEventEntity.class)) {
            _b.a_2 columnInfo = (_b.a_2) realm.p().a(TimelineEventEntity.class);
            // TimelineEventEntity uses _b.a_2 as its column-info type. The lookup result has to be
            // that nested type for the cast on this line to succeed.
            return clazz.cast(_b.b(realm, columnInfo, (TimelineEventEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(PushRuleEntity.class)) {
            ub.a_2 columnInfo = (ub.a_2) realm.p().a(PushRuleEntity.class);
            return clazz.cast(ub.b(realm, columnInfo, (PushRuleEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
            qb.a_2 columnInfo = (qb.a_2) realm.p().a(PollResponseAggregatedSummaryEntity.class);
            return clazz.cast(qb.b(realm, columnInfo, (PollResponseAggregatedSummaryEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(PusherDataEntity.class)) {
            yb.a_2 columnInfo = (yb.a_2) realm.p().a(PusherDataEntity.class);
            return clazz.cast(yb.b(realm, columnInfo, (PusherDataEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(UserEntity.class)) {
            fc.a_2 columnInfo = (fc.a_2) realm.p().a(UserEntity.class);
            return clazz.cast(fc.b(realm, columnInfo, (UserEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(IgnoredUserEntity.class)) {
            mb.a_2 columnInfo = (mb.a_2) realm.p().a(IgnoredUserEntity.class);
            return clazz.cast(mb.b(realm, columnInfo, (IgnoredUserEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            Qb.a_2 columnInfo = (Qb.a_2) realm.p().a(RoomMemberSummaryEntity.class);
            return clazz.cast(Qb.b(realm, columnInfo, (RoomMemberSummaryEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(BreadcrumbsEntity.class)) {
            Pa.a_2 columnInfo = (Pa.a_2) realm.p().a(BreadcrumbsEntity.class);
            return clazz.cast(Pa.b(realm, columnInfo, (BreadcrumbsEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
            jc.a_2 columnInfo = (jc.a_2) realm.p().a(WellknownIntegrationManagerConfigEntity.class);
            return clazz.cast(jc.b(realm, columnInfo, (WellknownIntegrationManagerConfigEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            Gb.a_2 columnInfo = (Gb.a_2) realm.p().a(ReadMarkerEntity.class);
            return clazz.cast(Gb.b(realm, columnInfo, (ReadMarkerEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
            Eb.a_2 columnInfo = (Eb.a_2) realm.p().a(ReactionAggregatedSummaryEntity.class);
            return clazz.cast(Eb.b(realm, columnInfo, (ReactionAggregatedSummaryEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(PushRulesEntity.class)) {
            wb.a_2 columnInfo = (wb.a_2) realm.p().a(PushRulesEntity.class);
            return clazz.cast(wb.b(realm, columnInfo, (PushRulesEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
            Kb.a_2 columnInfo = (Kb.a_2) realm.p().a(ReadReceiptsSummaryEntity.class);
            return clazz.cast(Kb.b(realm, columnInfo, (ReadReceiptsSummaryEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(ScalarTokenEntity.class)) {
            Wb.a_2 columnInfo = (Wb.a_2) realm.p().a(ScalarTokenEntity.class);
            return clazz.cast(Wb.b(realm, columnInfo, (ScalarTokenEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(RoomSummaryEntity.class)) {
            Sb.a_2 columnInfo = (Sb.a_2) realm.p().a(RoomSummaryEntity.class);
            // RoomSummaryEntity pairs with Sb here as in every other chain, so the column info
            // from realm.p() must be Sb.a_2.
            return clazz.cast(Sb.b(realm, columnInfo, (RoomSummaryEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(SyncEntity.class)) {
            Yb.a_2 columnInfo = (Yb.a_2) realm.p().a(SyncEntity.class);
            return clazz.cast(Yb.b(realm, columnInfo, (SyncEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(ReadReceiptEntity.class)) {
            Ib.a_2 columnInfo = (Ib.a_2) realm.p().a(ReadReceiptEntity.class);
            return clazz.cast(Ib.b(realm, columnInfo, (ReadReceiptEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(PushConditionEntity.class)) {
            sb.a_2 columnInfo = (sb.a_2) realm.p().a(PushConditionEntity.class);
            return clazz.cast(sb.b(realm, columnInfo, (PushConditionEntity) obj, update, (Map) cache, flags));
        } else if (clazz.equals(ChunkEntity.class)) {
            Ra.a_2 columnInfo = (Ra.a_2) realm.p().a(ChunkEntity.class);
            // ChunkEntity is the last match. Ra.b's result is cast back to ChunkEntity through
            // clazz.
            return clazz.cast(Ra.b(realm, columnInfo, (ChunkEntity) obj, update, (Map) cache, flags));
        } else {
            // No checkClass runs in this method. A null obj throws NullPointerException at
            // obj.getClass() before any branch, and an object of an unlisted class reaches this
            // throw.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Single-object store that calls the companion's a overload with a Map<O, Long> cache. It
     * differs from b(G, O, Map) only in which companion overload it picks. The class is resolved
     * as in the other dispatchers, so object must be an entity or an RealmObjectProxy one level below one.
     */
    @Override
    public void a(G realm, O object, Map<O, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<O> clazz = (Class<O>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Unlike the copy method, this one returns nothing and fetches no column info. The
        // companion receives only realm, the object and the cache.
        if (clazz.equals(GroupSummaryEntity.class)) {
            // The raw (Map) cast hands the caller's Map<O, Long> over without copying it, so any
            // entries the companion puts into it are visible to the caller afterwards.
            ib.a(realm, (GroupSummaryEntity) object, (Map) cache);
        } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
            Za.a(realm, (EventAnnotationsSummaryEntity) object, (Map) cache);
        } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
            Xa.a(realm, (EditAggregatedSummaryEntity) object, (Map) cache);
        } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
            kb.a(realm, (HomeServerCapabilitiesEntity) object, (Map) cache);
        } else if (clazz.equals(EventEntity.class)) {
            ab.a(realm, (EventEntity) object, (Map) cache);
        } else if (clazz.equals(GroupEntity.class)) {
            gb.a(realm, (GroupEntity) object, (Map) cache);
        } else if (clazz.equals(RoomEntity.class)) {
            // For a RoomEntity, or a RealmObjectProxy directly below RoomEntity, this is the
            // seventh branch and Ob.a receives the object cast to RoomEntity.
            Ob.a(realm, (RoomEntity) object, (Map) cache);
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            bc.a(realm, (UserAccountDataEntity) object, (Map) cache);
        } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
            Mb.a(realm, (ReferencesAggregatedSummaryEntity) object, (Map) cache);
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            Ta.a(realm, (CurrentStateEventEntity) object, (Map) cache);
        } else if (clazz.equals(UserThreePidEntity.class)) {
            hc.a(realm, (UserThreePidEntity) object, (Map) cache);
        } else if (clazz.equals(PusherEntity.class)) {
            Ab.a(realm, (PusherEntity) object, (Map) cache);
        } else if (clazz.equals(UserDraftsEntity.class)) {
            dc.a(realm, (UserDraftsEntity) object, (Map) cache);
        } else if (clazz.equals(FilterEntity.class)) {
            eb.a(realm, (FilterEntity) object, (Map) cache);
        } else if (clazz.equals(RoomTagEntity.class)) {
            Ub.a(realm, (RoomTagEntity) object, (Map) cache);
        } else if (clazz.equals(PendingThreePidEntity.class)) {
            ob.a(realm, (PendingThreePidEntity) object, (Map) cache);
        } else if (clazz.equals(DraftEntity.class)) {
            Va.a(realm, (DraftEntity) object, (Map) cache);
        } else if (clazz.equals(EventInsertEntity.class)) {
            cb.a(realm, (EventInsertEntity) object, (Map) cache);
        } else if (clazz.equals(TimelineEventEntity.class)) {
            // TimelineEventEntity objects are stored by _b.a. Using b instead of a here would give
            // the behaviour of the next method, not this one.
            _b.a(realm, (TimelineEventEntity) object, (Map) cache);
        } else if (clazz.equals(PushRuleEntity.class)) {
            ub.a(realm, (PushRuleEntity) object, (Map) cache);
        } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
            qb.a(realm, (PollResponseAggregatedSummaryEntity) object, (Map) cache);
        } else if (clazz.equals(PusherDataEntity.class)) {
            yb.a(realm, (PusherDataEntity) object, (Map) cache);
        } else if (clazz.equals(UserEntity.class)) {
            fc.a(realm, (UserEntity) object, (Map) cache);
        } else if (clazz.equals(IgnoredUserEntity.class)) {
            mb.a(realm, (IgnoredUserEntity) object, (Map) cache);
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            Qb.a(realm, (RoomMemberSummaryEntity) object, (Map) cache);
        } else if (clazz.equals(BreadcrumbsEntity.class)) {
            Pa.a(realm, (BreadcrumbsEntity) object, (Map) cache);
        } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
            jc.a(realm, (WellknownIntegrationManagerConfigEntity) object, (Map) cache);
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            Gb.a(realm, (ReadMarkerEntity) object, (Map) cache);
        } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
            Eb.a(realm, (ReactionAggregatedSummaryEntity) object, (Map) cache);
        } else if (clazz.equals(PushRulesEntity.class)) {
            wb.a(realm, (PushRulesEntity) object, (Map) cache);
        } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
            Kb.a(realm, (ReadReceiptsSummaryEntity) object, (Map) cache);
        } else if (clazz.equals(ScalarTokenEntity.class)) {
            Wb.a(realm, (ScalarTokenEntity) object, (Map) cache);
        } else if (clazz.equals(RoomSummaryEntity.class)) {
            Sb.a(realm, (RoomSummaryEntity) object, (Map) cache);
        } else if (clazz.equals(SyncEntity.class)) {
            Yb.a(realm, (SyncEntity) object, (Map) cache);
        } else if (clazz.equals(ReadReceiptEntity.class)) {
            Ib.a(realm, (ReadReceiptEntity) object, (Map) cache);
        } else if (clazz.equals(PushConditionEntity.class)) {
            sb.a(realm, (PushConditionEntity) object, (Map) cache);
        } else if (clazz.equals(ChunkEntity.class)) {
            Ra.a(realm, (ChunkEntity) object, (Map) cache);
        } else {
            // A null object throws NullPointerException at getClass() above. Only a non-null
            // object of a class outside the 37 reaches this throw.
            throw RealmProxyMediator.getMissingProxyClassException((Class) clazz);
        }
    }

    /**
     * Same dispatch as the method above, but to the companion's b overload. The collection method
     * uses this same overload for the first element.
     */
    @Override
    public void b(G realm, O obj, Map<O, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<O> clazz = (Class<O>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The class is resolved exactly as in the method above. Which companion overload runs, a
        // or b, depends only on which of these two mediator methods the caller uses.
        if (clazz.equals(GroupSummaryEntity.class)) {
            ib.b(realm, (GroupSummaryEntity) obj, (Map) cache);
        } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
            Za.b(realm, (EventAnnotationsSummaryEntity) obj, (Map) cache);
        } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
            Xa.b(realm, (EditAggregatedSummaryEntity) obj, (Map) cache);
        } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
            kb.b(realm, (HomeServerCapabilitiesEntity) obj, (Map) cache);
        } else if (clazz.equals(EventEntity.class)) {
            ab.b(realm, (EventEntity) obj, (Map) cache);
        } else if (clazz.equals(GroupEntity.class)) {
            gb.b(realm, (GroupEntity) obj, (Map) cache);
        } else if (clazz.equals(RoomEntity.class)) {
            // RoomEntity goes to Ob.b here, the same call the collection store makes for a first
            // RoomEntity element.
            Ob.b(realm, (RoomEntity) obj, (Map) cache);
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            bc.b(realm, (UserAccountDataEntity) obj, (Map) cache);
        } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
            Mb.b(realm, (ReferencesAggregatedSummaryEntity) obj, (Map) cache);
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            Ta.b(realm, (CurrentStateEventEntity) obj, (Map) cache);
        } else if (clazz.equals(UserThreePidEntity.class)) {
            hc.b(realm, (UserThreePidEntity) obj, (Map) cache);
        } else if (clazz.equals(PusherEntity.class)) {
            Ab.b(realm, (PusherEntity) obj, (Map) cache);
        } else if (clazz.equals(UserDraftsEntity.class)) {
            dc.b(realm, (UserDraftsEntity) obj, (Map) cache);
        } else if (clazz.equals(FilterEntity.class)) {
            eb.b(realm, (FilterEntity) obj, (Map) cache);
        } else if (clazz.equals(RoomTagEntity.class)) {
            Ub.b(realm, (RoomTagEntity) obj, (Map) cache);
        } else if (clazz.equals(PendingThreePidEntity.class)) {
            ob.b(realm, (PendingThreePidEntity) obj, (Map) cache);
        } else if (clazz.equals(DraftEntity.class)) {
            Va.b(realm, (DraftEntity) obj, (Map) cache);
        } else if (clazz.equals(EventInsertEntity.class)) {
            cb.b(realm, (EventInsertEntity) obj, (Map) cache);
        } else if (clazz.equals(TimelineEventEntity.class)) {
            // _b.b handles TimelineEventEntity here. The cache passed in is the caller's own map,
            // not a copy.
            _b.b(realm, (TimelineEventEntity) obj, (Map) cache);
        } else if (clazz.equals(PushRuleEntity.class)) {
            ub.b(realm, (PushRuleEntity) obj, (Map) cache);
        } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
            qb.b(realm, (PollResponseAggregatedSummaryEntity) obj, (Map) cache);
        } else if (clazz.equals(PusherDataEntity.class)) {
            yb.b(realm, (PusherDataEntity) obj, (Map) cache);
        } else if (clazz.equals(UserEntity.class)) {
            fc.b(realm, (UserEntity) obj, (Map) cache);
        } else if (clazz.equals(IgnoredUserEntity.class)) {
            mb.b(realm, (IgnoredUserEntity) obj, (Map) cache);
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            Qb.b(realm, (RoomMemberSummaryEntity) obj, (Map) cache);
        } else if (clazz.equals(BreadcrumbsEntity.class)) {
            Pa.b(realm, (BreadcrumbsEntity) obj, (Map) cache);
        } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
            jc.b(realm, (WellknownIntegrationManagerConfigEntity) obj, (Map) cache);
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            Gb.b(realm, (ReadMarkerEntity) obj, (Map) cache);
        } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
            Eb.b(realm, (ReactionAggregatedSummaryEntity) obj, (Map) cache);
        } else if (clazz.equals(PushRulesEntity.class)) {
            wb.b(realm, (PushRulesEntity) obj, (Map) cache);
        } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
            Kb.b(realm, (ReadReceiptsSummaryEntity) obj, (Map) cache);
        } else if (clazz.equals(ScalarTokenEntity.class)) {
            Wb.b(realm, (ScalarTokenEntity) obj, (Map) cache);
        } else if (clazz.equals(RoomSummaryEntity.class)) {
            Sb.b(realm, (RoomSummaryEntity) obj, (Map) cache);
        } else if (clazz.equals(SyncEntity.class)) {
            Yb.b(realm, (SyncEntity) obj, (Map) cache);
        } else if (clazz.equals(ReadReceiptEntity.class)) {
            Ib.b(realm, (ReadReceiptEntity) obj, (Map) cache);
        } else if (clazz.equals(PushConditionEntity.class)) {
            sb.b(realm, (PushConditionEntity) obj, (Map) cache);
        } else if (clazz.equals(ChunkEntity.class)) {
            Ra.b(realm, (ChunkEntity) obj, (Map) cache);
        } else {
            // As in the method above, a null obj fails at getClass() before this point, and only
            // an unlisted non-null class ends here.
            throw RealmProxyMediator.getMissingProxyClassException((Class) clazz);
        }
    }

    /**
     * Stores every object of a collection through one shared cache. The class is taken from the
     * first element only, and the rest of the iterator goes to that class's companion, so the
     * collection is expected to hold a single entity class. For three RoomEntity objects, Ob.b
     * takes the first and one Ob.a call takes the other two. An empty collection writes nothing
     * and throws nothing.
     */
    @Override
    public void a(G realm, Collection<? extends O> objects) {
        // The iterator is taken before size() is read, so a null collection throws
        // NullPointerException here, before any cache exists.
        Iterator<? extends O> iterator = objects.iterator();
        // The cache is sized to the element count. For 100 objects the table starts at 128 slots
        // and grows once the cache passes 96 entries.
        Map<O, Long> cache = new HashMap<O, Long>(objects.size());
        // This guards the empty case, where calling next() would throw NoSuchElementException.
        if (iterator.hasNext()) {
            // The (O) cast adds no run-time check for an element already typed as a subtype of O.
            // A null first element throws NullPointerException at getClass() on the next line.
            O object = (O) iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<O> clazz = (Class<O>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The first element goes through the same single-object calls as b(G, O, Map), so it is
        // stored as if it were passed alone.
        if (clazz.equals(GroupSummaryEntity.class)) {
            // The new cache is empty when this call receives it. Whatever ib.b puts into it is
            // what the iterator call below starts with.
            ib.b(realm, (GroupSummaryEntity) object, (Map) cache);
        } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
            Za.b(realm, (EventAnnotationsSummaryEntity) object, (Map) cache);
        } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
            Xa.b(realm, (EditAggregatedSummaryEntity) object, (Map) cache);
        } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
            kb.b(realm, (HomeServerCapabilitiesEntity) object, (Map) cache);
        } else if (clazz.equals(EventEntity.class)) {
            ab.b(realm, (EventEntity) object, (Map) cache);
        } else if (clazz.equals(GroupEntity.class)) {
            gb.b(realm, (GroupEntity) object, (Map) cache);
        } else if (clazz.equals(RoomEntity.class)) {
            // Example with three RoomEntity objects: this branch stores the first through Ob.b,
            // and the two that remain are left on the iterator for the second chain.
            Ob.b(realm, (RoomEntity) object, (Map) cache);
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            bc.b(realm, (UserAccountDataEntity) object, (Map) cache);
        } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
            Mb.b(realm, (ReferencesAggregatedSummaryEntity) object, (Map) cache);
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            Ta.b(realm, (CurrentStateEventEntity) object, (Map) cache);
        } else if (clazz.equals(UserThreePidEntity.class)) {
            hc.b(realm, (UserThreePidEntity) object, (Map) cache);
        } else if (clazz.equals(PusherEntity.class)) {
            Ab.b(realm, (PusherEntity) object, (Map) cache);
        } else if (clazz.equals(UserDraftsEntity.class)) {
            dc.b(realm, (UserDraftsEntity) object, (Map) cache);
        } else if (clazz.equals(FilterEntity.class)) {
            eb.b(realm, (FilterEntity) object, (Map) cache);
        } else if (clazz.equals(RoomTagEntity.class)) {
            Ub.b(realm, (RoomTagEntity) object, (Map) cache);
        } else if (clazz.equals(PendingThreePidEntity.class)) {
            ob.b(realm, (PendingThreePidEntity) object, (Map) cache);
        } else if (clazz.equals(DraftEntity.class)) {
            Va.b(realm, (DraftEntity) object, (Map) cache);
        } else if (clazz.equals(EventInsertEntity.class)) {
            cb.b(realm, (EventInsertEntity) object, (Map) cache);
        } else if (clazz.equals(TimelineEventEntity.class)) {
            // A collection whose first element is a TimelineEventEntity is handled by _b for every
            // element, since this first match fixes the companion.
            _b.b(realm, (TimelineEventEntity) object, (Map) cache);
        } else if (clazz.equals(PushRuleEntity.class)) {
            ub.b(realm, (PushRuleEntity) object, (Map) cache);
        } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
            qb.b(realm, (PollResponseAggregatedSummaryEntity) object, (Map) cache);
        } else if (clazz.equals(PusherDataEntity.class)) {
            yb.b(realm, (PusherDataEntity) object, (Map) cache);
        } else if (clazz.equals(UserEntity.class)) {
            fc.b(realm, (UserEntity) object, (Map) cache);
        } else if (clazz.equals(IgnoredUserEntity.class)) {
            mb.b(realm, (IgnoredUserEntity) object, (Map) cache);
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            Qb.b(realm, (RoomMemberSummaryEntity) object, (Map) cache);
        } else if (clazz.equals(BreadcrumbsEntity.class)) {
            Pa.b(realm, (BreadcrumbsEntity) object, (Map) cache);
        } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
            jc.b(realm, (WellknownIntegrationManagerConfigEntity) object, (Map) cache);
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            Gb.b(realm, (ReadMarkerEntity) object, (Map) cache);
        } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
            Eb.b(realm, (ReactionAggregatedSummaryEntity) object, (Map) cache);
        } else if (clazz.equals(PushRulesEntity.class)) {
            wb.b(realm, (PushRulesEntity) object, (Map) cache);
        } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
            Kb.b(realm, (ReadReceiptsSummaryEntity) object, (Map) cache);
        } else if (clazz.equals(ScalarTokenEntity.class)) {
            Wb.b(realm, (ScalarTokenEntity) object, (Map) cache);
        } else if (clazz.equals(RoomSummaryEntity.class)) {
            Sb.b(realm, (RoomSummaryEntity) object, (Map) cache);
        } else if (clazz.equals(SyncEntity.class)) {
            Yb.b(realm, (SyncEntity) object, (Map) cache);
        } else if (clazz.equals(ReadReceiptEntity.class)) {
            Ib.b(realm, (ReadReceiptEntity) object, (Map) cache);
        } else if (clazz.equals(PushConditionEntity.class)) {
            sb.b(realm, (PushConditionEntity) object, (Map) cache);
        } else if (clazz.equals(ChunkEntity.class)) {
            Ra.b(realm, (ChunkEntity) object, (Map) cache);
        } else {
            // An unlisted first element throws here, before the second chain, so this method
            // writes nothing for any later element.
            throw RealmProxyMediator.getMissingProxyClassException((Class) clazz);
        }
            // This is only reached with two or more elements. The iterator is already past the
            // first one, so the companion's iterator overload sees just the remainder and reuses
            // the cache the first call filled.
            if (iterator.hasNext()) {
        // clazz has not changed since the first chain, so the same entity's branch matches again
        // and the same companion receives the rest.
        if (clazz.equals(GroupSummaryEntity.class)) {
            // The raw (Iterator) cast passes the partly consumed iterator on without checking
            // element types, so later elements reach this companion whatever their class.
            ib.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
            Za.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
            Xa.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
            kb.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(EventEntity.class)) {
            ab.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(GroupEntity.class)) {
            gb.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(RoomEntity.class)) {
            // Continuing the three-RoomEntity example, clazz still equals RoomEntity, so Ob.a
            // receives the iterator at the second element and the cache Ob.b filled.
            Ob.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            bc.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
            Mb.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            Ta.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(UserThreePidEntity.class)) {
            hc.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(PusherEntity.class)) {
            Ab.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(UserDraftsEntity.class)) {
            dc.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(FilterEntity.class)) {
            eb.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(RoomTagEntity.class)) {
            Ub.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(PendingThreePidEntity.class)) {
            ob.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(DraftEntity.class)) {
            Va.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(EventInsertEntity.class)) {
            cb.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(TimelineEventEntity.class)) {
            // _b.a receives the remaining TimelineEventEntity elements in the order the
            // collection's iterator yields them.
            _b.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(PushRuleEntity.class)) {
            ub.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
            qb.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(PusherDataEntity.class)) {
            yb.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(UserEntity.class)) {
            fc.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(IgnoredUserEntity.class)) {
            mb.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            Qb.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(BreadcrumbsEntity.class)) {
            Pa.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
            jc.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            Gb.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
            Eb.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(PushRulesEntity.class)) {
            wb.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
            Kb.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(ScalarTokenEntity.class)) {
            Wb.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(RoomSummaryEntity.class)) {
            Sb.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(SyncEntity.class)) {
            Yb.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(ReadReceiptEntity.class)) {
            Ib.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(PushConditionEntity.class)) {
            sb.a(realm, (Iterator) iterator, (Map) cache);
        } else if (clazz.equals(ChunkEntity.class)) {
            // For ChunkEntity collections, both chains walk all 37 comparisons, once for the first
            // element and once for the remainder.
            Ra.a(realm, (Iterator) iterator, (Map) cache);
        } else {
            // The first chain has already thrown for any class outside the list, so by this point
            // clazz is one the chains above have matched.
            throw RealmProxyMediator.getMissingProxyClassException((Class) clazz);
        }
            }
        }
    }

    /**
     * Delegates to the companion with a starting depth of 0 and the caller's maxDepth, sharing one
     * cache for the whole call. Unlike the other dispatchers, this one always takes the class from
     * getSuperclass(), so realmObject has to sit one level below an entity class. An entity
     * instance passed directly resolves to its parent class and matches a branch only if that
     * parent is listed. A null realmObject throws NullPointerException at getClass().
     */
    @Override
    public <E extends O> E a(E realmObject, int maxDepth, Map<O, RealmObjectProxy.CacheData<O>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The class always comes from the superclass. A null realmObject throws before this
        // comparison, and nothing else is checked first.
        if (clazz.equals(GroupSummaryEntity.class)) {
            // 0 is the depth the companion starts counting from; maxDepth is passed through
            // unchanged.
            return clazz.cast(ib.a((GroupSummaryEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(EventAnnotationsSummaryEntity.class)) {
            // The cache is the caller's map, passed through the raw (Map) cast. This method
            // creates no cache of its own, unlike the collection store.
            return clazz.cast(Za.a((EventAnnotationsSummaryEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(EditAggregatedSummaryEntity.class)) {
            return clazz.cast(Xa.a((EditAggregatedSummaryEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(HomeServerCapabilitiesEntity.class)) {
            return clazz.cast(kb.a((HomeServerCapabilitiesEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(EventEntity.class)) {
            return clazz.cast(ab.a((EventEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(GroupEntity.class)) {
            return clazz.cast(gb.a((GroupEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(RoomEntity.class)) {
            // Example: for a proxy whose class extends RoomEntity, the superclass is RoomEntity,
            // so Ob.a receives the object, depth 0 and the caller's maxDepth, and its result is
            // cast back through clazz.
            return clazz.cast(Ob.a((RoomEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            return clazz.cast(bc.a((UserAccountDataEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(ReferencesAggregatedSummaryEntity.class)) {
            return clazz.cast(Mb.a((ReferencesAggregatedSummaryEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            return clazz.cast(Ta.a((CurrentStateEventEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(UserThreePidEntity.class)) {
            return clazz.cast(hc.a((UserThreePidEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(PusherEntity.class)) {
            return clazz.cast(Ab.a((PusherEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(UserDraftsEntity.class)) {
            return clazz.cast(dc.a((UserDraftsEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(FilterEntity.class)) {
            return clazz.cast(eb.a((FilterEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(RoomTagEntity.class)) {
            return clazz.cast(Ub.a((RoomTagEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(PendingThreePidEntity.class)) {
            return clazz.cast(ob.a((PendingThreePidEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(DraftEntity.class)) {
            return clazz.cast(Va.a((DraftEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(EventInsertEntity.class)) {
            return clazz.cast(cb.a((EventInsertEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(TimelineEventEntity.class)) {
            // TimelineEventEntity copies go through _b.a with the same starting depth of 0 as
            // every other branch.
            return clazz.cast(_b.a((TimelineEventEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(PushRuleEntity.class)) {
            return clazz.cast(ub.a((PushRuleEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(PollResponseAggregatedSummaryEntity.class)) {
            return clazz.cast(qb.a((PollResponseAggregatedSummaryEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(PusherDataEntity.class)) {
            return clazz.cast(yb.a((PusherDataEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(UserEntity.class)) {
            return clazz.cast(fc.a((UserEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(IgnoredUserEntity.class)) {
            return clazz.cast(mb.a((IgnoredUserEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            return clazz.cast(Qb.a((RoomMemberSummaryEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(BreadcrumbsEntity.class)) {
            return clazz.cast(Pa.a((BreadcrumbsEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(WellknownIntegrationManagerConfigEntity.class)) {
            return clazz.cast(jc.a((WellknownIntegrationManagerConfigEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            return clazz.cast(Gb.a((ReadMarkerEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(ReactionAggregatedSummaryEntity.class)) {
            return clazz.cast(Eb.a((ReactionAggregatedSummaryEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(PushRulesEntity.class)) {
            return clazz.cast(wb.a((PushRulesEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(ReadReceiptsSummaryEntity.class)) {
            return clazz.cast(Kb.a((ReadReceiptsSummaryEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(ScalarTokenEntity.class)) {
            return clazz.cast(Wb.a((ScalarTokenEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(RoomSummaryEntity.class)) {
            return clazz.cast(Sb.a((RoomSummaryEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(SyncEntity.class)) {
            return clazz.cast(Yb.a((SyncEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(ReadReceiptEntity.class)) {
            return clazz.cast(Ib.a((ReadReceiptEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(PushConditionEntity.class)) {
            return clazz.cast(sb.a((PushConditionEntity)realmObject, 0, maxDepth, (Map) cache));
        } else if (clazz.equals(ChunkEntity.class)) {
            // ChunkEntity is matched last, after 36 comparisons, and Ra.a returns the copy that
            // clazz.cast checks.
            return clazz.cast(Ra.a((ChunkEntity)realmObject, 0, maxDepth, (Map) cache));
        } else {
            // The exception names the superclass that was resolved, not the class of realmObject
            // itself.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always returns true, whatever entity classes are registered.
     */
    @Override
    public boolean c() {
        // No condition is evaluated here. Every caller gets true whatever state the schema or the
        // companions are in.
        return true;
    }
}
