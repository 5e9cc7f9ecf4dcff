/*
 * Binds the mine page layout to fields through inflate, which inflates fragment_mine without a
 * parent and passes each constructor argument either as a lookup under that root or as null. The
 * constructor copies a subset of its fifty-five arguments into fields of the same names, so which
 * fields are null after inflate depends only on where inflate passes null. Callers have to check
 * such fields, for example recycler or textEight, before use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.view.widget.DragFloatActionView;
import com.ixnovel.comic.mvvm.view.widget.TextSwitchView;
import com.ixnovel.comic.mvvm.view.widget.VipIconView;
import com.melvitix.tools.widget.RoundImageView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a profile layout with a FrameLayout root; inflate builds it from the mine
 * page's layout. Afterwards only the fields declared here can be reached.
 */
public final class ProfilePageBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout shadow;

  public final DragFloatActionView floatButton;

  public final FrameLayout frameOne;

  public final FrameLayout frameTwo;

  /**
   * Filled from R.id.iv_mine_vip by inflate, while imageTwo to imageSix stay null.
   */
  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ImageView imageFour;

  public final ImageView imageFive;

  public final ImageView imageSix;

  public final TextView textOne;

  public final SpringScrollView scrollView;

  public final TextView textTwo;

  public final RoundImageView roundImage;

  public final RecyclerView recycler;

  public final SpringLayout springLayout;

  public final View dividerView;

  public final TextView textThree;

  public final TextView textFour;

  public final TextSwitchView switchView;

  public final TextView textFive;

  public final TextView textSix;

  public final TextView textSeven;

  public final TextView textEight;

  public final TextView textNine;

  public final TextView textTen;

  public final TextView textEleven;

  public final TextView textTwelve;

  public final TextView textThirteen;

  public final TextView textFourteen;

  public final TextView textFifteen;

  public final RecyclerView recyclerTwo;

  public final View dividerTwo;

  /**
   * Argument order must match this list exactly: the VipIconView, ImageView and TextView runs hold
   * many same-typed parameters that compile in any order.
   */
  public ProfilePageBinding(FrameLayout rootView, TextView headerText,
      FrameLayout shadow, ConstraintLayout marqueeRoot,
      DragFloatActionView floatButton, FrameLayout frameOne,
      FrameLayout frameTwo, VipIconView vipIconOne,
      VipIconView vipIconTwo, VipIconView vipIconThree,
      VipIconView vipIconFour, VipIconView vipIconFive,
      ImageView iconEight, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, ImageView imageFour, ImageView imageFive,
      ImageView imageSix, TextView textOne, SpringScrollView scrollView,
      TextView textTwo, TextView titleView,
      RoundImageView roundImage, RecyclerView recycler,
      SpringLayout springLayout, TextView extraTextOne,
      View dividerView, TextView textThree, TextView textFour,
      ImageView imageSeven, TextView extraTextTwo,
      TextSwitchView switchView, View dividerThree,
      TextView extraTextThree, TextView extraTextFour, TextView extraTextFive,
      TextView textFive, TextView textSix, TextView textSeven,
      TextView textEight, TextView textNine, TextView textTen,
      TextView textEleven, TextView textTwelve, TextView textThirteen,
      TextView textFourteen, TextView textFifteen, TextView textSixteen,
      TextView textSeventeen, RecyclerView recyclerTwo,
      View dividerTwo, TextView textEighteen,
      ImageView imageEight, TextView textNineteen) {
    this.rootView = rootView;
    this.shadow = shadow;
    this.floatButton = floatButton;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.textOne = textOne;
    this.scrollView = scrollView;
    this.textTwo = textTwo;
    this.roundImage = roundImage;
    this.recycler = recycler;
    this.springLayout = springLayout;
    this.dividerView = dividerView;
    this.textThree = textThree;
    this.textFour = textFour;
    this.switchView = switchView;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.recyclerTwo = recyclerTwo;
    this.dividerTwo = dividerTwo;
  }

  /**
   * Inflates fragment_mine (the "mine" page of the main screen). A view that the page neither
   * reads nor lays out is passed as null.
   */
  public static ProfilePageBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the page's root detached, with no parent
    // params made from its layout_ attributes.
    View v = inflater.inflate(R.layout.fragment_mine, null, false);
    // Traced by position, inflate leaves these fields null: shadow, imageTwo to imageSix,
    // recycler, dividerView, textEight to textFifteen, recyclerTwo and dividerTwo; it fills
    // rootView, floatButton, frameOne, frameTwo, imageOne, textOne, scrollView, textTwo,
    // roundImage, springLayout, textThree, textFour, switchView and textFive to textSeven. Each
    // lookup's type is inferred from its parameter and cast here, so the five vip_mine_* views
    // must be VipIconView instances or absent, else ClassCastException; absent IDs pass as null.
    return new ProfilePageBinding((FrameLayout) v, null, null, null,
        v.findViewById(R.id.dfav_mine), v.findViewById(R.id.fl_mine_user), v.findViewById(R.id.fl_mine_vip),
        v.findViewById(R.id.vip_mine_free), v.findViewById(R.id.vip_mine_no_ad), v.findViewById(R.id.vip_mine_badge),
        v.findViewById(R.id.vip_mine_gold), v.findViewById(R.id.vip_mine_early),
        null, v.findViewById(R.id.iv_mine_vip), null, null, null, null, null,
        v.findViewById(R.id.tv_mine_name), v.findViewById(R.id.sv_mine), v.findViewById(R.id.tv_mine_gold), null,
        v.findViewById(R.id.riv_mine_avatar), null, v.findViewById(R.id.sl_mine), null,
        null, v.findViewById(R.id.tv_mine_vip), v.findViewById(R.id.tv_mine_wallet),
        null, null, v.findViewById(R.id.tsv_mine), null, null, null, null,
        v.findViewById(R.id.tv_mine_teenager), v.findViewById(R.id.tv_mine_service), v.findViewById(R.id.tv_mine_settings),
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
