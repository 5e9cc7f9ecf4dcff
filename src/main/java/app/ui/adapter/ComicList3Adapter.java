/*
 * Binds comic list rows. Each Comic gets its thumbnail loaded into the cover with a placeholder,
 * its title in tagText, and its categories joined by spaces in subtitleText, while titleText is
 * shown only for comics marked new. Each bind also attaches a fresh ComicItemClickListener to the
 * row layout, which is how clicks reach the adapter's item listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.base.ui.BaseAdapter;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.ui.binding.ListItemBinding2;
import app.util.text.StringHelper;

import com.ixnovel.comic.mvvm.model.bean.Comic;

import java.util.List;

public final class ComicList3Adapter extends BaseAdapter {
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The view is inflated unattached and added to parent by hand only when attachToRoot is
        // set.
        View view = StringHelper.inflateLayout(inflater, "inflater", parent, "parent", 2131427458, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        ListItemBinding2 binding = ListItemBinding2.bind(view);
        return binding;
    }

    @Override
    public void bindItem(ViewBinding binding, Object data, int position) {
        ListItemBinding2 b=(ListItemBinding2) binding;
        Comic d =(Comic)data;
        ImageRequest request = ImageLoader.with(context).load(d.getvThumb());
        request.placeholder = 2131493132;
        request.into(b.cover);
        TextView textView = b.tagText;
        textView.setText(d.getTitle());
        List categories = d.getCategories();
        // With null or empty categories, subtitleText is emptied.
        if(!(categories == null || categories.isEmpty() )) {
            List<String> firstCategories = d.getCategories();
            // The first category starts the text and the rest follow after one space each, so
            // ["A", "B", "C"] gives "A B C".
            StringBuilder sb = new StringBuilder(String.valueOf(firstCategories != null ? firstCategories.get(0) : null));
            int size = d.getCategories().size();
            for (int i = 1; i< size; i++){
                sb.append((" "));
                sb.append(d.getCategories().get(i));
            }
            TextView textView2 = b.subtitleText;
            textView2.setText(sb.toString());
        } else {
            // A recycled row must not keep the categories of the comic it showed before.
            b.subtitleText.setText("");
        }
        TextView textView3 = b.titleText;
        // Any isNew value other than 0 shows titleText.
        textView3.setVisibility(d.isNew() == 0 ? View.GONE : View.VISIBLE);

        // A new listener per bind keeps the clicked comic and position in step with what the
        // recycled row now shows.
        b.layout.setOnClickListener(new ComicItemClickListener(this, b,d,position));
    }

    public ComicList3Adapter(Context context) {
        super(context, null, 2);

    }

    @Override
    public ViewBinding bindingOf(View view){
        ListItemBinding2 binding = ListItemBinding2.bind(view);
        return binding;
    }
}
