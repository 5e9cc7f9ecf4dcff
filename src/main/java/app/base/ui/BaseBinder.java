package app.base.ui;

import android.content.Context;
import android.view.View;

/**
 * Holds one data item and its view binding; subclasses supply the layout, binding and view setup.
 */
public abstract class BaseBinder<T , B extends u1e4e.u1d0b.u18d8> {

    public T data;

    public ViewHolder holder;

    public B binding;

    public Context context;

    public final Context getContext2() {
        return context;
    }

    public final B getBinding() {
        return binding;
    }

    /**
     * Only data is set here; holder, binding and context stay null until assigned.
     */
    public BaseBinder(T data) {
        this.data = data;
    }

    public abstract B createBinding(View view);

    public abstract int getLayoutId();

    public abstract void initView();
}
