/*
 * Supplies the commonmark HtmlRenderer from RoomModule's static method to Dagger. get delegates to
 * the null-checked providesHtmlRenderer, and create returns one shared stateless instance.
 */
package org.matrix.android.sdk.internal.session.room;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.commonmark.renderer.html.HtmlRenderer;

public final class RoomModule_ProvidesHtmlRendererFactory implements Factory<HtmlRenderer> {
  @Override
  public HtmlRenderer get() {
    return providesHtmlRenderer();
  }

  public static RoomModule_ProvidesHtmlRendererFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HtmlRenderer providesHtmlRenderer() {
    // Fails fast with a NullPointerException carrying this message if the module method yields
    // null.
    return Preconditions.checkNotNull(RoomModule.providesHtmlRenderer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    /**
     * Lazily built on first create call through the holder-class idiom, so no locking is needed
     * for the singleton.
     */
    private static final RoomModule_ProvidesHtmlRendererFactory INSTANCE = new RoomModule_ProvidesHtmlRendererFactory();
  }
}
