package com.weldanor.libroundedimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

/**
 * Klasa sluzaca do umozliwiania wczytywania okraglych obrazow
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Static, so one value applies to every RoundedImageView. At 0 the image is centre-cropped to
     * a square. Otherwise it is scaled to fit, and the drawn width is the view width minus margin.
     */
    static public int margin = 0;

    private final Context context;
    /**
     * Stays -1 until setVectorDrawableId is called. onDraw uses it instead of the current drawable
     * for vector images.
     */
    private int vectorDrawableId = -1;

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Metoda umozliwajaca wczytywanie grafik wektorowych z zasobow
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // mutate() keeps setBounds on this copy from changing a drawable state shared with other
        // users of the same resource.
        drawable = DrawableCompat.wrap(drawable).mutate();

        // Rasterised at the drawable's intrinsic size, not the view size. Scaling happens later in
        // getRoundedCroppedBitmap.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * metoda umozliwiajaca tworzenie okraglych obrazow z bitmapy
     */
    public static Bitmap getRoundedCroppedBitmap(Context context, Bitmap bitmap, int wantedWidth) {
        // Centre-crops to a square, then scales. For example, 200x300 with wantedWidth 100 crops
        // from y = 150 - 100 = 50 to 200x200, then scales to 100x100.
        if(margin == 0) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width != wantedWidth || height != wantedWidth) {
                if (width < height) {
                    bitmap = Bitmap.createBitmap(bitmap, 0, height / 2 - width / 2, width, width);//width is side of a square
                } else {
                    bitmap = Bitmap.createBitmap(bitmap, width / 2 - height / 2, 0, height, height);//height is the side of a square
                }
                bitmap = Bitmap.createScaledBitmap(bitmap, wantedWidth, wantedWidth, false);
            }
        } else {
            if(bitmap.getWidth() == bitmap.getHeight()){
                bitmap = Bitmap.createScaledBitmap(bitmap, wantedWidth, wantedWidth, false);
            } else if(bitmap.getWidth() > bitmap.getHeight()){
                // Keeps the aspect ratio with the longer side set to wantedWidth. For example,
                // 400x200 with 100 gives 100x50.
                bitmap = Bitmap.createScaledBitmap(bitmap, wantedWidth, bitmap.getHeight()*wantedWidth/bitmap.getWidth(), false);
            } else  {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()*wantedWidth/bitmap.getHeight(), wantedWidth, false);
            }
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // Create a new bitmap and a new canvas to draw to
        final Bitmap output;
        // The output is always a square whose side is the longer of w and h.
        if (w > h) {
            output = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        } else if (h > w) {
            output = Bitmap.createBitmap(h, h, Bitmap.Config.ARGB_8888);
        } else {
            output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();

        // Calculate a rectangle to copy the input bitmap to
        final Rect r;
        if (w > h) {
            r = new Rect(0, 0, w, w);
        } else if (h > w) {
            r = new Rect(0, 0, h, h);
        } else {
            r = new Rect(0, 0, w, h);
        }

        // Set anti-aliasing and smooth bitmap scaling
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        // Draw in transparent
        canvas.drawARGB(0x00, 0x00, 0x00, 0x00);

        // Draw a white circle
        paint.setColor(ContextCompat.getColor(context, R.color.white));
        if (w > h) {
            // The centre is nudged by 0.7px and the radius by 0.1px past half the side.
            canvas.drawCircle(w / 2f + 0.7f, w / 2f + 0.7f,
                    w / 2f + 0.1f, paint);
        } else if (h > w) {
            canvas.drawCircle(h / 2f + 0.7f, h / 2f + 0.7f,
                    h / 2f + 0.1f, paint);
        } else {
            canvas.drawCircle(w / 2f + 0.7f, h / 2f + 0.7f,
                    w / 2f + 0.1f, paint);
        }

        // Only keep the bitmap's pixels inside the white circle
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // Draw the bitmap in the circle
        if (w > h) {
            // Shifts down by half the height difference to centre the bitmap vertically. For
            // example, 100x50 gets top = 25.
            r.set(r.left, r.top + (w - h) / 2, r.right, r.bottom + (w - h) / 2);
            canvas.drawBitmap(bitmap, r.left, r.top, paint);
        } else if (h > w) {
            // Shifts right by half the width difference to centre the bitmap horizontally.
            r.set(r.left + (h - w) / 2, r.top, r.right + (h - w) / 2, r.bottom);
            canvas.drawBitmap(bitmap, r.left, r.top, paint);
        } else {
            canvas.drawBitmap(bitmap, r, r, paint);
        }

        return output;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Drawable drawable = getDrawable();

        if (drawable == null) {
            return;
        }

        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        Bitmap fullSizeBitmap;
        // Vector drawables are rasterised from vectorDrawableId when it is set. Any other drawable
        // that is no BitmapDrawable, such as a colour or a vector without its id, is drawn as
        // ImageView draws it.
        if ((drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat) && vectorDrawableId != -1) {
            fullSizeBitmap = getBitmapFromVectorDrawable(context, vectorDrawableId);
        } else if (drawable instanceof BitmapDrawable) {
            fullSizeBitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            super.onDraw(canvas);
            return;
        }

        if (fullSizeBitmap != null){
            // Works on a mutable ARGB_8888 copy, leaving the drawable's own bitmap untouched.
            fullSizeBitmap= fullSizeBitmap.copy(Bitmap.Config.ARGB_8888, true);
            int scaledWidth = getWidth() - margin;

            Bitmap roundBitmap = getRoundedCroppedBitmap(context, fullSizeBitmap, scaledWidth);
            canvas.drawBitmap(roundBitmap, 0, 0, null);
        } else {
            Log.d("OKR_OBRAZ", "Okrągły obraz nie działa - bmp jest nullem");
        }
    }

    public void setVectorDrawableId(int vectorDrawableId) {
        this.vectorDrawableId = vectorDrawableId;
    }
}
