/*
 * Wraps the fragment_db_viewer layout. inflate builds the view tree, and bind finds and checks the
 * required children before returning a binding whose fields point at them.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class FragmentDbViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loadingText;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of searching for a child.
   */
  @NonNull
  public final RelativeLayout tableLayout;

  @NonNull
  public final WebView webView1;

  private FragmentDbViewerBinding(@NonNull RelativeLayout rootView, @NonNull TextView loadingText,
      @NonNull RelativeLayout tableLayout, @NonNull WebView webView1) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.tableLayout = tableLayout;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDbViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDbViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the inflated root rather than the parent. The add below then
    // attaches the root by hand when asked, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_db_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDbViewerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id being searched, so
    // the exception below names the first missing view. The root must be a RelativeLayout, or the
    // casts throw ClassCastException.
    missingId: {
      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      RelativeLayout tableLayout = (RelativeLayout) rootView;

      id = R.id.webView1;
      WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      return new FragmentDbViewerBinding((RelativeLayout) rootView, loadingText, tableLayout,
          webView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
