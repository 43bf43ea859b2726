package app.cache;

import app.cache.W;
import k.b.a.c.c_2;
import k.b.a.d_2;

/**
 * Forwards every call to the wrapped schema without caching any result.
 */
public class SchemaAdapter implements c_2.a_2 {
    public final W schema;

    public SchemaAdapter(W schema) {
        this.schema = schema;
    }

    @Override
    public boolean a() {
        return schema.c();
    }

    @Override
    public d_2 a(String s) {
        return schema.d(s);
    }

    @Override
    public long b(String et) {
        return schema.f(et).getNativePtr();
    }
}
