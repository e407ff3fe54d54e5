package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(19)
public class ViewUtilsApi19 extends fw6 {
    public static boolean useTransitionAlpha = true;

    @Override
    @SuppressLint("NewApi")
    public float c(@NonNull View view) {
        if (useTransitionAlpha) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                useTransitionAlpha = false;
            }
        }
        return view.getAlpha();
    }

    @Override
    public void a(@NonNull View view) {
    }

    @Override
    @SuppressLint("NewApi")
    public void g(@NonNull View view, float alpha) {
        if (useTransitionAlpha) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                useTransitionAlpha = false;
            }
        }
        view.setAlpha(alpha);
    }

    @Override
    public void d(@NonNull View view) {
    }
}
