/*
 * Builds a bottom-sheet style chapter catalog: the constructor inflates a layout, checks every
 * required child view, wraps them in a binding, then creates the popup, the adapter and a vertical
 * layout manager and wires the click and scroll listeners. Chapter data enters through
 * setChapters, which stores the list, updates the count label and passes the list to the adapter,
 * while bindComic fills the title and status icon. Display order lives in sortMode together with
 * the layout manager's reverse flag, which onClick flips as a pair and which the jump-to-top
 * branch and updateSkipVisibility both read. The adapter's selectedPosition is the shared cursor
 * for scrollToSelected, getPrevChapter and getNextChapter. Several methods assert that chapters is
 * non-null, so setChapters is expected to run before them.
 */
package app.checkout.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.comic.mvvm.model.bean.ChapterList;
import com.ixnovel.comic.mvvm.model.bean.Comic;

import java.util.List;

import app.ui.adapter.ChapterAdapter;
import app.ui.binding.CommentListBinding;
import app.ui.dialog.DialogBuilder;
import app.analytics.ClickReporter;
import app.util.text.StringHelper;
import com.ixnovel.comic.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class is its own click listener, so one onClick handles every control registered in the
 * constructor by switching on the clicked view's id.
 */
public final class ChapterCatalogView implements View.OnClickListener {
    /**
     * Assigned once in the constructor; every later read re-checks it and throws an
     * uninitialized-property exception naming "binding" if it is null.
     */
    public CommentListBinding binding;
    /**
     * Its reverseLayout flag is the only record of the current display order that the jump-to-top
     * branch and updateSkipVisibility consult.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Built in the constructor around the inflated root and displayed by reset.
     */
    public DialogBuilder popup;
    public ChapterAdapter adapter;
    /**
     * Stays null until setChapters runs; the same list object is handed to the adapter there.
     */
    public List<ChapterList> chapters;
    /**
     * Starts at 0 as an int field default; 0 pairs with natural order and 1 with a reversed,
     * stack-from-end layout, and onClick keeps the two in step.
     */
    public int sortMode;

    public ChapterCatalogView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with no parent and attachToRoot false, so the root stays detached and can be
        // handed to the popup as its content below.
        View view = LayoutInflater.from(context).inflate(2131427670, null, false);
        // Each lookup records its id so a missing view can be reported by name
        int missingId = 2131231087;
        // Only if every one of the ten lookups succeeds is the binding built; the first null
        // result drops out of the nesting to the throw at the end, with missingId still holding
        // the id that failed.
        ImageView imageView1 = view.findViewById(2131231087);
        if (imageView1 != null) {
            missingId = 2131231088;
            ImageView imageView2 = view.findViewById(2131231088);
            if (imageView2 != null) {
                missingId = 2131231098;
                ImageView imageView3 = view.findViewById(2131231098);
                if (imageView3 != null) {
                    missingId = 2131231521;
                    LinearLayout layout1 = view.findViewById(2131231521);
                    if (layout1 != null) {
                        missingId = 2131231545;
                        LinearLayout layout2 = view.findViewById(2131231545);
                        if (layout2 != null) {
                            missingId = 2131231662;
                            RecyclerView recyclerView = view.findViewById(2131231662);
                            if (recyclerView != null) {
                                missingId = 2131231857;
                                TextView textView1 = view.findViewById(2131231857);
                                if (textView1 != null) {
                                    missingId = 2131231888;
                                    TextView textView2 = view.findViewById(2131231888);
                                    if (textView2 != null) {
                                        missingId = 2131231921;
                                        TextView textView3 = view.findViewById(2131231921);
                                        if (textView3 != null) {
                                            missingId = 2131231923;
                                            ImageView imageView4 = view.findViewById(2131231923);
                                            if (imageView4 != null) {
                                                // The layout's root is cast to FrameLayout, so a
                                                // root of any other type would fail here with a
                                                // ClassCastException.
                                                FrameLayout root = (FrameLayout) view;
                                                // Arguments are positional, so their order must
                                                // match the binding constructor's parameter order
                                                // exactly.
                                                CommentListBinding viewCatalogBinding = new CommentListBinding(root,
                                                        imageView1, imageView2, imageView3, layout1, layout2,
                                                        recyclerView, textView1, textView2, textView3, imageView4);
                                                Intrinsics.checkNotNullExpressionValue(viewCatalogBinding, "ViewCatalogBinding.infla…utInflater.from(context))");
                                                this.binding = viewCatalogBinding;
                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                // Created only after the binding exists because it
                                                // needs the inflated root as its content view.
                                                DialogBuilder popup = new DialogBuilder(context, root, 80);
                                                popup.setSize(true, false);
                                                popup.apply();
                                                this.popup = popup;
                                                ChapterAdapter chapterAdapter = new ChapterAdapter(context);
                                                this.adapter = chapterAdapter;
                                                // 1 is LinearLayoutManager.VERTICAL and reverse
                                                // starts false, matching the initial sortMode of 0.
                                                this.layoutManager = new LinearLayoutManager(context, 1, false);
                                                CommentListBinding commentListBinding = this.binding;

                                                if (commentListBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                RecyclerView recyclerView1 = commentListBinding.rv;
                                                Intrinsics.checkNotNullExpressionValue(recyclerView1, "binding.rv");
                                                // The layout manager is attached before the adapter,
                                                // and the same instance is kept in the field so
                                                // later order changes take effect on this list.
                                                recyclerView1.setLayoutManager(this.layoutManager);
                                                CommentListBinding commentListBinding2 = this.binding;

                                                if (commentListBinding2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                RecyclerView recyclerView2 = commentListBinding2.rv;
                                                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rv");
                                                ChapterAdapter chapterAdapter2 = this.adapter;

                                                if (chapterAdapter2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                    throw null;
                                                }
                                                recyclerView2.setAdapter(chapterAdapter2);
                                                CommentListBinding commentListBinding3 = this.binding;

                                                if (commentListBinding3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // Three controls share this listener, and onClick
                                                // tells them apart by view id.
                                                commentListBinding3.ivLocate.setOnClickListener(this);
                                                CommentListBinding commentListBinding4 = this.binding;

                                                if (commentListBinding4 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                commentListBinding4.ivSkip.setOnClickListener(this);
                                                CommentListBinding commentListBinding5 = this.binding;

                                                if (commentListBinding5 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                commentListBinding5.llSort.setOnClickListener(this);
                                                CommentListBinding commentListBinding6 = this.binding;

                                                if (commentListBinding6 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // The scroll listener receives this instance, so it
                                                // can reach the view's state while the list scrolls.
                                                commentListBinding6.rv.addOnScrollListener(new ReadScrollListener(this));
                                                return;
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
        // getResourceName gives the full resource name for the id that failed, so the message
        // identifies the view even though the failure is reported as a NullPointerException.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The click is reported before the parameter check and before any id dispatch, so every
        // click is reported, including ones on ids this method ignores.
        ClickReporter.reportViewClick(view);
        Intrinsics.checkNotNullParameter(view, "v");
        // Three ids are handled: one jumps to the visual top, one scrolls to the selected chapter
        // and one toggles sorting; any other id returns with no action.
        int id = view.getId();
        if (id != 2131231087) {
            if (id != 2131231098) {
                // This branch is the sort control; the toggle reads sortMode, not the layout
                // manager, to decide which way to flip.
                if (id == 2131231545) {
                    // Toggle between ascending and descending chapter order
                    if (this.sortMode == 0) {
                        // Going to mode 1 reverses the layout and stacks from the end, so with 30
                        // chapters index 29 is drawn at the top; the label becomes "升序" and the
                        // icon changes.
                        this.sortMode = 1;
                        CommentListBinding viewBinding = this.binding;

                        if (viewBinding != null) {
                            TextView textView = viewBinding.tvSort;
                            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSort");
                            textView.setText("升序");
                            CommentListBinding commentListBinding = this.binding;

                            if (commentListBinding != null) {
                                commentListBinding.ivSort.setImageResource(2131493082);
                                LinearLayoutManager linearLayoutManager = this.layoutManager;

                                Intrinsics.checkNotNull(linearLayoutManager);
                                linearLayoutManager.setReverseLayout(true);
                                LinearLayoutManager linearLayoutManager2 = this.layoutManager;

                                Intrinsics.checkNotNull(linearLayoutManager2);
                                linearLayoutManager2.setStackFromEnd(true);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // Going back to mode 0 restores natural order with index 0 at the top, the
                        // label "降序" and the other icon.
                        this.sortMode = 0;
                        CommentListBinding viewBinding2 = this.binding;

                        if (viewBinding2 != null) {
                            TextView textView2 = viewBinding2.tvSort;
                            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvSort");
                            textView2.setText("降序");
                            CommentListBinding commentListBinding2 = this.binding;

                            if (commentListBinding2 != null) {
                                commentListBinding2.ivSort.setImageResource(2131493083);
                                LinearLayoutManager linearLayoutManager3 = this.layoutManager;

                                Intrinsics.checkNotNull(linearLayoutManager3);
                                linearLayoutManager3.setReverseLayout(false);
                                LinearLayoutManager linearLayoutManager4 = this.layoutManager;

                                Intrinsics.checkNotNull(linearLayoutManager4);
                                linearLayoutManager4.setStackFromEnd(false);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Flipping the order changes which end of the list counts as the top, so the
                    // skip button's visibility is recomputed after both branches.
                    updateSkipVisibility();
                    return;
                }
                return;
            }
            // Reached for the second handled id; it reuses the same scroll-and-refresh path that
            // reset uses.
            scrollToSelected();
            return;
        }
        // Jump-to-top branch: it asserts that chapters is non-null, so a click before setChapters
        // throws, and an empty list returns without scrolling.
        List<ChapterList> list = this.chapters;
        Intrinsics.checkNotNull(list);
        if (list.isEmpty()) {
            return;
        }
        // Jump to the visual top of the list, which is the last item when reversed
        LinearLayoutManager linearLayoutManager5 = this.layoutManager;
        Intrinsics.checkNotNull(linearLayoutManager5);
        // In reversed order the visual top is the last index, e.g. with 30 chapters it scrolls to
        // position 29.
        if (linearLayoutManager5.getReverseLayout()) {
            CommentListBinding commentListBinding3 = this.binding;
            if (commentListBinding3 != null) {
                RecyclerView recyclerView = commentListBinding3.rv;
                List<ChapterList> list2 = this.chapters;
                Intrinsics.checkNotNull(list2);
                recyclerView.scrollToPosition(list2.size() - 1);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CommentListBinding commentListBinding4 = this.binding;
        if (commentListBinding4 != null) {
            // In natural order the visual top is always position 0.
            commentListBinding4.rv.scrollToPosition(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Scrolls to the current selection and refreshes the skip button before showing the popup, so
     * the list opens at the selected chapter; the popup must already exist, which the constructor
     * ensures.
     */
    public final void reset() {
        scrollToSelected();
        DialogBuilder dialogBuilder = this.popup;

        Intrinsics.checkNotNull(dialogBuilder);
        dialogBuilder.show();
    }

    /**
     * Linear scan that returns the index of the first chapter whose chapter_id equals id, using a
     * null-safe equality check; a null or empty list or no match gives -1, and with duplicate ids
     * the lowest index wins. For example, ids [a, b, c] and "c" give 2.
     */
    public final int indexOfChapter(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        List<ChapterList> list = this.chapters;

        if (!(list == null || list.size() <= 0)) {
            int i = 0;
            List<ChapterList> list2 = this.chapters;
            Intrinsics.checkNotNull(list2);
            int size = list2.size();
            while (i < size) {
                List<ChapterList> list3 = this.chapters;
                Intrinsics.checkNotNull(list3);
                if (Intrinsics.areEqual(list3.get(i).getChapter_id(), id)) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    /**
     * Scrolls only when selectedPosition lies in [0, itemCount); a negative or too-large value
     * skips the scroll, but updateSkipVisibility still runs in every case where the adapter is
     * set.
     */
    public final void scrollToSelected() {
        ChapterAdapter chapterAdapter = this.adapter;

        if (chapterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else if (chapterAdapter.selectedPosition >= 0) {
            ChapterAdapter chapterAdapter2 = this.adapter;

            if (chapterAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else if (chapterAdapter2.selectedPosition < chapterAdapter2.getItemCount()) {
                CommentListBinding commentListBinding = this.binding;

                if (commentListBinding != null) {
                    RecyclerView recyclerView = commentListBinding.rv;
                    ChapterAdapter chapterAdapter3 = this.adapter;

                    if (chapterAdapter3 != null) {
                        recyclerView.scrollToPosition(chapterAdapter3.selectedPosition);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        updateSkipVisibility();
    }

    /**
     * Returns the adapter built in the constructor and throws an uninitialized-property exception
     * if it is null.
     */
    public final ChapterAdapter getAdapter() {
        ChapterAdapter chapterAdapter = this.adapter;

        if (chapterAdapter != null) {
            return chapterAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    // Shows the skip button only when the list is not already at its visual top
    public final void updateSkipVisibility() {
        // Both find methods return RecyclerView.NO_POSITION (-1) when nothing is laid out; in
        // natural order -1 is at most 0 and hides the button, while in reversed order -1 is below
        // the final index and shows it.
        LinearLayoutManager linearLayoutManager = this.layoutManager;

        Intrinsics.checkNotNull(linearLayoutManager);
        // Both positions are read up front. lastPosition is used only when the layout is reversed, and
        // firstPosition only when it is not.
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        LinearLayoutManager linearLayoutManager2 = this.layoutManager;

        Intrinsics.checkNotNull(linearLayoutManager2);
        int lastPosition = linearLayoutManager2.findLastVisibleItemPosition();
        LinearLayoutManager linearLayoutManager3 = this.layoutManager;

        Intrinsics.checkNotNull(linearLayoutManager3);
        // Not reversed and firstPosition > 0 shows the button. When reversed, it shows only while
        // lastPosition is below the final index. Everything else hides it. For example, with 30
        // chapters, reversed and lastPosition 29, the button is hidden.
        if (linearLayoutManager3.getReverseLayout() || firstPosition <= 0) {
            LinearLayoutManager linearLayoutManager4 = this.layoutManager;

            Intrinsics.checkNotNull(linearLayoutManager4);
            if (linearLayoutManager4.getReverseLayout()) {
                // The reversed branch asserts that chapters is non-null, so calling this in
                // reversed order before setChapters throws.
                List<ChapterList> list = this.chapters;
                Intrinsics.checkNotNull(list);
                if (lastPosition < list.size() - 1) {
                    CommentListBinding commentListBinding = this.binding;

                    if (commentListBinding != null) {
                        ImageView imageView = commentListBinding.ivSkip;
                        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivSkip");
                        imageView.setVisibility(View.VISIBLE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Reached when the order is natural and firstPosition is at most 0, or when reversed
            // and the last visible item is already the final index.
            CommentListBinding commentListBinding2 = this.binding;
            if (commentListBinding2 != null) {
                ImageView imageView2 = commentListBinding2.ivSkip;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivSkip");
                imageView2.setVisibility(View.GONE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CommentListBinding commentListBinding3 = this.binding;
        if (commentListBinding3 != null) {
            ImageView imageView3 = commentListBinding3.ivSkip;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivSkip");
            imageView3.setVisibility(View.VISIBLE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Returns the chapter just before the selection by index, regardless of display order:
     * selection 5 gives item 4, while selection 0, a negative one, or one not below
     * chapters.size() gives null. Bounds are checked against chapters and the item is read from
     * adapter.items, which setChapters fills from the same list.
     */
    public final ChapterList getPrevChapter() {
        ChapterAdapter chapterAdapter = this.adapter;

        if (chapterAdapter != null) {
            int i = chapterAdapter.selectedPosition;
            if (i > 0) {
                List<ChapterList> list = this.chapters;
                Intrinsics.checkNotNull(list);
                if (i < list.size()) {
                    ChapterAdapter chapterAdapter2 = this.adapter;

                    if (chapterAdapter2 != null) {
                        return (ChapterList) chapterAdapter2.items.get(i - 1);
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
            return null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Returns the chapter just after the selection: with 30 chapters selection 5 gives item 6,
     * while selection 29 or a negative one gives null. It asserts that chapters is non-null once
     * the selection is at least 0.
     */
    public final ChapterList getNextChapter() {
        ChapterAdapter chapterAdapter = this.adapter;

        if (chapterAdapter != null) {
            int i = chapterAdapter.selectedPosition;
            if (i >= 0) {
                List<ChapterList> list = this.chapters;
                Intrinsics.checkNotNull(list);
                if (i < list.size() - 1) {
                    ChapterAdapter chapterAdapter2 = this.adapter;

                    if (chapterAdapter2 != null) {
                        return (ChapterList) chapterAdapter2.items.get(i + 1);
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
            return null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * A null comic is ignored and leaves the previous title and icon in place; otherwise isEnd()
     * == 1 selects the end icon and every other value selects the second resource.
     */
    public final void bindComic(Comic comic) {
        if (comic != null) {
            CommentListBinding commentListBinding = this.binding;

            if (commentListBinding != null) {
                TextView textView = commentListBinding.tvName;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvName");
                textView.setText(comic.getTitle());
                CommentListBinding commentListBinding2 = this.binding;

                if (commentListBinding2 != null) {
                    ImageView statusView = commentListBinding2.ivStatus;
                    statusView.setImageResource(comic.isEnd() == 1 ? R.mipmap.ic_catalog_end : 2131492974);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Replaces the stored list, writes the count label, e.g. 30 chapters gives "共30话", and hands
     * the list to the adapter; it leaves the selection, scroll position and sort order unchanged.
     */
    public final void setChapters(List<ChapterList> chapterLists) {
        Intrinsics.checkNotNullParameter(chapterLists, "chapterLists");
        this.chapters = chapterLists;
        StringBuilder append = StringHelper.newBuilderWith("共").append(chapterLists.size()).append("话");
        CommentListBinding commentListBinding = this.binding;

        if (commentListBinding != null) {
            TextView textView = commentListBinding.tvCount;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCount");
            textView.setText(append.toString());
            ChapterAdapter chapterAdapter = this.adapter;

            if (chapterAdapter != null) {
                chapterAdapter.setItems(chapterLists);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
