package com.rendarex.islamicfiqh.helpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.rendarex.islamicfiqh.activity.DescriptionActivity;
import com.rendarex.islamicfiqh.control.IntentParams;
import com.squareup.picasso.Transformation;

/**
 * View helpers shared by the screens and adapters: rounded image corners for Picasso, and a text
 * cut to a few lines with a link to the whole text.
 */
public class ViewHelper {

    /**
     * Rounds the loaded bitmap's corners with a radius in the bitmap's pixels.
     */
    public static Transformation getRoundedCornerTransformation(int radius) {
        return new RoundedCornerTransformation(radius);
    }

    /**
     * Same as getRoundedCornerTransformation(int), with the radius in dp of this screen.
     */
    public static Transformation getRoundedCornerTransformation(Context context, int radius) {
        float density = context.getResources().getDisplayMetrics().density;
        return new RoundedCornerTransformation(Math.round(radius * density));
    }

    /**
     * Once the TextView is laid out, a text longer than maxLines is cut to about maxLines lines and
     * followed by expandText as a link. The link opens DescriptionActivity with the title and the
     * whole text. With viewMore false, or a text that fits, the text stays whole.
     */
    public static void makeTextViewResizable(final Context context, final TextView tv, final int maxLines,
                                             final String expandText, final boolean viewMore, final String title) {
        final CharSequence fullText = tv.getText();
        if (!viewMore || maxLines < 1) {
            return;
        }
        tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Layout layout = tv.getLayout();
                if (layout == null) {
                    return;
                }
                // The view's own line limit may already end the text with an ellipsis.
                int lastLine = Math.min(maxLines, layout.getLineCount()) - 1;
                boolean ellipsized = layout.getEllipsisCount(lastLine) > 0;
                if (layout.getLineCount() <= maxLines && !ellipsized) {
                    return;
                }
                int lineEnd = ellipsized
                        ? layout.getLineStart(lastLine) + layout.getEllipsisStart(lastLine)
                        : layout.getLineEnd(lastLine);
                // Room is left on the last line for "... " and the link text.
                int cut = Math.max(0, lineEnd - expandText.length() - 4);
                SpannableStringBuilder text = new SpannableStringBuilder(fullText.subSequence(0, cut));
                text.append("... ");
                int linkStart = text.length();
                text.append(expandText);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(context, DescriptionActivity.class);
                        intent.putExtra(IntentParams.TITLE, title);
                        intent.putExtra(IntentParams.DESCRIPTION, fullText.toString());
                        context.startActivity(intent);
                    }
                }, linkStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(text, TextView.BufferType.SPANNABLE);
                tv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
        // The text was just set, so a layout pass is asked for to measure it.
        tv.requestLayout();
    }

    private static class RoundedCornerTransformation implements Transformation {

        private final int radius;

        RoundedCornerTransformation(int radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            // Picasso requires the source to be recycled when another bitmap is returned.
            source.recycle();
            return output;
        }

        @Override
        public String key() {
            return "rounded_corners(" + radius + ")";
        }
    }
}
