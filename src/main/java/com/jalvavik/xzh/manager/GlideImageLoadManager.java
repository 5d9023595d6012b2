/*
 * Loads an image from a path into an ImageView with Glide through the generated GlideApp, each
 * static method fixing one set of request options. The first four methods show a drawable while
 * loading and after a failure, and turn off the fade-in animation. The other methods apply a
 * bitmap transformation from the wasabeef library (blur, rounded corners, both, or grayscale) and
 * keep the result out of the memory cache. No state is kept between calls, so each call builds a
 * fresh request bound to the given Context.
 */
package com.jalvavik.xzh.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.GlideApp;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideImageLoadManager {

    /**
     * The same gray_bg drawable covers both the loading and error states; a null or unreadable
     * path ends in the error drawable.
     */
    public static void originImage(Context context, String path, ImageView imageView) {
        //设置图片加载失败和无图片的显示效果
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.gray_bg).error(R.drawable.gray_bg);
        // dontAnimate swaps the placeholder for the image at once instead of crossfading.
        GlideApp.with(context).load(path).apply(options).dontAnimate().into(imageView);
    }

    /**
     * Uses the default head icon instead of gray_bg, so a missing avatar still shows a face
     * outline.
     */
    public static void headImage(Context context, String path, ImageView imageView) {
        //设置图片加载失败和无图片的显示效果
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.icon_defaulthead).error(R.drawable.icon_defaulthead);
        GlideApp.with(context).load(path).apply(options).dontAnimate().into(imageView);
    }

    public static void originPic(Context context, String path, ImageView imageView) {
        //设置图片加载失败和无图片的显示效果
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.gray_bg).error(R.drawable.gray_bg);
        GlideApp.with(context).load(path).apply(options).dontAnimate().into(imageView);
    }

    public static void originImage11(Context context, String path, ImageView imageView) {
        //设置图片加载失败和无图片的显示效果
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.gray_bg).error(R.drawable.gray_bg);
        GlideApp.with(context).load(path).apply(options).dontAnimate().into(imageView);
    }

    /**
     * 对图片进行模糊处理
     */
    public static void blurImage(Context context, String path, ImageView imageView) {
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.gray_bg).error(R.drawable.gray_bg);
        // Blur radius 55 gives a heavy blur; a larger radius spreads each pixel over more
        // neighbours.
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new BlurTransformation(55));
        // Skipping the memory cache makes each call decode the image again rather than reuse a
        // bitmap held in memory.
        GlideApp.with(context).load(path).apply(bitmapTransform).skipMemoryCache(true).into(imageView);
    }

    public static void roundedCornersImage(Context context, String path, ImageView imageView) {
        RequestOptions options = RequestOptions.placeholderOf(R.color.color_e8e8e8).error(R.color.color_e8e8e8);
        // Radius 50 with margin 0 rounds all four corners right at the bitmap edge.
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new RoundedCornersTransformation(50, 0, RoundedCornersTransformation.CornerType.ALL));

        GlideApp.with(context).load(path).apply(bitmapTransform).skipMemoryCache(true).into(imageView);

    }

    public static void roundedBlurImage(Context context, String path, ImageView imageView) {
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.gray_bg).error(R.drawable.gray_bg);
        // MultiTransformation runs its parts in order: first a blur of radius 25, then rounding of
        // only the two bottom corners with radius 128.
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(25),
                new RoundedCornersTransformation(128, 0, RoundedCornersTransformation.CornerType.BOTTOM)));
        GlideApp.with(context).load(path).apply(bitmapTransform).skipMemoryCache(true).into(imageView);
    }

    public static void grayScaleImage(Context context, String path, ImageView imageView) {
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.gray_bg).error(R.drawable.gray_bg);
        // GrayscaleTransformation takes no arguments and strips colour from the whole bitmap.
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new GrayscaleTransformation());
        GlideApp.with(context).load(path).apply(bitmapTransform).skipMemoryCache(true).into(imageView);
    }

}
