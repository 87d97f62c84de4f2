package com.bumptech.glide.load.resource.e;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.HashMap;
import java.util.Map;

/**
 * 维护从一种类型的资源转换到另一种类型资源的转码器的注册。
 */
public class d {

    /**
     * One reusable key object avoids an allocation per lookup. It is mutated, so every use must
     * hold its lock.
     */
    private static final MultiClassKey a = new MultiClassKey();

    private final Map<MultiClassKey, ResourceTranscoder<?, ?>> b =
            new HashMap<MultiClassKey, ResourceTranscoder<?, ?>>();

    /**
     * 注册一个转码器，使得它将是通过特定类型解码的数据未来需要该类型 <Br>
     * @param decodedClass 原始类型的类是资源，由此转换
     * @param transcodedClass 类的最终类型的资源转换为
     * @param transcoder 转换器
     * @param <Z> 资源原始类型
     * @param <R> 最终期望的类型
     */
    public <Z, R> void a(Class<Z> decodedClass, Class<R> transcodedClass,
                                ResourceTranscoder<Z, R> transcoder) {
        // Registering the same class pair again replaces the earlier transcoder.
        b.put(new MultiClassKey(decodedClass, transcodedClass), transcoder);
    }

    /**
     * Returns the registered {@link com.bumptech.glide.load.resource.transcode.ResourceTranscoder} for the given classes
     * if it is registered or throws an {@link IllegalArgumentException} if it is not.
     *
     * @param decodedClass       The class that the original decoded resource is ({@link android.graphics.Bitmap} for
     *                           {@link android.graphics.drawable.BitmapDrawable}).
     * @param transcodedClass    The resource type to transcode to (
     *                           {@link android.graphics.drawable.BitmapDrawable} for
     *                           {@link android.graphics.Bitmap}).
     * @param <Z>                The type of the decoded resource.
     * @param <R>                The type of the result of transcoding the decoded resource.
     * @return The matching registered {@link com.bumptech.glide.load.resource.transcode.ResourceTranscoder} or
     * throws an {@link IllegalArgumentException} if none exists.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public <Z, R> ResourceTranscoder<Z, R> a(Class<Z> decodedClass,
                                                             Class<R> transcodedClass) {
        // Identical classes never need registration; UnitTranscoder.get() is returned without touching the map.
        if (decodedClass.equals(transcodedClass)) {
            return (ResourceTranscoder<Z, R>) UnitTranscoder.get();
        }
        ResourceTranscoder<Z, R> result = null;
        synchronized (a) {
            a.set(decodedClass, transcodedClass);
            result = (ResourceTranscoder<Z, R>) b.get(a);
        }
        // An unregistered pair is an error, never a null return.
        if (result == null)  {
            throw new IllegalArgumentException("No transcoder registered for " + decodedClass
                    + " and " + transcodedClass);
        }
        return result;
    }
}
