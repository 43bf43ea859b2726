/*
 * Adapts a W schema to the SchemaProxy interface that field descriptors use, answering proxy,
 * column-info and native-table-pointer queries by delegating to W's methods.
 */
package app.cache;

import app.cache.W;
import io.realm.internal.fields.FieldDescriptor;
import io.realm.internal.ColumnInfo;

/**
 * Forwards every call to the wrapped schema without caching any result.
 */
public class SchemaAdapter implements FieldDescriptor.SchemaProxy {
    /**
     * Final, so each adapter stays bound to the one schema given at construction.
     */
    public final W schema;

    public SchemaAdapter(W schema) {
        this.schema = schema;
    }

    @Override
    public boolean isProxy() {
        return schema.c();
    }

    @Override
    public ColumnInfo getColumnInfo(String s) {
        return schema.d(s);
    }

    @Override
    public long getNativeTablePtr(String et) {
        return schema.f(et).getNativePtr();
    }
}
