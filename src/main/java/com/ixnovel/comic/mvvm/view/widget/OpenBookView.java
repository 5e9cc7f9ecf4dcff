/*
 * Animates a bitmap like a book cover swinging open over a black back page. open() stores the
 * cover and its on-screen offset, creates the back page, computes fitScale from the measured view
 * size and starts a 600 ms linear animator from 0 to 1. close() runs a matching animator from 1 to
 * 0. Each animator passes its frames to an OpenBookUpdateListener tagged 0 or 1, and its start and
 * end events to the open or close listener class; all of these hold this view. onDraw reads
 * pageAngle and scale on each frame.
 */
package com.ixnovel.comic.mvvm.view.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.checkout.dialog.BookCloseAnimListener;
import app.checkout.dialog.BookOpenAnimListener;

import unnamed.OpenBookUpdateListener;

public final class OpenBookView extends View {

    public interface OnOpenListener {
        void onOpened();
    }

    public Paint paint;

    public int viewWidth, viewHeight;
    // 背景图和封面图
    public Bitmap backPage, frontPage;
    // 图片起始位置
    public int offsetX, offsetY;
    public OnOpenListener openListener;
    /**
     * When true, a finger-down starts close() and consumes the event; otherwise touches get the
     * default View handling.
     */
    public boolean closeOnTouch;
    // 页面倾斜角度
    public float pageAngle;
    // 页面缩放比例
    public float fitScale, scale;

    public OpenBookView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);

        openAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        openAnimator.setDuration(600);
        openAnimator.setInterpolator(new LinearInterpolator());
        openAnimator.addUpdateListener(new OpenBookUpdateListener(0, this));
        openAnimator.addListener(new BookOpenAnimListener(this));

        closeAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        closeAnimator.setDuration(600);
        closeAnimator.setInterpolator(new LinearInterpolator());
        closeAnimator.addUpdateListener(new OpenBookUpdateListener(1, this));
        closeAnimator.addListener(new BookCloseAnimListener(this));
    }

    /**
     * Takes the larger of the two factors that stretch the cover to the view's height or width, so
     * the cover fills the whole view, and subtracts 1 to give the growth beyond natural size.
     * Example: a 1080x1920 view (ratio 1.78) and a 300x400 cover (ratio 1.33): the height factor
     * 1920/400 = 4.8 beats 1080/300 = 3.6, so 3.8 is returned. It reads frontPage and the size
     * stored by onMeasure.
     */
    private float getScale() {
        float s = viewHeight * 1.0f / viewWidth;
        float h = frontPage.getHeight() * 1.0f;
        float w = frontPage.getWidth();
        float n = (s >= h / w)
                ? viewHeight * 1.0f / frontPage.getHeight()
                : (viewWidth * 1.0f / frontPage.getWidth());
        return n - 1;
    }

    @Override
    public void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        if (backPage != null) {
            // A zero-degree camera leaves the back page flat; it gets only the same translate and
            // scale as the cover, so it stays aligned beneath it.
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            android.graphics.Camera mCamera = new android.graphics.Camera();
            mCamera.save();
            mCamera.rotateY(0);
            mCamera.getMatrix(matrix);
            mCamera.restore();
            matrix.preTranslate(0, -frontPage.getHeight() / 2f);
            matrix.postTranslate(offsetX, frontPage.getHeight() / 2f + offsetY);
            // The pivot makes the point (offsetX, offsetY) land on the view origin when scale
            // reaches 1 + fitScale. With offsetX = 100 and fitScale = 3.8 the pivot is about
            // 126.3, and 126.3 + 4.8 × (100 − 126.3) ≈ 0.
            matrix.postScale(scale, scale, offsetX + offsetX / fitScale, offsetY + offsetY / fitScale);
            canvas.drawBitmap(backPage, matrix, paint);
        }
        if (frontPage != null) {
            float personALDegree = pageAngle;
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            android.graphics.Camera mCamera = new android.graphics.Camera();
            mCamera.save();
            mCamera.rotateY(personALDegree);
            mCamera.getMatrix(matrix);
            mCamera.restore();
            // Shifting up half the height before the rotation and back after it puts the axis on
            // the left edge at mid-height, so the cover turns on its spine; the offsets then place
            // it.
            matrix.preTranslate(0, -frontPage.getHeight() / 2f);
            matrix.postTranslate(offsetX, frontPage.getHeight() / 2f + offsetY);
            matrix.postScale(scale, scale, offsetX + offsetX / fitScale, offsetY + offsetY / fitScale);
            canvas.drawBitmap(frontPage, matrix, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && closeOnTouch) {
            close();
            return true;
        }

        return super.onTouchEvent(event);
    }

    public void setOnOpenListener(OnOpenListener listener) {
        this.openListener = listener;
    }

    public void close() {
        // A call made while closing is ignored, so the reverse animation doesn't restart midway.
        if (!closeAnimator.isRunning()) closeAnimator.start();
    }

    public void open(Bitmap bitmap, int offsetX, int offsetY) {
        if (openAnimator.isRunning()) return;

        frontPage = bitmap;
        this.offsetX = offsetX;
        this.offsetY = offsetY;

        // RGB_565 has no alpha, so the black back page is fully opaque.
        backPage = Bitmap.createBitmap(
                frontPage.getWidth(), frontPage.getHeight(), Bitmap.Config.RGB_565);
        if (backPage != null) new Canvas(backPage).drawColor(Color.BLACK);

        // Must follow the frontPage assignment because getScale reads it; scale restarts at 1 so
        // the cover begins at natural size.
        fitScale = getScale();
        scale = 1;
        openAnimator.start();
    }

    // 打开和合上动画
    public ValueAnimator openAnimator;
    public ValueAnimator closeAnimator;
}
