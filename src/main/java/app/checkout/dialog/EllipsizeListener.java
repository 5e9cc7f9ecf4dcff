/*
 * Collapses a StretchTextView that is not expanded and lays out more than max lines, just before
 * it draws. It keeps the content up to the start of the last allowed line and fits that line's
 * text into the width left after an ellipsis tail. The tail is either "..." plus the colored
 * suffix text, or "..." plus a small image scaled to the text size. The result is stored in
 * collapsedText, shown, and foldable is set.
 */
package app.checkout.dialog;

import android.text.Spanned;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.ViewTreeObserver;

import com.ixnovel.comic.mvvm.view.widget.StretchTextView;

import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;

import app.util.text.StringHelper;

public final class EllipsizeListener implements ViewTreeObserver.OnPreDrawListener {
    public final StretchTextView textView;

    /**
     * Always returns true, so the current frame is not cancelled.
     */
    @Override
    public final boolean onPreDraw() {
        if (!textView.expanded){
            int lineCount = textView.getLineCount();
            if (lineCount > textView.max){
                // Index max - 1 is the last line allowed to show. Its offsets come from the
                // current layout but are applied to content, so content must match the text that
                // was laid out.
                int lineStart = textView.getLayout().getLineStart(textView.max - 1);
                int lineEnd = textView.getLayout().getLineEnd(textView.max - 1);
                int contentWidth = textView.getWidth() - textView.getPaddingStart() - textView.getPaddingEnd();
                //从字符串中提取指定范围的子字符串，并将其转换为单行文本。
                String s = textView.content;
                String substring = s.substring(lineStart, lineEnd);
                // Newlines are removed so the kept fragment stays on a single line.
                String replacedString = StringsKt.replace(substring, "\n", "", false);

                if (textView.suffixImage == 0) {
                    String suffixString = StringHelper.newBuilderWith("...").append(textView.suffix).toString();
                    Paint p = textView.paint;
                    // The extra space widens the reserved tail a little. For example, a 300 px
                    // content width with a 60 px tail leaves 240 px for the fragment.
                    float measureText = p.measureText(suffixString + " ");
                    String trimmed = textView.trimToWidth(replacedString, contentWidth - measureText);
                    String content = textView.content;
                    String head = content.substring(0, lineStart);

                    String str = head + trimmed + suffixString;
                    textView.collapsedText = new SpannableString(str);
                    String suffix = textView.suffix;
                    // Colors from the first occurrence of the suffix text through its length; flag
                    // 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                    int start = StringsKt.indexOf(str, suffix, 0, false);
                    SpannableString spannable = textView.collapsedText;

                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), textView.suffixColor));

                    String suffixText = textView.suffix;
                    int end = start + suffixText.length();
                    spannable.setSpan(colorSpan, start, end,17);
                } else  {
                    Paint p = textView.paint;
                    float measureText = p.measureText("...\u3000 ");
                    String trimmed = textView.trimToWidth(replacedString, contentWidth - measureText);
                    String content = textView.content;
                    String head = content.substring(0, lineStart);
                    // The last character, an ideographic space, is the placeholder that the
                    // ImageSpan below draws the image over.
                    String str2 = head + trimmed + "...\u3000";
                    textView.collapsedText = new SpannableString(str2);
                    Drawable drawable = textView.getResources().getDrawable(textView.suffixImage);
                    // Makes the longer side equal the text size while keeping the aspect ratio. At
                    // text size 40, a 60x30 drawable gives rate 1.5 and bounds 40x20; a square one
                    // takes the else branch and becomes 40x40.
                    if (drawable.getMinimumWidth() > drawable.getMinimumHeight()){
                        float rate = drawable.getMinimumWidth() / textView.getTextSize();
                        drawable.setBounds(0, 0, (int) textView.getTextSize(), (int) (drawable.getMinimumHeight() / rate));
                    } else {
                        float rate = drawable.getMinimumHeight() / textView.getTextSize();
                        drawable.setBounds(0, 0, (int) (drawable.getMinimumWidth() / rate), (int) textView.getTextSize());
                    }

                    ImageSpan imageSpan = new ImageSpan(drawable);
                    SpannableString spannable = textView.collapsedText;
                    spannable.setSpan(imageSpan, str2.length() - 1, str2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                // Reached only after truncation, so foldable is set here only when text was cut.
                textView.setText(textView.collapsedText);
                textView.foldable = true;
            }
        }

        return true;
    }

    public EllipsizeListener(StretchTextView textView) {
        this.textView = textView;
    }
}
