package com.airbnb.lottie.d;

import android.graphics.PointF;
import android.util.JsonReader;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.e_2;

import java.io.IOException;
import java.lang.ref.WeakReference;

class r {
    private static final Interpolator a = new LinearInterpolator();
    private static androidx.c.h<WeakReference<Interpolator>> b;

    private static androidx.c.h<WeakReference<Interpolator>> a() {
        if (b == null) {
            b = new androidx.c.h();
        }
        return b;
    }

    private static WeakReference<Interpolator> a(int hashCode) {
        WeakReference weakReference;
        synchronized (r.class) {
            weakReference = a().a(hashCode);
        }
        return weakReference;
    }

    private static void a(int hashCode, WeakReference<Interpolator> interpolator) {
        synchronized (r.class) {
            b.b(hashCode, interpolator);
        }
    }

    static <T> com.airbnb.lottie.f.a_2<T> a(JsonReader reader, e_2 composition, float scale, ak<T> valueFactory, boolean animated) throws IOException {
        if (animated) {
            return a(composition, reader, scale, valueFactory);
        }
        return a(reader, scale, valueFactory);
    }

    private static <T> com.airbnb.lottie.f.a_2<T> a(e_2 composition, JsonReader reader, float scale, ak<T> valueFactory) throws IOException {
        PointF pathCp1 = null;
        float startFrame = 0.0f;
        Object startValue = null;
        PointF cp2 = null;
        Interpolator interpolator = null;
        boolean hold = false;
        PointF pathCp2 = null;
        Object endValue = null;
        reader.beginObject();
        PointF cp1 = null;
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "t":
                    startFrame = (float) reader.nextDouble();
                    break;
                case "s":
                    startValue = valueFactory.b(reader, scale);
                    break;
                case "e":
                    endValue = valueFactory.b(reader, scale);
                    break;
                case "o":
                    cp1 = q.b(reader, scale);
                    break;
                case "i":
                    cp2 = q.b(reader, scale);
                    break;
                case "h":
                    hold = reader.nextInt() == 1;
                    break;
                case "to":
                    pathCp1 = q.b(reader, scale);
                    break;
                case "ti":
                    pathCp2 = q.b(reader, scale);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        if (hold) {
            endValue = startValue;
            interpolator = a;
        } else if (cp1 == null || cp2 == null) {
            interpolator = a;
        } else {
            cp1.x = com.airbnb.lottie.e.e.b(cp1.x, -scale, scale);
            cp1.y = com.airbnb.lottie.e.e.b(cp1.y, -100.0f, 100.0f);
            cp2.x = com.airbnb.lottie.e.e.b(cp2.x, -scale, scale);
            cp2.y = com.airbnb.lottie.e.e.b(cp2.y, -100.0f, 100.0f);
            int hash = com.airbnb.lottie.e.f.a(cp1.x, cp1.y, cp2.x, cp2.y);
            WeakReference<Interpolator> interpolatorRef = a(hash);
            if (interpolatorRef != null) {
                interpolator = interpolatorRef.get();
            }
            if (interpolatorRef == null || interpolator == null) {
                interpolator = androidx.core.g.b.b_2.a(cp1.x / scale, cp1.y / scale, cp2.x / scale, cp2.y / scale);
                try {
                    a(hash, new WeakReference(interpolator));
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Caching is optional; the new interpolator is used either way.
                }
            }
        }
        com.airbnb.lottie.f.a_2<T> keyframe = new com.airbnb.lottie.f.a_2(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.f_3 = pathCp1;
        keyframe.g = pathCp2;
        return keyframe;
    }

    private static <T> com.airbnb.lottie.f.a_2<T> a(JsonReader reader, float scale, ak<T> valueFactory) throws IOException {
        T value = valueFactory.b(reader, scale);
        return new com.airbnb.lottie.f.a_2(value);
    }
}
