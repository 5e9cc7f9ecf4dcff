/*
 * Lists tasks. Each row shows an icon, a title with progress, a description with an optional
 * coloured highlight, and an action button styled by completion status. bindItem does all the work
 * for a row. The button click goes to a TaskItemClickListener that receives the adapter, binding,
 * item and position.
 */
package app.ui.adapter;

import android.text.Spanned;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.mvvm.model.bean.Task;

import app.base.ui.BaseAdapter;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.ui.binding.ItemTitleBinding3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final
class TaskAdapter extends BaseAdapter<ViewBinding, Task.Item> {
    public TaskAdapter(Context context) {
        super(context, null, 2);
    }

    @Override // app.base.ui.BaseAdapter
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflated = inflater.inflate(2131427481, parent, false);
        if (attachToRoot) {
            parent.addView(inflated);
        }
        ItemTitleBinding3 binding = ItemTitleBinding3.bind(inflated);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemTaskBinding.inflate(\u2026er, parent, attachToRoot)");
        return binding;
    }

    @Override // app.base.ui.BaseAdapter
    public ViewBinding bindingOf(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ItemTitleBinding3 binding = ItemTitleBinding3.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemTaskBinding.bind(view)");
        return binding;
    }

    @Override // app.base.ui.BaseAdapter
    public void bindItem(ViewBinding binding, Task.Item item, int i) {
        Integer valueOf;
        ItemTitleBinding3 binding2 = (ItemTitleBinding3) binding;
        Task.Item item2 = item;
        Intrinsics.checkNotNullParameter(binding2, "binding");
        Intrinsics.checkNotNullParameter(item2, "item");
        ImageRequest request = ImageLoader.with(this.context).load(item2.getIcon());
        // The placeholder is set on the request before into() hands it the image view.
        request.placeholder = 2131493006;
        request.into(binding2.imageView);
        // The title and progress are joined with no separator before the count. For example, title
        // "Read" with complete 2 and max 5 gives "Read2/5".
        StringBuilder sb = new StringBuilder();
        sb.append(item2.getTitle());
        sb.append(String.valueOf(item2.getComplete_num()));
        sb.append("/");
        sb.append(item2.getMax_num());
        String sb2 = sb.toString();
        TextView textView = binding2.titleView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        textView.setText(sb2);
        String desc = item2.getDesc();
        // tvDesc is set only when desc is non-null. Otherwise it is not
        // touched.
        if (desc != null) {
            String highlight = item2.getHighlight();
            if (highlight != null) {
                // Case-sensitive search for the first occurrence of the highlight, starting at
                // index 0. A result of -1 sends the row to the plain-text branch.
                int indexOf = StringsKt.indexOf(desc, highlight, 0, false);
                if (indexOf >= 0) {
                    TextView textView2 = binding2.textView1;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvDesc");
                    // This sets the text view's selection highlight colour. The coloured word
                    // itself comes from the ForegroundColorSpan below.
                    textView2.setHighlightColor(ContextCompat.getColor(this.context, 2131034677));
                    SpannableString spannableString = new SpannableString(item2.getDesc());
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this.context, 2131034196));
                    // The highlight is read again to get its length. The null check here only
                    // guards that second read.
                    String highlight2 = item2.getHighlight();
                    if (highlight2 != null) {
                        valueOf = Integer.valueOf(highlight2.length());
                    } else {
                        valueOf = null;
                    }
                    Intrinsics.checkNotNull(valueOf);
                    // The span covers [indexOf, indexOf + length). For example, "Earn 50 coins"
                    // with "50" gives 5 to 7.
                    spannableString.setSpan(foregroundColorSpan, indexOf, valueOf.intValue() + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TextView textView3 = binding2.textView1;
                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvDesc");
                    textView3.setText(spannableString);
                } else {
                    TextView textView4 = binding2.textView1;
                    Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvDesc");
                    textView4.setText(item2.getDesc());
                }
            } else {
                // Without a highlight, the description is shown unstyled.
                binding2.textView1.setText(desc);
            }
        }
        // Statuses 0 and 1 share a text colour but use different backgrounds, and status 2 changes
        // both. Any other value leaves the button's background and colour as the last bind set
        // them.
        int complete_status = item2.getComplete_status();
        if (complete_status == 0) {
            binding2.textView2.setBackgroundResource(2131165286);
            binding2.textView2.setTextColor(ContextCompat.getColor(this.context, 2131034724));
        } else if (complete_status == 1) {
            binding2.textView2.setBackgroundResource(2131165291);
            binding2.textView2.setTextColor(ContextCompat.getColor(this.context, 2131034724));
        } else if (complete_status == 2) {
            binding2.textView2.setBackgroundResource(2131165306);
            binding2.textView2.setTextColor(ContextCompat.getColor(this.context, 2131034115));
        }
        TextView textView5 = binding2.textView2;
        Intrinsics.checkNotNullExpressionValue(textView5, "binding.tvGo");
        // The button text comes from the item's msg, whatever the status.
        textView5.setText(item2.getMsg());
        // A new listener is created on every bind and captures this position, replacing the one
        // left on a recycled row.
        binding2.textView2.setOnClickListener(new TaskItemClickListener(this, binding2, item2, i));
    }
}
