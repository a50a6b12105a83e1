/*
 * Static helpers that convert bitmaps to and from PNG Base64 text, scale bitmaps while keeping
 * their aspect ratio, and work out child ages and vaccine dates. The date and age arithmetic uses
 * the device's default calendar and time zone, and most of it measures from the current moment.
 */
package com.weldanor.szczepienia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class Utils {

    public static String bitmapToString(Bitmap bitmap) {
        /** Konwersja BITMAP -> STRING **/
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect; Base64.DEFAULT inserts
        // line breaks into the text.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] tab = baos.toByteArray();
        return Base64.encodeToString(tab,Base64.DEFAULT);
    }

    public static Bitmap stringToBitmap(String image) {
        /* Konwersja STRING -> BITMAP **/
        try {
            // Any failure, such as malformed Base64, returns null, and BitmapFactory also returns
            // null for bytes that are not an image.
            byte[] tab = Base64.decode(image, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(tab, 0, tab.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int w, int h) {
        Matrix m = new Matrix();
        RectF drawableRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF viewRect = new RectF(0, 0, w, h);
        // CENTER keeps the aspect ratio, so a 200x100 bitmap resized to 50x50 becomes 50x25.
        m.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.CENTER);
        return Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    public static int childAgeInMonths(long birthDate) {
        Calendar dateOfBirth = Calendar.getInstance();
        dateOfBirth.setTime(new Date(birthDate));
        int birthMonth = dateOfBirth.get(Calendar.MONTH);

        Calendar today = Calendar.getInstance();

        // Counts calendar months and ignores days: a child born 31 January and checked on 1
        // February of the same year gives 1.
        int age = (today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR)) * 12
                + (today.get(Calendar.MONTH) - birthMonth);

        return age;
    }

    public static int childAgeInDays(long birthDate) {
        Calendar dateOfBirth = Calendar.getInstance();
        dateOfBirth.setTime(new Date(birthDate));

        Calendar today = Calendar.getInstance();

        // Whole days between the birth date and now.
        int age = (int) TimeUnit.MILLISECONDS.toDays(today.getTimeInMillis() - dateOfBirth.getTimeInMillis());

        return age;
    }

    public static long vaccineDateByChildMonths(int childAgeInMonth, int vaccineMonth) {
        Calendar date = Calendar.getInstance();

        // Moves from now by the months still to go, minus one: a 3-month-old with a vaccine at
        // month 6 gets a date two months ahead, at 10:00:00, keeping today's day of month and
        // milliseconds.
        date.add(Calendar.MONTH, (vaccineMonth-childAgeInMonth-1));
        date.set(Calendar.HOUR_OF_DAY, 10);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND,0);
        return date.getTimeInMillis();
    }

    public static long vaccineDateByChildDays(long childBirth, int vaccineMonth) {
        Calendar date = Calendar.getInstance();

        date.setTimeInMillis(childBirth);
        // Unlike the method above, this counts from the birth date itself and keeps its time of
        // day.
        date.add(Calendar.MONTH, vaccineMonth);

        return date.getTimeInMillis();
    }
}
