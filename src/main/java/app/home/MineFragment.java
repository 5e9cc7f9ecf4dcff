/*
 * Shows the user or a guest view, reloaded whenever the page becomes visible: onResume covers a
 * page that is shown, and onHiddenChanged covers a tab switch. refresh shows a guest at once when
 * AdState has no user, and otherwise asks viewModel to load, after which onMyInfo fills the page
 * through show. The six rows and the float button route taps to the login, VIP, wallet, teenager,
 * service, settings and welfare screens. A daemon Timer rotates the VIP lines every three seconds
 * and is cancelled when the view is destroyed.
 */
package app.home;

import android.view.View;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.message.MyInfo;
import com.ixnovel.comic.mvvm.view.activity.ServiceActivity;
import com.ixnovel.comic.mvvm.view.activity.SetUpActivity;
import com.ixnovel.comic.mvvm.view.activity.TeenagerPasswordActivity;
import com.ixnovel.comic.mvvm.view.activity.WelfareActivity;
import com.ixnovel.comic.mvvm.view.widget.DragFloatActionView;
import com.melvitix.tools.bean.Bean;

import java.util.Arrays;
import java.util.Timer;

import app.activity.bridge.AdNavigator;
import app.activity.bridge.LoginAuthLauncher;
import app.ad.AdState;
import app.base.ui.BaseFragment;
import app.base.ui.ViewModelHelper;
import app.checkout.dialog.SwitchTimerTask;
import app.comic.core.mvvm.viewmodel.AutoBuyViewModel;
import app.image.ImageLoader;
import app.mvp.contract.MyInfoCallback;
import app.ui.binding.ProfilePageBinding;
import app.util2.ActivityStack;

/**
 * The "mine" page of the main screen: the signed-in user from my/home (avatar, name, VIP, gold)
 * or, for a guest, a tap that opens the login; the VIP card, the wallet, teenager mode, the
 * service page and settings, and a floating button to the welfare page. The user is reloaded
 * each time the page is shown.
 */
public final class MineFragment extends BaseFragment<ProfilePageBinding> implements MyInfoCallback {

    /** Fetches my/home. */
    public AutoBuyViewModel viewModel;

    @Override
    public ProfilePageBinding createBinding() {
        return ProfilePageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        viewModel = ViewModelHelper.getViewModel(this, AutoBuyViewModel.class);
        // All six rows share this fragment's onClick, which tells them apart by identity.
        for (View row : new View[]{mBinding.frameOne, mBinding.frameTwo, mBinding.textFour, mBinding.textFive,
                mBinding.textSix, mBinding.textSeven}) {
            row.setOnClickListener(this);
        }
        mBinding.floatButton.setImageResource(R.mipmap.ic_entry_welfare);
        mBinding.floatButton.setOnClickListener(new DragFloatActionView.OnFloatClickListener() {
            @Override
            public void onFloatClick() {
                ActivityStack.startActivity(WelfareActivity.class);
            }

            @Override
            public void onCloseClick() {
                // Closing only hides the button, and nothing here records the choice.
                mBinding.floatButton.setVisibility(View.GONE);
            }
        });
        // The VIP lines scroll by every three seconds.
        mBinding.switchView.setData(Arrays.asList(getResources().getStringArray(R.array.mine_vip_lines)));
        // The timer is a daemon, so it never keeps the process alive. The schedule starts at once
        // and repeats every 3000 ms.
        mBinding.switchView.timer = new Timer(true);
        mBinding.switchView.timerTask = new SwitchTimerTask(mBinding.switchView);
        mBinding.switchView.timer.schedule(mBinding.switchView.timerTask, 0, 3000);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still gets onResume, so this skips the reload and leaves it to
        // onHiddenChanged.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped before the view goes, so its task no longer touches the switch view
        // afterwards.
        mBinding.switchView.cancelTimer();
        super.onDestroyView();
    }

    /** A guest is shown at once; a signed-in user once my/home answers. */
    public void refresh() {
        if (AdState.userInfo == null) {
            show(null);
        } else {
            viewModel.load();
        }
    }

    public void show(MyInfo info) {
        mBinding.textOne.setText(info == null ? getString(R.string.mine_login) : info.getUsername());
        // For a user the gold is formatted into mine_gold, while a guest gets the mine_guest text.
        mBinding.textTwo.setText(info == null ? getString(R.string.mine_guest) : getString(R.string.mine_gold, info.getGold()));
        // A guest is never shown as VIP.
        boolean vip = info != null && info.isVip();
        mBinding.imageOne.setVisibility(vip ? View.VISIBLE : View.GONE);
        mBinding.textThree.setText(vip ? R.string.mine_vip_on : R.string.mine_vip_off);
        // A missing avatar falls back to the bundled head image, as for a guest.
        if (info == null || info.getAvatar() == null) {
            mBinding.roundImage.setImageResource(R.mipmap.head);
        } else {
            ImageLoader.with(getContext()).load(info.getAvatar()).into(mBinding.roundImage);
        }
    }

    @Override
    public void onMyInfo(Bean<MyInfo> result) {
        // The userInfo check drops an answer that arrives after logout, so a late reply can't
        // repaint a signed-out page. A non-200 or empty answer leaves the page as it was.
        if (result.getCode() == 200 && result.getData() != null && AdState.userInfo != null) {
            show(result.getData());
        }
    }

    /**
     * Left empty, so a failed load keeps whatever the page showed before.
     */
    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.frameOne) {
            // For a signed-in user this tap does nothing.
            if (AdState.userInfo == null) {
                LoginAuthLauncher.INSTANCE.openLoginAuth(getActivity());
            }
        } else if (v == mBinding.frameTwo) {
            AdNavigator.openVip("mine", null);
        } else if (v == mBinding.textFour) {
            AdNavigator.openWallet("mine", null);
        } else if (v == mBinding.textFive) {
            ActivityStack.startActivity(TeenagerPasswordActivity.class);
        } else if (v == mBinding.textSix) {
            ActivityStack.startActivity(ServiceActivity.class);
        } else if (v == mBinding.textSeven) {
            ActivityStack.startActivity(SetUpActivity.class);
        }
    }
}
