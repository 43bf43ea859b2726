/*
 * Gives a read-only view of a Realm schema. A lookup by class name builds a schema wrapper only
 * when a table with the internal name already exists. The no-argument b() runs that lookup for
 * every model class the proxy mediator gives. The two other overrides that take a class name
 * always throw UnsupportedOperationException.
 */
package app.cache;

import app.cache.EventColumnInfo.ColumnIndices;
import app.cache.EventColumnInfo.RealmProxyMediator;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Set;

public class ImmutableRealmSchema extends RealmSchema {


    public ImmutableRealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        super(realm, columnIndices);
    }

    /**
     * Returns null when no table with the internal name exists, so callers must handle an absent
     * class. Otherwise each call wraps the table in a new EmojiCodePoints instance instead of
     * reusing one.
     */
    @Override
    public RealmObjectSchema2 c(String className) {
        a(className, "Null or empty class names are not allowed");
        String internalClassName = Table.c(className);
        RealmObjectSchema2 exist = null;

        if (e.z().hasTable(internalClassName)) {
            Table table = e.z().getTable(internalClassName);
            exist = new EmojiCodePoints(e, this, table, d(className));
        }
        return exist;
    }

    /**
     * Turns each class from the mediator's set into a name and looks it up through c(String), so a
     * class without a table adds a null element. LinkedHashSet keeps the mediator's iteration
     * order.
     */
    @Override
    public Set<RealmObjectSchema2> b() {
        RealmProxyMediator schemaMediator = e.o().k();
        Set<Class<? extends RealmModel>> clazzes = (Set) schemaMediator.b();
        Set<RealmObjectSchema> realmObjectSchemas = new LinkedHashSet<>(clazzes.size());
        for (Class<? extends RealmModel> clazz : clazzes) {
            String className = schemaMediator.c((Class) clazz);
            RealmObjectSchema2 tableSchema = c(className);
            ((Set) realmObjectSchemas).add(tableSchema);
        }
        return (Set) realmObjectSchemas;
    }

    @Override
    public RealmObjectSchema2 b(String className) {
        throw new UnsupportedOperationException("This 'RealmSchema' is immutable. Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }

    @Override
    public void g(String className) {
        throw new UnsupportedOperationException("This 'RealmSchema' is immutable. Please use 'DynamicRealm.getSchema() to get a mutable instance.");

    }
}
