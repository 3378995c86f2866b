/*
 * Inflates or wraps the dialog_decrypt_fingerprint_authentication layout and exposes its
 * LinearLayout root plus one required Button. Both inflate overloads route through bind, which
 * throws when the button is absent, so any returned binding holds it.
 */
package com.jalmetro.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmetro.filemanager.R;

public final class DialogDecryptFingerprintAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDecryptFingerprintCancel;

  /**
   * Private, so the only way to get an instance is bind, which has already found the button.
   */
  private DialogDecryptFingerprintAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDecryptFingerprintCancel) {
    this.rootView = rootView;
    this.buttonDecryptFingerprintCancel = buttonDecryptFingerprintCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDecryptFingerprintAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no layout params come from a container and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDecryptFingerprintAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_decrypt_fingerprint_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDecryptFingerprintAuthenticationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.button_decrypt_fingerprint_cancel;
      // The single lookup in bind. A null result exits the block and produces an exception naming
      // this id.
      Button buttonDecryptFingerprintCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecryptFingerprintCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogDecryptFingerprintAuthenticationBinding((LinearLayout) rootView,
          buttonDecryptFingerprintCancel);
    }
    // Resolves the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
