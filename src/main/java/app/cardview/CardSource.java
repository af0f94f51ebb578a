/*
 * Gives access to an SCardView together with a background Drawable.
 */
package app.cardview;

import android.graphics.drawable.Drawable;

import com.meetsl.scardview.SCardView;

public interface CardSource {

    SCardView getCardView();

    Drawable getBackground();

}
