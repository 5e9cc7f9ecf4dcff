/*
 * Holds the views of a detail page with a ConstraintLayout root, one public final field per view.
 * No bind or inflate is declared, so whoever builds it looks up each view and passes it in; the
 * constructor copies the arguments into the fields of the same names and checks none of them. The
 * fields are final, so a binding keeps the views it was built with and a freshly inflated layout
 * needs a new binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.comic.mvvm.view.widget.MarqueeButton;
import com.ixnovel.comic.mvvm.view.widget.StretchTextView;
import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;

public final class DetailPageBinding2 implements ViewBinding {
  /**
   * The view getRoot returns; it is stored unchecked, so it is null if null was passed.
   */
  public final ConstraintLayout rootView;

  public final MarqueeButton buyButton;

  public final TextView titleText;

  public final ConstraintLayout infoLayout;

  public final ConstraintLayout priceLayout;

  public final CardView cardTop;

  public final EditText searchInput;

  public final FrameLayout frameOne;

  public final FrameLayout frameTwo;

  public final FrameLayout frameThree;

  public final FrameLayout frameFour;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  /**
   * Typed as RatioImageView, so only a RatioImageView or a subclass of it can be passed here,
   * while the icon fields accept any ImageView.
   */
  public final RatioImageView ratioCover;

  public final ImageView iconFour;

  public final ImageView iconFive;

  public final ImageView iconSix;

  public final ImageView iconSeven;

  public final LinearLayout tagsRow;

  public final CardView cardBottom;

  public final ConstraintLayout contentPanel;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final LinearLayout rowFour;

  public final LinearLayout rowFive;

  public final LinearLayout rowSix;

  public final LinearLayout rowSeven;

  public final SpringScrollView scrollView;

  public final TextView labelOne;

  public final ImageView iconEight;

  public final RelativeLayout relativeRow;

  /**
   * The three RecyclerViews get no adapter or layout manager here, so they show nothing until the
   * caller sets them up.
   */
  public final RecyclerView listOne;

  public final RecyclerView listTwo;

  public final RecyclerView listThree;

  public final SpringLayout springPanel;

  public final TagView tagView;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final StretchTextView stretchText;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView labelSeven;

  public final TextView labelEight;

  /**
   * The dividers are typed as plain View, so a view of any class fits them.
   */
  public final View dividerOne;

  public final View dividerTwo;

  public final View dividerThree;

  /**
   * Same-typed neighbours, such as the LinearLayout rows or the TextView labels, are told apart
   * only by position, so a call with two of them swapped still compiles and binds the wrong views;
   * argument order must follow this list exactly.
   */
  public DetailPageBinding2(ConstraintLayout rootView, Banner bannerMain,
      MarqueeButton buyButton, TextView titleText,
      ConstraintLayout infoLayout, ConstraintLayout priceLayout,
      CardView cardTop, CardView cardInfo, EditText searchInput,
      FrameLayout frameOne, FrameLayout frameTwo,
      FrameLayout frameThree, FrameLayout frameFour,
      ImageView iconOne, ImageView iconFourB, ImageView iconTwo,
      ImageView iconThree, RatioImageView ratioCover,
      ImageView iconFour, ImageView labelTextFour, ImageView iconFive,
      ImageView iconSix, ImageView iconSeven, LinearLayout tagsRow,
      CardView cardBottom, ConstraintLayout contentPanel,
      LinearLayout rowOne, LinearLayout rowTwo,
      LinearLayout rowThree, LinearLayout rowFour,
      LinearLayout rowFive, LinearLayout rowFiveB,
      LinearLayout rowSix, LinearLayout rowSeven,
      LinearLayout rowSixB, SpringScrollView scrollView,
      TextView labelOne, ImageView iconEight, RelativeLayout relativeRow,
      RecyclerView listOne, RecyclerView listTwo,
      RecyclerView listThree, SpringLayout springPanel,
      TagView tagView, TextView extraLabel, TextView labelTwo,
      TextView labelThree, StretchTextView stretchText,
      TextView labelFour, TextView labelFive, TextView labelSix,
      TextView labelSeven, TextView labelEight, View dividerOne,
      View dividerTwo, View dividerThree) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.titleText = titleText;
    this.infoLayout = infoLayout;
    this.priceLayout = priceLayout;
    this.cardTop = cardTop;
    this.searchInput = searchInput;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.ratioCover = ratioCover;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.tagsRow = tagsRow;
    this.cardBottom = cardBottom;
    this.contentPanel = contentPanel;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.scrollView = scrollView;
    this.labelOne = labelOne;
    this.iconEight = iconEight;
    this.relativeRow = relativeRow;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
    this.springPanel = springPanel;
    this.tagView = tagView;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.stretchText = stretchText;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
