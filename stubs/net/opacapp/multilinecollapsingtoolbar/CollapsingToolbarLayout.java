// Stand-in for the multiline-collapsingtoolbar library (net.opacapp), which no registry serves: Material's
// CollapsingToolbarLayout under the library's name (the library's extra is a title over several lines; this one keeps
// Material's own title). The catalogue's article view uses it in layout/article.xml.
package net.opacapp.multilinecollapsingtoolbar;

import android.content.Context;
import android.util.AttributeSet;

public class CollapsingToolbarLayout extends com.google.android.material.appbar.CollapsingToolbarLayout {

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
