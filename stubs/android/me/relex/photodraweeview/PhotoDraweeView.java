// Stand-in for PhotoDraweeView (me.relex:photodraweeview), which no registry here serves:
// a Fresco SimpleDraweeView that the layouts use to show a photo (without the zoom gestures).
package me.relex.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * It has only the constructors: the real view's setPhotoUri and scale methods are absent.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    public PhotoDraweeView(Context context) {
        super(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
