package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that scales a bitmap down, keeping its aspect ratio, until it fits into
 * maxWidth x maxHeight. Smaller bitmaps stay as they are.
 */
public class BitmapMaxDimensionTransformer implements Transformation
{
    private final int maxWidth;
    private final int maxHeight;

    public BitmapMaxDimensionTransformer(final int maxWidth, final int maxHeight)
    {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public Bitmap transform(final Bitmap source)
    {
        final double scale = Math.min((double) maxWidth / source.getWidth(), (double) maxHeight / source.getHeight());
        if (scale >= 1)
        {
            return source;
        }
        final Bitmap scaled = Bitmap.createScaledBitmap(source, Math.max(1, (int) (source.getWidth() * scale)),
                Math.max(1, (int) (source.getHeight() * scale)), true);
        if (scaled != source)
        {
            source.recycle();
        }
        return scaled;
    }

    @Override
    public String key()
    {
        return "maxDimension(" + maxWidth + "x" + maxHeight + ")";
    }
}
