/*
 * Binds a settings screen: a LinearLayout root with a frame container, five ConstraintLayout rows,
 * a back icon, an avatar, an auto-buy Switch, text views and a divider. inflate builds the tree
 * without a parent and fills the constructor with one lookup per id, in positional order. getRoot
 * returns the root for the caller to attach. Several argument slots share a type, so that order is
 * the only thing tying each id to its field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;
import com.melvitix.tools.widget.RoundImageView;

public final class SettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout container;
    public final ConstraintLayout profileRow;
    public final ConstraintLayout safeRow;
    public final TextView logoutText;
    public final TextView nameText;
    public final ImageView backIcon;
    public final ConstraintLayout serviceRow;
    public final TextView summaryText;
    public final TextView historyText;
    public final Switch autoBuy;
    public final RoundImageView avatarImage;
    public final ConstraintLayout autoBuyRow;
    public final View divider;
    public final ConstraintLayout clearRow;

    /**
     * The five ConstraintLayout rows come first, in the order profile, safe, service, auto-buy,
     * clear. The four TextView parameters follow as logout, name, summary, history.
     */
    public SettingsBinding(LinearLayout root, ConstraintLayout profileRow, ConstraintLayout safeRow, ConstraintLayout serviceRow, ConstraintLayout autoBuyRow,
                          ConstraintLayout clearRow, FrameLayout container, ImageView backIcon, ImageView secondImage, ImageView thirdImage,
                          RoundImageView avatarImage, Switch autoBuy, TextView logoutText, TextView nameText, TextView summaryText, TextView historyText,
                          View divider) {
        
        this.root = root;
        this.container = container;
        this.profileRow = profileRow;
        this.safeRow = safeRow;
        this.logoutText = logoutText;
        this.nameText = nameText;
        this.backIcon = backIcon;
        this.serviceRow = serviceRow;
        this.summaryText = summaryText;
        this.historyText = historyText;
        this.autoBuy = autoBuy;
        this.avatarImage = avatarImage;
        this.autoBuyRow = autoBuyRow;
        this.divider = divider;
        this.clearRow = clearRow;
        
    }

    /**
     * Inflates activity_set_up (settings): the top bar with back, the profile row with the user's
     * avatar and name, account safety, service, the auto-buy switch, clearing history with its
     * count, and logout.
     */
    public static SettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is not attached.
        View v = inflater.inflate(R.layout.activity_set_up, null, false);
        // secondImage, thirdImage and summaryText receive null here, so summaryText is null on
        // every binding that inflate builds; check it before use. The other lookups are unchecked
        // and leave a null field when an id is absent.
        return new SettingsBinding((LinearLayout) v, v.findViewById(R.id.cl_set_profile), v.findViewById(R.id.cl_set_safe),
                v.findViewById(R.id.cl_set_service), v.findViewById(R.id.cl_set_auto_buy), v.findViewById(R.id.cl_set_clear),
                v.findViewById(R.id.fl), v.findViewById(R.id.iv_back), null, null, v.findViewById(R.id.riv_set_avatar),
                v.findViewById(R.id.sw_set_auto_buy), v.findViewById(R.id.tv_set_logout), v.findViewById(R.id.tv_set_name),
                null, v.findViewById(R.id.tv_set_history), v.findViewById(R.id.v_set_divider));
    }

    @Override
    public View getRoot() {
        return root;
    }

}
