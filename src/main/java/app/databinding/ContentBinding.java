/*
 * Abstract data-binding class that holds the text, image and web views of one layout as final
 * fields, set once in the constructor from views a subclass has already resolved.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravotra.baselib.view.MyWebView;

public abstract class ContentBinding extends ViewDataBinding {

	public final TextView textView;

	public final ImageView imageView;
	
    public final MyWebView webView;
	
	/**
	 * Parameter order differs from field order: the image view comes before the text view, then
	 * the web view.
	 */
	public ContentBinding(Object bindingComponent, View v, int bindingFlags, ImageView imageView, TextView textView, MyWebView webView) {
        super(bindingComponent, v, bindingFlags);
        this.imageView = imageView;
        this.textView = textView;
        this.webView = webView;
	}
}
