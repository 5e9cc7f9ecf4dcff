package app.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.message.InteractMessage;
import com.ixnovel.comic.mvvm.model.bean.message.MessageList;
import com.ixnovel.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.Collection;
import java.util.List;

import app.base.ui.BaseAdapter;
import app.base.ui.BaseFragment;
import app.base.ui.ViewModelHelper;
import app.comic.viewmodel.MessageViewModel;
import app.mvp.contract.MessageView;
import app.mvp.contract.PositionCallback2;
import app.ui.adapter.InteractMessageAdapter;
import app.ui.binding.SpringRecyclerBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Paged list of interact messages that reports the unread count to an optional listener. Page 1
 * replaces the list and later pages append to it.
 */
public final class MessageInteractFragment extends BaseFragment implements MessageView {
    public InteractMessageAdapter adapter;
    /**
     * Last requested page. refreshData resets it to 1, and each load-more raises it before the
     * request is sent.
     */
    public int page;
    public int unreadCount;
    public app.mvp.contract.PositionCallback2 viewModel;
    public OnUnreadChangedListener unreadListener;

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        // A failed load-more steps the page back so the next load-more asks for it again.
        if (page > 1) page--;
    }

    @Override
    public void onObjectResult(Bean<Object> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @Override
    public void handleSystemMessages(Bean<MessageList<SystemMessage>> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @Override
    public void handleInteractMessages(Bean<MessageList<InteractMessage>> bean) {
        Integer unread;
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Any code other than 200 is ignored, so the items, the empty view and the unread count
        // stay as they were.
        if (bean.getCode() == 200) {
            MessageList<InteractMessage> data = bean.getData();
            Collection<InteractMessage> messages = data != null ? data.getList() : null;
            // An empty later page returns with the items, the empty view and the unread count
            // unchanged.
            if (messages == null || messages.isEmpty()) {
                // Only an empty first page shows the empty-state view.
                if (this.page == 1) {
                    BaseAdapter baseAdapter = this.adapter;
                    if (baseAdapter != null) {
                        baseAdapter.clearItems();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    LinearLayout linearLayout = ((SpringRecyclerBinding) getBinding()).container;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "mBinding.llCommentNull");
                    linearLayout.setVisibility(View.VISIBLE);
                    // An empty first page means nothing is unread, so the count is reset and the
                    // listener is told.
                    this.unreadCount = 0;
                    OnUnreadChangedListener onUnreadChangedListener = this.unreadListener;
                    if (onUnreadChangedListener != null) {
                        Intrinsics.checkNotNull(onUnreadChangedListener);
                        onUnreadChangedListener.onUnreadChanged(this.unreadCount);
                    }
                }
                return;
            }
            // Replacing on page 1 drops rows left from before a refresh.
            if (this.page == 1) {
                MessageList<InteractMessage> data2 = bean.getData();
                List<InteractMessage> list = data2 != null ? data2.getList() : null;
                if (list != null) {
                    BaseAdapter baseAdapter = this.adapter;
                    if (baseAdapter != null) {
                        baseAdapter.setItems(list);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
            } else {
                MessageList<InteractMessage> data3 = bean.getData();
                List<InteractMessage> list2 = data3 != null ? data3.getList() : null;
                if (list2 != null) {
                    BaseAdapter baseAdapter = this.adapter;
                    if (baseAdapter != null) {
                        baseAdapter.addItems(list2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
            }
            LinearLayout linearLayout2 = ((SpringRecyclerBinding) getBinding()).container;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "mBinding.llCommentNull");
            linearLayout2.setVisibility(View.GONE);
            MessageList<InteractMessage> data4 = bean.getData();
            if (data4 != null) {
                unread = data4.getUnread();
            } else {
                unread = null;
            }
            // A non-empty reply must carry an unread count. A null one throws here, after the list
            // has already been updated.
            Intrinsics.checkNotNull(unread);
            this.unreadCount = unread.intValue();
            OnUnreadChangedListener onUnreadChangedListener2 = this.unreadListener;
            if (onUnreadChangedListener2 != null) {
                Intrinsics.checkNotNull(onUnreadChangedListener2);
                onUnreadChangedListener2.onUnreadChanged(this.unreadCount);
            }
        }
    }

    public final void refreshData() {
        // Reset before the request so the reply is handled as a first page.
        this.page = 1;
        app.mvp.contract.PositionCallback2 positionCallback2 = this.viewModel;
        if (positionCallback2 != null) {
            // Loads the first page, 30 messages per page.
            positionCallback2.onRangeRemoved(1, 30);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");

        throw null;
    }

    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_message_interact, null, false);
        int i = R.id.ll_comment_null;
        LinearLayout linearLayout = inflate.findViewById(R.id.ll_comment_null);
        if (linearLayout != null) {
            i = R.id.rv;
            RecyclerView recyclerView = inflate.findViewById(R.id.rv);
            if (recyclerView != null) {
                // The inflated root is passed for both SpringLayout arguments.
                SpringRecyclerBinding binding = new SpringRecyclerBinding((SpringLayout) inflate, linearLayout, recyclerView, (SpringLayout) inflate);
                Intrinsics.checkNotNullExpressionValue(binding, "FragmentMessageInteractB…g.inflate(layoutInflater)");
                return binding;
            }
        }
        // i holds the id of the first view not found, so the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void initView() {
        // The view model and the adapter must both be set before refreshData runs. It throws if
        // viewModel is unset and the reply needs the adapter.
        this.viewModel = ViewModelHelper.getViewModel(this, MessageViewModel.class);
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        this.adapter = new InteractMessageAdapter(activity);
        RecyclerView recyclerView = ((SpringRecyclerBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rv");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView recyclerView2 = ((SpringRecyclerBinding) getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "mBinding.rv");
        InteractMessageAdapter interactMessageAdapter = this.adapter;
        if (interactMessageAdapter != null) {
            recyclerView2.setAdapter(interactMessageAdapter);
            // The first page is requested only after the adapter is attached.
            refreshData();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");

        throw null;
    }

    @Override
    public void initData() {
        ((SpringRecyclerBinding) getBinding()).footerLayout.setRefreshEnabled(true);
        ((SpringRecyclerBinding) getBinding()).footerLayout.setLoadMoreEnabled(true);
        ((SpringRecyclerBinding) getBinding()).footerLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request so the reply appends. It is not lowered when a
                // reply comes back empty, so the next load-more asks for the page after it.
                int nextPage = ++page;
                PositionCallback2 positionCallback2 = viewModel;
                if (positionCallback2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                positionCallback2.onRangeRemoved(nextPage, 30);
            }
        });
        InteractMessageAdapter interactMessageAdapter = this.adapter;
        if (interactMessageAdapter != null) {
            interactMessageAdapter.listener2 = new InteractMessageAdapter.OnInteractMessageClickListener() {
                @Override
                public void onItemClick(int i) {
                    // The value from the adapter is taken as the new unread count and forwarded as
                    // is.
                    unreadCount = i;
                    OnUnreadChangedListener onUnreadChangedListener = unreadListener;
                    if (onUnreadChangedListener != null) {
                        onUnreadChangedListener.onUnreadChanged(i);
                    }
                }
            };
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");

            throw null;
        }
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
    }

    /**
     * Gets the unread count after an empty first page, after any non-empty page and after each
     * message click.
     */
    public static interface OnUnreadChangedListener {
        void onUnreadChanged(int i);
    }
}
