/*
 * Shows reading history from a local greenDAO table with pull-to-refresh, an edit mode for
 * multi-select deletion, and a three-column comic grid requested when the history is empty.
 * initView builds both adapters and loads the history, and initData attaches listeners to those
 * adapters, so it needs initView to have run first. loadHistory fills the list, and
 * updateEmptyState then picks between list and empty view and asks likeViewModel for data; comic
 * lists arrive in onComicList. The adapter's checkedStates is the shared selection state, from
 * which allChecked and hasCheckedItems are derived for onClick. Some EventBus events reload the
 * list.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.Comic;
import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.ixnovel.comic.mvvm.view.activity.ComicDetailsActivity;
import com.ixnovel.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

import app.activity.ads.DialogDismissListener;
import app.activity.bridge.StringDecoder;
import app.base.ui.BaseAdapter;
import app.base.ui.BaseFragment;
import app.base.ui.ViewModelHelper;
import app.ad.AdState;
import app.comic.database.DaoSessionHolder;
import app.comic.viewmodel.LikeViewModel;
import app.holder.IndexedHolder;
import app.mvp.contract.ComicListCallback;
import app.mvp.contract.ReadyCallback;
import app.ui.adapter.ComicList3Adapter;
import app.ui.adapter.ShelfHistoryAdapter;
import app.ui.binding.DialogButtonsBinding;
import app.ui.binding.ScrollableListBinding;
import app.ui.binding.ItemTimeBinding;
import app.ui.binding.ListItemBinding2;
import app.ui.dialog.DialogBuilder;
import app.ui.keyboard.RefreshListener;
import app.util2.ActivityStack;

public final class ShelfHistoryFragment extends BaseFragment implements ComicListCallback {
    /**
     * History rows plus their per-row checkedStates, which every selection method here reads or
     * writes.
     */
    public ShelfHistoryAdapter adapter;
    /**
     * Feeds the three-column grid; filled only by onComicList.
     */
    public ComicList3Adapter likeAdapter;
    /**
     * Set only by updateCheckAllButton; true just when the list is non-empty and every row is
     * checked. The select-all click writes its negation to each row.
     */
    public boolean allChecked;
    /**
     * Set by updateDeleteButton; the delete click opens its dialog only while this is true.
     */
    public boolean hasCheckedItems;
    /**
     * Its onReady is called whenever updateEmptyState finds no history rows.
     */
    public ReadyCallback likeViewModel;
    /**
     * Optional; notified at the end of every loadHistory, including empty or failed loads.
     */
    public RefreshListener refreshListener;

    @Override
    public void initView() {
        Context context = getContext();
        // Without a context nothing is built, so adapter, likeAdapter and likeViewModel stay null.
        if (context == null) return;
        likeViewModel = ViewModelHelper.getViewModel(this, LikeViewModel.class);
        adapter = new ShelfHistoryAdapter(context);
        ((ScrollableListBinding) getMBinding()).rv.setLayoutManager(new LinearLayoutManager(getContext()));
        ((ScrollableListBinding) getMBinding()).rv.setAdapter(adapter);
        ((ScrollableListBinding) getMBinding()).rv.setItemAnimator(null);
        likeAdapter = new ComicList3Adapter(context);
        ((ScrollableListBinding) getMBinding()).rvLike.setLayoutManager(new GridLayoutManager(context, 3));
        ((ScrollableListBinding) getMBinding()).rvLike.setAdapter(likeAdapter);
        ((ScrollableListBinding) getMBinding()).rvLike.setNestedScrollingEnabled(false);
        // First load happens here, after both adapters and their layout managers exist.
        loadHistory();
    }

    @Override
    public void initData() {
        ((ScrollableListBinding) getMBinding()).springLayout.setRefreshEnabled(true);
        ((ScrollableListBinding) getMBinding()).springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh simply re-runs the database query.
                loadHistory();
            }
        });
        // A history-row click changes no selection in this handler; it only recomputes allChecked
        // and hasCheckedItems and their bottom-bar visuals from checkedStates.
        adapter.listener = new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object vh, Object item, int position) {
                ItemTimeBinding binding = (ItemTimeBinding) vh;
                DtoComicHistory history = (DtoComicHistory) item;
                updateCheckAllButton();
                updateDeleteButton();
            }
        };
        likeAdapter.listener = new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object vh, Object item, int position) {
                ListItemBinding2 binding = (ListItemBinding2) vh;
                Comic comic = (Comic) item;
                //跳转到书籍详情
                Bundle bundle = new Bundle();
                // The detail screen receives the comic's id under the key "id".
                bundle.putString("id", comic.getId());
                ActivityStack.startActivityWithExtras(ComicDetailsActivity.class, bundle);
            }
        };
        ((ScrollableListBinding) getMBinding()).topBar.setOnClickListener(this);
        ((ScrollableListBinding) getMBinding()).filterBar.setOnClickListener(this);
    }

    public final void loadHistory() {
        List<DtoComicHistory> list = null;
        try {
            // Selects rows whose Uid matches AdState.uid or is empty, ordered by UpdateTime with
            // the newest first.
            QueryBuilder<DtoComicHistory> builder = DaoSessionHolder.session.getDtoComicHistoryDao().queryBuilder();
            list = builder
                    .where(builder.or(DtoComicHistoryDao.Properties.Uid.eq(AdState.uid), DtoComicHistoryDao.Properties.Uid.eq("")))
                    .orderDesc(DtoComicHistoryDao.Properties.UpdateTime)
                    .list();
        } catch (Exception e) {
            // On a query failure the list stays null and is handled like an empty result below.
            e.printStackTrace();
        }
        // Example: zero rows or a failed query clear the adapter, so updateEmptyState shows the
        // empty view and calls likeViewModel.onReady.
        boolean empty = list == null || list.isEmpty();
        if (!empty) {
            adapter.setItems(list);
        } else {
            adapter.clearItems();
        }
        updateEmptyState();
        if (refreshListener != null) refreshListener.onRefresh();
    }

    /**
     * Decides from the adapter's item count after each load, so it must run after the adapter has
     * been filled or cleared.
     */
    public final void updateEmptyState() {
        boolean empty = adapter.getItemCount() == 0;
        if (empty) {
            // onComicList is where this fragment receives a comic list for the grid.
            likeViewModel.onReady();
            ((ScrollableListBinding) getMBinding()).nsvNull.setVisibility(View.VISIBLE);
        } else {
            ((ScrollableListBinding) getMBinding()).nsvNull.setVisibility(View.GONE);
        }
    }

    @Override
    public void onComicList(Bean<List<Comic>> bean) {
        // Only a code of 200 with non-null data fills the grid and reveals llLike; any other
        // response leaves both untouched.
        if (bean.getCode() == 200 && bean.getData() != null) {
            likeAdapter.setItems(bean.getData());
            ((ScrollableListBinding) getMBinding()).llLike.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Shows the bottom bar and turns off pull-to-refresh while editing, so a refresh gesture
     * cannot reload the list during a selection.
     */
    public final void setEditMode(boolean editMode) {
        updateCheckAllButton();
        updateDeleteButton();
        if (editMode) {
            ((ScrollableListBinding) getMBinding()).llBottom.setVisibility(View.VISIBLE);
        } else {
            ((ScrollableListBinding) getMBinding()).llBottom.setVisibility(View.GONE);
        }
        ((ScrollableListBinding) getMBinding()).springLayout.setRefreshEnabled(!editMode);
        adapter.editMode = editMode;
        if (!editMode) {
            //当编辑模式关闭时，清除所有已选中条目
            for (int i = 0, length = adapter.checkedStates.size(); i < length; i++) {
                // Only entries that are true are rewritten; the rest are already false.
                if (adapter.checkedStates.get(i)) adapter.checkedStates.set(i, false);
            }
        }
        //刷新列表以同步编辑模式变更
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Example: three rows with two checked leaves allChecked false, so all three become true
        // and updateCheckAllButton then finds no false entry and sets allChecked to true.
        if (id == R.id.ll_all) {
                //按照全选/全不选状态设置子项被选中状态
                boolean allChecked = !this.allChecked;
                for (int i = 0, length = adapter.checkedStates.size(); i < length; i++) {
                    adapter.checkedStates.set(i, allChecked);
                }
                adapter.notifyDataSetChanged();
                updateCheckAllButton();
                updateDeleteButton();
        } else if (id == R.id.ll_delete) {
                // The confirm text and label come from string resources passed through
                // StringDecoder; a null string becomes empty text.
                if (hasCheckedItems) {     //仅当存在已选中条目时，删除按钮才可点击
                    Context context = getContext();
                    if (context == null) return;
                    DialogButtonsBinding binding = DialogButtonsBinding.inflate(getLayoutInflater());
                    String content = getString(2131689802);
                    binding.messageText.setText(content != null ? StringDecoder.unscrambleWithSalt(content, "") : "");
                    String confirm = getString(2131690199);
                    binding.confirmButton.setText(confirm != null ? StringDecoder.unscrambleWithSalt(confirm, "") : "");
                    DialogBuilder dialog = new DialogBuilder(context, binding.getRoot(), Gravity.CENTER);
                    dialog.apply();
                    // Confirm hands context, dialog and this fragment to
                    // HistoryDeleteClickListener; cancel only dismisses the dialog.
                    binding.confirmButton.setOnClickListener(new HistoryDeleteClickListener(context, dialog, this));
                    binding.cancelButton.setOnClickListener(new DialogDismissListener(dialog));
                    dialog.show();
                }
        }
    }

    /**
     * Shows the unchecked label and icon when the list is empty or any row is unchecked. Only when
     * every flag in checkedStates is true does it switch to the checked label and icon and set
     * allChecked.
     */
    public final void updateCheckAllButton() {
        if (adapter.getItemCount() == 0) {
            String text = getString(2131690107);
            ((ScrollableListBinding) getMBinding()).tvCheckAll.setText(text != null ? StringDecoder.unscrambleWithSalt(text, "") : "");
            ((ScrollableListBinding) getMBinding()).loadingImage.setImageResource(2131493073);
            allChecked = false;
            return;
        }
        // Stops at the first unchecked row; e.g. flags true, false, true return here on the second
        // entry.
        for (Boolean checked : adapter.checkedStates) {
            if (!checked) {
                String text = getString(2131690107);
                ((ScrollableListBinding) getMBinding()).tvCheckAll.setText(text != null ? StringDecoder.unscrambleWithSalt(text, "") : "");
                ((ScrollableListBinding) getMBinding()).loadingImage.setImageResource(2131493073);
                allChecked = false;
                return;
            }
        }
        String text = getString(2131690185);
        ((ScrollableListBinding) getMBinding()).tvCheckAll.setText(text != null ? StringDecoder.unscrambleWithSalt(text, "") : "");
        ((ScrollableListBinding) getMBinding()).loadingImage.setImageResource(2131493076);
        allChecked = true;
    }

    /**
     * The first true flag switches the hint colour and icon to the active look and sets
     * hasCheckedItems; with no true flag both revert and the flag is cleared. Without a context it
     * returns and leaves hasCheckedItems unchanged.
     */
    public final void updateDeleteButton() {
        Context context = getContext();
        if (context == null) return;
        for (Boolean checked : adapter.checkedStates) {
            if (checked) {
                ((ScrollableListBinding) getMBinding()).hintText.setTextColor(ContextCompat.getColor(context, 2131034170));
                ((ScrollableListBinding) getMBinding()).iconImage.setImageResource(2131493074);
                hasCheckedItems = true;
                return;
            }
        }
        ((ScrollableListBinding) getMBinding()).hintText.setTextColor(ContextCompat.getColor(context, 2131034119));
        ((ScrollableListBinding) getMBinding()).iconImage.setImageResource(2131493075);
        hasCheckedItems = false;
    }

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427441, null, false);
        int missingId = 2131231021;
        ImageView firstImage = view.findViewById(2131231021);
        if (firstImage != null) {
            missingId = 2131231041;
            ImageView secondImage = view.findViewById(2131231041);
            if (secondImage != null) {
                missingId = R.id.ll_all;
                LinearLayout allLayout = view.findViewById(R.id.ll_all);
                if (allLayout != null) {
                    missingId = R.id.ll_delete;
                    LinearLayout deleteLayout = view.findViewById(R.id.ll_delete);
                    if (deleteLayout != null) {
                        missingId = 2131231520;
                        LinearLayout thirdLayout = view.findViewById(2131231520);
                        if (thirdLayout != null) {
                            missingId = 2131231533;
                            LinearLayout fourthLayout = view.findViewById(2131231533);
                            if (fourthLayout != null) {
                                missingId = 2131231599;
                                SpringScrollView nullScrollView = view.findViewById(2131231599);
                                if (nullScrollView != null) {
                                    missingId = 2131231662;
                                    SpaceRecyclerView spaceRecyclerView = view.findViewById(2131231662);
                                    if (spaceRecyclerView != null) {
                                        missingId = 2131231670;
                                        RecyclerView recyclerView = view.findViewById(2131231670);
                                        if (recyclerView != null) {
                                            missingId = 2131231736;
                                            SpringLayout springLayout = view.findViewById(2131231736);
                                            if (springLayout != null) {
                                                missingId = 2131231833;
                                                TextView firstText = view.findViewById(2131231833);
                                                if (firstText != null) {
                                                    missingId = 2131231850;
                                                    TextView secondText = view.findViewById(2131231850);
                                                    if (secondText != null) {
                                                        missingId = 2131231859;
                                                        TextView thirdText = view.findViewById(2131231859);
                                                        if (thirdText != null) {
                                                            missingId = 2131231949;
                                                            ImageView lastImage = view.findViewById(2131231949);
                                                            if (lastImage != null) {
                                                                return new ScrollableListBinding((RelativeLayout) view, firstImage, secondImage,
                                                                        allLayout, deleteLayout, thirdLayout, fourthLayout, nullScrollView, spaceRecyclerView,
                                                                        recyclerView, springLayout, firstText, secondText, thirdText, lastImage);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the first missing view is used in the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs on the main thread, because loadHistory updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(IndexedHolder<Object> event) {
        int index = event.index;
        // Only these four indexes reload the history; every other event is ignored.
        if (index == 102 || index == 103 || index == 107 || index == 113) {
            loadHistory();
        }
    }
}
