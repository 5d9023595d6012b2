package com.jalvavik.xzh.base;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; Glide's annotation processor generates GlideApp from it.
 */
@GlideModule
public final class XzhGlideModule extends AppGlideModule {
}
