/*
 * Decodes an ImageVideoWrapper into a GifBitmapWrapper that holds either an animated GIF resource
 * or a bitmap resource. decode borrows a byte array from ByteArrayPool and gives it back in a
 * finally block. When the source has a stream, that array becomes the buffer of the wrapped
 * stream, and the image type is read from the header between mark and reset. A GIF is tried with
 * the GIF decoder first, and the bitmap decoder runs whenever that yields nothing. With no stream,
 * the bitmap decoder receives the source unchanged.
 */
package com.bumptech.glide.load.resource.d;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * 用于解码流的数据，可以是GIF或静态图像的资源
 */
public class c_2 implements com.bumptech.glide.load.ResourceDecoder<com.bumptech.glide.load.model.ImageVideoWrapper, com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper> {

    /**
     * Shared default header parser, used by every instance built with the public constructor.
     */
    private static final b_2 a = new b_2();

    /**
     * Shared default stream wrapper, used by every instance built with the public constructor.
     */
    private static final a_2 b = new a_2();

    /**
     * Still-image decoder, used both for stream-less sources and as the fallback when the GIF path
     * returns null.
     */
    private final com.bumptech.glide.load.ResourceDecoder<com.bumptech.glide.load.model.ImageVideoWrapper, Bitmap> c;

    /**
     * GIF decoder, handed the buffered stream only when the header type is GIF.
     */
    private final com.bumptech.glide.load.ResourceDecoder<InputStream, com.bumptech.glide.load.resource.gif.GifDrawable> d;

    /**
     * Pool passed to the BitmapResource built from a single-frame GIF's first frame.
     */
    private final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool e;

    private final b_2 f;

    private final a_2 g;

    /**
     * Cached result of getId(); null until the first call.
     */
    private String h;

    public c_2(
            com.bumptech.glide.load.ResourceDecoder<com.bumptech.glide.load.model.ImageVideoWrapper, Bitmap> bitmapDecoder,
            com.bumptech.glide.load.ResourceDecoder<InputStream, com.bumptech.glide.load.resource.gif.GifDrawable> gifDecoder,
            com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool) {
        this(bitmapDecoder, gifDecoder, bitmapPool, a, b);
    }

    /**
     * Lets the header parser and the stream wrapper be supplied instead of the static defaults.
     */
    c_2(
            com.bumptech.glide.load.ResourceDecoder<com.bumptech.glide.load.model.ImageVideoWrapper, Bitmap> bitmapDecoder,
            com.bumptech.glide.load.ResourceDecoder<InputStream, com.bumptech.glide.load.resource.gif.GifDrawable> gifDecoder,
            com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool,
            b_2 parserWrapper,
            a_2 streamFactory) {
        this.c = bitmapDecoder;
        this.d = gifDecoder;
        this.e = bitmapPool;
        this.f = parserWrapper;
        this.g = streamFactory;
    }


    // 解码数据源并返回一个GIF和/或一个静态位图资源。
    @Override
    public Resource<com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper> decode(com.bumptech.glide.load.model.ImageVideoWrapper source, int width, int height) throws IOException {
        // The array is borrowed before the try, so the finally returns it on success, on a null
        // result and on an exception alike.
        final com.bumptech.glide.util.ByteArrayPool pool = com.bumptech.glide.util.ByteArrayPool.get();

        final byte[] bytes = pool.getBytes();
        try {
            final com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper result = a(source, width, height, bytes);
            // A null from the helper means neither decoder produced anything, so null is returned
            // instead of an empty wrapper.
            return result != null ? new com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapperResource(result) : null;
        } finally {
            pool.releaseBytes(bytes);
        }
    }

    private com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper a(
            com.bumptech.glide.load.model.ImageVideoWrapper source, int width, int height, byte[] bytes) throws IOException {
        // A source without a stream, for example one carrying only a file descriptor, skips header
        // sniffing.
        if (source.getStream() != null) {
            return b(source, width, height, bytes);
        } else {
            return b(source, width, height);
        }
    }

    private com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper b(
            com.bumptech.glide.load.model.ImageVideoWrapper source, int width, int height, byte[] bytes) throws IOException {
        // The wrapper buffers into the pooled array, so it must not be used after decode's finally
        // releases that array.
        final InputStream bis = g.a(source.getStream(), bytes);
        // Lets the header read consume up to 2048 bytes and still be rewound.
        bis.mark(2048);
        // Reading the type consumes header bytes, and without the reset that follows, both
        // decoders would start partway into the data.
        final ImageHeaderParser.ImageType type = f.a(bis);

        bis.reset(); // 重置输入流

        com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper result = null;
        // Any type other than GIF, unknown included, goes straight to the bitmap decoder.
        if (type == ImageHeaderParser.ImageType.GIF) {
            result = a(bis, width, height);
        }

        // Decoding the gif failed, or we haven't gotten a gif.
        if (result == null) {
            // Reuses the same wrapped stream and keeps source.getFileDescriptor(), so the bitmap fallback reads
            // the already-buffered bytes.
            final com.bumptech.glide.load.model.ImageVideoWrapper forBitmapDecoder = new com.bumptech.glide.load.model.ImageVideoWrapper(bis, source.getFileDescriptor());
            result = b(forBitmapDecoder, width, height);
        }

        return result;
    }

    /**
     * Returns null when the GIF decoder returns null, which makes the caller fall back to the
     * bitmap decoder.
     */
    private com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper a(InputStream bis, int width, int height)
            throws IOException {
        com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper result = null;
        final Resource<com.bumptech.glide.load.resource.gif.GifDrawable> gifResource = d.decode(bis, width, height);
        if (gifResource != null) {
            com.bumptech.glide.load.resource.gif.GifDrawable drawable = gifResource.get();
            // 多帧时保留GIF资源，单帧时只取其位图
            if (drawable.getFrameCount() > 1) {
                result = new com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper(null /*bitmapResource*/, gifResource);
            } else {
                // With a frame count of 1 only the first frame is kept, wrapped with pool e, and
                // the GIF resource is left out of the result.
                final com.bumptech.glide.load.resource.bitmap.BitmapResource bitmapResource =
                        new com.bumptech.glide.load.resource.bitmap.BitmapResource(drawable.getFirstFrame(), e);
                result = new com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper(bitmapResource, null /*gifResource*/);
            }
        }
        return result;
    }

    private com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper b(com.bumptech.glide.load.model.ImageVideoWrapper source, int width, int height)
            throws IOException {
        final Resource<Bitmap> bitmapResource = c.decode(source, width, height);
        return bitmapResource != null ? new com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper(bitmapResource, null) : null;
    }

    @Override
    public String getId() {
        if (h == null) {
            // The GIF decoder's id comes first, so ids "G" and "B" give "GB"; swapping the
            // decoders gives a different key.
            h = d.getId() + c.getId();
        }
        return h;
    }

    static class b_2 {
        public ImageHeaderParser.ImageType a(InputStream is) throws IOException {
            // Reads header bytes from is and advances it, so the caller has to reset the stream
            // afterwards.
            return new ImageHeaderParser(is).getType();
        }
    }

    static class a_2 {
        public InputStream a(InputStream toWrap, byte[] byteArrayPool) {
            // The returned stream uses the given array as its buffer, not a new one.
            return new RecyclableBufferedInputStream(toWrap, byteArrayPool);
        }
    }
}
