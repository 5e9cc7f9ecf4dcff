/*
 * Builds a cancelable dialog from an inflated layout, filling two images and a text in one of two
 * variants, chosen by whether the constructor's int argument is zero. The constructor does all the
 * setup: it binds the layout's views, wraps the root in a DialogBuilder and makes a click on the
 * binding's title view dismiss the dialog. show then displays it unless it is already showing. On
 * dismissal the dialog calls the DismissCallback that callers assign to the public field.
 */
package app.checkout.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.iBookStar.R;

import app.activity.bridge.StringDecoder;
import app.analytics.ClickReporter;
import app.ui.binding.ImageTextBinding;
import app.ui.dialog.DialogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class VipSuccessDialog {
    /**
     * This must be assigned before the dialog is dismissed, because the dismiss listener checks it
     * for null and throws if it is unset.
     */
    public DismissCallback dismissCallback;
    /**
     * Set once in the constructor. Each later step reads it again and throws an
     * uninitialized-property error if it is null.
     */
    public ImageTextBinding binding;
    public DialogBuilder dialog;

    public VipSuccessDialog(Activity activity, int i) {

        Intrinsics.checkNotNullParameter(activity, "activity");
        inflate: {
            // The dialog field is null at this point in a new instance, so the layout is inflated
            // here on every construction.
            if (this.dialog == null) {
                View view = activity.getLayoutInflater().inflate(2131427428, null, false);
                // id of the view being looked up, reported if it is missing
                int missingId = 2131231050;
                ImageView iconView = view.findViewById(2131231050);
                // Views are looked up one at a time. Each success moves missingId to the next ID,
                // so on failure it names the first view that was not found.
                if (iconView != null) {
                    missingId = 2131231092;
                    ImageView imageView = view.findViewById(2131231092);
                    if (imageView != null) {
                        missingId = 2131231895;
                        TextView labelView = view.findViewById(2131231895);
                        if (labelView != null) {
                            missingId = R.id.tv_title;
                            TextView titleView = view.findViewById(R.id.tv_title);
                            if (titleView != null) {
                                missingId = 2131231957;
                                TextView actionView = view.findViewById(2131231957);
                                if (actionView != null) {
                                    // The root of the inflated layout is cast to ConstraintLayout,
                                    // so the layout's root must be one, or a ClassCastException is
                                    // thrown.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    ImageTextBinding inflate = new ImageTextBinding(root, iconView, imageView,
                                            labelView, titleView, actionView);
                                    Intrinsics.checkNotNullExpressionValue(inflate,
                                            "DialogVipSuccessBinding.\u2026(activity.layoutInflater)");
                                    this.binding = inflate;
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    DialogBuilder style = new DialogBuilder(activity, root, 80);
                                    style.setSize(true, false);
                                    style.cancelable = true;
                                    style.setCancelable(true);
                                    // The listener reads dismissCallback when the dialog closes,
                                    // not now, so a callback assigned after construction is still
                                    // used.
                                    style.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override // android.content.DialogInterface.OnDismissListener
                                        public final void onDismiss(DialogInterface dialogInterface) {
                                            DismissCallback dismissCallback = VipSuccessDialog.this.dismissCallback;
                                            Intrinsics.checkNotNull(dismissCallback);
                                            dismissCallback.onDismissed();
                                        }
                                    });
                                    style.apply();
                                    this.dialog = style;
                                    // Leaving the labelled block skips the exception below.
                                    // Reaching the block's end without this break means a view was
                                    // missing.
                                    break inflate;
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the resource's full name for the message. The throw leaves
                // the object without a dialog or binding.
                String message = "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
        }
        ImageTextBinding imageTextBinding = this.binding;
        if (imageTextBinding != null) {
            // Zero selects one set of images and text, and any other value selects the other.
            // Example: 0 shows icon 2131493042, while 1 or 5 shows 2131493116.
            imageTextBinding.icon.setImageResource(i == 0 ? 2131493042 : 2131493116);
            ImageTextBinding imageTextBinding2 = this.binding;
            if (imageTextBinding2 != null) {
                imageTextBinding2.image.setImageResource(i == 0 ? 2131493107 : 2131493117);
                ImageTextBinding imageTextBinding3 = this.binding;
                if (imageTextBinding3 != null) {
                    TextView textView = imageTextBinding3.subtitle;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
                    // The text starts empty and is replaced by the decoded string resource of the
                    // chosen variant.
                    String text = "";
                    if (i == 0) {
                        String string = activity.getString(2131689516);
                        if (string != null) {
                            // The resource text is displayed only after
                            // StringDecoder.unscrambleWithSalt has transformed it.
                            text = StringDecoder.unscrambleWithSalt(string, "");
                        }
                    } else {
                        String string = activity.getString(2131689739);
                        if (string != null) {
                            text = StringDecoder.unscrambleWithSalt(string, "");
                        }
                    }
                    textView.setText(text);
                    ImageTextBinding imageTextBinding4 = this.binding;
                    if (imageTextBinding4 != null) {
                        // A click on this view is reported, then the dialog is dismissed through
                        // its DialogBuilder.
                        imageTextBinding4.title.setOnClickListener(new View.OnClickListener() {
                            @Override // android.view.View.OnClickListener
                            public final void onClick(View view) {
                                ClickReporter.reportViewClick(view);
                                DialogBuilder dialogBuilder = VipSuccessDialog.this.dialog;
                                if (dialogBuilder != null) {
                                    dialogBuilder.dismiss();
                                }
                            }
                        });
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Calls show only when the dialog is not already showing. It returns this, so it can follow
     * the constructor, as in new VipSuccessDialog(activity, 0).show().
     */
    public final VipSuccessDialog show() {
        DialogBuilder dialogBuilder = this.dialog;
        if (dialogBuilder != null) {
            Intrinsics.checkNotNull(dialogBuilder);
            if (!dialogBuilder.isShowing()) {
                DialogBuilder dialogBuilder2 = this.dialog;
                Intrinsics.checkNotNull(dialogBuilder2);
                dialogBuilder2.show();
            }
        }
        return this;
    }

    /**
     * Implemented by callers to learn when the dialog is dismissed, whether through the title
     * view's click or any other dismissal.
     */
    public interface DismissCallback {
        void onDismissed();
    }
}
