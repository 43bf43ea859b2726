/*
 * Supplies the commonmark Parser from RoomModule.Companion to Dagger. get and the static
 * providesParser both go through one null-checked call. create always hands back the same shared
 * factory, since the factory keeps no state.
 */
package org.matrix.android.sdk.internal.session.room;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.commonmark.parser.Parser;

public final class RoomModule_Companion_ProvidesParserFactory implements Factory<Parser> {
  @Override
  public Parser get() {
    return providesParser();
  }

  public static RoomModule_Companion_ProvidesParserFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Parser providesParser() {
    // checkNotNull turns a null from the module method into a NullPointerException with this
    // message, so a null never reaches the injected code.
    return Preconditions.checkNotNull(RoomModule.Companion.providesParser(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    /**
     * The nested holder is initialized only on first access to INSTANCE, so the single instance is
     * built lazily and once, per JVM class-init rules.
     */
    private static final RoomModule_Companion_ProvidesParserFactory INSTANCE = new RoomModule_Companion_ProvidesParserFactory();
  }
}
