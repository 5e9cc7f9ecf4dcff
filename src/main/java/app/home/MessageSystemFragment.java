/*
 * Loads system messages through MessageViewModel in pages of 30, counted in page, and shows them
 * in SystemMessageAdapter inside a pull layout. Refresh resets page to 1, load-more raises it
 * before asking, and onError steps it back. handleSystemMessages replaces or appends according to
 * the page number current when the answer arrives. It also toggles the empty view and passes the
 * unread count through setUnread, which the adapter's item clicks call too.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.message.InteractMessage;
import com.ixnovel.comic.mvvm.model.bean.message.MessageList;
import com.ixnovel.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.List;

import app.base.ui.BaseFragment;
import app.base.ui.ViewModelHelper;
import app.comic.viewmodel.MessageViewModel;
import app.mvp.contract.MessageView;
import app.mvp.contract.PositionCallback2;
import app.ui.adapter.SystemMessageAdapter;
import app.ui.binding.BottomSheetBinding;

/**
 * The system messages of the message page, 30 a page, the way MessageInteractFragment lists the
 * interaction messages: page 1 replaces the list, later pages append, and the unread count goes to
 * the listener.
 */
public final class MessageSystemFragment extends BaseFragment<BottomSheetBinding> implements MessageView {
    public SystemMessageAdapter adapter;
    public int page;
    public int unreadCount;
    /**
     * Typed as the callback this page needs; the object is the MessageViewModel fetched in
     * initView.
     */
    public PositionCallback2 viewModel;
    public MessageInteractFragment.OnUnreadChangedListener unreadListener;

    @Override
    public BottomSheetBinding createBinding() {
        // Reuses the interaction page's layout. Its root spring layout is passed twice, as the
        // root and as the refresh layout.
        View view = getLayoutInflater().inflate(R.layout.fragment_message_interact, null, false);
        return new BottomSheetBinding((SpringLayout) view, view.findViewById(R.id.ll_comment_null),
                view.findViewById(R.id.rv), (SpringLayout) view);
    }

    @Override
    public void initView() {
        viewModel = ViewModelHelper.getViewModel(this, MessageViewModel.class);
        adapter = new SystemMessageAdapter(requireActivity());
        mBinding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.list.setAdapter(adapter);
        // The first page is requested as soon as the list is set up.
        refreshData();
    }

    @Override
    public void initData() {
        mBinding.bottomSpring.setRefreshEnabled(true);
        mBinding.bottomSpring.setLoadMoreEnabled(true);
        mBinding.bottomSpring.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // Pre-increment: on page 1 this asks for page 2 and leaves page at 2.
                viewModel.onRangeChanged(++page, 30);
            }
        });
        adapter.listener3 = new SystemMessageAdapter.OnSystemMessageClickListener() {
            @Override
            public void onItemClick(int count) {
                setUnread(count);
            }
        };
    }

    public void refreshData() {
        page = 1;
        viewModel.onRangeChanged(1, 30);
    }

    public void setUnread(int count) {
        // The count is kept even when no listener is set.
        unreadCount = count;
        if (unreadListener != null) {
            unreadListener.onUnreadChanged(count);
        }
    }

    @Override
    public void handleSystemMessages(Bean<MessageList<SystemMessage>> bean) {
        // A non-200 answer changes nothing, neither the list nor the unread count.
        if (bean.getCode() != 200) {
            return;
        }
        List<SystemMessage> list = bean.getData() != null ? bean.getData().getList() : null;
        if (list == null || list.isEmpty()) {
            // Only an empty first page empties the list; an empty later page changes nothing.
            if (page == 1) {
                adapter.clearItems();
                mBinding.container.setVisibility(View.VISIBLE);
                setUnread(0);
            }
            return;
        }
        if (page == 1) {
            adapter.setItems(list);
        } else {
            adapter.addItems(list);
        }
        mBinding.container.setVisibility(View.GONE);
        // The unread count becomes the server's figure in this answer, replacing whatever an item
        // click set before.
        setUnread(bean.getData().getUnread());
    }

    /**
     * Left empty, since this page only sends system-message requests.
     */
    @Override
    public void handleInteractMessages(Bean<MessageList<InteractMessage>> bean) {
    }

    @Override
    public void onObjectResult(Bean<Object> bean) {
    }

    /**
     * page is the only state onError touches. Page 1 is never lowered, so a failed refresh keeps
     * it at 1.
     */
    @Override
    public void onError(Throwable th) {
        // A failed load-more steps the page back so the next load-more asks for it again.
        if (page > 1) page--;
    }

    @Override
    public void onClick(View v) {
    }
}
