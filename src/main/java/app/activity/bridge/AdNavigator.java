/*
 * Turns a tapped banner or ad into a screen launch. Each method reads the item's dump type and
 * starts the matching activity through ActivityStack with a Bundle of extras. Type 1 opens comic
 * details, 2 opens the reader at a chapter, 3 opens a web page, 4 opens the wallet and 5 opens the
 * VIP page; any other type does nothing. Ads must pass a login gate first, and when they fail it
 * the user is sent to login instead. An ad's wallet and VIP targets go through openWallet and
 * openVip, so the caller's location travels as the "form" extra.
 */
package app.activity.bridge;

import android.os.Bundle;

import com.ixnovel.comic.mvvm.model.bean.AD;
import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.ixnovel.comic.mvvm.view.activity.ComicDetailsActivity;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;
import com.ixnovel.comic.mvvm.view.activity.VipActivityV3;
import com.ixnovel.comic.mvvm.view.activity.WalletActivity;
import com.ixnovel.comic.mvvm.view.activity.WebViewActivity;

import app.util2.ActivityStack;
import app.ad.AdState;

public final class AdNavigator {
   /**
    * Banners skip the login gate that ads pass, and their wallet and VIP targets start with no
    * extras at all.
    */
   public static final void navigateToBanner(BannerInfo bannerInfo) {
      int type = bannerInfo.getDumpType();
      if (type != 1) {
         if (type != 2) {
            if (type != 3) {
               if (type != 4) {
                  if (type == 5) {
                     ActivityStack.startActivity(VipActivityV3.class);
                  }
               } else {
                  ActivityStack.startActivity(WalletActivity.class);
               }
            } else {
               Bundle bundle = new Bundle();
               bundle.putString("title", bannerInfo.getTitle());
               bundle.putString("url", bannerInfo.getH5Url());
               ActivityStack.startActivityWithExtras(WebViewActivity.class, bundle);
            }
         } else {
            Bundle bundle = new Bundle();
            bundle.putString("comicId", bannerInfo.getBookId());
            bundle.putString("chapterId", bannerInfo.getChapterId());
            ActivityStack.startActivityWithExtras(ComicReadActivityV2.class, bundle);
         }
      } else {
         Bundle bundle = new Bundle();
         // The details screen takes the book id under "id", while the reader below takes the same
         // value under "comicId".
         bundle.putString("id", bannerInfo.getBookId());
         ActivityStack.startActivityWithExtras(ComicDetailsActivity.class, bundle);
      }

   }

   public static final void navigateToAd(AD ad) {
      // An empty location reaches openVip or openWallet as an empty "form" extra.
      navigateToAdFrom(ad, "");
   }

   /**
    * The caller's location goes under "form" and the comic under "comicId"; ad navigation always
    * passes an empty comicId here.
    */
   public static final void openVip(String form, String comicId) {
      Bundle extras = new Bundle();
      extras.putString("form", form);
      Bundle bundle = extras;
      bundle.putString("comicId", comicId);
      ActivityStack.startActivityWithExtras(VipActivityV3.class, bundle);
   }

   public static final void openWallet(String form, String comicId) {
      Bundle extras = new Bundle();
      extras.putString("form", form);
      Bundle bundle = extras;
      bundle.putString("comicId", comicId);
      ActivityStack.startActivityWithExtras(WalletActivity.class, bundle);
   }

   public static final void navigateToAdFrom(AD ad, String location) {
      // loginType 1: logged-in users only, 2: guests only, 3: everyone
      if ((ad.getLoginType() == 1 && AdState.userInfo != null)
              || (ad.getLoginType() == 2 && AdState.userInfo == null)
              || ad.getLoginType() == 3) {
         // This is reached only when the gate passes. For example, loginType 1 with a null
         // AdState.userInfo falls to the else branch, and so does any loginType outside 1..3.
         int type = ad.getDumpType();
         if (type != 1) {
            if (type != 2) {
               if (type != 3) {
                  if (type != 4) {
                     if (type == 5) {
                        openVip(location, "");
                     }
                  } else {
                     openWallet(location, "");
                  }
               } else {
                  Bundle bundle = new Bundle();
                  // Unlike banners, the web page title comes from the ad's name.
                  bundle.putString("title", ad.getName());
                  bundle.putString("url", ad.getH5());
                  ActivityStack.startActivityWithExtras(WebViewActivity.class, bundle);
               }
            } else {
               Bundle bundle = new Bundle();
               bundle.putString("comicId", ad.getBookId());
               bundle.putString("chapterId", ad.getChapterId());
               ActivityStack.startActivityWithExtras(ComicReadActivityV2.class, bundle);
            }
         } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", ad.getBookId());
            ActivityStack.startActivityWithExtras(ComicDetailsActivity.class, bundle);
         }

      } else {
         // The login screen is opened on whichever activity is on top of ActivityStack.
         LoginAuthLauncher.INSTANCE.openLoginAuth(ActivityStack.getTopActivity());
      }
   }
}
