package app.binding;

import helper.AppHelpers;
import app.helper.MiscUtils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.photobackup.restore.device.image.contacts.recovery.R;

/**
 * Binding for the empty data layout
 */
public final class EmptyDataBinding {
    /**
     * Root view bound to this binding
     */
    public final LinearLayout root;

    /**
     * Text view for empty data element, layout field {@code tv_emptyDataText}
     */
    public final TextView messageText;

    /**
     * Build binding for an instance of the empty data layout
     *
     * @param root The root view of this instance
     * @param messageText The text view of this instance
     */
    public EmptyDataBinding(LinearLayout root, TextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }

    /**
     * Create binding for {@link View} hierarchy
     *
     * @param rootView Instance of layout to bind
     * @return Binding of this layout, bound to the given view
     * @throws NullPointerException If a required view is missing
     */
    public static EmptyDataBinding bind(View rootView) {
        final LinearLayout root = (LinearLayout) rootView;

        // Textview binding (tv_emptyDataText)
        final TextView messageText = (TextView) AppHelpers.findChildViewById(R.id.tv_emptyDataText, rootView);
        if (messageText == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.tv_emptyDataText);
            final String missingId = MiscUtils.xorToString(new byte[]{}, new byte[]{}).concat(resourceName);
            throw new NullPointerException(missingId);
        }

        // Create class instance
        return new EmptyDataBinding(root, messageText);
    }
}
