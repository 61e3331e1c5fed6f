/*
 * Draws a preview screen, taken from an inflated layout, onto a wallpaper engine's surface and can
 * switch that layout to show a given bitmap. drawPreview renders only for preview engines and only
 * for the first one it sees, measuring and laying out the view to the canvas size before drawing.
 * applyStaticPreview places the bitmap in the layout, hides the content view and hands a copy to
 * WallpaperCache. For a non-preview engine, resetState stores mode -1 and clears the cache's
 * custom bitmap.
 */
package com.ui.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.superability.clean.expert.R;
import com.ui.app.AppContext;
import com.ui.display.DensityUtil;

public class PreviewWallpaperRenderer implements WallpaperListener {

    /**
     * Inflated with no parent, so it is never attached to a window and must be measured and laid
     * out by hand before each draw.
     */
    public View view;
    /**
     * Zero means no engine has claimed this renderer yet; drawPreview stores the first preview
     * engine's hashCode here.
     */
    public int lastEngineHash = 0;
    public Bitmap bitmap;

    public PreviewWallpaperRenderer(Bitmap bitmap, int topMargin) {
        this.bitmap = bitmap;

        // Always true in a new instance, so inflation runs in every constructor call.
        if (view == null) {
            view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.dc, null);

            //仅在 Android 8.1 上调整顶部边距
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                // The topMargin argument is applied only when SDK_INT equals O_MR1 (API 27); on
                // any other level the layout's own margin stays.
                View clean = view.findViewById(R.id.er);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) clean.getLayoutParams();
                lp.topMargin = topMargin;
                clean.setLayoutParams(lp);
            }
        }
    }

    /**
     * 预览
     */
    @Override
    public boolean drawPreview(WallpaperService.Engine engine, SurfaceHolder surfaceHolder) {
        if (!engine.isPreview()) {
            return false;
        }

        // The first preview engine to call claims the renderer; later preview engines with a
        // different hashCode get false and nothing is drawn for them.
        if (lastEngineHash == 0) {
            lastEngineHash = engine.hashCode();
        }

        //安全保障(只显示一个)
        if (lastEngineHash != engine.hashCode()) {
            //引擎实例不同，不往下走
            return false;
        }

        //---****开始绘图****---
        Canvas c = surfaceHolder.lockCanvas(); //获取当前canvas对象

        int w = c.getWidth();   //屏幕供绘画宽度
        int h = c.getHeight();  //屏幕供绘画高度

        //确保绘制时已经measure
        if (view.getWidth() != w || view.getHeight() != h) {
            // EXACTLY specs force the detached view to the canvas size; the pass reruns only when
            // the size changes, such as after a surface resize, and later frames reuse the layout.
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, w, h);
        }
        view.draw(c);
        //---****结束绘图****---

        surfaceHolder.unlockCanvasAndPost(c);//释放画布交给系统绘图

        // True reports a drawn frame; the early returns above report false with the canvas never
        // locked.
        return true;
    }


    /**
     * 静态预览
     */
    @Override
    public void applyStaticPreview(WallpaperService.Engine engine) {
        // Nothing happens if the bitmap is null. Otherwise the bitmap fills R.id.b7, the content
        // view is hidden and the background made transparent so the bitmap shows through.
        if (view != null && bitmap != null) {

            ImageView preview = view.findViewById(R.id.b7);
            preview.setImageBitmap(bitmap);

            View v = view.findViewById(R.id.content);
            v.setVisibility(View.GONE);
            // The VdsAgent hook is told of the same view and GONE state just applied.
            VdsAgent.onSetViewVisibility(v, View.GONE);
            view.setBackgroundColor(Color.TRANSPARENT);

            //进行缓存保存
            WallpaperCache.getInstance().cacheCopy(bitmap);
        }
    }

    @Override
    public void updatePreviewMargins(WallpaperService.Engine engine, SurfaceHolder surfaceHolder, boolean topVisible) {
        // Only preview engines are adjusted. True sets the content image and a 20 dp bottom
        // margin; false resets the margin to 0 but keeps whatever image was set.
        boolean isPreview = engine.isPreview();
        if (isPreview && view != null) {

            if (topVisible) {
                ImageView iv = view.findViewById(R.id.content);
                iv.setImageResource(R.drawable.i8);

                FrameLayout.LayoutParams newLayout = (FrameLayout.LayoutParams) iv.getLayoutParams();
                newLayout.bottomMargin = DensityUtil.dpToPx(20);
                iv.setLayoutParams(newLayout);
            } else {
                ImageView iv = view.findViewById(R.id.content);

                FrameLayout.LayoutParams newLayout = (FrameLayout.LayoutParams) iv.getLayoutParams();
                newLayout.bottomMargin = 0;
                iv.setLayoutParams(newLayout);
            }
        }
    }

    @Override
    public void resetState(WallpaperService.Engine engine) {
        // Runs only for a non-preview engine: saveMode writes -1 through StatusStore, and
        // setCustomBitmap(null) deletes the saved custom image file.
        boolean isPreview = engine.isPreview();
        if (!isPreview) {
            WallpaperCache cache = WallpaperCache.getInstance();
            cache.saveMode(-1);
            cache.setCustomBitmap(null);
        }
    }
}
